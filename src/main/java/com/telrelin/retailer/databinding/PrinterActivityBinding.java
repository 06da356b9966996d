/*
 * Binds the printer_activity layout, whose root is a NestedScrollView, and exposes eight child
 * views: an FEditText printerSn, an ImageView scan, a RecyclerView imageRv and five FTextViews
 * including cancel and confirm. Both inflate overloads end in bind. bind walks the ids in a fixed
 * order and stops at the first one it cannot find, reporting it through a NullPointerException
 * that carries the id's resource name. A successful bind yields a binding whose final fields are
 * all non-null.
 */
package com.telrelin.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.view.widget.fview.FEditText;
import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.retailer.R;

public final class PrinterActivityBinding implements ViewBinding {
  /**
   * Kept private and typed as NestedScrollView. Callers reach it through getRoot, which returns
   * the same typed object.
   */
  private final NestedScrollView rootView;

  public final FTextView cancel;

  public final FTextView confirm;

  public final RecyclerView imageRv;

  public final FEditText printerSn;

  public final FTextView qrcodeTip;

  public final ImageView scan;

  public final FTextView warmTip;

  public final FTextView warmTipTitle;

  private PrinterActivityBinding(NestedScrollView rootView, FTextView cancel, FTextView confirm,
      RecyclerView imageRv, FEditText printerSn, FTextView qrcodeTip, ImageView scan,
      FTextView warmTip, FTextView warmTipTitle) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.imageRv = imageRv;
    this.printerSn = printerSn;
    this.qrcodeTip = qrcodeTip;
    this.scan = scan;
    this.warmTip = warmTip;
    this.warmTipTitle = warmTipTitle;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root is built without layout params from any
   * container.
   */
  public static PrinterActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PrinterActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.printer_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PrinterActivityBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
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

      id = R.id.imageRv;
      RecyclerView imageRv = ViewBindings.findChildViewById(rootView, id);
      if (imageRv == null) {
        break missingId;
      }

      id = R.id.printerSn;
      FEditText printerSn = ViewBindings.findChildViewById(rootView, id);
      if (printerSn == null) {
        break missingId;
      }

      id = R.id.qrcodeTip;
      FTextView qrcodeTip = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeTip == null) {
        break missingId;
      }

      id = R.id.scan;
      ImageView scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      id = R.id.warmTip;
      FTextView warmTip = ViewBindings.findChildViewById(rootView, id);
      if (warmTip == null) {
        break missingId;
      }

      id = R.id.warmTipTitle;
      FTextView warmTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (warmTipTitle == null) {
        break missingId;
      }

      // The cast to NestedScrollView throws ClassCastException if the layout root type changes
      // while this class does not.
      return new PrinterActivityBinding((NestedScrollView) rootView, cancel, confirm, imageRv,
          printerSn, qrcodeTip, scan, warmTip, warmTipTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
