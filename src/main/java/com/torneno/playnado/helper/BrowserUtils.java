/*
 * Opens a URL with an ACTION_VIEW intent; if starting it throws, for instance when no app handles
 * the link, a toast is shown instead of crashing.
 */
package com.torneno.playnado.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public class BrowserUtils {

    public static void openWebsite(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, "Can't open the website!", Toast.LENGTH_LONG).show();
        }
    }
}
