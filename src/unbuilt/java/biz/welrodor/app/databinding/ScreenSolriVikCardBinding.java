/*
 * Binds a card screen layout to typed fields: a CoordinatorLayout root with an app bar, a toolbar,
 * scrolling content, a container, two dividers, an error text and a receipt button. The inflate
 * overloads build the tree from the screen_sent_fax_card layout and pass it to bind, which
 * resolves the eight children by id in declaration order. Construction happens only when all eight
 * are found. Otherwise bind throws a NullPointerException naming the first absent id, so a layout
 * lacking several views reports only the earliest one in that order.
 */
package biz.welrodor.app.databinding;

import androidx.viewbinding.ViewBinding;

import files.QueryUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import biz.welrodor.app.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ScreenSolriVikCardBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Typed as plain View, so callers get no widget-specific methods on either divider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final MaterialTextView errorText;

  @NonNull
  public final MaterialButton receiptButton;

  @NonNull
  public final NestedScrollView solriVikContent;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private; instances come only from bind, which passes in views it has already checked for null.
   */
  private ScreenSolriVikCardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ConstraintLayout container, @NonNull View divider,
      @NonNull View divider2, @NonNull MaterialTextView errorText,
      @NonNull MaterialButton receiptButton, @NonNull NestedScrollView solriVikContent,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.container = container;
    this.divider = divider;
    this.divider2 = divider2;
    this.errorText = errorText;
    this.receiptButton = receiptButton;
    this.solriVikContent = solriVikContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenSolriVikCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSolriVikCardBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates screen_sent_fax_card, the layout whose ids bind looks up. attachToRoot is false so
    // the returned view is that layout's root, which bind casts to CoordinatorLayout.
    View root = inflater.inflate(R.layout.screen_sent_fax_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ScreenSolriVikCardBinding.bind(root);
  }

  @NonNull
  public static ScreenSolriVikCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = QueryUtil.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // Each lookup is independent of the ones before it; the order only decides which missing id
      // is reported. For example, if both divider2 and toolbar are absent, id holds the divider2
      // id when the block is left.
      id = R.id.container;
      ConstraintLayout container = QueryUtil.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = QueryUtil.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = QueryUtil.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.errorText;
      MaterialTextView errorText = QueryUtil.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.receiptButton;
      MaterialButton receiptButton = QueryUtil.findChildViewById(rootView, id);
      if (receiptButton == null) {
        break missingId;
      }

      id = R.id.solriVikContent;
      NestedScrollView solriVikContent = QueryUtil.findChildViewById(rootView, id);
      if (solriVikContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = QueryUtil.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root that is not a CoordinatorLayout fails here with a
      // ClassCastException even after every child was found.
      return new ScreenSolriVikCardBinding((CoordinatorLayout) rootView, appbar, container, divider,
          divider2, errorText, receiptButton, solriVikContent, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
