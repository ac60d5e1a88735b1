/*
 * Lazily builds one app-wide Volley request queue that callers add requests to; its HurlStack
 * passes every address through serverUrl before connecting.
 */
package com.torneno.playnado.helper;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

/**
 * One Volley queue for the whole app. When the system property playnado.server is set (for
 * example http://127.0.0.1:8080), every request goes to that server with its own path kept;
 * otherwise the addresses go out as written.
 */
public class VolleyRequestHandler {
    private static VolleyRequestHandler instance;
    private final RequestQueue requestQueue;

    private VolleyRequestHandler(Context context) {
        // The application context keeps the queue from holding on to whichever activity first
        // called getInstance.
        requestQueue = Volley.newRequestQueue(context.getApplicationContext(),
                new HurlStack(VolleyRequestHandler::serverUrl));
    }

    /**
     * synchronized so that two threads calling at once cannot build two queues.
     */
    public static synchronized VolleyRequestHandler getInstance(Context context) {
        if (instance == null) {
            instance = new VolleyRequestHandler(context);
        }
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        requestQueue.add(request);
    }

    private static String serverUrl(String url) {
        String server = System.getProperty("playnado.server");
        if (server == null || server.isEmpty()) {
            return url;
        }
        // Only the leading scheme and host are swapped for the property's value, so an address
        // ending in /coin_history.php keeps that path and any query.
        return url.replaceFirst("^[a-z]+://[^/]+", server);
    }
}
