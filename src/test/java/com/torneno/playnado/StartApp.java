/*
 * Run on demand as a Robolectric test. It reads the seed path from playnado.seed, starts the
 * server, signs in the chosen seed user and launches MainActivity. Once the progress bar is no
 * longer visible, it prints the screen's text and that of any dialog still showing to standard
 * output. It asserts nothing beyond waitUntil's ten-second limit.
 */
package com.torneno.playnado;

import android.view.View;

import java.nio.file.Path;
import java.nio.file.Paths;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command: starts the reward server stand-in, signs in a user of its seed (the
 * first one, or the one named by -Dplaynado.user), starts MainActivity under Robolectric, waits
 * until the home screen has filled and prints what the screen shows. Its name keeps it out of
 * the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Path seedFile = Paths.get(System.getProperty("playnado.seed", Host.SEED.toString()));
        Host.startServer(seedFile);
        JSONArray users = Host.seed(seedFile).getJSONArray("users");
        // The first user is the default. The loop replaces it with any user whose id equals
        // playnado.user, and the last match wins. With the property unset, equals(null) is false
        // for every id and the first user stays.
        JSONObject user = users.getJSONObject(0);
        for (int i = 0; i < users.length(); i++) {
            if (users.getJSONObject(i).getString("id").equals(System.getProperty("playnado.user"))) {
                user = users.getJSONObject(i);
            }
        }
        Host.signIn(user.getString("id"), user.getString("referral_code"));

        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // If the progress bar is still visible after ten seconds, waitUntil fails with "timed out"
        // and nothing is printed.
        Host.waitUntil(() -> activity.findViewById(R.id.progress_bar).getVisibility() != View.VISIBLE);
        System.out.println("== MainActivity, signed in as " + user.getString("id"));
        System.out.print(Host.screenText(activity.getWindow().getDecorView()));
        // Only the most recent dialog is checked, and only if it is still showing.
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            System.out.println("== Dialog");
            System.out.print(Host.screenText(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        }
    }
}
