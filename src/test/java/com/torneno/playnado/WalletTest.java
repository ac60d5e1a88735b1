/*
 * Wallet, refer-friend and payment tests against a RewardServer started per test through serve,
 * with optional seed edits. Helpers open the wallet tab and wait for its loader to hide, or choose
 * a payment method and submit its dialog. The tests then follow the server's state: coins fall
 * after a request, and new payments and coin entries come back newest first in the history
 * screens.
 */
package com.torneno.playnado;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.torneno.playnado.helper.InviteHelper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Referring a friend, the wallet, payment requests and the payment history. */
public class WalletTest extends AppTest {

    /**
     * The changes go into the server's seed copy. load_prog is null until the wallet fragment has
     * inflated, and it turns GONE once the method list has been answered.
     */
    private MainActivity wallet(String userId, Host.SeedChange... changes) throws Exception {
        serve(userId, changes);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.nav_wallet).performClick();
        Host.waitUntil(() -> activity.findViewById(R.id.load_prog) != null
                && activity.findViewById(R.id.load_prog).getVisibility() == View.GONE);
        return activity;
    }

    /** Selects the payment method and asks for a payment to the number; returns the dialog. */
    private static Dialog request(MainActivity activity, int method, String number) {
        GridView grid = activity.findViewById(R.id.gridView);
        grid.getAdapter().getView(method, null, grid).findViewById(R.id.btn_select).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_payment_number)).setText(number);
        dialog.findViewById(R.id.btn_payment_request).performClick();
        return dialog;
    }

    @Test
    public void referFriendCopiesAndSharesTheCode() throws Exception {
        serve("100001");
        // Signing in after serve sets the referral code the refer screen shows, here RAHIM01.
        Host.signIn("100001", "RAHIM01");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.nav_award).performClick();
        Host.waitUntil(() -> activity.findViewById(R.id.tvReferralCode) != null);
        assertEquals("RAHIM01", text(activity, R.id.tvReferralCode));

        activity.findViewById(R.id.text_copy).performClick();
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals("RAHIM01", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(toastIs("Copied to clipboard!"));

        activity.findViewById(R.id.btnInvite).performClick();
        Intent chooser = nextStarted(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is compared with InviteHelper's own output, so the test does not repeat
        // its wording.
        assertEquals(new InviteHelper(activity).getInviteText("RAHIM01"), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void walletShowsCoinsBalanceAndEachMethodsStock() throws Exception {
        MainActivity activity = wallet("100001");
        // The balance is derived from the coins: 1500 coins show as 15.0 ৳ here.
        Host.waitUntil(() -> text(activity, R.id.tv_coin).equals("1500 coins"));
        assertEquals("15.0 ৳", text(activity, R.id.tv_bal));
        GridView grid = activity.findViewById(R.id.gridView);
        assertEquals(2, grid.getCount());

        // Row 0 is in stock, so it shows its select button and hides lay_stock. Row 1 is out of
        // stock and shows the reverse.
        View inStock = grid.getAdapter().getView(0, null, grid);
        assertEquals("bKash", text(inStock, R.id.tv_payment_title));
        assertEquals("1000 coins", text(inStock, R.id.tv_coin));
        assertEquals("In Stock", text(inStock, R.id.tv_stock_status));
        assertEquals(View.VISIBLE, inStock.findViewById(R.id.btn_select).getVisibility());
        assertEquals(View.GONE, inStock.findViewById(R.id.lay_stock).getVisibility());

        View outOfStock = grid.getAdapter().getView(1, null, grid);
        assertEquals(View.VISIBLE, outOfStock.findViewById(R.id.lay_stock).getVisibility());
        assertEquals(View.GONE, outOfStock.findViewById(R.id.btn_select).getVisibility());

        // Leaving the wallet removes its grid. The back press returns to the wallet, which loads
        // its adapter again with the same two methods.
        activity.findViewById(R.id.nav_profile).performClick();
        Host.waitUntil(() -> activity.findViewById(R.id.gridView) == null);
        activity.getOnBackPressedDispatcher().onBackPressed();
        Host.waitUntil(() -> activity.findViewById(R.id.gridView) != null
                && ((GridView) activity.findViewById(R.id.gridView)).getAdapter() != null);
        assertEquals(2, ((GridView) activity.findViewById(R.id.gridView)).getCount());
    }

    @Test
    public void anEmptyMethodListOrNoServerShowsTheError() throws Exception {
        // An empty payment_methods array in the seed copy makes the server answer []. The wallet
        // shows the same error layout as when the server is gone.
        MainActivity empty = wallet("100001", seed -> seed.put("payment_methods", new JSONArray()));
        assertEquals(View.VISIBLE, empty.findViewById(R.id.lay_internet_error).getVisibility());

        // Once the server is stopped, requests to its address fail, and the new wallet shows
        // lay_internet_error.
        server.stop();
        MainActivity offline = Robolectric.setupActivity(MainActivity.class);
        offline.findViewById(R.id.nav_wallet).performClick();
        Host.waitUntil(() -> offline.findViewById(R.id.lay_internet_error) != null
                && offline.findViewById(R.id.lay_internet_error).getVisibility() == View.VISIBLE);
        server = null;
    }

    @Test
    public void aPaymentNeedsAFullNumberAndEnoughCoins() throws Exception {
        MainActivity activity = wallet("100001");
        Host.waitUntil(() -> text(activity, R.id.tv_coin).equals("1500 coins"));
        // "0171100" has seven digits against the eleven of a full number. The test expects an
        // error on the field rather than a request.
        Dialog dialog = request(activity, 0, "0171100");
        assertEquals("Enter valid payment number", ((EditText) dialog.findViewById(R.id.et_payment_number)).getError().toString());

        ((EditText) dialog.findViewById(R.id.et_payment_number)).setText("01711000001");
        dialog.findViewById(R.id.btn_payment_request).performClick();
        // The bKash row costs 1000 coins. The server takes the coins field of the request, so 1500
        // − 1000 leaves the 500 checked below.
        Host.waitUntil(() -> toastIs("Payment request sent"));
        assertFalse(dialog.isShowing());
        Host.waitUntil(() -> text(activity, R.id.tv_coin).equals("500 coins"));

        // A second 1000-coin request against 500 coins fails the server's coins > balance check.
        // The dialog stays open on refusal.
        Dialog refused = request(activity, 0, "01711000001");
        Host.waitUntil(() -> toastIs("You don't have enough coins"));
        assertTrue(refused.isShowing());

        GridView history = Robolectric.setupActivity(PaymentHistoryActivity.class).findViewById(R.id.gridView);
        Host.waitUntil(() -> history.getAdapter() != null);
        // The server lists a user's payments newest first, so the request just made is row 0.
        View newest = history.getAdapter().getView(0, null, history);
        assertEquals("bKash", text(newest, R.id.txt_payment_title));
        assertEquals("Pending", text(newest, R.id.txt_payment_status));
        assertEquals(3, history.getCount());
    }

    @Test
    public void paymentHistoryStylesEachStatus() throws Exception {
        // Odd case, extra spaces and an unknown status test how the history screen normalises
        // statuses. The rows come back newest first, so "On hold", added last, is row 0.
        String[] statuses = {"pending", " Approved ", "reject", "On hold"};
        serve("100002", seed -> {
            for (String status : statuses) {
                seed.getJSONArray("payments").put(new JSONObject().put("user_id", "100002").put("payment_title", "bKash")
                        .put("payment_number", "01811000002").put("coin", "200").put("img_url", "/img/bkash.png")
                        .put("status", status).put("date", "December 1, 2026 • 09:00 AM"));
            }
        });
        GridView grid = Robolectric.setupActivity(PaymentHistoryActivity.class).findViewById(R.id.gridView);
        Host.waitUntil(() -> grid.getAdapter() != null);
        // Approved and rejected rows show the coins as "- 200", while pending and unknown ones
        // show plain "200". An unknown status keeps its text and the pending background.
        String[][] shown = {{"On hold", "200"}, {"Rejected", "- 200"}, {"Approved", "- 200"}, {"Pending", "200"}};
        int[] backgrounds = {R.drawable.bg_status_pending, R.drawable.bg_status_failed,
                R.drawable.bg_status_completed, R.drawable.bg_status_pending};
        for (int i = 0; i < shown.length; i++) {
            View row = grid.getAdapter().getView(i, null, grid);
            assertEquals(shown[i][0], text(row, R.id.txt_payment_status));
            assertEquals(shown[i][1], text(row, R.id.txt_coin_amount));
            // The shadow drawable records the resource it was created from, which identifies the
            // background that was set.
            assertEquals(backgrounds[i], shadowOf(row.findViewById(R.id.txt_payment_status).getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void paymentHistoryWithNoneOrNoServerShowsNotFound() throws Exception {
        // The test expects user 100002 to have no payments in the seed, so the empty answer shows
        // not_found.
        serve("100002");
        PaymentHistoryActivity none = Robolectric.setupActivity(PaymentHistoryActivity.class);
        Host.waitUntil(() -> none.findViewById(R.id.not_found).getVisibility() == View.VISIBLE);

        server.stop();
        server = null;
        // User 100001 has payments, so not_found here comes from the failed request rather than an
        // empty list.
        Host.signIn("100001", "");
        PaymentHistoryActivity offline = Robolectric.setupActivity(PaymentHistoryActivity.class);
        Host.waitUntil(() -> offline.findViewById(R.id.not_found).getVisibility() == View.VISIBLE);
    }
}
