/*
 * Base class for Robolectric tests that run the app against a local server. serve starts the
 * server from the seed data and signs a user in, and home also opens MainActivity and waits for
 * the home screen. answer swaps in a one-off HTTP server by setting the playnado.server property
 * that VolleyRequestHandler reads. stopServer stops both after each test, and the static helpers
 * read view text, started intents and toasts.
 */
package com.torneno.playnado;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import rewardserver.RewardServer;

/** A test of the app against the reward server stand-in, started by the test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    RewardServer server;
    /** A server that answers one address as given, while a test points the app at it. */
    HttpServer other;

    @After
    public void stopServer() {
        // Either server may be absent, since a test can use only one of them.
        if (server != null) {
            server.stop();
        }
        if (other != null) {
            other.stop(0);
        }
    }

    /** Points the app at a server that answers the named address with the body and others with a 500. */
    void answer(String name, String body) throws IOException {
        // A second call replaces the earlier server, so a test can change the answer partway
        // through.
        if (other != null) {
            other.stop(0);
        }
        // Port 0 lets the system pick a free port, which is read back below for the property.
        other = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        other.createContext("/", exchange -> {
            byte[] bytes = exchange.getRequestURI().getPath().endsWith("/" + name) ? body.getBytes(StandardCharsets.UTF_8) : new byte[0];
            // The status follows whether bytes were prepared: 200 with the body, or 500 with
            // length -1, meaning no body is sent.
            exchange.sendResponseHeaders(bytes.length > 0 ? 200 : 500, bytes.length > 0 ? bytes.length : -1);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        other.start();
        // The property is set after start so the port is known, and it stays set for later
        // requests in this JVM until another answer call changes it.
        System.setProperty("playnado.server", "http://127.0.0.1:" + other.getAddress().getPort());
    }

    /** Starts the server (from the seed, changed as given) and signs the user in. */
    void serve(String userId, Host.SeedChange... changes) throws Exception {
        server = Host.startServer(Host.SEED, changes);
        Host.signIn(userId, "");
    }

    /** Starts MainActivity as the user and waits until the home screen has filled. */
    MainActivity home(String userId, Host.SeedChange... changes) throws Exception {
        serve(userId, changes);
        return openHome();
    }

    /** Opens another MainActivity on the server already served, and waits for its home as home() does. */
    static MainActivity openHome() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // progress_bar going GONE is taken as the sign that the home data has arrived.
        Host.waitUntil(() -> activity.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        // With normal tasks on, the works are synced and loaded twice; let the second load land.
        Host.settle(500);
        return activity;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static Intent nextStarted(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    static boolean toastIs(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }
}
