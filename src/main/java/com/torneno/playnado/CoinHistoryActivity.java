/*
 * Shows the user's coin history: the constructor gives HistoryListActivity the coin-history layout
 * and the COIN_HISTORY address, and rowView fills one row per JSON element with its title, amount
 * and date.
 */
package com.torneno.playnado;

import android.view.View;
import android.view.ViewGroup;

import com.torneno.playnado.databinding.LayoutCoinHistoryBinding;
import com.torneno.playnado.helper.Constants;

import org.json.JSONObject;

/**
 * The user's coin entries, one row each.
 */
public class CoinHistoryActivity extends HistoryListActivity {

    public CoinHistoryActivity() {
        super(R.layout.activity_coin_history, Constants.COIN_HISTORY);
    }

    @Override
    protected View rowView(JSONObject item, ViewGroup parent) {
        LayoutCoinHistoryBinding binding = LayoutCoinHistoryBinding.inflate(getLayoutInflater(), parent, false);
        // optString returns an empty string when a key is missing, so an incomplete element shows
        // blank text instead of throwing.
        binding.tvHistoryTitle.setText(item.optString("title"));
        binding.tvCoinAmount.setText(item.optString("amount"));
        binding.tvHistoryDate.setText(item.optString("date"));
        return binding.getRoot();
    }
}
