/*
 * Opens a Telegram channel by username. It tries the app's tg scheme first, then the web address,
 * and shows a toast if neither opens.
 */
package com.torneno.playnado.helper;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public class TelegramUtils {

    public static void openTelegramChannel(Context context, String channelUsername) {
        // The username is appended unencoded to both addresses, so it must be a bare name.
        String telegramAppUrl = "tg://resolve?domain=" + channelUsername;
        String telegramWebUrl = "https://t.me/" + channelUsername;

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(telegramAppUrl));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(telegramWebUrl));
                context.startActivity(intent);
            } catch (Exception e2) {
                Toast.makeText(context, "Can't find Telegram channel!", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Toast.makeText(context, "Can't find Telegram channel!", Toast.LENGTH_LONG).show();
        }
    }
}
