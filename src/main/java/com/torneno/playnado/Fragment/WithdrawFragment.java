/*
 * Turns coins into payout requests. One request loads the wallet balance, a second loads the list
 * of payment methods into a grid, and a dialog collects a payout number and posts a pending
 * request. Both initial requests are queued together from onCreateView and may complete in either
 * order. arrayList is the state shared between the method-list response, which fills it, and
 * MyAdapter, which reads it by position. After a successful payout request, the wallet request
 * runs again so the shown balance is reloaded.
 */
package com.torneno.playnado.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.torneno.playnado.R;
import com.torneno.playnado.helper.AppUtils;
import com.torneno.playnado.helper.VolleyRequestHandler;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawFragment extends Fragment {
    /**
     * Filled by the PAYMENT_METHOD response with one map per payment method. MyAdapter reads it by
     * grid position.
     */
    private ArrayList<HashMap<String, String>> arrayList = new ArrayList<>();
    /**
     * Reassigned for every array element, so each list entry is a separate map rather than one map
     * shared and overwritten.
     */
    private HashMap<String, String> hashMap;
    private GridView gridView;
    private TextView tv_coin, tv_bal;
    private ProgressBar load_prog;
    private LinearLayout lay_internet_error;
    private String userid = "";
    private SharedPreferences sharedPreferences;
    /**
     * Holds the last coin count string from the wallet response. It stays null until that response
     * arrives.
     */
    private String coins;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View myview = inflater.inflate(R.layout.fragment_withdraw, container, false);
        sharedPreferences = getActivity().getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);
        userid = sharedPreferences.getString("id", "");

        gridView = myview.findViewById(R.id.gridView);
        tv_coin = myview.findViewById(R.id.tv_coin);
        tv_bal = myview.findViewById(R.id.tv_bal);
        load_prog=myview.findViewById(R.id.load_prog);

        lay_internet_error=myview.findViewById(R.id.lay_internet_error);

        // Both requests are queued at once. The progress bar and error layout are driven only by
        // the method-list request, not by the wallet request.
        COIN_METHOD();
        PAYMENT_METHOD();


        return myview;
    }

    /**
     * Loads the wallet data for the stored user id and shows both the coin count and its money
     * value. The wallet request is also rerun after a successful payout request. A non-success
     * status, a parse error or a network error leaves the text views unchanged.
     */
    private void COIN_METHOD() {
        StringRequest request = new StringRequest(
                Request.Method.POST,
                "https://api.example/teastgem/wallet_data_get.php",
                response -> {
                    try {
                        JSONObject jsonObject = new JSONObject(response);

                        if (jsonObject.getString("status").equals("success")) {
                            // Get user data object
                            JSONObject userData = jsonObject.getJSONObject("data");
                            if (userData != null) {
                                // These values are discarded, but getString throws when a key is
                                // missing, which skips the balance update.
                                userData.getString("name");
                                userData.getString("number");
                                 coins = userData.getString("coins");
                                userData.getString("referral_code");

                                int coinsInt = Integer.parseInt(coins);
                                // Each 1000 coins are worth 10 units. For example, 1500 coins give
                                // 1500 * 10.0 / 1000.0 = 15.0, shown as "15.0 ৳", because the
                                // double is concatenated as is.
                                double bal = (coinsInt * 10.0) / 1000.0;

                                tv_bal.setText(bal+" ৳");
                                tv_coin.setText(coins+" coins");


                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                },
                error -> {
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("userid", userid);
                return params;
            }

        };

        VolleyRequestHandler.getInstance(getContext()).addToRequestQueue(request);
    }

    /**
     * Fetches the payment methods as a bare JSON array and binds them to the grid. The progress
     * bar is hidden first in both listeners, so it goes away whatever the outcome.
     */
    private void PAYMENT_METHOD() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.example/teastgem/payment_method_list.php"
                ,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        load_prog.setVisibility(View.GONE);

                        try {
                            JSONArray jsonArray = new JSONArray(response);

                            // An empty array is treated like a failed load: the error layout is
                            // shown and the grid keeps its previous adapter.
                            if (jsonArray.length() == 0) {

                                lay_internet_error.setVisibility(View.VISIBLE);
                                return;
                            }

                            // Clearing first means a repeated response replaces the list instead
                            // of appending duplicates.
                            arrayList.clear();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                String payment_title = jsonObject.getString("payment_title");
                                String payment_message = jsonObject.getString("payment_message");
                                String coin = jsonObject.getString("coin");
                                String img_url = jsonObject.getString("img_url");
                                String stock_status = jsonObject.getString("stock_status");


                                hashMap = new HashMap<>();
                                hashMap.put("payment_title", payment_title);
                                hashMap.put("payment_message", payment_message);
                                hashMap.put("coin", coin);
                                hashMap.put("img_url", img_url);
                                hashMap.put("stock_status", stock_status);


                                arrayList.add(hashMap);
                            }
                            // A new adapter is set after the list is filled, so the grid redraws
                            // from the complete list.
                            MyAdapter myAdapter = new MyAdapter();
                            gridView.setAdapter(myAdapter);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        load_prog.setVisibility(View.GONE);

                        // A network error shows the same layout as an empty list, so the two cases
                        // look identical to the user.
                        lay_internet_error.setVisibility(View.VISIBLE);

                    }
                }

        );


        VolleyRequestHandler.getInstance(getContext()).addToRequestQueue(stringRequest);

    }

    /**
     * Draws one card per entry in arrayList. getItem and getItemId return placeholders, so any
     * caller must go through arrayList by position.
     */
    public class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return arrayList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
            // A new row is inflated on every call and the recycled view argument is ignored, so
            // each card is built from scratch.
            View myView = layoutInflater.inflate(R.layout.layout_payment_method_item, viewGroup, false);


            TextView tv_payment_title = myView.findViewById(R.id.tv_payment_title);
            TextView tv_coin = myView.findViewById(R.id.tv_coin);
            TextView tv_stock_status = myView.findViewById(R.id.tv_stock_status);
            TextView btn_rebeem = myView.findViewById(R.id.btn_select);
            ImageView image = myView.findViewById(R.id.image);
            View view_circle = myView.findViewById(R.id.view_circle);
            LinearLayout lay_stock = myView.findViewById(R.id.lay_stock);


            HashMap<String, String> hashMap = arrayList.get(i);


            String payment_title = hashMap.get("payment_title");
            String payment_message = hashMap.get("payment_message");
            String img_url = hashMap.get("img_url");
            String coin = hashMap.get("coin");
            String stock_status = hashMap.get("stock_status");


            tv_payment_title.setText(payment_title);
            tv_coin.setText(coin + " coins");
            Picasso.get()
                    .load(img_url)
                    .placeholder(R.drawable.loading_imag)
                    .error(R.drawable.loading_imag)
                    .into(image);

            tv_stock_status.setText(stock_status);

            // Only the exact text "In Stock" keeps the button shown and enabled. Any other text,
            // including a case variant, takes the out-of-stock path.
            if (stock_status.equals("In Stock")){

                btn_rebeem.setEnabled(true);
                tv_stock_status.setText(stock_status);
                tv_stock_status.setTextColor(getResources().getColor(R.color.green_success));

                btn_rebeem.setBackground(getResources().getDrawable(R.drawable.iphone_button));




            }else {



                tv_stock_status.setTextColor(getResources().getColor(R.color.red));
                btn_rebeem.setBackgroundColor(getResources().getColor(R.color.green_success));

                lay_stock.setBackground(getResources().getDrawable(R.drawable.bg_out_of_stock));
                view_circle.setBackground(getResources().getDrawable(R.drawable.bg_circle_red));




                lay_stock.setVisibility(View.VISIBLE);

                // Out-of-stock rows hide the button, so the click listener set below can only be
                // reached from in-stock rows.
                btn_rebeem.setVisibility(View.GONE);

            }




            btn_rebeem.setOnClickListener(v -> {
                // The coin text is parsed here on each tap and passed to the dialog as an int.
                showPaymentDialog(payment_title, img_url, Integer.parseInt(coin), payment_message);
            });


            return myView;
        }

    }
    /**
     * Builds a bottom-anchored dialog for one payment method and validates the entered number
     * before posting. The dialog object is passed on so that processPaymentRequest can close it on
     * success.
     */
    public void showPaymentDialog(String payment_title, String img_url, int coin, String payment_message) {
        Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.layout_dialog_payment_request);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(window.getAttributes());
            // The 300 dp width is applied first, but setLayout runs last, so the window ends up
            // matching the parent's width at wrap-content height.
            layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, getResources().getDisplayMetrics());
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        EditText etPaymentNumber = dialog.findViewById(R.id.et_payment_number);
        Button btnRequest = dialog.findViewById(R.id.btn_payment_request);
        ImageView btnClose = dialog.findViewById(R.id.btn_close);
        ImageView image = dialog.findViewById(R.id.image);
        TextView tv_payment_title = dialog.findViewById(R.id.tv_payment_title);
        TextView tv_coin = dialog.findViewById(R.id.tv_coin);
        TextView tv_payment_message = dialog.findViewById(R.id.tv_payment_message);
        ProgressBar payProgressBar = dialog.findViewById(R.id.payProgressBar);

        tv_payment_message.setText(payment_message);
        Picasso.get().load(img_url).placeholder(R.drawable.loading_imag).error(R.drawable.loading_imag).into(image);
        tv_payment_title.setText(payment_title);
        tv_coin.setText(coin+" coins");

        btnRequest.setOnClickListener(v -> {
            String payment_number = etPaymentNumber.getText().toString().trim();

            // Any trimmed input shorter than 11 characters is rejected. For example, "1234567890"
            // (10 characters) shows the field error and sends nothing. The length check alone
            // already covers empty input.
            if (payment_number.isEmpty() || payment_number.length() < 11) {
                etPaymentNumber.setError("Enter valid payment number");
                return;
            }

            processPaymentRequest(payment_title, payment_number, coin, img_url, dialog ,btnRequest ,payProgressBar);
        });

        btnClose.setOnClickListener(v -> {
            dialog.dismiss();
        });


        dialog.show();
    }

    /**
     * Locks the request button and shows the spinner while the request is in flight. Both
     * listeners restore the button and hide the spinner, so a second tap is only possible after a
     * reply or an error.
     */
    private void processPaymentRequest(String title, String payment_number, int coins, String imageUrl, Dialog dialog,Button  btnRequest,ProgressBar payProgressBar) {
        btnRequest.setEnabled(false);
        payProgressBar.setVisibility(View.VISIBLE);
        btnRequest.setText("");
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.example/teastgem/payment_request.php",
                response -> {
                    btnRequest.setEnabled(true);
                    payProgressBar.setVisibility(View.GONE);
                    btnRequest.setText("Request Payment");

                    try {

                        JSONObject jsonObject=new JSONObject(response);
                        boolean success=jsonObject.getBoolean("success");
                        String message=jsonObject.getString("message");
                        // The server's message is shown whether or not success is true. Only a
                        // true success closes the dialog.
                        Toast.makeText(getContext(),message,Toast.LENGTH_SHORT).show();

                        if (success){
                            dialog.dismiss();
                            // Reruns the wallet request so the shown coin count and balance are
                            // reloaded after the payout request.
                            COIN_METHOD();

                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                },
                error -> {
                    // On a network error the dialog stays open with the entered number, so the
                    // user can tap again.
                    Toast.makeText(getContext(), "Request failed", Toast.LENGTH_SHORT).show();
                    btnRequest.setEnabled(true);
                    payProgressBar.setVisibility(View.GONE);
                    btnRequest.setText("Request Payment");
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                // Each request is sent with the fixed status "Pending" and a date from AppUtils,
                // alongside the method title, number, coin amount and image URL.
                Map<String, String> params = new HashMap<>();
                params.put("id", userid);
                params.put("payment_title", title);
                params.put("payment_number", payment_number);
                params.put("coins", String.valueOf(coins));
                params.put("img_url", imageUrl);
                params.put("status", "Pending");
                params.put("date", AppUtils.FormattedDate());

                return params;
            }
        };

        VolleyRequestHandler.getInstance(getContext()).addToRequestQueue(stringRequest);
    }
}
