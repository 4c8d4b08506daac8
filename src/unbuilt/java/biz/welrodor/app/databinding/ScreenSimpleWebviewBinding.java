/*
 * Binds the simple web view layout, a LinearLayout root holding a PlaceholderView and a WebView,
 * to typed fields. inflate creates the view tree and hands it to bind, which looks up the
 * placeholder first and the web view second. The binding is built only when both are found;
 * otherwise the name of the first missing id is reported in a NullPointerException.
 */
package biz.welrodor.app.databinding;

import androidx.viewbinding.ViewBinding;

import files.QueryUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import biz.welrodor.app.R;
import biz.welrodor.stylekit.placeholder.PlaceholderView;

public final class ScreenSimpleWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PlaceholderView placeholderView;

  @NonNull
  public final WebView webView;

  private ScreenSimpleWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull PlaceholderView placeholderView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.placeholderView = placeholderView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenSimpleWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSimpleWebviewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root while parent still provides
    // layout params; attaching happens below.
    View root = inflater.inflate(R.layout.screen_simple_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ScreenSimpleWebviewBinding.bind(root);
  }

  @NonNull
  public static ScreenSimpleWebviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.placeholderView;
      PlaceholderView placeholderView = QueryUtil.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      // id is reassigned before each lookup so that, if the web view is missing, the thrown
      // message names it rather than the placeholder.
      id = R.id.webView;
      WebView webView = QueryUtil.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ScreenSimpleWebviewBinding((LinearLayout) rootView, placeholderView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
