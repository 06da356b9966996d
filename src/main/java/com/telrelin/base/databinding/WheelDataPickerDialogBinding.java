/*
 * Binds wheel_data_picker_dialog, a LinearLayout root with a title, a NumberPicker wheel and
 * cancel and confirm texts. bind looks the four children up by id in the order cancel, confirm,
 * title, wheelPicker and stops at the first one missing, throwing with its resource name.
 * Otherwise it builds the binding from them and the cast root. Both inflate overloads end in bind.
 */
package com.telrelin.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.R;
import com.telrelin.base.view.widget.fview.FTextView;

/**
 * Binds wheel_data_picker_dialog: a titled wheel of values with cancel and confirm buttons.
 */
public final class WheelDataPickerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView cancel;

  @NonNull
  public final FTextView confirm;

  @NonNull
  public final FTextView title;

  /**
   * A framework NumberPicker; this binding only holds it and sets no range or values.
   */
  @NonNull
  public final NumberPicker wheelPicker;

  private WheelDataPickerDialogBinding(@NonNull LinearLayout rootView, @NonNull FTextView cancel,
      @NonNull FTextView confirm, @NonNull FTextView title, @NonNull NumberPicker wheelPicker) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.title = title;
    this.wheelPicker = wheelPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WheelDataPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WheelDataPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflation from adding the view; the explicit addView then attaches
    // it, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.wheel_data_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WheelDataPickerDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, after a break, it identifies the missing view
    // for the message below.
    missingId: {
      id = R.id.cancel;
      FTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      FTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.title;
      FTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wheelPicker;
      NumberPicker wheelPicker = ViewBindings.findChildViewById(rootView, id);
      if (wheelPicker == null) {
        break missingId;
      }

      return new WheelDataPickerDialogBinding((LinearLayout) rootView, cancel, confirm, title,
          wheelPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown for any missing child; for example, if wheelPicker is
    // absent the message carries its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
