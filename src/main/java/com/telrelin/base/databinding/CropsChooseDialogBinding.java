/*
 * Binds crops_choose_dialog, holding the confirm text view and two RecyclerViews, cropsClassifyRv
 * and cropsRv, under a LinearLayout root. inflate builds the tree and calls bind, which resolves
 * the three ids in order and constructs the binding only when all are found. The binding only
 * holds references; populating the lists and handling confirm rest with its user.
 */
package com.telrelin.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.R;
import com.telrelin.base.view.widget.fview.FTextView;

/**
 * Binds crops_choose_dialog: the classify list, the crop list and the confirm button.
 */
public final class CropsChooseDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTextView confirm;

  @NonNull
  public final RecyclerView cropsClassifyRv;

  @NonNull
  public final RecyclerView cropsRv;

  private CropsChooseDialogBinding(@NonNull LinearLayout rootView, @NonNull FTextView confirm,
      @NonNull RecyclerView cropsClassifyRv, @NonNull RecyclerView cropsRv) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.cropsClassifyRv = cropsClassifyRv;
    this.cropsRv = cropsRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CropsChooseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached, and no parent LayoutParams are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropsChooseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.crops_choose_dialog, parent, false);
    // attachToParent true with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropsChooseDialogBinding bind(@NonNull View rootView) {
    int id;
    // Checks run confirm, cropsClassifyRv, cropsRv; a break leaves id at the first absent one.
    missingId: {
      id = R.id.confirm;
      FTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.cropsClassifyRv;
      RecyclerView cropsClassifyRv = ViewBindings.findChildViewById(rootView, id);
      if (cropsClassifyRv == null) {
        break missingId;
      }

      id = R.id.cropsRv;
      RecyclerView cropsRv = ViewBindings.findChildViewById(rootView, id);
      if (cropsRv == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null, matching the @NonNull fields.
      return new CropsChooseDialogBinding((LinearLayout) rootView, confirm, cropsClassifyRv,
          cropsRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
