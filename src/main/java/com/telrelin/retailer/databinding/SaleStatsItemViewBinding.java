/*
 * Binds the sale stats item layout. inflate creates the view tree from the layout resource and
 * passes it to bind, which finds four children under the LinearLayout root and keeps them in
 * public final fields. A child missing from the tree makes bind throw a NullPointerException
 * naming the first absent ID, in the order contentView, date, dividerLine, money.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.base.view.widget.roundview.RoundLinearLayout;
import com.telrelin.retailer.R;

public final class SaleStatsItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundLinearLayout contentView;

  @NonNull
  public final FTextView date;

  /**
   * Typed as a plain View, so only View methods such as setVisibility are available without a
   * cast.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final FTextView money;

  private SaleStatsItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull RoundLinearLayout contentView, @NonNull FTextView date, @NonNull View dividerLine,
      @NonNull FTextView money) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.date = date;
    this.dividerLine = dividerLine;
    this.money = money;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaleStatsItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view is not attached, and its root gets no
    // parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaleStatsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sale_stats_item_view, parent, false);
    // Adding the view after inflation keeps root as the layout's own root, which bind casts to
    // LinearLayout; a null parent here throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaleStatsItemViewBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its ID for the error below.
    int id;
    // If date and money are both absent, id is R.id.date when the block breaks, so only date
    // appears in the message.
    missingId: {
      id = R.id.contentView;
      RoundLinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.date;
      FTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dividerLine;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.money;
      FTextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      return new SaleStatsItemViewBinding((LinearLayout) rootView, contentView, date, dividerLine,
          money);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
