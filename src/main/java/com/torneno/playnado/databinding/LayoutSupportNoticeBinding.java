/*
 * Wraps the support notice layout in one object with a final field per view: a close image, a
 * support button, and title and message texts. Both inflate methods create
 * R.layout.layout_support_notice and pass its root to bind. bind resolves btn_close, btn_support,
 * message_notice and title_notice in that order. It either returns the complete binding or throws
 * a NullPointerException naming the first one missing.
 */
package com.torneno.playnado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneno.playnado.R;

public final class LayoutSupportNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view found at btn_close is assigned to this type, so a view of an unrelated class there
   * fails with ClassCastException during bind.
   */
  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final Button btnSupport;

  @NonNull
  public final TextView messageNotice;

  @NonNull
  public final TextView titleNotice;

  private LayoutSupportNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull Button btnSupport,
      @NonNull TextView messageNotice, @NonNull TextView titleNotice) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSupport = btnSupport;
    this.messageNotice = messageNotice;
    this.titleNotice = titleNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSupportNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSupportNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_support_notice, parent, false);
    // Asking to attach while passing a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSupportNoticeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_support;
      Button btnSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnSupport == null) {
        break missingId;
      }

      id = R.id.message_notice;
      TextView messageNotice = ViewBindings.findChildViewById(rootView, id);
      if (messageNotice == null) {
        break missingId;
      }

      id = R.id.title_notice;
      TextView titleNotice = ViewBindings.findChildViewById(rootView, id);
      if (titleNotice == null) {
        break missingId;
      }

      return new LayoutSupportNoticeBinding((LinearLayout) rootView, btnClose, btnSupport,
          messageNotice, titleNotice);
    }
    // getResourceName turns the failing int id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
