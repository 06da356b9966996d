/*
 * Binds web_view_activity, a LinearLayout root holding a ProgressBar and a WebView. bind finds
 * both by id, progress first, and throws naming the first one missing. The inflate overloads
 * inflate the layout and pass the result to bind.
 */
package com.telrelin.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.base.R;

/**
 * Binds web_view_activity: a loading progress bar above the WebView.
 */
public final class WebViewActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final WebView webView;

  private WebViewActivityBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progress,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.progress = progress;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only lends layout params; passing attachToParent true with a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.web_view_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewActivityBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup the break skips the constructor call, with id still set to the view that
    // was not found.
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Casting the root assumes it is a LinearLayout; any other root throws ClassCastException
      // before the binding is made.
      return new WebViewActivityBinding((LinearLayout) rootView, progress, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
