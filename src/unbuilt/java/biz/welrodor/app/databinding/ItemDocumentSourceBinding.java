/*
 * Binds item_document_source, whose root is a single MaterialTextView reachable both through
 * getRoot and as sourceTitle. The inflate overloads load the layout, attach it if asked, and pass
 * the view to bind, where the one cast takes place.
 */
package biz.welrodor.app.databinding;

import N2.a_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import biz.welrodor.app.AppResources;

import com.google.android.material.textview.MaterialTextView;

public final class ItemDocumentSourceBinding implements a_2 {

    @NonNull
    private final MaterialTextView rootView;

    @NonNull
    public final MaterialTextView sourceTitle;

    private ItemDocumentSourceBinding(
            @NonNull MaterialTextView rootView,
            @NonNull MaterialTextView sourceTitle
    ) {
        this.rootView = rootView;
        this.sourceTitle = sourceTitle;
    }

    @NonNull
    public static ItemDocumentSourceBinding bind(@NonNull View rootView) {
        // This check turns a null root into a NullPointerException that names rootView. Without
        // it, the cast below would let null through.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The same view fills both fields, so sourceTitle and rootView always refer to one object.
        MaterialTextView sourceTitle = (MaterialTextView) rootView;

        return new ItemDocumentSourceBinding(
                (MaterialTextView) rootView,
                sourceTitle
        );
    }

    @NonNull
    public static ItemDocumentSourceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDocumentSourceBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // The view is added to parent below only when asked, and in that case parent must be
        // non-null.
        View view = inflater.inflate(AppResources.layout.item_document_source, parent, false);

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
