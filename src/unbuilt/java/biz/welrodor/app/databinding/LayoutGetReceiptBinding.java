/*
 * Holds typed references to the photo preview, progress bar and toolbar of the layout_get_receipt
 * screen, whose root is a FrameLayout. Both inflate overloads create the view tree and pass its
 * root to bind. bind resolves the three children and builds the binding, or throws a
 * NullPointerException naming the first id it cannot find.
 */
package biz.welrodor.app.databinding;

import viewbinding.ViewBinding;

import files.QueryUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import biz.welrodor.app.R;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.appbar.MaterialToolbar;

public final class LayoutGetReceiptBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView previewImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialToolbar toolbar;

  private LayoutGetReceiptBinding(@NonNull FrameLayout rootView, @NonNull PhotoView previewImage,
      @NonNull ProgressBar progressBar, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.previewImage = previewImage;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGetReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGetReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params. Attachment is left to the
    // attachToParent branch below, which needs a non-null parent or the addView call throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_get_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGetReceiptBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups run as previewImage, progressBar, toolbar, so a missing id is reported in that same
    // order.
    missingId: {
      id = R.id.previewImage;
      PhotoView previewImage = QueryUtil.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = QueryUtil.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = QueryUtil.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to FrameLayout runs only after all three children are found; a root of any other
      // type fails here with a ClassCastException.
      return new LayoutGetReceiptBinding((FrameLayout) rootView, previewImage, progressBar, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
