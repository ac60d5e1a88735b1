/*
 * Gives typed access to the views of one user-work item: a collect button and text views for end
 * time, message, task and title under a LinearLayout root. Callers inflate the layout through
 * either inflate overload or wrap an existing tree with bind; in both cases bind is the single
 * place where ids are checked, and a binding exists only if all five were found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneno.playnado.R;

public final class LayoutItemUserWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Ids in this layout are camel case (btnCollect, txtEndTime and so on), matching these field
   * names one to one.
   */
  @NonNull
  public final Button btnCollect;

  @NonNull
  public final TextView txtEndTime;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTask;

  @NonNull
  public final TextView txtTitle;

  private LayoutItemUserWorkBinding(@NonNull LinearLayout rootView, @NonNull Button btnCollect,
      @NonNull TextView txtEndTime, @NonNull TextView txtMessage, @NonNull TextView txtTask,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCollect = btnCollect;
    this.txtEndTime = txtEndTime;
    this.txtMessage = txtMessage;
    this.txtTask = txtTask;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemUserWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is not attached anywhere, and adding it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemUserWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the row root as the return value, which bind then casts;
    // the manual addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.layout_item_user_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemUserWorkBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btnCollect;
      Button btnCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnCollect == null) {
        break missingId;
      }

      id = R.id.txtEndTime;
      TextView txtEndTime = ViewBindings.findChildViewById(rootView, id);
      if (txtEndTime == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtTask;
      TextView txtTask = ViewBindings.findChildViewById(rootView, id);
      if (txtTask == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new LayoutItemUserWorkBinding((LinearLayout) rootView, btnCollect, txtEndTime,
          txtMessage, txtTask, txtTitle);
    }
    // Example: a layout without txtTask yields a message ending com.torneno.playnado:id/txtTask,
    // after btnCollect, txtEndTime and txtMessage were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
