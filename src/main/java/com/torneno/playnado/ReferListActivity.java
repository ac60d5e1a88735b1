/*
 * Lists the friends the user referred: the constructor gives HistoryListActivity the refer-list
 * layout and the REFER_HISTORY address, and rowView fills one row per JSON element with name,
 * number and date.
 */
package com.torneno.playnado;

import android.view.View;
import android.view.ViewGroup;

import com.torneno.playnado.databinding.LayoutReferralItemBinding;
import com.torneno.playnado.helper.Constants;

import org.json.JSONObject;

/**
 * The friends the user referred, one row each.
 */
public class ReferListActivity extends HistoryListActivity {

    public ReferListActivity() {
        super(R.layout.activity_refer_list, Constants.REFER_HISTORY);
    }

    @Override
    protected View rowView(JSONObject item, ViewGroup parent) {
        LayoutReferralItemBinding binding = LayoutReferralItemBinding.inflate(getLayoutInflater(), parent, false);
        // optString never throws on a missing key, so absent fields show as empty text.
        binding.referralName.setText(item.optString("name"));
        binding.referralNumber.setText(item.optString("number"));
        binding.referralDate.setText(item.optString("date"));
        return binding.getRoot();
    }
}
