package com.torneno.playnado;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /** Starts the server (from the seed, changed as given) and signs the user in. */
    void serve(String userId, Host.SeedChange... changes) throws Exception {
        server = Host.startServer(Host.SEED, changes);
        Host.signIn(userId, "");
    }

    /** Starts MainActivity as the user and waits until the home screen has filled. */
    MainActivity home(String userId, Host.SeedChange... changes) throws Exception {
        serve(userId, changes);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        Host.waitUntil(() -> activity.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        // With normal tasks on, the works are synced and loaded twice; let the second load land.
        long settled = System.currentTimeMillis() + 500;
        Host.waitUntil(() -> System.currentTimeMillis() > settled);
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
