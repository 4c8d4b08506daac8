/*
 * Binds layout_debug_item: a LinearLayoutCompat root holding two MaterialTextViews, a title and a
 * value. bind checks the title id first and then the value id through c_2.p, and throws on the
 * first null with that id's resource name. The inflate overloads load the layout, attach it if
 * asked, and call bind.
 */
package biz.welrodor.app.databinding;

import N2.a_2;

import U7.c_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import biz.welrodor.app.AppResources;

import com.google.android.material.textview.MaterialTextView;

public final class LayoutDebugItemBinding implements a_2 {

    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final MaterialTextView tvDebugItemTitle;

    @NonNull
    public final MaterialTextView tvDebugItemValue;

    private LayoutDebugItemBinding(
            @NonNull LinearLayoutCompat rootView,
            @NonNull MaterialTextView tvDebugItemTitle,
            @NonNull MaterialTextView tvDebugItemValue
    ) {
        this.rootView = rootView;
        this.tvDebugItemTitle = tvDebugItemTitle;
        this.tvDebugItemValue = tvDebugItemValue;
    }

    @NonNull
    public static LayoutDebugItemBinding bind(@NonNull View rootView) {
        // id holds the id that is being checked, so the error path after the block can name
        // whichever view was not found.
        int id;
        // A break skips the return and jumps to the throw. Only when both views are found does
        // bind return.
        missingId:
        {
            id = AppResources.id.tv_debug_item_title;
            MaterialTextView tvDebugItemTitle = (MaterialTextView) c_2.p(rootView, id);
            if (tvDebugItemTitle == null) {
                break missingId;
            }

            // If the title was found but this lookup gives null, id now equals
            // tv_debug_item_value, and the thrown message carries that full resource name.
            id = AppResources.id.tv_debug_item_value;
            MaterialTextView tvDebugItemValue = (MaterialTextView) c_2.p(rootView, id);
            if (tvDebugItemValue == null) {
                break missingId;
            }

            // The root is cast to LinearLayoutCompat last, so a root of the wrong type throws
            // ClassCastException only after both children are found.
            return new LayoutDebugItemBinding(
                    (LinearLayoutCompat) rootView,
                    tvDebugItemTitle,
                    tvDebugItemValue
            );
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutDebugItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDebugItemBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Parent is used only for layout parameters, and it must be non-null when attachToParent
        // is true.
        View view = inflater.inflate(AppResources.layout.layout_debug_item, parent, false);

        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
