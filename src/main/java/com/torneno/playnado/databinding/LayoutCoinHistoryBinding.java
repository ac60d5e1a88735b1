/*
 * Holds typed references into one coin-history row: an icon, an inner LinearLayout named itemBtn,
 * and text views for the amount, date and title. inflate reads the layout resource and passes the
 * new tree to bind, and bind checks the five ids in a fixed order, building the binding only once
 * every one is found. A row that lacks any of them cannot be bound at all and throws instead of
 * yielding a partial object.
 */
package com.torneno.playnado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneno.playnado.R;

public final class LayoutCoinHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView historyIcon;

  /**
   * Typed as LinearLayout, so the view with id item_btn must be a LinearLayout or a subclass, or
   * the assignment in bind throws ClassCastException at runtime.
   */
  @NonNull
  public final LinearLayout itemBtn;

  @NonNull
  public final TextView tvCoinAmount;

  @NonNull
  public final TextView tvHistoryDate;

  @NonNull
  public final TextView tvHistoryTitle;

  private LayoutCoinHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView historyIcon, @NonNull LinearLayout itemBtn,
      @NonNull TextView tvCoinAmount, @NonNull TextView tvHistoryDate,
      @NonNull TextView tvHistoryTitle) {
    this.rootView = rootView;
    this.historyIcon = historyIcon;
    this.itemBtn = itemBtn;
    this.tvCoinAmount = tvCoinAmount;
    this.tvHistoryDate = tvHistoryDate;
    this.tvHistoryTitle = tvHistoryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoinHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // This form uses no parent and no attaching, so the result is a detached row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoinHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the returned view is always the row
    // root, which bind needs.
    View root = inflater.inflate(R.layout.layout_coin_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoinHistoryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.history_icon;
      AppCompatImageView historyIcon = ViewBindings.findChildViewById(rootView, id);
      if (historyIcon == null) {
        break missingId;
      }

      id = R.id.item_btn;
      LinearLayout itemBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemBtn == null) {
        break missingId;
      }

      id = R.id.tv_coin_amount;
      TextView tvCoinAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinAmount == null) {
        break missingId;
      }

      id = R.id.tv_history_date;
      TextView tvHistoryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryDate == null) {
        break missingId;
      }

      id = R.id.tv_history_title;
      TextView tvHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTitle == null) {
        break missingId;
      }

      return new LayoutCoinHistoryBinding((LinearLayout) rootView, historyIcon, itemBtn,
          tvCoinAmount, tvHistoryDate, tvHistoryTitle);
    }
    // For a row missing both the date and title views, the message names only id/tv_history_date,
    // the first of the two checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
