/*
 * Checks MainActivity's bottom navigation and the profile's links with no reachable server. setUp
 * points playnado.server at a closed local port. Each step clicks a navigation item or link and
 * idles the main looper. It then checks which fragment fills main_container, or which activity the
 * click started.
 */
package com.torneno.playnado;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.squareup.picasso.PicassoProvider;
import com.torneno.playnado.Fragment.HomeFragment;
import com.torneno.playnado.Fragment.ProfileFragment;
import com.torneno.playnado.Fragment.ReferFriendFragment;
import com.torneno.playnado.Fragment.WithdrawFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start and its navigation, with no server behind it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        // No Host.startServer runs in these tests, so the Picasso provider is set up here instead.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Nothing listens there: every request fails at once, on this machine.
        System.setProperty("playnado.server", "http://127.0.0.1:9");
    }

    /**
     * A navId of 0 clicks nothing and reads the fragment already shown. The idle lets the pending
     * fragment transaction commit before the lookup.
     */
    private static Fragment shown(MainActivity activity, int navId) {
        if (navId != 0) {
            activity.findViewById(navId).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    @Test
    public void opensOnHomeAndEachBottomItemShowsItsScreen() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The first check clicks nothing, so it sees the fragment MainActivity opens with.
        assertTrue(shown(activity, 0) instanceof HomeFragment);
        assertTrue(shown(activity, R.id.nav_wallet) instanceof WithdrawFragment);
        assertTrue(shown(activity, R.id.nav_award) instanceof ReferFriendFragment);
        assertTrue(shown(activity, R.id.nav_profile) instanceof ProfileFragment);
        assertTrue(shown(activity, R.id.nav_home) instanceof HomeFragment);
    }

    @Test
    public void profileLinksOpenTheirScreens() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        shown(activity, R.id.nav_profile);
        int[] links = {R.id.btn_coin_history, R.id.btn_payment_history, R.id.btn_myRefer_list, R.id.btn_ReferralCommission};
        Class<?>[] screens = {CoinHistoryActivity.class, PaymentHistoryActivity.class, ReferListActivity.class, ReferCommissionActivity.class};
        for (int i = 0; i < links.length; i++) {
            activity.findViewById(links[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // intent from its own click.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // Each started screen is taken through its lifecycle with the intent it was given. A
            // screen whose creation throws while the server is unreachable fails the test.
            Robolectric.buildActivity(screens[i].asSubclass(android.app.Activity.class), started).setup();
        }
    }
}
