/*
 * Binds toolbar_view, a LinearLayout root holding a status bar spacer, back icon, title, three
 * menu slots (an icon, a text and a FrameLayout for a custom view) and a bottom line. bind looks
 * up all seven children by id in a fixed order and throws on the first one not found. The inflate
 * overloads inflate the layout and then call bind.
 */
package com.telrelin.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.R;
import com.telrelin.base.view.widget.fview.FTextView;

/**
 * Binds toolbar_view: status bar spacer, back icon, title, menu (icon, text or custom view) and
 * bottom line.
 */
public final class ToolbarViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView menIcon;

  @NonNull
  public final FTextView menuText;

  @NonNull
  public final FrameLayout menuViewParent;

  @NonNull
  public final View statusBar;

  @NonNull
  public final FTextView titleText;

  private ToolbarViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIcon,
      @NonNull View line, @NonNull ImageView menIcon, @NonNull FTextView menuText,
      @NonNull FrameLayout menuViewParent, @NonNull View statusBar, @NonNull FTextView titleText) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.line = line;
    this.menIcon = menIcon;
    this.menuText = menuText;
    this.menuViewParent = menuViewParent;
    this.statusBar = statusBar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflation never adds the view and parent only supplies layout
    // params; the addView below attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a break leaves the block id names the first
    // missing view; the checks stop there and later views are not searched.
    missingId: {
      id = R.id.backIcon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.menIcon;
      ImageView menIcon = ViewBindings.findChildViewById(rootView, id);
      if (menIcon == null) {
        break missingId;
      }

      id = R.id.menuText;
      FTextView menuText = ViewBindings.findChildViewById(rootView, id);
      if (menuText == null) {
        break missingId;
      }

      id = R.id.menuViewParent;
      FrameLayout menuViewParent = ViewBindings.findChildViewById(rootView, id);
      if (menuViewParent == null) {
        break missingId;
      }

      id = R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.titleText;
      FTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast, not searched: bind assumes the view passed in is the layout's
      // LinearLayout root and throws ClassCastException otherwise.
      return new ToolbarViewBinding((LinearLayout) rootView, backIcon, line, menIcon, menuText,
          menuViewParent, statusBar, titleText);
    }
    // Reached only through a break; getResourceName turns the int id into its resource name for
    // the message, and the exception is a NullPointerException whichever view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
