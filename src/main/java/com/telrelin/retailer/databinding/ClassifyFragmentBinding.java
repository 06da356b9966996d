/*
 * Binds the classify_fragment layout: a root LinearLayout and eight children, namely two
 * FTextViews, three LinearLayouts, two RecyclerViews and a FrameLayout. The inflate overloads
 * build the tree and defer to bind. bind resolves the children in a fixed order and constructs the
 * binding only when all eight are present. The first absent id ends the lookup and is reported in
 * a NullPointerException, so ids later in the order are not checked on that call.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.retailer.R;

public final class ClassifyFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView allProduct;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RecyclerView firstClassifyRv;

  @NonNull
  public final FTextView keyword;

  @NonNull
  public final LinearLayout searchView;

  @NonNull
  public final RecyclerView secondClassifyRv;

  @NonNull
  public final FrameLayout toolbarParent;

  /**
   * Private and called only from bind after every argument has passed its null check, so every
   * field of a built binding is non-null.
   */
  private ClassifyFragmentBinding(@NonNull LinearLayout rootView, @NonNull FTextView allProduct,
      @NonNull LinearLayout contentView, @NonNull LinearLayout emptyView,
      @NonNull RecyclerView firstClassifyRv, @NonNull FTextView keyword,
      @NonNull LinearLayout searchView, @NonNull RecyclerView secondClassifyRv,
      @NonNull FrameLayout toolbarParent) {
    this.rootView = rootView;
    this.allProduct = allProduct;
    this.contentView = contentView;
    this.emptyView = emptyView;
    this.firstClassifyRv = firstClassifyRv;
    this.keyword = keyword;
    this.searchView = searchView;
    this.secondClassifyRv = secondClassifyRv;
    this.toolbarParent = toolbarParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassifyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root is returned detached and with no
    // layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassifyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below rather than by the inflater, so bind always receives the
    // layout's own root. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.classify_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassifyFragmentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // Example: if allProduct, contentView and emptyView resolve but firstClassifyRv does not, the
    // block is left with id equal to R.id.firstClassifyRv. keyword, searchView, secondClassifyRv
    // and toolbarParent are then never looked up, and the message names only firstClassifyRv.
    missingId: {
      id = R.id.allProduct;
      FTextView allProduct = ViewBindings.findChildViewById(rootView, id);
      if (allProduct == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.firstClassifyRv;
      RecyclerView firstClassifyRv = ViewBindings.findChildViewById(rootView, id);
      if (firstClassifyRv == null) {
        break missingId;
      }

      id = R.id.keyword;
      FTextView keyword = ViewBindings.findChildViewById(rootView, id);
      if (keyword == null) {
        break missingId;
      }

      id = R.id.searchView;
      LinearLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.secondClassifyRv;
      RecyclerView secondClassifyRv = ViewBindings.findChildViewById(rootView, id);
      if (secondClassifyRv == null) {
        break missingId;
      }

      id = R.id.toolbarParent;
      FrameLayout toolbarParent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarParent == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly. Several parameters
      // share a type, so a swap would still compile but would bind the wrong view. The cast
      // requires a LinearLayout root.
      return new ClassifyFragmentBinding((LinearLayout) rootView, allProduct, contentView,
          emptyView, firstClassifyRv, keyword, searchView, secondClassifyRv, toolbarParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
