/*
 * Shows the signed-in user's profile. It reads the stored user id from the app-named
 * SharedPreferences, POSTs that id to fetch profile data, and fills the name, number, coin,
 * withdrawal and referral views. Four rows open the history and referral screens. The support
 * channel name passes through preferences: the response saves it under "sn" and telegrup reads it
 * back. The join layout can therefore appear from a value saved on an earlier visit, or once the
 * fetch completes.
 */
package com.torneno.playnado.Fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.torneno.playnado.CoinHistoryActivity;
import com.torneno.playnado.PaymentHistoryActivity;
import com.torneno.playnado.R;
import com.torneno.playnado.ReferCommissionActivity;
import com.torneno.playnado.ReferListActivity;
import com.torneno.playnado.helper.TelegramUtils;
import com.torneno.playnado.helper.VolleyRequestHandler;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileFragment extends Fragment {
    private SharedPreferences sharedPreferences;
    /**
     * Stays empty until onCreateView reads key "id". An empty id is still sent as the request
     * parameter.
     */
    private String userid = "";
    /**
     * Used only to save the support channel under "sn" so that telegrup and later visits can read
     * it.
     */
    private SharedPreferences.Editor editor ;
    private TextView tv_coin, user_name, user_number, tv_uid;
    private LinearLayout
            btn_coin_history,
            btn_payment_history,
            btn_ReferralCommission,
            btn_myRefer_list;

    private RelativeLayout tele_had_lay ;
    private Button btn_join ;

    private TextView tv_refcount,tv_total_withdraw;
    private ProgressBar progress_bar ;
    private ImageView verification_badge;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View myview = inflater.inflate(R.layout.fragment_profile, container, false);

        // getActivity() is non-null here because onCreateView runs while the fragment is attached.
        // The same preference file name is used by the other fragments, so they all see the same
        // "id".
        sharedPreferences = getActivity().getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);
        userid = sharedPreferences.getString("id", "");

        user_name =myview.findViewById(R.id.user_name);
        user_number =myview.findViewById(R.id.user_number);
        tv_uid = myview.findViewById(R.id.tv_uid);
        tv_coin = myview.findViewById(R.id.tv_coin);

        btn_join = myview.findViewById(R.id.btn_join);
        tele_had_lay = myview.findViewById(R.id.tele_had_lay);

        progress_bar =myview.findViewById(R.id.progress_bar);

        tv_refcount=myview.findViewById(R.id.tv_refcount);
        btn_coin_history=myview.findViewById(R.id.btn_coin_history);

        tv_total_withdraw = myview.findViewById(R.id.tv_total_withdraw);

        btn_payment_history=myview.findViewById(R.id.btn_payment_history);
        verification_badge=myview.findViewById(R.id.verification_badge);




        btn_ReferralCommission=myview.findViewById(R.id.btn_ReferralCommission);
        btn_myRefer_list=myview.findViewById(R.id.btn_myRefer_list);


        // The editor is made before PROFILE_METHOD is queued, because the response callback writes
        // through it.
        editor = sharedPreferences.edit();



        btn_coin_history.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), CoinHistoryActivity.class));


        });
        btn_payment_history.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), PaymentHistoryActivity.class));


        });


        btn_myRefer_list.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), ReferListActivity.class));

        });
        btn_ReferralCommission.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), ReferCommissionActivity.class));
        });




        // PROFILE_METHOD only queues the request and returns at once. telegrup therefore runs
        // first with whatever "sn" was saved before, and runs again from the response with the
        // fresh value.
        PROFILE_METHOD();
        telegrup();


        return myview;
    }

    /**
     * Posts the stored user id and, on a "success" status, copies the returned fields into the
     * views. Any other status, a parse failure or a network error leaves the views as inflated.
     */
    private void PROFILE_METHOD() {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.example/teastgem/user_profile_data.php",
                response -> {

                    try {
                        JSONObject jsonObject = new JSONObject(response);

                        if (jsonObject.getString("status").equals("success")) {
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            if (dataObject != null) {
                                String name = dataObject.getString("name");
                                String number = dataObject.getString("number");
                                // The results of these reads are discarded, but getString still
                                // throws JSONException when a key is absent. A missing "uid" or
                                // "referral_code" therefore skips every update below.
                                dataObject.getString("uid");
                                String coins = dataObject.getString("coins");
                                dataObject.getString("referral_code");
                                String total_referral = dataObject.getString("total_referral");
                                String total_withdraw = dataObject.getString("total_withdraw");
                                String is_premium = dataObject.getString("is_premium");
                                String support_channel = dataObject.getString("support_channel");

                                user_name.setText(name);
                                user_number.setText(number);
                                // The label uses the locally stored id, not the "uid" value from
                                // the response.
                                tv_uid.setText("UID: " + userid);

                                // ======= Format Coins ========

                                String formattedCoins;
                                // Values of 1000 or more are shown in thousands with a "k" suffix.
                                // For example, 999 shows "999", 2000 gives k = 2.0 and shows "2k",
                                // and 2400 gives k = 2.4 and shows "2.4k".
                                int coinValue = Integer.parseInt(coins);

                                // The test k % 1 == 0 picks the "%.0f" form only when the
                                // thousands value has no fractional part, so whole thousands get
                                // no trailing ".0".
                                if (coinValue >= 1000) {
                                    double k = coinValue / 1000.0;
                                    String formatted = (k % 1 == 0)
                                            ? String.format("%.0f", k)   // 2k
                                            : String.format("%.1f", k);  // 2.4k
                                    formattedCoins = formatted + "k";
                                } else {
                                    formattedCoins = String.valueOf(coinValue);
                                }

                                // ======= Format Withdraw ========

                                String formattedWithdraw;
                                // The withdrawal total uses the same thousands rule as coins. For
                                // example, 3500 shows "3.5k".
                                int withdrawValue = Integer.parseInt(total_withdraw);

                                if (withdrawValue >= 1000) {
                                    double k = withdrawValue / 1000.0;
                                    String formatted = (k % 1 == 0)
                                            ? String.format("%.0f", k)   // 2k
                                            : String.format("%.1f", k);  // 3.5k
                                    formattedWithdraw = formatted + "k";
                                } else {
                                    formattedWithdraw = String.valueOf(withdrawValue);
                                }

                                // ======= Set Texts ========
                                tv_coin.setText(formattedCoins);
                                tv_total_withdraw.setText(formattedWithdraw);
                                // The referral count is shown exactly as received, without
                                // formatting.
                                tv_refcount.setText(total_referral);


                                // The value is saved before telegrup is called, because telegrup
                                // reads it back from preferences rather than taking it as an
                                // argument.
                                editor.putString("sn", support_channel);
                                editor.apply();

                                telegrup();



                                // The badge is only ever made visible here and never hidden, so it
                                // stays at its layout default unless is_premium is exactly "on".
                                if (is_premium.equals("on")) {
                                    verification_badge.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                ,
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

        // The request goes onto the queue held by the VolleyRequestHandler singleton, and the
        // callbacks run later on the main thread.
        VolleyRequestHandler.getInstance(getContext()).addToRequestQueue(stringRequest);

    }

    /**
     * Shows the join layout when a channel name is saved; it never hides the layout again. Each
     * call replaces the button listener with one bound to the channel name read at that moment, so
     * the last call decides which channel opens.
     */
    private void telegrup() {

        String cn = sharedPreferences.getString("sn", "");

        if (!cn.isEmpty()) {
            tele_had_lay.setVisibility(View.VISIBLE);
        }

        btn_join.setOnClickListener(v -> {
            TelegramUtils.openTelegramChannel(getActivity(), cn);
        });

    }






}
