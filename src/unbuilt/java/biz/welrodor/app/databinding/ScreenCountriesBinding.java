/*
 * Binds the screen_countries layout: a FrameLayout holding navigation, search and clear image
 * views, a title, a query field, a countries RecyclerView and an included progress layout. inflate
 * creates the tree and hands its root to bind. bind looks each child up in field order and fails
 * with the first missing id's resource name. The included progress layout is the one child not
 * stored as a View: bind wraps it with LayoutProgressWithTextBinding.bind, so callers reach its
 * contents through that nested binding.
 */
package biz.welrodor.app.databinding;

import progress.LayoutProgressWithTextBinding;

import viewbinding.ViewBinding;

import files.QueryUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import biz.welrodor.app.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public final class ScreenCountriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final RecyclerView countriesRecyclerView;

  /**
   * Nested binding built from the view found under id layoutProgressWithText.
   */
  @NonNull
  public final LayoutProgressWithTextBinding layoutProgressWithText;

  @NonNull
  public final ImageView navButton;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final TextInputEditText searchQuery;

  @NonNull
  public final MaterialTextView toolbarTitle;

  private ScreenCountriesBinding(@NonNull FrameLayout rootView, @NonNull ImageView clearButton,
      @NonNull RecyclerView countriesRecyclerView,
      @NonNull LayoutProgressWithTextBinding layoutProgressWithText, @NonNull ImageView navButton,
      @NonNull ImageView searchButton, @NonNull TextInputEditText searchQuery,
      @NonNull MaterialTextView toolbarTitle) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.countriesRecyclerView = countriesRecyclerView;
    this.layoutProgressWithText = layoutProgressWithText;
    this.navButton = navButton;
    this.searchButton = searchButton;
    this.searchQuery = searchQuery;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenCountriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenCountriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honored by addView below rather than by the inflater, so passing true with
    // a null parent throws there.
    View root = inflater.inflate(R.layout.screen_countries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenCountriesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.clearButton;
      ImageView clearButton = QueryUtil.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.countriesRecyclerView;
      RecyclerView countriesRecyclerView = QueryUtil.findChildViewById(rootView, id);
      if (countriesRecyclerView == null) {
        break missingId;
      }

      id = R.id.layoutProgressWithText;
      // Fetched as a plain View because only its presence is checked here; its typed children are
      // resolved by the nested bind call below.
      View layoutProgressWithText = QueryUtil.findChildViewById(rootView, id);
      if (layoutProgressWithText == null) {
        break missingId;
      }
      // This runs before navButton and the later children are checked, so the nested binding is
      // built even when a later lookup then fails. Any failure while building it comes from
      // LayoutProgressWithTextBinding.bind, not from this method's message.
      LayoutProgressWithTextBinding binding_layoutProgressWithText = LayoutProgressWithTextBinding.bind(layoutProgressWithText);

      id = R.id.navButton;
      ImageView navButton = QueryUtil.findChildViewById(rootView, id);
      if (navButton == null) {
        break missingId;
      }

      id = R.id.searchButton;
      ImageView searchButton = QueryUtil.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.searchQuery;
      TextInputEditText searchQuery = QueryUtil.findChildViewById(rootView, id);
      if (searchQuery == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      MaterialTextView toolbarTitle = QueryUtil.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The FrameLayout cast happens last, after every child and the nested binding exist.
      return new ScreenCountriesBinding((FrameLayout) rootView, clearButton, countriesRecyclerView,
          binding_layoutProgressWithText, navButton, searchButton, searchQuery, toolbarTitle);
    }
    // Reached only via break. For example, a missing searchQuery leaves id at R.id.searchQuery,
    // and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
