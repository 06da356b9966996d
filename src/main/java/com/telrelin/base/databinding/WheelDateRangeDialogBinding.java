/*
 * Binds the wheel_date_range_dialog layout: a LinearLayout root holding a title, a start and an
 * end WheelDatePicker, and a confirm text view. inflate creates the view tree and hands its root
 * to bind, which resolves the four views by id and builds the binding only when every one of them
 * is present. The fields are final, so a binding stays tied to the one tree it was built from;
 * inflating again gives a new tree and a new binding.
 */
package com.telrelin.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.R;
import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.base.view.widget.wheelPicker.widget.WheelDatePicker;

public final class WheelDateRangeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView confirm;

  @NonNull
  public final WheelDatePicker endDatePicker;

  @NonNull
  public final WheelDatePicker startDatePicker;

  @NonNull
  public final FTextView title;

  private WheelDateRangeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull FTextView confirm, @NonNull WheelDatePicker endDatePicker,
      @NonNull WheelDatePicker startDatePicker, @NonNull FTextView title) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.endDatePicker = endDatePicker;
    this.startDatePicker = startDatePicker;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WheelDateRangeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WheelDateRangeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the inflater returns the root rather than the parent, and bind gets
    // the right view. The parent only lends layout params, and the addView below needs a non-null
    // parent when attaching is requested.
    View root = inflater.inflate(R.layout.wheel_date_range_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WheelDateRangeDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order confirm, endDatePicker, startDatePicker, title. If both pickers are
    // absent, id is R.id.endDatePicker at the break, so only that name appears in the message.
    missingId: {
      id = R.id.confirm;
      FTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.endDatePicker;
      WheelDatePicker endDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (endDatePicker == null) {
        break missingId;
      }

      id = R.id.startDatePicker;
      WheelDatePicker startDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (startDatePicker == null) {
        break missingId;
      }

      id = R.id.title;
      FTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new WheelDateRangeDialogBinding((LinearLayout) rootView, confirm, endDatePicker,
          startDatePicker, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
