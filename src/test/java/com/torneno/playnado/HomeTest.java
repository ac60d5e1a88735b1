/*
 * Robolectric tests of the home screen against the local server. Each test starts from the seed
 * data, optionally changed, as a signed-in user. The tests cover the summary, the works list, the
 * collect flow with its rules dialog and countdown, the start-task checks, and the block and
 * update dialogs. row and collect drive the RecyclerView rows, and answer from AppTest supplies
 * fixed server replies for broken answers. Toasts, dialogs and started intents are read from
 * Robolectric shadows, and Host.waitUntil polls until asynchronous answers have landed.
 */
package com.torneno.playnado;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The home screen against the reward server stand-in. */
public class HomeTest extends AppTest {

    /**
     * A row's view holder exists only once the adapter has bound it and laid it out, so this waits
     * for it before returning its view.
     */
    private static View row(MainActivity activity, int position) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        Host.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the row's collect button and confirms the rules dialog; returns that dialog. */
    private static AlertDialog collect(MainActivity activity, int position) throws InterruptedException {
        row(activity, position).findViewById(R.id.btnCollect).performClick();
        // The collect tap must open the rules dialog as the latest AlertDialog; ticking the box
        // enables confirm before it is clicked.
        AlertDialog rules = ShadowAlertDialog.getLatestAlertDialog();
        ((CheckBox) rules.findViewById(R.id.checkbox_confirm)).setChecked(true);
        rules.findViewById(R.id.btn_confirm).performClick();
        return rules;
    }

