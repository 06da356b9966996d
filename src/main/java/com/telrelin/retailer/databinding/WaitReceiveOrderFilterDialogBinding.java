/*
 * Binds the wait_receive_order_filter_dialog layout, a LinearLayout root with fourteen required
 * children: text views, icons, three nested LinearLayouts, a RecyclerView and a WheelDatePicker.
 * inflate creates the view tree and always hands it to bind, and bind can also be called on a tree
 * inflated elsewhere. bind resolves the children one at a time by id, in alphabetical order of the
 * id names, and stops at the first that is absent; only when all fourteen resolve does it call the
 * private constructor, so a returned binding never holds a null field.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.base.view.widget.wheelPicker.widget.WheelDatePicker;
import com.telrelin.retailer.R;

public final class WaitReceiveOrderFilterDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FTextView confirm;

  /**
   * The only WheelDatePicker in the layout, bound by its concrete type, so callers can use its own
   * methods without casting.
   */
  @NonNull
  public final WheelDatePicker datePicker;

  /**
   * dateView, startDateView and endDateView are bound as LinearLayout containers rather than text
   * views; the start and end dates each have a text view and an icon of their own.
   */
  @NonNull
  public final LinearLayout dateView;

  @NonNull
  public final FTextView endDate;

  @NonNull
  public final ImageView endDateIcon;

  @NonNull
  public final LinearLayout endDateView;

  /**
   * filterTypeRv is bound as a RecyclerView; the other children are plain widgets.
   */
  @NonNull
  public final RecyclerView filterTypeRv;

  @NonNull
  public final FTextView reset;

  @NonNull
  public final FTextView startDate;

  @NonNull
  public final ImageView startDateIcon;

  @NonNull
  public final LinearLayout startDateView;

  @NonNull
  public final FTextView title;

  @NonNull
  public final FTextView typeTitle;

  private WaitReceiveOrderFilterDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView close, @NonNull FTextView confirm, @NonNull WheelDatePicker datePicker,
      @NonNull LinearLayout dateView, @NonNull FTextView endDate,
      @NonNull ImageView endDateIcon, @NonNull LinearLayout endDateView,
      @NonNull RecyclerView filterTypeRv, @NonNull FTextView reset, @NonNull FTextView startDate,
      @NonNull ImageView startDateIcon, @NonNull LinearLayout startDateView,
      @NonNull FTextView title, @NonNull FTextView typeTitle) {
    this.rootView = rootView;
    this.close = close;
    this.confirm = confirm;
    this.datePicker = datePicker;
    this.dateView = dateView;
    this.endDate = endDate;
    this.endDateIcon = endDateIcon;
    this.endDateView = endDateView;
    this.filterTypeRv = filterTypeRv;
    this.reset = reset;
    this.startDate = startDate;
    this.startDateIcon = startDateIcon;
    this.startDateView = startDateView;
    this.title = title;
    this.typeTitle = typeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitReceiveOrderFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitReceiveOrderFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching is done separately below, and attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.wait_receive_order_filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitReceiveOrderFilterDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the view that was not
    // found; if both endDate and title were absent, only endDate is reported, because the search
    // stops at the first null and title is never looked up.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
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

      id = R.id.filterTypeRv;
      RecyclerView filterTypeRv = ViewBindings.findChildViewById(rootView, id);
      if (filterTypeRv == null) {
        break missingId;
      }

      id = R.id.reset;
      FTextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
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

      id = R.id.typeTitle;
      FTextView typeTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view; the cast throws ClassCastException if
      // the root passed to bind is not a LinearLayout.
      return new WaitReceiveOrderFilterDialogBinding((LinearLayout) rootView, close, confirm,
          datePicker, dateView, endDate, endDateIcon, endDateView, filterTypeRv, reset, startDate,
          startDateIcon, startDateView, title, typeTitle);
    }
    // Converts the id kept from the failed step into its resource name so the exception message
    // shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
