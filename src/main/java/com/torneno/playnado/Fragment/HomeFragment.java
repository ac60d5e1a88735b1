/*
 * Runs the home screen of a task app as a chain of POST requests. The home-data reply fills the
 * points, name and notice views, may raise a blocking account or update dialog, and queues a works
 * sync; a successful sync loads the user's works into the RecyclerView through the inner adapter.
 * In the list, each row's collect button counts down to its end time, then opens a rules dialog
 * whose confirmation posts a break-timer request. A successful break-timer reply restarts that
 * row's countdown and reruns the home request, so the whole chain refreshes. The callbacks share
 * the fields userid, minibot_task, progressDialog and adapter.
 */
package com.torneno.playnado.Fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.torneno.playnado.R;
import com.torneno.playnado.helper.BrowserUtils;
import com.torneno.playnado.helper.TelegramUtils;
import com.torneno.playnado.helper.VolleyRequestHandler;
import com.torneno.playnado.model.UserWorkModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * View references are found once in onCreateView and written later by network callbacks, which is
 * why the callbacks that touch views first check getContext() for null.
 */
public class HomeFragment extends Fragment {
    private ProgressBar progress_bar;
    private RecyclerView recyclerView;
    /**
     * Replaced by a new UserWorkAdapter on each successful non-empty works load; cancelTimers
     * reads it to stop that adapter's countdowns.
     */
    UserWorkAdapter adapter;
    /**
     * A new list is built on each non-empty load and handed to the new adapter; an empty reply
     * leaves the previous list in place.
     */
    List<UserWorkModel> list;

    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    /**
     * Defaults to "" when no "id" is stored, and that empty value is then sent as the user id.
     */
    private String userid = "";
    private TextView tv_warning;
    private Button btn_task_video, btn_start_task;
    private TextView pointsText, user_name, tv_tele_task;
    private RelativeLayout task_had_layout;
    /**
     * Keeps the task count text from the latest home reply, because the start-task listener built
     * in loadUserWork reads it only at click time. Integer.parseInt there throws
     * NumberFormatException if the text is not a decimal integer.
     */
    private String minibot_task = "";

    /**
     * One dialog shared by the whole screen: it is shown only after the rules are confirmed and is
     * dismissed by the works load and by the error paths.
     */
    private ProgressDialog progressDialog;

    private FrameLayout btn_notification;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment host adds the returned view to the
        // container itself.
        View myview = inflater.inflate(R.layout.fragment_home, container, false);

        // Not cancelable, so it closes only when code dismisses it.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Please wait..");
        progressDialog.setCancelable(false);

        recyclerView = myview.findViewById(R.id.recyclerView);
        pointsText = myview.findViewById(R.id.points_text);
        user_name = myview.findViewById(R.id.username_text);
        tv_warning = myview.findViewById(R.id.tv_warning);
        task_had_layout = myview.findViewById(R.id.task_had_layout);
        progress_bar = myview.findViewById(R.id.progress_bar);
        tv_tele_task = myview.findViewById(R.id.tv_tele_task);
        btn_start_task = myview.findViewById(R.id.btn_start_task);
        btn_task_video = myview.findViewById(R.id.btn_task_video);

        // Get SharedPreferences
        sharedPreferences = getActivity().getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

        // Retrieve stored values
        userid = sharedPreferences.getString("id", "");
        String referrer_status = sharedPreferences.getString("referrer_status", "");

        // Rows are laid out in a vertical list; setHasFixedSize declares that the RecyclerView's
        // own size does not change with its contents.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);

        // On a first view the adapter field is still null, so the list stays empty until
        // loadUserWork sets a new adapter. On a recreated view, the adapter kept from the earlier
        // view is reattached.
        recyclerView.setAdapter(adapter);

