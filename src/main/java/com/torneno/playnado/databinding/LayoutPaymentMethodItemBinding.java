/*
 * Binds a payment-method list item: a LinearLayout root holding a select label, an image, a stock
 * LinearLayout, text views for coin, title and stock status, and a plain view named viewCircle.
 * inflate creates the item from its layout resource and forwards it to bind, which also accepts an
 * item tree built elsewhere. bind checks the seven children in order and either returns a binding
 * with all fields set or throws, so a half-bound item never reaches callers.
 */
package com.torneno.playnado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneno.playnado.R;

public final class LayoutPaymentMethodItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so the btn_select view may be a TextView or any subclass of it, such as
   * Button.
   */
  @NonNull
  public final TextView btnSelect;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout layStock;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvPaymentTitle;

  @NonNull
  public final TextView tvStockStatus;

  /**
   * Declared as plain View, so a widget of any type with id view_circle satisfies bind; nothing is
   * checked beyond its being found.
   */
  @NonNull
  public final View viewCircle;

  private LayoutPaymentMethodItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSelect, @NonNull ImageView image, @NonNull LinearLayout layStock,
      @NonNull TextView tvCoin, @NonNull TextView tvPaymentTitle, @NonNull TextView tvStockStatus,
      @NonNull View viewCircle) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.image = image;
    this.layStock = layStock;
    this.tvCoin = tvCoin;
    this.tvPaymentTitle = tvPaymentTitle;
    this.tvStockStatus = tvStockStatus;
    this.viewCircle = viewCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the item comes back detached, with no parent layout parameters
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_payment_method_item, parent, false);
    // Requires parent to be non-null; with attachToParent true and no parent, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaymentMethodItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btn_select;
      TextView btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lay_stock;
      LinearLayout layStock = ViewBindings.findChildViewById(rootView, id);
      if (layStock == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_payment_title;
      TextView tvPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentTitle == null) {
        break missingId;
      }

      id = R.id.tv_stock_status;
      TextView tvStockStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStockStatus == null) {
        break missingId;
      }

      id = R.id.view_circle;
      View viewCircle = ViewBindings.findChildViewById(rootView, id);
      if (viewCircle == null) {
        break missingId;
      }

      return new LayoutPaymentMethodItemBinding((LinearLayout) rootView, btnSelect, image, layStock,
          tvCoin, tvPaymentTitle, tvStockStatus, viewCircle);
    }
    // For an item without lay_stock the message ends in com.torneno.playnado:id/lay_stock, by
    // which point btn_select and image had already been found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
