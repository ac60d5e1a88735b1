/*
 * Loads a per-user list from a server address and shows it in a GridView, leaving the look of each
 * row to a subclass. onCreate binds the views, reads the stored user id and calls LOAD_LIST, which
 * posts that id with Volley. The answer is parsed as a JSON array into arrayList, and MyAdapter
 * then hands those objects to rowView. A progress bar shows while the request runs, and not_found
 * appears when the array is empty, cannot be parsed or the request fails.
 */
package com.torneno.playnado;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.torneno.playnado.helper.VolleyRequestHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A list screen in the manner of PaymentHistoryActivity: posts user_id to its address and shows
 * one row per element of the JSON array answered; an empty list or an error shows not_found.
 */
public abstract class HistoryListActivity extends AppCompatActivity {
    private final int layoutId;
    private final String url;
    private GridView gridView;
    private LinearLayout not_found;
    private ProgressBar load_prog;
    private String userid = "";
    private final ArrayList<JSONObject> arrayList = new ArrayList<>();

    protected HistoryListActivity(int layoutId, String url) {
        this.layoutId = layoutId;
        this.url = url;
    }

    /** Makes the row for one element of the list. */
    protected abstract View rowView(JSONObject item, ViewGroup parent);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);

        // setContentView(layoutId) must come first: these lookups read the subclass's layout,
        // which must hold views with these ids for the later setVisibility calls to work.
        gridView = findViewById(R.id.gridView);
        load_prog = findViewById(R.id.load_prog);
        not_found = findViewById(R.id.not_found);
        // The id comes from the app-named preferences; if none was stored it is an empty string,
        // and that is what gets posted as user_id.
        userid = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE).getString("id", "");
        LOAD_LIST();
    }

    private void LOAD_LIST() {
        load_prog.setVisibility(View.VISIBLE);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                response -> {
                    load_prog.setVisibility(View.GONE);
                    try {
                        JSONArray jsonArray = new JSONArray(response);
                        // An empty array returns here, so no adapter is ever set and only
                        // not_found is shown.
                        if (jsonArray.length() == 0) {
                            not_found.setVisibility(View.VISIBLE);
                            return;
                        }
                        // getJSONObject throws when an element is not an object, which lands in
                        // the catch below and shows not_found.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            arrayList.add(jsonArray.getJSONObject(i));
                        }
                        // The adapter is set only after arrayList is filled, so its getCount sees
                        // the whole list.
                        gridView.setAdapter(new MyAdapter());
                    } catch (JSONException e) {
                        e.printStackTrace();
                        not_found.setVisibility(View.VISIBLE);
                    }
                },
                error -> {
                    load_prog.setVisibility(View.GONE);
                    not_found.setVisibility(View.VISIBLE);
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("user_id", userid);
                return params;
            }
        };
        VolleyRequestHandler.getInstance(this).addToRequestQueue(stringRequest);
    }

    /**
     * Backs the grid with arrayList; an item's id is just its position.
     */
    public class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return arrayList.size();
        }

        @Override
        public Object getItem(int position) {
            return arrayList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            // Each call builds a new row through rowView; convertView is not reused.
            return rowView(arrayList.get(position), viewGroup);
        }
    }
}