        // Starts the request chain; the view is returned before any reply arrives, and the
        // callbacks fill it in later.
        HOME_METHOD();
        return myview;
    }

    /**
     * Posts userid to the home endpoint and handles the JSON reply on the main thread. Every field
     * of "data" is read with getString, so one missing key throws JSONException and skips all view
     * updates after it. This method also reruns after a successful break-timer request.
     */
    public void HOME_METHOD() {
        StringRequest stringRequest = new StringRequest(
                Request.Method.POST,
                "https://reward-server.example/api/user_home_data.php",
                response -> {
                    // The answer can arrive after the user has left the app; there is no screen then.
                    if (getContext() == null) {
                        return;
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(response);

                        // getString throws if "status" is absent; the catch below only logs it.
                        String status = jsonObject.getString("status");

                        if (status.equals("success")) {
                            // The sync is queued before "data" is parsed, so the works list
                            // refreshes even if a later field is missing from the reply.
                            sync_works();
                            JSONObject data = jsonObject.getJSONObject("data");

                            if (data != null) {
                                String name = data.getString("name");
                                String number = data.getString("number");
                                String coins = data.getString("coins");
                                String notification_count = data.getString("notification_count");
                                String account_status = data.getString("account_status");
                                String update_url = data.getString("update_url");
                                String update_version = data.getString("update_version");
                                String normal_task_status = data.getString("normal_task_status");
                                // Stored in the field rather than a local, because the start-task
                                // listener reads it later.
                                minibot_task = data.getString("minibot_task");
                                String adstask = data.getString("adstask");
                                String notice_text = data.getString("notice_text");
                                String telegram_bot_url = data.getString("telegram_bot_url");
                                String work_video_link = data.getString("work_video_link");
                                String support_channel = data.getString("support_channel");
                                String support_group = data.getString("support_group");

                                if (normal_task_status.equals("on")) {
                                    sync_works();
                                }

                                // The block check comes first: when account_status is "off" the
                                // version is not compared, so a reply raises at most one of the
                                // two dialogs. For example, status "off" with version "4" shows
                                // only the block dialog.
                                if (account_status.equals("off")) {
                                    show_Account_block_Dailog(support_group);
                                } else if (!update_version.equals("5")) {
                                    show_update_Dialog(update_url);
                                }

                                pointsText.setText(coins);
                                user_name.setText(name);
                                tv_warning.setText(notice_text);
                                // A count of "3" displays as "3 Task Available".
                                tv_tele_task.setText(minibot_task + " Task Available");

                                // The listener is replaced on each successful reply, so the button
                                // always opens the link from the latest reply.
                                btn_task_video.setOnClickListener(v -> {
                                    TelegramUtils.openTelegramChannel(getActivity(), work_video_link);

                                });
                            }
                        }
                    } catch (JSONException e) {
                        // A parse failure is only logged; the views keep their earlier values and
                        // the progress dialog is not touched.
                        e.printStackTrace();
                    }
                },
                error -> {
                    // A network error only closes the progress dialog; the views and fields stay
                    // unchanged.
                    progressDialog.dismiss();
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("userid", userid);
                return params;
            }
        };

        // Queued on the shared queue from the VolleyRequestHandler singleton, using the fragment's
        // context at call time.
        VolleyRequestHandler.getInstance(getContext()).addToRequestQueue(stringRequest);
    }

    /**
     * Builds a non-cancelable dialog pinned to the bottom of the screen. Its only control opens
     * update_url in a browser and does not dismiss the dialog, so the dialog stays until the
     * screen goes away.
     */
    private void show_update_Dialog(String update_url) {
        Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.layout_app_update_dailog);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(window.getAttributes());
            // Converts 300 dp to pixels for this display; at density 2.0 that gives 600 px.
            layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, getResources().getDisplayMetrics());
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            window.setGravity(Gravity.BOTTOM);
            // setLayout runs after setAttributes and replaces the width, so the window ends up as
            // wide as the screen and as tall as its content.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            dialog.setCancelable(false);
            Button update_button = dialog.findViewById(R.id.update_button);
            update_button.setOnClickListener(v -> {
                BrowserUtils.openWebsite(getActivity(), update_url);
            });

        }
        dialog.show();
    }

    /**
     * Same window setup as the update dialog, but centered. Its contact button opens the
     * support_group link through TelegramUtils and does not dismiss the dialog.
     */
    private void show_Account_block_Dailog(String support_group) {
        Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.layout_account_block_dailog);

        Window window = dialog.getWindow();

        // Set before the window null check, so the dialog is non-cancelable even when it has no
        // window.
        dialog.setCancelable(false);
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(window.getAttributes());
            layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, getResources().getDisplayMetrics());
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            window.setGravity(Gravity.CENTER);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            Button contact_button = dialog.findViewById(R.id.contact_button);
            contact_button.setOnClickListener(v -> {
                TelegramUtils.openTelegramChannel(getActivity(), support_group);
            });

        }
        dialog.show();
    }

    /**
     * The list is loaded only when the server returns "success": true. A network error only closes
     * the progress dialog, so the progress bar stays visible, because only loadUserWork hides it.
     */
    private void sync_works() {

        // Only a boolean "success" of true moves on to loadUserWork; a false value does nothing,
        // and a missing key throws and is logged.
        StringRequest request = new StringRequest(Request.Method.POST, "https://reward-server.example/api/sync_works.php",
                response -> {
                    try {
                        JSONObject json = new JSONObject(response);
                        if (json.getBoolean("success")) {
                            loadUserWork();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                },
                error -> {
                    progressDialog.dismiss();
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // Sends the key user_id, whereas HOME_METHOD sends userid; keep each key as
                // written.
                params.put("user_id", userid);
                return params;
            }
        };
        VolleyRequestHandler.getInstance(getContext()).addToRequestQueue(request);


    }

    /**
     * Shows the bot handle with open, copy and close controls. It is reached only from the
     * start-task button, when the task count is non-zero and the chosen work is dated today.
     */
    private void Tele_bot_Dailog(String telegram_bot_url) {
        Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.layout_telegram_bot_opener);

        Window window = dialog.getWindow();

        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(window.getAttributes());
            layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, getResources().getDisplayMetrics());
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            Button openBotButton = dialog.findViewById(R.id.openBotButton);
            TextView botAddressTextView = dialog.findViewById(R.id.botAddressTextView);

            ImageView btnClose = dialog.findViewById(R.id.btnClose);
            ImageView copyButton = dialog.findViewById(R.id.copyButton);

            // setCancelable is not called, so the Dialog default applies and back or an outside
            // touch also closes it.
            btnClose.setOnClickListener(v -> dialog.dismiss());

            // Set bot address
            String telegramBotLink = "@" + telegram_bot_url;
            // A value of "mybot" is shown as "@mybot".
            botAddressTextView.setText(telegramBotLink);

            // Open bot button
            openBotButton.setOnClickListener(v -> {
                // Opens the raw value passed in, without the "@" prefix that the text view shows.
                TelegramUtils.openTelegramChannel(getActivity(), telegram_bot_url);
            });

            // Copy bot address to clipboard
            copyButton.setOnClickListener(v -> {
                // requireContext throws IllegalStateException if the fragment is detached when the
                // copy icon is tapped.
                ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the displayed text, so the clipboard gets the "@"-prefixed handle.
                ClipData clip = ClipData.newPlainText("Bot Address", botAddressTextView.getText().toString());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(requireContext(), "Copied to clipboard!", Toast.LENGTH_SHORT).show();
            });


        }

        dialog.show();
    }

    /**
     * Posts user_id to the works endpoint. It turns each array item into a UserWorkModel, picks
     * the first work dated today for the start-task button, and swaps in a fresh adapter. Any
     * reply that reaches the main thread while the fragment has a context first reveals the task
     * header and hides both spinners.
     */
    private void loadUserWork() {
        StringRequest request = new StringRequest(
                Request.Method.POST,
                "https://reward-server.example/api/get_user_works.php",
                response -> {
                    if (getContext() == null) {
                        return;
                    }
                    // finalServerDate stays "" when no item is dated today, and the start-task
                    // button then shows its date-mismatch toast.
                    String serverDate ="";
                    String finalServerDate ="";
                    // This runs before parsing, so the spinner is hidden and the header shown even
                    // when the reply later fails to parse.
                    task_had_layout.setVisibility(View.VISIBLE);
                    progress_bar.setVisibility(View.GONE);
                    progressDialog.dismiss();

                    try {
                        JSONObject json = new JSONObject(response);

                        if (json.getBoolean("success")) {
                            JSONArray arr = json.getJSONArray("data");

                            // An empty array only hides the list; the previous adapter, timers and
                            // start-task listener stay in place.
                            if (arr.length() == 0) {
                                recyclerView.setVisibility(View.GONE);

                            }else {
                                recyclerView.setVisibility(View.VISIBLE);
                                list = new ArrayList<>();

                                // Current device date (yyyy-MM-dd)
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                                // Today's date on the device in local time, in the same yyyy-MM-dd
                                // pattern that the server "date" field is compared against.
                                String todayDate = sdf.format(new Date());

                                String finalBotUrl = "";

                                for (int i = 0; i < arr.length(); i++) {
                                    JSONObject obj = arr.getJSONObject(i);

                                    serverDate = obj.getString("date"); // date field from JSON

                                    // Same date check + first valid URL only
                                    if (serverDate.equalsIgnoreCase(todayDate) && finalBotUrl.isEmpty()) {
                                        // Only the first item dated today sets the URL and date.
                                        // For items dated [yesterday, today with url A, today with
                                        // url B], finalBotUrl becomes A.
                                        finalBotUrl = obj.getString("url");
                                        finalServerDate = serverDate;

                                    }

                                    // A model is added for every item whatever its date. A missing
                                    // key, or a non-integer task or time, throws and aborts the
                                    // whole load before the adapter is replaced.
                                    list.add(new UserWorkModel(
                                            obj.getString("id"),
                                            obj.getString("work_id"),
                                            obj.getString("title"),
                                            obj.getString("message"),
                                            obj.getInt("task"),
                                            obj.getInt("time"),
                                            obj.getString("url"),
                                            obj.getString("end_time"),
                                            obj.getString("bot_tag"),
                                            obj.getString("bot_stasus"),
                                            obj.getString("date")

                                    ));
                                }

                                // Copied into locals that are never reassigned, so the lambda can
                                // capture them.
                                String finalServerDateCopy = finalServerDate;
                                String finalBotUrlCopy = finalBotUrl;
                                btn_start_task.setOnClickListener(v -> {
                                    // Reads minibot_task at click time, so the count comes from
                                    // the latest home reply, which may be newer than this list.
                                    int taskCount = Integer.parseInt(minibot_task);

                                    // Today is recomputed at click time, so a list loaded before
                                    // midnight fails the date check after midnight until it is
                                    // reloaded.
                                    String todayDates = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
                                    String formattedServerDate = finalServerDateCopy.trim();

                                    // Checked in order: zero count first, then date mismatch, and
                                    // only then the bot dialog.
                                    if (taskCount == 0) {
                                        Toast.makeText(getActivity(), "\u0986\u0997\u09c7 \u0995\u09be\u099c \u09b8\u0982\u0997\u09cd\u09b0\u09b9 \u0995\u09b0\u09c1\u09a8", Toast.LENGTH_SHORT).show();

                                    } else if (!formattedServerDate.equals(todayDates)) {
                                        // Date mismatch warning
                                        Toast.makeText(getActivity(), "\u098f\u0997\u09c1\u09b2\u09cb \u0985\u09a8\u09c7\u0995 \u09aa\u09c1\u09b0\u09be\u09a4\u09a8 \u0995\u09be\u099c, \u09a8\u09a4\u09c1\u09a8 \u0995\u09b0\u09c7 \u0995\u09be\u099c \u09b8\u0982\u0997\u09cd\u09b0\u09b9 \u0995\u09b0\u09c1\u09a8", Toast.LENGTH_LONG).show();

                                    } else {
                                        // Same date + tasks available
                                        Tele_bot_Dailog(finalBotUrlCopy);
                                    }

                                });

                                // Stops the old adapter's countdowns before replacing it;
                                // otherwise they keep running and writing to buttons of holders
                                // that are no longer shown.
                                cancelTimers();
                                // Inside the lambda, this refers to the HomeFragment instance.
                                adapter = new UserWorkAdapter(getContext(), list, this);
                                recyclerView.setAdapter(adapter);
                                recyclerView.setHasFixedSize(true);
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                },
                error -> {
                    // An error only closes the progress dialog; the list and listener stay as they
                    // were.
                    progressDialog.dismiss();
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("user_id", userid);
                return params;
            }
        };

        VolleyRequestHandler.getInstance(getContext()).addToRequestQueue(request);
    }


    @Override
    public void onDestroyView() {
        // Stops the countdowns when the view goes, so no timer keeps ticking against detached
        // rows; the adapter field itself is kept.
        super.onDestroyView();
        cancelTimers();
    }

    /** Stops the countdowns of the current adapter; binding its rows again starts them anew. */
    private void cancelTimers() {
        if (adapter != null) {
            for (CountDownTimer timer : adapter.timerMap.values()) {
                timer.cancel();
            }
        }
    }

    /**
     * Binds UserWorkModel rows. Each row's collect button stays disabled and shows a d:h:m:s
     * countdown until the item's end_time, given in epoch seconds, then becomes enabled with a
     * fixed label. A tap opens the rules dialog, which leads to startUserTimer. As an inner class
     * it uses the fragment's getActivity, progressDialog and HOME_METHOD.
     */
    public class UserWorkAdapter extends RecyclerView.Adapter<UserWorkAdapter.ViewHolder> {

        private Context context;
        private List<UserWorkModel> workList;
        private Fragment fragment;
        /**
         * Timers are keyed by view holder, so a recycled holder can stop the countdown left by the
         * row it showed before.
         */
        private Map<ViewHolder, CountDownTimer> timerMap = new HashMap<>();
        /**
         * Opens the same preferences name as the fragment, so "id" here matches userid.
         */
        private SharedPreferences sharedPreferences;


        public UserWorkAdapter(Context context, List<UserWorkModel> workList, Fragment fragment) {
            this.context = context;
            this.workList = workList;
            this.fragment = fragment;
            sharedPreferences = context.getSharedPreferences(context.getResources().getString(R.string.app_name),
                    Context.MODE_PRIVATE);
            // Stable ids come from getItemId, which returns the position.
            setHasStableIds(true); // allow stable ids
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.layout_item_user_work, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            UserWorkModel model = workList.get(position);

            holder.txtTitle.setText(model.getTitle());
            holder.txtMessage.setText(model.getMessage());
            holder.txtTask.setText("Task: " + model.getTask());
            // Read again on every bind and captured by this row's click listener.
            String user_id = sharedPreferences.getString("id", "");

            // Stop old timer if exists - do NOT reset button here!
            if (timerMap.containsKey(holder)) {
                // A recycled holder may still carry the timer of the row it showed before;
                // cancelling it stops that timer from overwriting this row's button.
                timerMap.get(holder).cancel();
            }

            long endTimeMillis;
            try {
                // end_time is in seconds and is converted to milliseconds; "90" becomes 90000.
                endTimeMillis = Long.parseLong(model.getEnd_time()) * 1000;
            } catch (Exception e) {
                // An empty or non-numeric end_time gives 0, so the remaining time is negative and
                // the row is immediately ready.
                endTimeMillis = 0;
            }
            long currentTimeMillis = System.currentTimeMillis();
            long remainingMillis = endTimeMillis - currentTimeMillis;

            // The button is disabled at once so repeated taps cannot open more rules dialogs. It
            // is enabled again by a failed break-timer request or by a finished countdown.
            holder.btnCollect.setOnClickListener(v -> {
                holder.btnCollect.setEnabled(false); // disable while processing
                RulesdialogAlert(user_id, model.getId(), holder, position);
            });

            // An end time 90 s ahead starts a 90 s countdown; an end time now or in the past shows
            // the ready label at once.
            if (remainingMillis > 0) {
                startCountdown(holder, position, remainingMillis);
            } else {
                holder.btnCollect.setEnabled(true);
                holder.btnCollect.setText("\u0995\u09be\u099c \u09b8\u0982\u0997\u09cd\u09b0\u09b9 \u0995\u09b0\u09c1\u09a8");
            }
        }

        @Override
        public int getItemCount() {
            return workList.size();
        }

        @Override
        public long getItemId(int position) {
            return position; // Use position as stable id here
        }

        /**
         * Looks up the row's views once per inflated row, so binds reuse them.
         */
        private class ViewHolder extends RecyclerView.ViewHolder {
            TextView txtTitle, txtMessage, txtTask;
            Button btnCollect;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                txtTitle = itemView.findViewById(R.id.txtTitle);
                txtMessage = itemView.findViewById(R.id.txtMessage);
                txtTask = itemView.findViewById(R.id.txtTask);
                btnCollect = itemView.findViewById(R.id.btnCollect);
            }
        }

        private void startCountdown(ViewHolder holder, int position, long remainingMillis) {
            // Ticks every 1000 ms until remainingMillis has passed.
            CountDownTimer timer = new CountDownTimer(remainingMillis, 1000) {
                public void onTick(long millisUntilFinished) {
                    // For 90061000 ms: 1 day, a remainder of 3661000 ms gives 1 h, 1 min and 1 s,
                    // so the text is "1:1:1:1"; fields are not zero-padded.
                    long seconds = (millisUntilFinished / 1000) % 60;
                    long minutes = (millisUntilFinished / (1000 * 60)) % 60;
                    long hours = (millisUntilFinished / (1000 * 60 * 60)) % 24;
                    long days = millisUntilFinished / (1000 * 60 * 60 * 24);

                    holder.btnCollect.setText(String.format("%d:%d:%d:%d", days, hours, minutes, seconds));
                    // Re-disabled on every tick, so the button cannot be tapped while the
                    // countdown runs.
                    holder.btnCollect.setEnabled(false);
                }

                public void onFinish() {
                    // Restores the same ready label that onBindViewHolder uses for expired rows.
                    holder.btnCollect.setText("\u0995\u09be\u099c \u09b8\u0982\u0997\u09cd\u09b0\u09b9 \u0995\u09b0\u09c1\u09a8");
                    holder.btnCollect.setEnabled(true); // allow collect again
                }
            }.start();

            // Replaces the map entry for this holder, so the next bind of the holder cancels this
            // timer.
            timerMap.put(holder, timer);
        }


        /**
         * Shows a non-cancelable rules dialog whose confirm button works only while the checkbox
         * is ticked. Confirming posts the break timer for this row and shows the shared progress
         * dialog.
         */
        public void RulesdialogAlert(String userId, String workId, ViewHolder holder, int position) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("\u26a0\ufe0f \u0997\u09c1\u09b0\u09c1\u09a4\u09cd\u09ac\u09aa\u09c2\u09b0\u09cd\u09a3 \u09a8\u09bf\u09b0\u09cd\u09a6\u09c7\u09b6\u09a8\u09be");

            View customView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_rules_work_alert, null);
            builder.setView(customView);

            TextView messageText = customView.findViewById(R.id.dialog_message);
            CheckBox checkBox = customView.findViewById(R.id.checkbox_confirm);
            Button btnConfirm = customView.findViewById(R.id.btn_confirm);

            String message = "\u0995\u09be\u099c \u09b6\u09c1\u09b0\u09c1 \u0995\u09b0\u09be\u09b0 \u0986\u0997\u09c7 \u09a8\u09bf\u099a\u09c7\u09b0 \u09a8\u09bf\u09b0\u09cd\u09a6\u09c7\u09b6\u09a8\u09be\u0997\u09c1\u09b2\u09cb \u0985\u09ac\u09b6\u09cd\u09af\u0987 \u09ae\u09be\u09a8\u09a4\u09c7 \u09b9\u09ac\u09c7:\n\n" +
                    "\u2705 \u09aa\u09cd\u09b0\u09a4\u09bf\u09a6\u09bf\u09a8 \u099f\u09c7\u09b2\u09bf\u0997\u09cd\u09b0\u09be\u09ae \u09b8\u09c7\u099f\u09bf\u0982\u09b8 \u0986\u09aa\u09a1\u09c7\u099f \u0995\u09b0\u09ac\u09c7\u09a8\n" +
                    "\u2705 \u09aa\u09cd\u09b0\u09a4\u09bf\u09a6\u09bf\u09a8 \u0997\u09c1\u0997\u09b2 \u098f\u09a1\u09b8 \u09b0\u09bf\u09b8\u09c7\u099f \u0995\u09b0\u09ac\u09c7\u09a8\n" +
                    "\u2705 \u0995\u09be\u099c \u09a8\u09be \u09ac\u09c1\u099d\u09b2\u09c7 \u09b8\u09be\u09aa\u09cb\u09b0\u09cd\u099f\u09c7 \u09af\u09cb\u0997\u09be\u09af\u09cb\u0997 \u0995\u09b0\u09c1\u09a8\n" +
                    "\u274c \u0995\u09be\u099c\u09c7\u09b0 \u09ad\u09bf\u09a1\u09bf\u0993 \u09a8\u09be \u09a6\u09c7\u0996\u09c7 \u0995\u09be\u099c \u0995\u09b0\u09b2\u09c7 \u09aa\u09c7\u09ae\u09c7\u09a8\u09cd\u099f \u09aa\u09be\u09ac\u09c7\u09a8 \u09a8\u09be\n\n" +
                    "\u0989\u09aa\u09b0\u09c7\u09b0 \u09a8\u09bf\u09b0\u09cd\u09a6\u09c7\u09b6\u09a8\u09be \u09aa\u09a1\u09bc\u09c7 \u09ac\u09c1\u099d\u09c7 \u09a8\u09bf\u09b6\u09cd\u099a\u09bf\u09a4 \u09b9\u09b2\u09c7 \u09a8\u09bf\u099a\u09c7\u09b0 \u099a\u09c7\u0995\u09ac\u0995\u09cd\u09b8\u099f\u09bf \u099a\u09c7\u0995 \u0995\u09b0\u09c1\u09a8";

            messageText.setText(message);

            AlertDialog dialog = builder.create();
            // Non-cancelable with no other button, so the dialog closes only through confirm, and
            // the row's button stays disabled until then.
            dialog.setCancelable(false);

            // Initially disable confirm button and set gray background
            btnConfirm.setEnabled(false);
            // Starts disabled and gray; the checkbox listener keeps the enabled state and color in
            // step with the tick.
            btnConfirm.setBackgroundColor(Color.GRAY);

            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                btnConfirm.setEnabled(isChecked);
                if (isChecked) {
                    btnConfirm.setBackgroundColor(Color.BLUE);
                } else {
                    btnConfirm.setBackgroundColor(Color.GRAY);
                }
            });

            btnConfirm.setOnClickListener(v -> {
                // Checked again on click even though the button's enabled state already follows
                // the checkbox.
                if (checkBox.isChecked()) {
                    // The request is only queued here; its reply arrives later, after the progress
                    // dialog is already shown.
                    startUserTimer(userId, workId, holder, position);
                    progressDialog.show();
                    dialog.dismiss();
                } else {
                    Toast.makeText(getActivity(), "\u09a6\u09af\u09bc\u09be \u0995\u09b0\u09c7 \u099a\u09c7\u0995\u09ac\u0995\u09cd\u09b8\u099f\u09bf \u099a\u09c7\u0995 \u0995\u09b0\u09c1\u09a8", Toast.LENGTH_SHORT).show();
                }
            });

            dialog.show();
        }

        /**
         * Posts user_id and work_id. On success it restarts the row's countdown from the server's
         * new end time in epoch seconds, reruns HOME_METHOD and toasts the server message. On
         * refusal, parse error or network error it closes the progress dialog and enables the
         * button again.
         */
        private void startUserTimer(String userId, String workId, ViewHolder holder, int position) {
            StringRequest request = new StringRequest(Request.Method.POST, "https://reward-server.example/api/work_break_timer.php", response -> {
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.getBoolean("success")) {
                        // Seconds are converted to milliseconds, as onBindViewHolder does with
                        // end_time.
                        long newEndTime = json.getLong("new_end_time") * 1000;
                        long currentTime = System.currentTimeMillis();
                        long remaining = newEndTime - currentTime;

                        // Uses the holder captured at click time. A remaining time of zero or less
                        // makes CountDownTimer call onFinish at once, which shows the ready label.
                        startCountdown(holder, position, remaining);

                        // Reruns the whole chain. A successful works load then dismisses the
                        // progress dialog and cancels this timer with the rest of the adapter's
                        // timers, and the new adapter restarts each countdown from the server's
                        // end_time.
                        HOME_METHOD();
                        Toast.makeText(context, json.getString("message"), Toast.LENGTH_SHORT).show();
                    } else {
                        progressDialog.dismiss();
                        // When the message equals this fixed string, the multiple-account alert is
                        // shown instead of a toast.
                        if (json.getString("message").equals("\u0995\u09be\u09a7\u09bf\u0995")) {
                            progressDialog.dismiss();
                            showMultipleAccountAlert();
                        } else {
                            Toast.makeText(context, json.getString("message"), Toast.LENGTH_SHORT).show();
                        }

                        // Refused requests leave the row usable so the user can try again.
                        holder.btnCollect.setEnabled(true); // re-enable on error
                    }
                } catch (Exception e) {
                    // Any parse or field error in the response closes the progress dialog and
                    // leaves the button usable again.
                    progressDialog.dismiss();
                    holder.btnCollect.setEnabled(true); // re-enable on exception
                }
            }, error -> {
                holder.btnCollect.setEnabled(true); // re-enable on failure
                progressDialog.dismiss();
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    params.put("user_id", userId);
                    params.put("work_id", workId);
                    return params;
                }
            };

            // Queued with the adapter's own context on the shared Volley queue.
            VolleyRequestHandler.getInstance(context).addToRequestQueue(request);
        }
    }

    /**
     * Builds a non-cancelable alert whose single positive button only dismisses it; nothing else
     * happens after the user acknowledges it.
     */
    public void showMultipleAccountAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("\u26a0\ufe0f \u098f\u0995\u09be\u09a7\u09bf\u0995 \u0985\u09cd\u09af\u09be\u0995\u09be\u0989\u09a8\u09cd\u099f \u09b8\u09a8\u09be\u0995\u09cd\u09a4");

        String message = "\u0986\u09aa\u09a8\u09be\u09b0 \u09a1\u09bf\u09ad\u09be\u0987\u09b8\u09c7 \u098f\u0995\u09be\u09a7\u09bf\u0995 \u0985\u09cd\u09af\u09be\u0995\u09be\u0989\u09a8\u09cd\u099f \u09b8\u09a8\u09be\u0995\u09cd\u09a4 \u0995\u09b0\u09be \u09b9\u09af\u09bc\u09c7\u099b\u09c7!\n\n" +
                "\u0986\u09ae\u09be\u09a6\u09c7\u09b0 \u09a8\u09c0\u09a4\u09bf\u09ae\u09be\u09b2\u09be \u0985\u09a8\u09c1\u09af\u09be\u09af\u09bc\u09c0 \u098f\u0995\u099c\u09a8 \u09ac\u09cd\u09af\u09ac\u09b9\u09be\u09b0\u0995\u09be\u09b0\u09c0\u09b0 \u098f\u0995\u099f\u09bf \u09ae\u09be\u09a4\u09cd\u09b0 \u0985\u09cd\u09af\u09be\u0995\u09be\u0989\u09a8\u09cd\u099f \u09ac\u09cd\u09af\u09ac\u09b9\u09be\u09b0 \u0995\u09b0\u09be\u09b0 \u0985\u09a8\u09c1\u09ae\u09a4\u09bf \u09b0\u09af\u09bc\u09c7\u099b\u09c7\u0964\n\n" +
                "\u09a6\u09af\u09bc\u09be \u0995\u09b0\u09c7 \u09af\u09c7\u0995\u09cb\u09a8\u09cb \u098f\u0995\u099f\u09bf \u0985\u09cd\u09af\u09be\u0995\u09be\u0989\u09a8\u09cd\u099f \u09ac\u09cd\u09af\u09ac\u09b9\u09be\u09b0 \u0995\u09b0\u09c1\u09a8\u0964 \u0985\u09a8\u09cd\u09af\u09a5\u09be\u09af\u09bc \u0986\u09aa\u09a8\u09be\u09b0 \u09b8\u0995\u09b2 \u0985\u09cd\u09af\u09be\u0995\u09be\u0989\u09a8\u09cd\u099f \u09b8\u09cd\u09a5\u09be\u09af\u09bc\u09c0\u09ad\u09be\u09ac\u09c7 \u09ac\u09a8\u09cd\u09a7 \u09b9\u09af\u09bc\u09c7 \u09af\u09be\u09ac\u09c7\u0964";

        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton("\u09ac\u09c1\u099d\u09a4\u09c7 \u09aa\u09c7\u09b0\u09c7\u099b\u09bf", (dialog, which) -> dialog.dismiss());

        AlertDialog dialog = builder.create();
        dialog.show();
    }

}
