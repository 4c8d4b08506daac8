/*
 * Binds screen_confirmation_balance, a layout whose root view is itself the RecyclerView. No child
 * lookup is needed, so bind only checks for null and casts. Both getRoot and
 * confirmationRecyclerView return that same RecyclerView object.
 */
package biz.welrodor.app.databinding;

import viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import biz.welrodor.app.R;

public final class ScreenConfirmationBalanceBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView confirmationRecyclerView;

  private ScreenConfirmationBalanceBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView confirmationRecyclerView) {
    this.rootView = rootView;
    this.confirmationRecyclerView = confirmationRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenConfirmationBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenConfirmationBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate-then-optionally-add pattern as the other screens; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.screen_confirmation_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenConfirmationBalanceBinding bind(@NonNull View rootView) {
    // An explicit null check is made because there is no child lookup that could report a missing
    // id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a RecyclerView throws ClassCastException here.
    RecyclerView confirmationRecyclerView = (RecyclerView) rootView;
    return new ScreenConfirmationBalanceBinding((RecyclerView) rootView, confirmationRecyclerView);
  }
}
