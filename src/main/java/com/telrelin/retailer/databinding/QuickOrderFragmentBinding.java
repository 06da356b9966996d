/*
 * Binds the quick_order_fragment layout: a LinearLayout root holding a keyword FEditText, a
 * MagicIndicator, two RecyclerViews, a search FTextView and a statusBar View. inflate loads the
 * layout and passes the root to bind. bind resolves all six ids in order and builds the binding
 * only if each one is found; the first missing id ends bind with an exception that names it.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.view.widget.fview.FEditText;
import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.retailer.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class QuickOrderFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FEditText keyword;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * These two RecyclerViews have separate ids. Swapping their ids in the layout would not make
   * bind fail; it would bind each field to the other list.
   */
  @NonNull
  public final RecyclerView quickOrderProductRv;

  @NonNull
  public final RecyclerView quickOrderSecondClassifyRv;

  @NonNull
  public final FTextView search;

  /**
   * Declared as a plain View, so the lookup places no type demand on whatever class the layout
   * uses for it.
   */
  @NonNull
  public final View statusBar;

  private QuickOrderFragmentBinding(@NonNull LinearLayout rootView, @NonNull FEditText keyword,
      @NonNull MagicIndicator magicIndicator, @NonNull RecyclerView quickOrderProductRv,
      @NonNull RecyclerView quickOrderSecondClassifyRv, @NonNull FTextView search,
      @NonNull View statusBar) {
    this.rootView = rootView;
    this.keyword = keyword;
    this.magicIndicator = magicIndicator;
    this.quickOrderProductRv = quickOrderProductRv;
    this.quickOrderSecondClassifyRv = quickOrderSecondClassifyRv;
    this.search = search;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickOrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the return value is the layout root. Attaching happens only through
    // addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.quick_order_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickOrderFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // If keyword is found but magicIndicator is not, id is R.id.magicIndicator on exit and none of
    // the four later views are looked up.
    missingId: {
      id = R.id.keyword;
      FEditText keyword = ViewBindings.findChildViewById(rootView, id);
      if (keyword == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      // The assignment casts whatever view carries this id to MagicIndicator, so a view of another
      // class throws ClassCastException.
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.quickOrderProductRv;
      RecyclerView quickOrderProductRv = ViewBindings.findChildViewById(rootView, id);
      if (quickOrderProductRv == null) {
        break missingId;
      }

      id = R.id.quickOrderSecondClassifyRv;
      RecyclerView quickOrderSecondClassifyRv = ViewBindings.findChildViewById(rootView, id);
      if (quickOrderSecondClassifyRv == null) {
        break missingId;
      }

      id = R.id.search;
      FTextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      return new QuickOrderFragmentBinding((LinearLayout) rootView, keyword, magicIndicator,
          quickOrderProductRv, quickOrderSecondClassifyRv, search, statusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
