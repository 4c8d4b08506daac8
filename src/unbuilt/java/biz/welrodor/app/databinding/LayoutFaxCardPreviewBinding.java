/*
 * Binds layout_fax_card_preview, which is inflated directly into a parent the caller supplies, and
 * then binds that parent. getRoot therefore returns the caller's view, typed as View. bind checks
 * documentImage, errorMessage, guideline and previewTitle in that order through c_2.p, and throws
 * on the first null with that id's resource name.
 */
package biz.welrodor.app.databinding;

import N2.a_2;

import U7.c_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;

import biz.welrodor.app.AppResources;

import com.google.android.material.textview.MaterialTextView;

public final class LayoutFaxCardPreviewBinding implements a_2 {

    /**
     * This field is typed View and is never cast, so it holds whatever view was bound, which is
     * parent when inflate is used.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView documentImage;

    @NonNull
    public final MaterialTextView errorMessage;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final MaterialTextView previewTitle;

    private LayoutFaxCardPreviewBinding(
            @NonNull View rootView,
            @NonNull ImageView documentImage,
            @NonNull MaterialTextView errorMessage,
            @NonNull Guideline guideline,
            @NonNull MaterialTextView previewTitle
    ) {
        this.rootView = rootView;
        this.documentImage = documentImage;
        this.errorMessage = errorMessage;
        this.guideline = guideline;
        this.previewTitle = previewTitle;
    }

    @NonNull
    public static LayoutFaxCardPreviewBinding bind(@NonNull View rootView) {
        // id holds the id being checked. If errorMessage gives null, the message names its
        // resource, and guideline and previewTitle are not looked up.
        int id;
        // A break skips the return and reaches the throw. The exception happens only when a view
        // is missing.
        missingId:
        {
            id = AppResources.id.documentImage;
            ImageView documentImage = (ImageView) c_2.p(rootView, id);
            if (documentImage == null) {
                break missingId;
            }

            id = AppResources.id.errorMessage;
            MaterialTextView errorMessage = (MaterialTextView) c_2.p(rootView, id);
            if (errorMessage == null) {
                break missingId;
            }

            id = AppResources.id.guideline;
            // The Guideline is a required view like the others, so a layout without it fails
            // binding at this point.
            Guideline guideline = (Guideline) c_2.p(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = AppResources.id.previewTitle;
            MaterialTextView previewTitle = (MaterialTextView) c_2.p(rootView, id);
            if (previewTitle == null) {
                break missingId;
            }

            return new LayoutFaxCardPreviewBinding(
                    rootView,
                    documentImage,
                    errorMessage,
                    guideline,
                    previewTitle
            );
        }

        // getResourceName turns the missing id into its full name for the message, or throws
        // Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutFaxCardPreviewBinding inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent
    ) {
        // A null parent fails here, with its name in the message, before any inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout's views to parent itself. The parent is
        // then what gets bound on the next line, and it becomes the root.
        inflater.inflate(AppResources.layout.layout_fax_card_preview, parent);
        return bind(parent);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
