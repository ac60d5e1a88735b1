/*
 * Wraps one payment-history row: a LinearLayout root that contains an image, an inner LinearLayout
 * named itemBtn, and six text views for payment number, coin amount, date, status, title and
 * transaction id. The two inflate overloads build the row from its layout resource and pass it to
 * bind, and bind can also be called directly on a row inflated elsewhere. bind checks the eight
 * ids in declaration order and returns a binding only when all are present, so callers may use
 * every field without null checks.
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

public final class LayoutPaymentHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgPayment;

  /**
   * Declared as LinearLayout, so the item_btn view must be a LinearLayout or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout itemBtn;

  @NonNull
  public final TextView paymentNumber;

  @NonNull
  public final TextView txtCoinAmount;

  @NonNull
  public final TextView txtPaymentDate;

  @NonNull
  public final TextView txtPaymentStatus;

  @NonNull
  public final TextView txtPaymentTitle;

  @NonNull
  public final TextView txtTransactionId;

  private LayoutPaymentHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgPayment, @NonNull LinearLayout itemBtn,
      @NonNull TextView paymentNumber, @NonNull TextView txtCoinAmount,
      @NonNull TextView txtPaymentDate, @NonNull TextView txtPaymentStatus,
      @NonNull TextView txtPaymentTitle, @NonNull TextView txtTransactionId) {
    this.rootView = rootView;
    this.imgPayment = imgPayment;
    this.itemBtn = itemBtn;
    this.paymentNumber = paymentNumber;
    this.txtCoinAmount = txtCoinAmount;
    this.txtPaymentDate = txtPaymentDate;
    this.txtPaymentStatus = txtPaymentStatus;
    this.txtPaymentTitle = txtPaymentTitle;
    this.txtTransactionId = txtTransactionId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaymentHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached row; use the three-argument form to take layout parameters from a parent
    // such as a list.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaymentHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on, so the inflater always returns the row root and attaching
    // happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_payment_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaymentHistoryItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The lookup order below fixes which id is reported when several are missing: the earliest
      // one wins.
      id = R.id.img_payment;
      AppCompatImageView imgPayment = ViewBindings.findChildViewById(rootView, id);
      if (imgPayment == null) {
        break missingId;
      }

      id = R.id.item_btn;
      LinearLayout itemBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemBtn == null) {
        break missingId;
      }

      id = R.id.payment_number;
      TextView paymentNumber = ViewBindings.findChildViewById(rootView, id);
      if (paymentNumber == null) {
        break missingId;
      }

      id = R.id.txt_coin_amount;
      TextView txtCoinAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtCoinAmount == null) {
        break missingId;
      }

      id = R.id.txt_payment_date;
      TextView txtPaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentDate == null) {
        break missingId;
      }

      id = R.id.txt_payment_status;
      TextView txtPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentStatus == null) {
        break missingId;
      }

      id = R.id.txt_payment_title;
      TextView txtPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentTitle == null) {
        break missingId;
      }

      id = R.id.txt_transaction_id;
      TextView txtTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionId == null) {
        break missingId;
      }

      // Reached only after eight successful lookups; the cast requires the root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new LayoutPaymentHistoryItemBinding((LinearLayout) rootView, imgPayment, itemBtn,
          paymentNumber, txtCoinAmount, txtPaymentDate, txtPaymentStatus, txtPaymentTitle,
          txtTransactionId);
    }
    // A row lacking txt_payment_status, for instance, produces the message Missing required view
    // with ID: com.torneno.playnado:id/txt_payment_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
