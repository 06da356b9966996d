/*
 * Binds transaction_record_detail_activity: a ScrollView root with thirty children, which are
 * fifteen FTextViews, eight LinearLayouts and seven plain Views. Twenty-one of them form seven
 * numbered groups, each with an FTextView, a View and a LinearLayout. inflate builds the tree and
 * passes it to bind, which looks up the thirty ids one by one. bind throws on the first one
 * missing and otherwise returns a binding whose final fields all point into that single hierarchy.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.retailer.R;

public final class TransactionRecordDetailActivityBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FTextView amount;

  /**
   * First of seven identical groups. For each N from 1 to 7 there is amountN (FTextView),
   * amountNLine (View) and amountNView (LinearLayout), declared, passed and looked up in that
   * order.
   */
  @NonNull
  public final FTextView amount1;

  /**
   * Typed only as View, so a view of any class with this id satisfies the lookup; only null counts
   * as missing.
   */
  @NonNull
  public final View amount1Line;

  /**
   * Bound as a LinearLayout. A view of another class under this id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout amount1View;

  @NonNull
  public final FTextView amount2;

  @NonNull
  public final View amount2Line;

  @NonNull
  public final LinearLayout amount2View;

  @NonNull
  public final FTextView amount3;

  @NonNull
  public final View amount3Line;

  @NonNull
  public final LinearLayout amount3View;

  @NonNull
  public final FTextView amount4;

  @NonNull
  public final View amount4Line;

  @NonNull
  public final LinearLayout amount4View;

  @NonNull
  public final FTextView amount5;

  @NonNull
  public final View amount5Line;

  @NonNull
  public final LinearLayout amount5View;

  @NonNull
  public final FTextView amount6;

  @NonNull
  public final View amount6Line;

  @NonNull
  public final LinearLayout amount6View;

  @NonNull
  public final FTextView amount7;

  @NonNull
  public final View amount7Line;

  @NonNull
  public final LinearLayout amount7View;

  /**
   * After the seventh group come eight single views: balance, currentPay, date, number,
   * numberView, paySubtotal, remark and type.
   */
  @NonNull
  public final FTextView balance;

  @NonNull
  public final FTextView currentPay;

  @NonNull
  public final FTextView date;

  @NonNull
  public final FTextView number;

  /**
   * numberView is the only LinearLayout outside the seven numbered groups.
   */
  @NonNull
  public final LinearLayout numberView;

  @NonNull
  public final FTextView paySubtotal;

  @NonNull
  public final FTextView remark;

  @NonNull
  public final FTextView type;

  /**
   * Private; bind is the only caller, after all thirty non-null checks. The parameter list holds
   * long runs of the same type, for example amount and amount1, or the seven amountNLine Views.
   * Argument order in bind must therefore match this list exactly, because a swap would compile
   * and silently bind the wrong view.
   */
  private TransactionRecordDetailActivityBinding(@NonNull ScrollView rootView,
      @NonNull FTextView amount, @NonNull FTextView amount1, @NonNull View amount1Line,
      @NonNull LinearLayout amount1View, @NonNull FTextView amount2, @NonNull View amount2Line,
      @NonNull LinearLayout amount2View, @NonNull FTextView amount3, @NonNull View amount3Line,
      @NonNull LinearLayout amount3View, @NonNull FTextView amount4, @NonNull View amount4Line,
      @NonNull LinearLayout amount4View, @NonNull FTextView amount5, @NonNull View amount5Line,
      @NonNull LinearLayout amount5View, @NonNull FTextView amount6, @NonNull View amount6Line,
      @NonNull LinearLayout amount6View, @NonNull FTextView amount7, @NonNull View amount7Line,
      @NonNull LinearLayout amount7View, @NonNull FTextView balance,
      @NonNull FTextView currentPay, @NonNull FTextView date, @NonNull FTextView number,
      @NonNull LinearLayout numberView, @NonNull FTextView paySubtotal, @NonNull FTextView remark,
      @NonNull FTextView type) {
    this.rootView = rootView;
    this.amount = amount;
    this.amount1 = amount1;
    this.amount1Line = amount1Line;
    this.amount1View = amount1View;
    this.amount2 = amount2;
    this.amount2Line = amount2Line;
    this.amount2View = amount2View;
    this.amount3 = amount3;
    this.amount3Line = amount3Line;
    this.amount3View = amount3View;
    this.amount4 = amount4;
    this.amount4Line = amount4Line;
    this.amount4View = amount4View;
    this.amount5 = amount5;
    this.amount5Line = amount5Line;
    this.amount5View = amount5View;
    this.amount6 = amount6;
    this.amount6Line = amount6Line;
    this.amount6View = amount6View;
    this.amount7 = amount7;
    this.amount7Line = amount7Line;
    this.amount7View = amount7View;
    this.balance = balance;
    this.currentPay = currentPay;
    this.date = date;
    this.number = number;
    this.numberView = numberView;
    this.paySubtotal = paySubtotal;
    this.remark = remark;
    this.type = type;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionRecordDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the root without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionRecordDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the ScrollView layout root that bind
    // casts. A non-null parent only contributes layout params.
    View root = inflater.inflate(R.layout.transaction_record_detail_activity, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent has to be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionRecordDetailActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported by name.
    int id;
    // Each failed lookup leaves id at the view just tried, so only the earliest missing view is
    // reported. If amount3Line and balance are both absent, amount3Line is named, being ninth in
    // the order while balance is twenty-third.
    missingId: {
      id = R.id.amount;
      FTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amount1;
      FTextView amount1 = ViewBindings.findChildViewById(rootView, id);
      if (amount1 == null) {
        break missingId;
      }

      id = R.id.amount1Line;
      // Because the target type is plain View, this lookup cannot fail on class, only on absence.
      View amount1Line = ViewBindings.findChildViewById(rootView, id);
      if (amount1Line == null) {
        break missingId;
      }

      id = R.id.amount1View;
      // The generic result is checked by this assignment. A non-LinearLayout view under
      // amount1View throws ClassCastException, not the missing-view NullPointerException.
      LinearLayout amount1View = ViewBindings.findChildViewById(rootView, id);
      if (amount1View == null) {
        break missingId;
      }

      id = R.id.amount2;
      FTextView amount2 = ViewBindings.findChildViewById(rootView, id);
      if (amount2 == null) {
        break missingId;
      }

      id = R.id.amount2Line;
      View amount2Line = ViewBindings.findChildViewById(rootView, id);
      if (amount2Line == null) {
        break missingId;
      }

      id = R.id.amount2View;
      LinearLayout amount2View = ViewBindings.findChildViewById(rootView, id);
      if (amount2View == null) {
        break missingId;
      }

      id = R.id.amount3;
      FTextView amount3 = ViewBindings.findChildViewById(rootView, id);
      if (amount3 == null) {
        break missingId;
      }

      id = R.id.amount3Line;
      View amount3Line = ViewBindings.findChildViewById(rootView, id);
      if (amount3Line == null) {
        break missingId;
      }

      id = R.id.amount3View;
      LinearLayout amount3View = ViewBindings.findChildViewById(rootView, id);
      if (amount3View == null) {
        break missingId;
      }

      id = R.id.amount4;
      FTextView amount4 = ViewBindings.findChildViewById(rootView, id);
      if (amount4 == null) {
        break missingId;
      }

      id = R.id.amount4Line;
      View amount4Line = ViewBindings.findChildViewById(rootView, id);
      if (amount4Line == null) {
        break missingId;
      }

      id = R.id.amount4View;
      LinearLayout amount4View = ViewBindings.findChildViewById(rootView, id);
      if (amount4View == null) {
        break missingId;
      }

      id = R.id.amount5;
      FTextView amount5 = ViewBindings.findChildViewById(rootView, id);
      if (amount5 == null) {
        break missingId;
      }

      id = R.id.amount5Line;
      View amount5Line = ViewBindings.findChildViewById(rootView, id);
      if (amount5Line == null) {
        break missingId;
      }

      id = R.id.amount5View;
      LinearLayout amount5View = ViewBindings.findChildViewById(rootView, id);
      if (amount5View == null) {
        break missingId;
      }

      id = R.id.amount6;
      FTextView amount6 = ViewBindings.findChildViewById(rootView, id);
      if (amount6 == null) {
        break missingId;
      }

      id = R.id.amount6Line;
      View amount6Line = ViewBindings.findChildViewById(rootView, id);
      if (amount6Line == null) {
        break missingId;
      }

      id = R.id.amount6View;
      LinearLayout amount6View = ViewBindings.findChildViewById(rootView, id);
      if (amount6View == null) {
        break missingId;
      }

      id = R.id.amount7;
      FTextView amount7 = ViewBindings.findChildViewById(rootView, id);
      if (amount7 == null) {
        break missingId;
      }

      id = R.id.amount7Line;
      View amount7Line = ViewBindings.findChildViewById(rootView, id);
      if (amount7Line == null) {
        break missingId;
      }

      id = R.id.amount7View;
      LinearLayout amount7View = ViewBindings.findChildViewById(rootView, id);
      if (amount7View == null) {
        break missingId;
      }

      // balance is the first of the eight single views looked up after the seventh numbered group.
      id = R.id.balance;
      FTextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.currentPay;
      FTextView currentPay = ViewBindings.findChildViewById(rootView, id);
      if (currentPay == null) {
        break missingId;
      }

      id = R.id.date;
      FTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.number;
      FTextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.numberView;
      // numberView is checked for LinearLayout the same way as the amountNView containers.
      LinearLayout numberView = ViewBindings.findChildViewById(rootView, id);
      if (numberView == null) {
        break missingId;
      }

      id = R.id.paySubtotal;
      FTextView paySubtotal = ViewBindings.findChildViewById(rootView, id);
      if (paySubtotal == null) {
        break missingId;
      }

      id = R.id.remark;
      FTextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.type;
      FTextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Reached only after all thirty lookups succeed. A root that is not a ScrollView throws
      // ClassCastException at this cast. The arguments follow the constructor's group-by-group
      // order.
      return new TransactionRecordDetailActivityBinding((ScrollView) rootView, amount, amount1,
          amount1Line, amount1View, amount2, amount2Line, amount2View, amount3, amount3Line,
          amount3View, amount4, amount4Line, amount4View, amount5, amount5Line, amount5View, amount6,
          amount6Line, amount6View, amount7, amount7Line, amount7View, balance, currentPay, date,
          number, numberView, paySubtotal, remark, type);
    }
    // getResourceName converts the numeric id into its full package:type/entry name, so the
    // message identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
