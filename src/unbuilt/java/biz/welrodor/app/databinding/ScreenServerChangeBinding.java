/*
 * Binds the views of the server change layout, a LinearLayout root holding a title TextView and a
 * RadioGroup, to typed fields. The inflate overloads create the view tree and hand it to bind.
 * bind looks up each child by id and builds the binding only when every lookup succeeds. Otherwise
 * it throws, naming the resource of the first missing id.
 */
package biz.welrodor.app.databinding;

import androidx.viewbinding.ViewBinding;

import files.QueryUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import biz.welrodor.app.R;

public final class ScreenServerChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changeServerTitle;

  @NonNull
  public final RadioGroup hangeServerRadioGroup;

  private ScreenServerChangeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView changeServerTitle, @NonNull RadioGroup hangeServerRadioGroup) {
    this.rootView = rootView;
    this.changeServerTitle = changeServerTitle;
    this.hangeServerRadioGroup = hangeServerRadioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenServerChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenServerChangeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root rather than
    // parent, which is what bind needs, while parent still supplies layout params. Attaching is
    // done by hand below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.screen_server_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ScreenServerChangeBinding.bind(root);
  }

  @NonNull
  public static ScreenServerChangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.changeServerTitle;
      TextView changeServerTitle = QueryUtil.findChildViewById(rootView, id);
      if (changeServerTitle == null) {
        break missingId;
      }

      id = R.id.hangeServerRadioGroup;
      RadioGroup hangeServerRadioGroup = QueryUtil.findChildViewById(rootView, id);
      if (hangeServerRadioGroup == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout fails here with a
      // ClassCastException.
      return new ScreenServerChangeBinding((LinearLayout) rootView, changeServerTitle,
          hangeServerRadioGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
