/*
 * Binds the date_range_picker_dialog layout: title, cancel and confirm texts, a start-date and an
 * end-date row each made of a container, a text and an icon, the dateView container and a
 * WheelDatePicker. inflate creates the tree and bind resolves all eleven children by id, returning
 * the binding only when every one is present and throwing otherwise.
 */
package com.telrelin.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.R;
import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.base.view.widget.wheelPicker.widget.WheelDatePicker;

/**
 * Every reference is final and set once in the constructor, so the binding keeps pointing at the
 * views it was built from.
 */
public final class DateRangePickerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView cancel;

  @NonNull
  public final FTextView confirm;

  @NonNull
  public final WheelDatePicker datePicker;

  @NonNull
  public final LinearLayout dateView;

  @NonNull
  public final FTextView endDate;

  @NonNull
  public final ImageView endDateIcon;

  @NonNull
  public final LinearLayout endDateView;

  @NonNull
  public final FTextView startDate;

  @NonNull
  public final ImageView startDateIcon;

  @NonNull
  public final LinearLayout startDateView;

  @NonNull
  public final FTextView title;

  /**
   * Private, so the only way to get an instance is through inflate or bind, which guarantee each
   * argument was found.
   */
  private DateRangePickerDialogBinding(@NonNull LinearLayout rootView, @NonNull FTextView cancel,
      @NonNull FTextView confirm, @NonNull WheelDatePicker datePicker,
      @NonNull LinearLayout dateView, @NonNull FTextView endDate, @NonNull ImageView endDateIcon,
      @NonNull LinearLayout endDateView, @NonNull FTextView startDate,
      @NonNull ImageView startDateIcon, @NonNull LinearLayout startDateView,
      @NonNull FTextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.datePicker = datePicker;
    this.dateView = dateView;
    this.endDate = endDate;
    this.endDateIcon = endDateIcon;
    this.endDateView = endDateView;
    this.startDate = startDate;
    this.startDateIcon = startDateIcon;
    this.startDateView = startDateView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateRangePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateRangePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but not attaching keeps the parent's layout params for the root
    // while returning the root itself; adding it afterwards is the caller's choice, and doing so
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.date_range_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateRangePickerDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup so that, when a lookup returns null, the break carries
    // the id that failed out of this block to the throw.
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

      id = R.id.datePicker;
      WheelDatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.dateView;
      LinearLayout dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.endDate;
      FTextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.endDateIcon;
      ImageView endDateIcon = ViewBindings.findChildViewById(rootView, id);
      if (endDateIcon == null) {
        break missingId;
      }

      id = R.id.endDateView;
      LinearLayout endDateView = ViewBindings.findChildViewById(rootView, id);
      if (endDateView == null) {
        break missingId;
      }

      id = R.id.startDate;
      FTextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.startDateIcon;
      ImageView startDateIcon = ViewBindings.findChildViewById(rootView, id);
      if (startDateIcon == null) {
        break missingId;
      }

      id = R.id.startDateView;
      LinearLayout startDateView = ViewBindings.findChildViewById(rootView, id);
      if (startDateView == null) {
        break missingId;
      }

      id = R.id.title;
      FTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root is cast to LinearLayout, which
      // the layout's top element must be.
      return new DateRangePickerDialogBinding((LinearLayout) rootView, cancel, confirm, datePicker,
          dateView, endDate, endDateIcon, endDateView, startDate, startDateIcon, startDateView,
          title);
    }
    // A missing view is reported as a NullPointerException whose message ends in the resource name
    // of the first id not found; if both endDate and startDate are absent, endDate is named, since
    // it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