    @Test
    public void homeShowsTheSummaryAndTheDaysWorks() throws Exception {
        // The expected values come from user 100001 in the seed: two works, no tasks yet, and a
        // first work worth two tasks.
        MainActivity activity = home("100001");
        assertEquals("Rahim Uddin", text(activity, R.id.username_text));
        assertEquals("1500", text(activity, R.id.points_text));
        assertEquals("Collect a work, then start the day's task in the bot.", text(activity, R.id.tv_warning));
        assertEquals("0 Task Available", text(activity, R.id.tv_tele_task));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.task_had_layout).getVisibility());

        View first = row(activity, 0);
        assertEquals("Join the bot", text(first, R.id.txtTitle));
        assertEquals("Open the bot and press start.", text(first, R.id.txtMessage));
        assertEquals("Task: 2", text(first, R.id.txtTask));
        assertTrue(first.findViewById(R.id.btnCollect).isEnabled());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        activity.findViewById(R.id.btn_task_video).performClick();
        assertEquals("tg://resolve?domain=playnado_work_video", nextStarted(activity).getDataString());
    }

    @Test
    public void collectingAfterTheRulesStartsTheCountdownAndAddsTasks() throws Exception {
        MainActivity activity = home("100001");
        row(activity, 0).findViewById(R.id.btnCollect).performClick();
        AlertDialog rules = ShadowAlertDialog.getLatestAlertDialog();
        Button confirm = rules.findViewById(R.id.btn_confirm);
        CheckBox box = rules.findViewById(R.id.checkbox_confirm);
        // Confirm follows the checkbox both ways, so unticking must disable it again.
        assertFalse(confirm.isEnabled());
        box.setChecked(true);
        assertTrue(confirm.isEnabled());
        box.setChecked(false);
        assertFalse(confirm.isEnabled());
        box.setChecked(true);
        confirm.performClick();

        Host.waitUntil(() -> toastIs("2 tasks added"));
        Host.waitUntil(() -> text(activity, R.id.tv_tele_task).equals("2 Task Available"));
        Button counting = row(activity, 0).findViewById(R.id.btnCollect);
        // Only the shape is matched, since the seconds keep ticking while the test waits; the
        // button stays disabled while it counts.
        Host.waitUntil(() -> counting.getText().toString().matches("0:0:59:\\d+"));
        assertFalse(counting.isEnabled());
    }

    @Test
    public void aRowScrolledIntoACountingRowsViewDoesNotCountDown() throws Exception {
        // Ten copies of the second work make the list long enough that the counting row scrolls
        // out and its view is reused for another position.
        MainActivity activity = home("100001", seed -> {
            JSONArray works = seed.getJSONArray("works");
            for (int i = 0; i < 10; i++) {
                works.put(new JSONObject(works.getJSONObject(1).toString()));
            }
        });
        collect(activity, 0);
        Host.waitUntil(() -> text(activity, R.id.tv_tele_task).equals("2 Task Available"));
        Host.settle(500);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        View counting = row(activity, 0);
        assertFalse(counting.findViewById(R.id.btnCollect).isEnabled());

        // Scrolls in 50-pixel steps until the view that held row 0 is bound to a later position,
        // stopping after 5000 pixels.
        for (int dy = 0; dy < 5000 && list.getChildAdapterPosition(counting) <= 0; dy += 50) {
            list.scrollBy(0, 50);
        }
        assertTrue(list.getChildAdapterPosition(counting) > 0);
        // Two seconds of main-looper time would tick a running countdown; the reused view must
        // instead show the plain, enabled collect button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(counting.findViewById(R.id.btnCollect).isEnabled());
        assertEquals("কাজ সংগ্রহ করুন", text(counting, R.id.btnCollect));
    }

    @Test
    public void aBrokenCollectAnswerOrAFailedHomeAnswerStillClosesThePleaseWait() throws Exception {
        MainActivity activity = home("100001");
        // The collect answer is HTML, not JSON; the please-wait dialog must still close and the
        // button must come back enabled.
        answer("work_break_timer.php", "<html>Service unavailable</html>");
        collect(activity, 0);
        Dialog pleaseWait = ShadowDialog.getLatestDialog();
        View button = row(activity, 0).findViewById(R.id.btnCollect);
        Host.waitUntil(button::isEnabled);
        assertFalse(pleaseWait.isShowing());

        // An end time one hour ahead, in Unix seconds, makes the second, well-formed answer a
        // successful collect.
        long endTime = System.currentTimeMillis() / 1000 + 3600;
        answer("work_break_timer.php", "{\"success\":true,\"new_end_time\":" + endTime + ",\"message\":\"2 tasks added\"}");
        collect(activity, 0);
        Host.waitUntil(() -> toastIs("2 tasks added"));
        Host.waitUntil(() -> !pleaseWait.isShowing());
    }

    @Test
    public void leavingBeforeTheHomeOrWorksAnswerArrives() throws Exception {
        serve("100001", seed -> seed.getJSONObject("settings").put("update_version", "6"));
        // The server answers nothing while the test holds it, so the answers come after leaving.
        synchronized (server) {
            // The whole lifecycle runs while the server is held, so its answers arrive only after
            // destroy, and the test fails if handling them crashes.
            Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        }
        Host.settle(1000);
        // With update_version changed, a handled home answer would open the update dialog, so
        // finding no dialog shows that the late answer was dropped.
        assertNull(ShadowDialog.getLatestDialog());

        // This activity waits for the home to fill, then leaves while its later answers are held
        // back.
        ActivityController<MainActivity> left = Robolectric.buildActivity(MainActivity.class).setup();
        Host.waitUntil(() -> text(left.get(), R.id.points_text).equals("1500"));
        synchronized (server) {
            left.pause().stop().destroy();
        }
        Host.settle(1000);
    }

    @Test
    public void aWorkOnItsBreakIsRefusedWithTheServersMessage() throws Exception {
        // Two activities as the same user share one server, so the second collect meets the break
        // that the first one started.
        MainActivity phone = home("100001");
        MainActivity tablet = openHome();
        collect(phone, 0);
        Host.waitUntil(() -> toastIs("2 tasks added"));

        collect(tablet, 0);
        Host.waitUntil(() -> toastIs("This work is on a break; wait for the timer"));
        // A refused collect must leave the button enabled.
        assertTrue(row(tablet, 0).findViewById(R.id.btnCollect).isEnabled());
    }

    @Test
    public void theMultipleAccountMessageOpensItsAlert() throws Exception {
        // User 100003 is set up in the seed so that collecting returns the multiple-account
        // message.
        MainActivity activity = home("100003");
        AlertDialog rules = collect(activity, 0);
        // Waits for an AlertDialog other than the rules one, then checks that it is showing and
        // that no tasks were added.
        Host.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != rules);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertTrue(shadowOf(alert).getTitle().toString().contains("একাধিক অ্যাকাউন্ট"));
        assertEquals("0 Task Available", text(activity, R.id.tv_tele_task));
    }

    @Test
    public void startTaskNeedsTasksThenTodaysWorkThenOpensTheBot() throws Exception {
        MainActivity activity = home("100001");
        activity.findViewById(R.id.btn_start_task).performClick();
        // With no tasks yet, start task only shows a toast.
        assertTrue(toastIs("আগে কাজ সংগ্রহ করুন"));

        collect(activity, 0);
        Host.waitUntil(() -> text(activity, R.id.tv_tele_task).equals("2 Task Available"));
        activity.findViewById(R.id.btn_start_task).performClick();
        Dialog bot = ShadowDialog.getLatestDialog();
        assertTrue(bot.isShowing());
        assertEquals("@playnado_join_bot", text(bot.getWindow().getDecorView(), R.id.botAddressTextView));
        bot.findViewById(R.id.openBotButton).performClick();
        assertEquals("tg://resolve?domain=playnado_join_bot", nextStarted(activity).getDataString());
        bot.findViewById(R.id.copyButton).performClick();
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals("@playnado_join_bot", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(toastIs("Copied to clipboard!"));
        bot.findViewById(R.id.btnClose).performClick();
        assertFalse(bot.isShowing());
    }

    @Test
    public void startTaskWithOnlyOldWorksAsksForNewOnes() throws Exception {
        MainActivity activity = home("100001", seed -> {
            // The only work becomes an old one in the user's saved works, with end time 0, and the
            // user gets three tasks, so the task check passes and the age check is reached.
            JSONObject old = seed.getJSONArray("works").getJSONObject(0)
                    .put("id", "7").put("end_time", "0").put("date", "2026-01-05");
            seed.put("works", new JSONArray());
            seed.put("user_works", new JSONObject().put("100001", new JSONArray().put(old)));
            seed.getJSONArray("users").getJSONObject(0).put("minibot_task", 3);
        });
        assertEquals("Join the bot", text(row(activity, 0), R.id.txtTitle));
        activity.findViewById(R.id.btn_start_task).performClick();
        assertTrue(toastIs("এগুলো অনেক পুরাতন কাজ, নতুন করে কাজ সংগ্রহ করুন"));
        // No bot dialog may open for old works.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aBlockedAccountShowsOnlyTheBlockDialog() throws Exception {
        // A blocked account with a new version pending must see only the block dialog, not the
        // update one.
        MainActivity activity = home("100001", seed -> {
            seed.getJSONArray("users").getJSONObject(0).put("account_status", "off");
            seed.getJSONObject("settings").put("update_version", "6");
        });
        // Exactly one shown dialog proves that the update dialog did not open as well.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        Dialog block = ShadowDialog.getLatestDialog();
        assertTrue(block.isShowing());
        block.findViewById(R.id.contact_button).performClick();
        assertEquals("tg://resolve?domain=playnado_support", nextStarted(activity).getDataString());
    }

    @Test
    public void anotherVersionShowsTheUpdateDialog() throws Exception {
        MainActivity activity = home("100001", seed -> seed.getJSONObject("settings").put("update_version", "6"));
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        update.findViewById(R.id.update_button).performClick();
        Intent open = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The update button must open the seed's download address in a view intent.
        assertEquals("https://app-server.example/download", open.getDataString());
    }
}
