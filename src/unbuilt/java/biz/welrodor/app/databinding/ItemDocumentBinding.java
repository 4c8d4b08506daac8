/*
 * Holds typed references to the ten child views of item_document under a FrameLayout root. bind
 * checks each required id on the root in a fixed order through c_2.p and casts the result. The
 * first null ends the search and raises a NullPointerException that names the missing resource.
 * The inflate overloads load the layout, attach it to the parent if asked, and pass it to bind, so
 * views from both paths meet the same checks. getRoot hands back the root, which is kept private.
 */
package biz.welrodor.app.databinding;

import N2.a_2;

import U7.c_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import biz.welrodor.app.AppResources;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

public final class ItemDocumentBinding implements a_2 {

    /**
     * The FrameLayout type here matches the cast applied to the root in bind.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialCheckBox checkbox;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView documentImage;

    @NonNull
    public final ImageView dragIcon;

    @NonNull
    public final ImageView editIcon;

    @NonNull
    public final MaterialTextView errorText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final MaterialButton retryButton;

    @NonNull
    public final MaterialTextView subtitle;

    @NonNull
    public final MaterialTextView title;

    private ItemDocumentBinding(
            @NonNull FrameLayout rootView,
            @NonNull MaterialCheckBox checkbox,
            @NonNull FrameLayout container,
            @NonNull ImageView documentImage,
            @NonNull ImageView dragIcon,
            @NonNull ImageView editIcon,
            @NonNull MaterialTextView errorText,
            @NonNull ProgressBar progressBar,
            @NonNull MaterialButton retryButton,
            @NonNull MaterialTextView subtitle,
            @NonNull MaterialTextView title
    ) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.container = container;
        this.documentImage = documentImage;
        this.dragIcon = dragIcon;
        this.editIcon = editIcon;
        this.errorText = errorText;
        this.progressBar = progressBar;
        this.retryButton = retryButton;
        this.subtitle = subtitle;
        this.title = title;
    }

    @NonNull
    public static ItemDocumentBinding bind(@NonNull View rootView) {
        // id always holds the id being checked, so after a break it names the view that was not
        // found. For example, if checkbox and container are found but documentImage gives null, id
        // is AppResources.id.documentImage when the block exits, and the lookups after it never
        // run.
        int id;
        // This is a labeled block. Any break skips the return and falls through to the throw,
        // while finding every view returns from inside the block, so the exception is reached only
        // when a view is missing.
        missingId:
        {
            id = AppResources.id.checkbox;
            // If a view is found but has another type, the cast fails here with a
            // ClassCastException and not with the missing-view message.
            MaterialCheckBox checkbox = (MaterialCheckBox) c_2.p(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = AppResources.id.container;
            FrameLayout container = (FrameLayout) c_2.p(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = AppResources.id.documentImage;
            ImageView documentImage = (ImageView) c_2.p(rootView, id);
            if (documentImage == null) {
                break missingId;
            }

            id = AppResources.id.dragIcon;
            ImageView dragIcon = (ImageView) c_2.p(rootView, id);
            if (dragIcon == null) {
                break missingId;
            }

            id = AppResources.id.editIcon;
            ImageView editIcon = (ImageView) c_2.p(rootView, id);
            if (editIcon == null) {
                break missingId;
            }

            id = AppResources.id.errorText;
            MaterialTextView errorText = (MaterialTextView) c_2.p(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = AppResources.id.progressBar;
            ProgressBar progressBar = (ProgressBar) c_2.p(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = AppResources.id.retryButton;
            MaterialButton retryButton = (MaterialButton) c_2.p(rootView, id);
            if (retryButton == null) {
                break missingId;
            }

            id = AppResources.id.subtitle;
            MaterialTextView subtitle = (MaterialTextView) c_2.p(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = AppResources.id.title;
            MaterialTextView title = (MaterialTextView) c_2.p(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root itself is cast to FrameLayout only after all ten children are found, so a
            // root of the wrong type fails late, with a ClassCastException.
            return new ItemDocumentBinding(
                    (FrameLayout) rootView, checkbox,
                    container,
                    documentImage,
                    dragIcon,
                    editIcon,
                    errorText,
                    progressBar,
                    retryButton,
                    subtitle,
                    title
            );
        }

        // getResourceName turns the numeric id into its full resource name for the message. If the
        // id is unknown to these resources, it throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemDocumentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDocumentBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Parent only provides layout parameters, and attaching is done below. A null parent
        // combined with attachToParent true would fail on addView.
        View view = inflater.inflate(AppResources.layout.item_document, parent, false);

        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
