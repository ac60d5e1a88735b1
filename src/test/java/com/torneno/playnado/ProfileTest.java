/*
 * Profile and list-screen tests against a RewardServer seeded per test through serve(userId). Each
 * test opens the profile tab or a list screen and idles the looper until a loaded view appears. It
 * then compares the shown texts with what the server derives from its seed. The commission test
 * also reads the coin history to see the server's state change.
 */
package com.torneno.playnado;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The profile and the screens it opens, against the server stand-in. */
public class ProfileTest extends AppTest {

    private MainActivity profile(String userId) throws Exception {
        serve(userId);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.nav_profile).performClick();
        // The view is null until the profile fragment has inflated after the click. Its visibility
        // is the sign that the profile answer has been shown.
        Host.waitUntil(() -> activity.findViewById(R.id.tele_had_lay) != null
                && activity.findViewById(R.id.tele_had_lay).getVisibility() == View.VISIBLE);
        return activity;
    }

    /** Opens the list screen as the signed-in user and returns its grid once it has rows. */
    private static GridView rows(Class<? extends Activity> screen) throws InterruptedException {
        // The adapter is set only once the answer arrives, so a non-null adapter means the rows
        // are loaded.
        GridView grid = Robolectric.setupActivity(screen).findViewById(R.id.gridView);
        Host.waitUntil(() -> grid.getAdapter() != null);
        return grid;
    }

    private static void showsNotFound(Class<? extends Activity> screen) throws InterruptedException {
        Activity activity = Robolectric.setupActivity(screen);
        // not_found is in the screen's own layout, so it can be read right after setup. Waiting
        // lets an empty or failed answer arrive first.
        Host.waitUntil(() -> activity.findViewById(R.id.not_found).getVisibility() == View.VISIBLE);
    }

    @Test
    public void profileShowsTheUserAndJoinsTheSupportChannel() throws Exception {
        MainActivity activity = profile("100001");
        assertEquals("Rahim Uddin", text(activity, R.id.user_name));
        assertEquals("01711000001", text(activity, R.id.user_number));
        assertEquals("UID: 100001", text(activity, R.id.tv_uid));
        // The server sums the coins of the user's payments into total_withdraw, and the profile
        // shows that sum in the same k form as the coins.
        assertEquals("1.5k", text(activity, R.id.tv_coin));
        assertEquals("1.5k", text(activity, R.id.tv_total_withdraw));
        // The server counts the seed users whose referrer is this user's id.
        assertEquals("2", text(activity, R.id.tv_refcount));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.verification_badge).getVisibility());
        activity.findViewById(R.id.btn_join).performClick();
        // btn_join starts a view intent built from the support_channel setting the server sends.
        assertEquals("tg://resolve?domain=playnado_channel", nextStarted(activity).getDataString());
    }

    @Test
    public void theKFormDropsAWholeFractionAndLeavesSmallValues() throws Exception {
        MainActivity activity = profile("100003");
        // The test expects a whole thousand without a ".0", and a value too small for the k form
        // shown as it is.
        assertEquals("2k", text(activity, R.id.tv_coin));
        assertEquals("0", text(activity, R.id.tv_total_withdraw));
        assertEquals(View.GONE, activity.findViewById(R.id.verification_badge).getVisibility());
    }

    @Test
    public void coinHistoryListsTheUsersEntriesOrNotFound() throws Exception {
        serve("100001");
        GridView grid = rows(CoinHistoryActivity.class);
        assertEquals(1, grid.getCount());
        View row = grid.getAdapter().getView(0, null, grid);
        assertEquals("Payment request: bKash", text(row, R.id.tv_history_title));
        assertEquals("-1000", text(row, R.id.tv_coin_amount));
        assertEquals("November 10, 2026 • 10:15 AM", text(row, R.id.tv_history_date));

        // Signing in again switches the user for the next screen. The test expects user 100002 to
        // have no coin entries, so the empty answer shows not_found instead of rows.
        Host.signIn("100002", "");
        showsNotFound(CoinHistoryActivity.class);
    }

    @Test
    public void referListShowsTheReferredFriendsOrNotFound() throws Exception {
        serve("100001");
        GridView grid = rows(ReferListActivity.class);
        assertEquals(2, grid.getCount());
        // The server lists referrals in seed order, not newest first, so row 1 is the second
        // referred user in the seed.
        View row = grid.getAdapter().getView(1, null, grid);
        assertEquals("Salma Khatun", text(row, R.id.referralName));
        assertEquals("01911000003", text(row, R.id.referralNumber));
        assertEquals("2026-12-01", text(row, R.id.referralDate));

        Host.signIn("100002", "");
        showsNotFound(ReferListActivity.class);
    }

    @Test
    public void commissionIsCollectedIntoCoinsOnceThenRefused() throws Exception {
        serve("100001");
        ReferCommissionActivity screen = Robolectric.setupActivity(ReferCommissionActivity.class);
        // The commission screen shows plain text fields, so the wait is on the value instead of on
        // an adapter.
        Host.waitUntil(() -> text(screen, R.id.availablePointsValue).equals("40"));
        assertEquals("25", text(screen, R.id.holdCoinsValue));

        // The server adds the available commission to the coins, sets it to 0 and appends a "+40"
        // coin entry. The history lists newest first, so that entry is row 0.
        screen.findViewById(R.id.collectButton).performClick();
        Host.waitUntil(() -> toastIs("40 coins collected"));
        Host.waitUntil(() -> text(screen, R.id.availablePointsValue).equals("0"));
        View entry = rows(CoinHistoryActivity.class).getAdapter().getView(0, null, null);
        assertEquals("+40", text(entry, R.id.tv_coin_amount));

        // Available commission is now 0, so the server refuses. It never changes hold_commission,
        // so the held value stays at 25.
        screen.findViewById(R.id.collectButton).performClick();
        Host.waitUntil(() -> toastIs("No commission to collect"));
        assertEquals("25", text(screen, R.id.holdCoinsValue));
    }
}
