/*
 * Binds the payment-request dialog layout: a LinearLayout root containing a close icon, a request
 * button, a text field for the payment number, an image, a progress bar and three text views. Both
 * inflate overloads funnel into bind, which resolves the eight children in the order they are
 * declared and either builds the binding with every field set or throws, naming the first absent
 * id. The fields are public and final, so after binding, callers read and drive the views directly
 * through this object.
 */
package com.torneno.playnado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneno.playnado.R;

public final class LayoutDialogPaymentRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final Button btnPaymentRequest;

  @NonNull
  public final EditText etPaymentNumber;

  @NonNull
  public final ImageView image;

  /**
   * Bound under the camel-case id payProgressBar, unlike the snake-case ids of its siblings, so
   * the layout must keep that exact id.
   */
  @NonNull
  public final ProgressBar payProgressBar;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvPaymentMessage;

  @NonNull
  public final TextView tvPaymentTitle;

  private LayoutDialogPaymentRequestBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull Button btnPaymentRequest,
      @NonNull EditText etPaymentNumber, @NonNull ImageView image,
      @NonNull ProgressBar payProgressBar, @NonNull TextView tvCoin,
      @NonNull TextView tvPaymentMessage, @NonNull TextView tvPaymentTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnPaymentRequest = btnPaymentRequest;
    this.etPaymentNumber = etPaymentNumber;
    this.image = image;
    this.payProgressBar = payProgressBar;
    this.tvCoin = tvCoin;
    this.tvPaymentMessage = tvPaymentMessage;
    this.tvPaymentTitle = tvPaymentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogPaymentRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, the form for when the caller places
    // the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogPaymentRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialog_payment_request, parent, false);
    // Passing true with a null parent throws at addView, since only the inflater call tolerates a
    // null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogPaymentRequestBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_payment_request;
      Button btnPaymentRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnPaymentRequest == null) {
        break missingId;
      }

      id = R.id.et_payment_number;
      EditText etPaymentNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPaymentNumber == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.payProgressBar;
      ProgressBar payProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (payProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_payment_message;
      TextView tvPaymentMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMessage == null) {
        break missingId;
      }

      id = R.id.tv_payment_title;
      TextView tvPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentTitle == null) {
        break missingId;
      }

      // Every argument here is non-null by construction, because any null lookup would have broken
      // out of the block earlier; the root cast needs a LinearLayout.
      return new LayoutDialogPaymentRequestBinding((LinearLayout) rootView, btnClose,
          btnPaymentRequest, etPaymentNumber, image, payProgressBar, tvCoin, tvPaymentMessage,
          tvPaymentTitle);
    }
    // getResourceName turns the int id back into a full name, e.g.
    // com.torneno.playnado:id/et_payment_number if the text field is missing; an id unknown to the
    // resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
