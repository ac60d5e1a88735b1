/*
 * Shared setup for the tests and the start command. startServer builds a RewardServer from a seed,
 * or from an edited copy of it, publishes the server's address in the playnado.server system
 * property and registers Picasso's provider. signIn writes the user into the app's shared
 * preferences. waitUntil and settle keep idling the Robolectric main looper so queued callbacks
 * run, and screenText dumps the visible text. Call startServer and signIn before starting any
 * activity that should see them.
 */
package com.torneno.playnado;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import rewardserver.RewardServer;

/**
 * The host's part, shared by the start and the tests: the reward server stand-in with the
 * playnado.server setting pointed at it, the sign-in stand-in, and waiting on the main looper.
 */
final class Host {
    /**
     * A relative path, so it resolves against the working directory of the run.
     */
    static final Path SEED = Paths.get("stubs/seed.json");

    /**
     * Lets a caller edit the parsed seed in place, for example `seed ->
     * seed.put("payment_methods", new JSONArray())`, before the server reads it.
     */
    interface SeedChange {
        void apply(JSONObject seed) throws Exception;
    }

    static JSONObject seed(Path file) throws Exception {
        return new JSONObject(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
    }

    /** Starts the server from the seed file, or from a copy of the seed changed as given. */
    static RewardServer startServer(Path seedFile, SeedChange... changes) throws Exception {
        // With no changes the given file is used as it is. Otherwise every change is applied in
        // order to one parsed copy, which is written to a fresh temp file, so the seed on disk is
        // never altered.
        if (changes.length > 0) {
            JSONObject seed = seed(seedFile);
            for (SeedChange change : changes) {
                change.apply(seed);
            }
            seedFile = Files.createTempFile("seed", ".json");
            Files.write(seedFile, seed.toString().getBytes(StandardCharsets.UTF_8));
        }
        RewardServer server = new RewardServer(seedFile);
        // start() picks a free port, so the property has to be set from its return value after it
        // has started.
        System.setProperty("playnado.server", server.start());
        // Sets up Picasso's content provider, from which Picasso.get() takes its context.
        Robolectric.setupContentProvider(PicassoProvider.class);
        return server;
    }

    /** Stores the user's id and referral code where every screen reads them, as a sign-in would. */
    static void signIn(String id, String referralCode) {
        Context app = RuntimeEnvironment.getApplication();
        // The preferences file is named after the app_name string. Keys other than these two are
        // left as they were, and a second sign-in overwrites both values.
        app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE).edit()
                .putString("id", id).putString("referral_code", referralCode).commit();
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        // Idles once before the first check, so a condition that pending work already satisfies
        // returns without sleeping.
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            // The deadline is checked before each sleep. A condition that never holds fails the
            // test with "timed out" after about ten seconds.
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Runs the main looper for the given time, so that answers on their way land. */
    static void settle(long millis) throws InterruptedException {
        long settled = System.currentTimeMillis() + millis;
        // It goes through waitUntil, so settle(500) idles every 10 ms until half a second has
        // passed. A wait of 10,000 ms or more always hits waitUntil's deadline first and fails.
        waitUntil(() -> System.currentTimeMillis() > settled);
    }

    /** The texts of the visible views, depth first, one a line. */
    static String screenText(View view) {
        StringBuilder text = new StringBuilder();
        // An INVISIBLE or GONE view drops its whole subtree, so hidden children are never printed.
        if (view.getVisibility() == View.VISIBLE) {
            // Buttons and EditTexts are TextViews, so their labels and contents are printed too.
            // Empty texts add no blank line.
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                text.append(((TextView) view).getText()).append('\n');
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(screenText(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }
}
