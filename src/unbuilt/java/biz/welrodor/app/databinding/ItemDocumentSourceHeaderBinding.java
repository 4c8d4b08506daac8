/*
 * Binds item_document_source_header, whose root is a MaterialTextView. There is no child field, so
 * getRoot is the only way to reach the view. Both inflate overloads end in bind.
 */
package biz.welrodor.app.databinding;

import N2.a_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import biz.welrodor.app.AppResources;

import com.google.android.material.textview.MaterialTextView;

public final class ItemDocumentSourceHeaderBinding implements a_2 {

    @NonNull
    private final MaterialTextView rootView;

    private ItemDocumentSourceHeaderBinding(@NonNull MaterialTextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ItemDocumentSourceHeaderBinding bind(@NonNull View rootView) {
        // This check makes a null root fail here, with its name in the message, rather than pass
        // through the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a MaterialTextView fails with a ClassCastException.
        return new ItemDocumentSourceHeaderBinding((MaterialTextView) rootView);
    }

    @NonNull
    public static ItemDocumentSourceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDocumentSourceHeaderBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Parent only gives layout parameters, and it must be non-null when attachToParent is
        // true.
        View view = inflater.inflate(AppResources.layout.item_document_source_header, parent, false);

        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @Override
    @NonNull
    public MaterialTextView getRoot() {
        return rootView;
    }
}
