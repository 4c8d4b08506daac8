/*
 * Binds item_country, whose root is a single MaterialTextView that is exposed both through getRoot
 * and as countryText. Both inflate overloads load the layout, attach it if asked, and hand the
 * view to bind, so either path ends with the same cast.
 */
package biz.welrodor.app.databinding;

import N2.a_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import biz.welrodor.app.AppResources;

import com.google.android.material.textview.MaterialTextView;

public final class ItemCountryBinding implements a_2 {

    @NonNull
    private final MaterialTextView rootView;

    @NonNull
    public final MaterialTextView countryText;

    private ItemCountryBinding(
            @NonNull MaterialTextView rootView,
            @NonNull MaterialTextView countryText
    ) {
        this.rootView = rootView;
        this.countryText = countryText;
    }

    @NonNull
    public static ItemCountryBinding bind(@NonNull View rootView) {
        // This check makes a null root fail at once with a NullPointerException that names
        // rootView. A root of any other type fails on the cast below with a ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        MaterialTextView countryText = (MaterialTextView) rootView;

        // The same view is cast twice, so rootView and countryText are one object.
        return new ItemCountryBinding(
                (MaterialTextView) rootView,
                countryText
        );
    }

    @NonNull
    public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCountryBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Parent only supplies layout parameters here, and the view is added below at most once.
        // When attachToParent is true, parent must be non-null because addView is called on it.
        View view = inflater.inflate(AppResources.layout.item_country, parent, false);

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
