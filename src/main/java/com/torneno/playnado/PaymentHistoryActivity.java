/*
 * Shows the signed-in user's payment history as a grid. On creation it reads the user id from the
 * app's private preferences and posts it to a remote endpoint with Volley. The JSON array reply is
 * parsed into one string map per payment in arrayList, which MyAdapter then renders. The progress
 * bar shows only while the request is in flight. The not-found panel appears on an empty reply, a
 * parse failure or a network error.
 */
package com.torneno.playnado;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.torneno.playnado.helper.VolleyRequestHandler;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentHistoryActivity extends AppCompatActivity {
   private GridView gridView;
   private LinearLayout not_found;
   private ProgressBar load_prog;
   private SharedPreferences sharedPreferences;
   private String userid="";
   /**
    * Holds one map per payment, filled only in onResponse and read by position in MyAdapter. Rows
    * are appended and never cleared here, so the single fetch from onCreate keeps each payment
    * listed once.
    */
   private ArrayList<HashMap<String, String>> arrayList=new ArrayList<>();
   /**
    * Scratch slot for the row being built in the parse loop; getView declares its own local of the
    * same name, which shadows this field.
    */
   private HashMap<String, String> hashMap;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_history);

        gridView= findViewById(R.id.gridView);
        load_prog= findViewById(R.id.load_prog);
        not_found= findViewById(R.id.not_found);
        // Preferences file named after the app_name string. The id must already be stored there
        // under the key id, or the request sends an empty user_id.
        sharedPreferences=getSharedPreferences(getString(R.string.app_name) , Context.MODE_PRIVATE);
        userid=sharedPreferences.getString("id" , "");
        PAYMENT_HISTORY();
    }

    private void PAYMENT_HISTORY() {
        load_prog.setVisibility(View.VISIBLE);
        // Form-encoded POST whose only body field, user_id, comes from getParams. Volley calls
        // either listener on the main thread, so both may touch views directly.
        StringRequest stringRequest=new StringRequest(Request.Method.POST, "https://rewards.example/teastgem/payment_history.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Hiding the spinner first makes it go away on every success path, including the
                // empty and parse-failure branches.
                load_prog.setVisibility(View.GONE);
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    // An empty array returns before the adapter is created, leaving the grid blank
                    // behind the not-found panel.
                    if(jsonArray.length()==0){
                        not_found.setVisibility(View.VISIBLE);
                        return;
                    }
                    // Every element must carry all eight keys; one missing key throws
                    // JSONException, which stops the loop before the adapter is set, so the grid
                    // stays empty and not_found is shown.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        String id = jsonObject.getString("id");
                        String user_id = jsonObject.getString("user_id");
                        String payment_title = jsonObject.getString("payment_title");
                        String payment_number = jsonObject.getString("payment_number");
                        String coin = jsonObject.getString("coin");
                        String img_url = jsonObject.getString("img_url");
                        String status = jsonObject.getString("status");
                        String date = jsonObject.getString("date");

                        // Each element needs a fresh map, because reusing one instance would make
                        // every list entry the same object and every cell would show the last
                        // payment.
                        hashMap =new HashMap<>();
                        hashMap.put("id",id);
                        hashMap.put("user_id",user_id);
                        hashMap.put("payment_title",payment_title);
                        hashMap.put("payment_number",payment_number);
                        hashMap.put("coin",coin);
                        hashMap.put("img_url",img_url);
                        hashMap.put("status",status);
                        hashMap.put("date",date);

                        arrayList.add(hashMap);
                    }

                    // The adapter is attached only after the whole array is parsed, so the grid
                    // fills in one step.
                    MyAdapter myAdapter = new MyAdapter();
                    gridView.setAdapter(myAdapter);

                } catch (JSONException e) {
                    e.printStackTrace();
                    // Also reached when the reply is not a JSON array at all.
                    not_found.setVisibility(View.VISIBLE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                load_prog.setVisibility(View.GONE);
                // Network failures and HTTP error codes both end here, giving the same view as an
                // empty history.
                not_found.setVisibility(View.VISIBLE);

            }
        }){
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("user_id" , userid);
                return params;
            }
        };
        // Queued through the shared VolleyRequestHandler instance obtained with this activity.
        VolleyRequestHandler.getInstance(this).addToRequestQueue(stringRequest);
    }

    /**
     * Binds arrayList to the grid. Rows are read by position from the list inside getView, not
     * through getItem or getItemId.
     */
    public class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return arrayList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            // Inflate the layout using LayoutInflater
            LayoutInflater layoutInflater = LayoutInflater.from(PaymentHistoryActivity.this);

            // Inflate the layout for each item in the list
            View myView = layoutInflater.inflate(R.layout.layout_payment_history_item, viewGroup, false);

            // Initial animation state
            myView.setAlpha(0f);
            // Together with alpha 0 this sets the start frame. Each getView call inflates a new
            // view instead of reusing convertView, so the 300 ms pop-in replays whenever a cell is
            // bound, including while scrolling.
            myView.setScaleX(0.8f);
            myView.setScaleY(0.8f);

            myView.animate()
                    .alpha(1f)
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(300) // Duration in milliseconds
                    .setInterpolator(new AccelerateDecelerateInterpolator()) // Smooth easing
                    .start();

            // Find views inside the inflated layout
            TextView txt_payment_title = myView.findViewById(R.id.txt_payment_title);
            TextView tv_payment_number = myView.findViewById(R.id.payment_number);
            TextView txt_coin_amount = myView.findViewById(R.id.txt_coin_amount);
            TextView txt_transaction_id = myView.findViewById(R.id.txt_transaction_id);
            TextView txt_payment_status = myView.findViewById(R.id.txt_payment_status);
            TextView txt_payment_date = myView.findViewById(R.id.txt_payment_date);
            ImageView img_payment = myView.findViewById(R.id.img_payment);

            // Get data from list
            HashMap<String, String> hashMap = arrayList.get(position);
            String transactionId = hashMap.get("id");
            String userId = hashMap.get("user_id");
            String payment_title = hashMap.get("payment_title");
            String payment_number = hashMap.get("payment_number");
            String coin = hashMap.get("coin");
            String img_url = hashMap.get("img_url");
            String date = hashMap.get("date");

            // Set data into views
            txt_payment_title.setText(payment_title);
            tv_payment_number.setText(payment_number);

            String status = hashMap.get("status");

            txt_payment_date.setText(date);
            // Prefixes the row id, so id 57 shows as TXN: 57.
            txt_transaction_id.setText("TXN: " + transactionId);
            // Treat a missing status as pending
            if (status == null) {
                status = "pending";
            }

            // Matching ignores case and surrounding spaces. For example, " Approved " becomes
            // approved, takes the completed badge and shows coin 50 as - 50. Both reject and
            // rejected map to Rejected.
            switch (status.trim().toLowerCase()) {
                case "pending":
                    txt_payment_status.setBackgroundResource(R.drawable.bg_status_pending);
                    txt_payment_status.setText("Pending");
                    // Pending amounts have no minus sign, and neither do unknown statuses in the
                    // default branch.
                    txt_coin_amount.setText(coin);
                    break;

                case "approved":
                    txt_payment_status.setBackgroundResource(R.drawable.bg_status_completed);
                    txt_payment_status.setText("Approved");
                    txt_coin_amount.setText(String.format("- %s", coin));
                    break;

                case "reject":
                case "rejected":
                    txt_payment_status.setBackgroundResource(R.drawable.bg_status_failed);
                    txt_payment_status.setText("Rejected");
                    txt_coin_amount.setText(String.format("- %s", coin));
                    break;

                default:
                    // Fallback for any unexpected status
                    txt_payment_status.setBackgroundResource(R.drawable.bg_status_pending);
                    txt_payment_status.setText(status);
                    txt_coin_amount.setText(coin);
                    break;
            }


            // The launcher icon shows while the image loads and stays if loading fails.
            Picasso.get().load(img_url).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(img_payment);

            // Return the inflated layout
            return myView;
        }



    }
}
