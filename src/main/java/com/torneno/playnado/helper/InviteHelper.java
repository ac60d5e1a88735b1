/*
 * Builds a share message around a referral code and opens the system share chooser with it, using
 * the Context given at construction to start the chooser.
 */
package com.torneno.playnado.helper;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

public class InviteHelper {
    private Context context;

    public InviteHelper(Context context) {
        this.context = context;
    }

    @NonNull
    public String getInviteText(String referCode) {
        // The code is inserted as is between fixed Bengali lines; a null code appears as the text
        // "null".
        return "Hi, এখনি অ্যাপটি ডাউনলোড করুন এবং একাউন্ট তৈরি করুন।\n\n" +
               "রেফার কোড: " + referCode + "\n" +
               "অ্যাপ লিংক: https://app-server.example" +
               "\n\nশেয়ার করে আমার সঙ্গে বন্ধু যোগ করুন!";
    }

    public void shareInvite(String referCode) {
        String inviteText = getInviteText(referCode);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, inviteText);
        // createChooser wraps the send intent so the user picks an app each time; the stored
        // context must be able to start activities.
        context.startActivity(Intent.createChooser(shareIntent, "Invite your friends"));
    }
}
