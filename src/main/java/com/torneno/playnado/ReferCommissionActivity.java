/*
 * Shows the user's available and held referral commission and lets them collect it. onCreate reads
 * the stored user id, wires the collect button and loads the figures through COMMISSION_GET.
 * COLLECT_AVAILABLE disables the button and posts the collect request; on the answer it re-enables
 * the button, toasts the server's message and reloads the figures. Both requests go through send,
 * which posts user_id and passes the parsed JSON object to a listener.
 */
package com.torneno.playnado;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.torneno.playnado.helper.Constants;
import com.torneno.playnado.helper.VolleyRequestHandler;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's available and held referral commission; collect moves the available part into the
 * user's coins, shows the server's message and reloads.
 */
public class ReferCommissionActivity extends AppCompatActivity {
    private TextView availablePointsValue, holdCoinsValue;
    private Button collectButton;
    private String userid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refer_commission);

        availablePointsValue = findViewById(R.id.availablePointsValue);
        holdCoinsValue = findViewById(R.id.holdCoinsValue);
        collectButton = findViewById(R.id.collectButton);
        userid = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE).getString("id", "");

        collectButton.setOnClickListener(v -> COLLECT_AVAILABLE());
        COMMISSION_GET();
    }

    private void COMMISSION_GET() {
        // The figures change only when status is success; any other status leaves the values last
        // shown. A missing key throws JSONException, which send catches and logs.
        send(Constants.REFERRAL_COMMISSON_GET, jsonObject -> {
            if (jsonObject.getString("status").equals("success")) {
                availablePointsValue.setText(jsonObject.getString("available_commission"));
                holdCoinsValue.setText(jsonObject.getString("hold_commission"));
            }
        });
    }

    private void COLLECT_AVAILABLE() {
        // The button stays disabled until an answer or an error arrives, so repeated taps do not
        // post several collect requests.
        collectButton.setEnabled(false);
        send(Constants.COLLECT_AVAILABLE, jsonObject -> {
            collectButton.setEnabled(true);
            Toast.makeText(this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
            // Reloading after the collect makes the shown figures match what the server now holds.
            COMMISSION_GET();
        });
    }

    /**
     * Unlike Volley's listener, this one may throw JSONException, so the lambdas can call
     * getString directly and send handles the failure in one place.
     */
    private interface JsonListener {
        void onResponse(JSONObject jsonObject) throws JSONException;
    }

    /** Posts user_id to url and hands the JSON answer on; a failed request re-enables collect. */
    private void send(String url, JsonListener listener) {
        StringRequest request = new StringRequest(Request.Method.POST, url,
                response -> {
                    try {
                        listener.onResponse(new JSONObject(response));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                },
                error -> {
                    // Both requests share this error path, so a failed load also re-enables
                    // collect, which changes nothing when it was never disabled.
                    collectButton.setEnabled(true);
                    Toast.makeText(this, "Request failed", Toast.LENGTH_SHORT).show();
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("user_id", userid);
                return params;
            }
        };
        VolleyRequestHandler.getInstance(this).addToRequestQueue(request);
    }
}
