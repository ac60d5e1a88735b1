/*
 * Shows the user's referral code from preferences and offers two actions with it: copying it to
 * the clipboard or handing it to InviteHelper to share. No network request is made, so the code
 * shown is whatever was last saved under "referral_code". An absent key shows and shares an empty
 * string.
 */
package com.torneno.playnado.Fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.torneno.playnado.R;
import com.torneno.playnado.helper.InviteHelper;

public class ReferFriendFragment extends Fragment {
    private TextView tvReferralCode,text_copy ;
    private Button btnInvite ;
    private SharedPreferences sharedPreferences;
    private String userid = "";


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View myview =inflater.inflate(R.layout.fragment_refer_friend, container, false);

        tvReferralCode=myview.findViewById(R.id.tvReferralCode);
        text_copy=myview.findViewById(R.id.text_copy);
        btnInvite=myview.findViewById(R.id.btnInvite);


        sharedPreferences = getActivity().getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);
        userid = sharedPreferences.getString("id", "");
        // Read once when the view is created. The click lambdas below capture this local, so a
        // later change in preferences is not seen until the view is rebuilt.
        String referral_code=sharedPreferences.getString("referral_code","");
        tvReferralCode.setText( referral_code);



        text_copy.setOnClickListener(view -> {
            ClipboardManager clipboard = (ClipboardManager)
                    requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip label is only a description for the clipboard. The copied text is the
            // referral code itself.
            ClipData clip = ClipData.newPlainText("Bot Address",referral_code);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(requireContext(), "Copied to clipboard!", Toast.LENGTH_SHORT).show();

        });

        btnInvite.setOnClickListener(view -> {
            // A new helper is built for each tap from the current context. The code is passed
            // unchanged to shareInvite.
            InviteHelper helper = new InviteHelper(getContext());
            helper.shareInvite(referral_code);

        });




        return myview;
    }
}
