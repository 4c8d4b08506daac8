/*
 * Binds the share instruction layout, a LinearLayout root with one nested LinearLayout, to typed
 * fields. inflate builds the tree and passes it to bind, which resolves the single child by id and
 * throws with that id's resource name if it is absent.
 */
package biz.welrodor.app.databinding;

import androidx.viewbinding.ViewBinding;

import files.QueryUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import biz.welrodor.app.R;

public final class ScreenShareInstructionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout subContainer;

  private ScreenShareInstructionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout subContainer) {
    this.rootView = rootView;
    this.subContainer = subContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenShareInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenShareInstructionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not parent, is returned for bind. A true
    // attachToParent therefore needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.screen_share_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ScreenShareInstructionBinding.bind(root);
  }

  @NonNull
  public static ScreenShareInstructionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.subContainer;
      LinearLayout subContainer = QueryUtil.findChildViewById(rootView, id);
      if (subContainer == null) {
        break missingId;
      }

      return new ScreenShareInstructionBinding((LinearLayout) rootView, subContainer);
    }
    // Reached only when the lookup came back null; getResourceName turns the numeric id into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
