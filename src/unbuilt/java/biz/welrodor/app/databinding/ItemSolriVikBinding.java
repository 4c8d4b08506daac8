/*
 * Holds typed references to six child views of the item_sent_fax layout under a ConstraintLayout
 * root. The class name does not match the layout name, so it is inflate that ties the two
 * together. bind checks each id in a fixed order through c_2.p, casts each result, and throws on
 * the first null with the resource name of that id. The inflate overloads load the layout, attach
 * it if asked, and then call bind. getRoot returns the root.
 */
package biz.welrodor.app.databinding;

import N2.a_2;

import U7.c_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import biz.welrodor.app.AppResources;

import com.google.android.material.textview.MaterialTextView;

public final class ItemSolriVikBinding implements a_2 {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView recipientText;

    @NonNull
    public final MaterialTextView resend;

    @NonNull
    public final MaterialTextView sentDateText;

    @NonNull
    public final ImageView statusImage;

    @NonNull
    public final MaterialTextView statusImageInitials;

    @NonNull
    public final MaterialTextView statusText;

    private ItemSolriVikBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialTextView recipientText,
            @NonNull MaterialTextView resend,
            @NonNull MaterialTextView sentDateText,
            @NonNull ImageView statusImage,
            @NonNull MaterialTextView statusImageInitials,
            @NonNull MaterialTextView statusText
    ) {
        this.rootView = rootView;
        this.recipientText = recipientText;
        this.resend = resend;
        this.sentDateText = sentDateText;
        this.statusImage = statusImage;
        this.statusImageInitials = statusImageInitials;
        this.statusText = statusText;
    }

    @NonNull
    public static ItemSolriVikBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress. For example, if recipientText is found but resend
        // gives null, the message names resend's resource, and the four later lookups never run.
        int id;
        // A break from this labeled block skips the return and falls to the throw. The throw is
        // reached only when some view is missing.
        missingId:
        {
            id = AppResources.id.recipientText;
            MaterialTextView recipientText = (MaterialTextView) c_2.p(rootView, id);
            if (recipientText == null) {
                break missingId;
            }

            id = AppResources.id.resend;
            // resend is typed as a MaterialTextView, not a button, so the view with this id in the
            // layout must be one, or this cast throws.
            MaterialTextView resend = (MaterialTextView) c_2.p(rootView, id);
            if (resend == null) {
                break missingId;
            }

            id = AppResources.id.sentDateText;
            MaterialTextView sentDateText = (MaterialTextView) c_2.p(rootView, id);
            if (sentDateText == null) {
                break missingId;
            }

            id = AppResources.id.statusImage;
            ImageView statusImage = (ImageView) c_2.p(rootView, id);
            if (statusImage == null) {
                break missingId;
            }

            id = AppResources.id.statusImageInitials;
            // statusImageInitials is a text view of its own, kept apart from the statusImage
            // ImageView, and both are required.
            MaterialTextView statusImageInitials = (MaterialTextView) c_2.p(rootView, id);
            if (statusImageInitials == null) {
                break missingId;
            }

            id = AppResources.id.statusText;
            MaterialTextView statusText = (MaterialTextView) c_2.p(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // The root cast to ConstraintLayout happens only after all six children are found, and
            // a wrong root type throws ClassCastException here.
            return new ItemSolriVikBinding(
                    (ConstraintLayout) rootView,
                    recipientText,
                    resend,
                    sentDateText,
                    statusImage,
                    statusImageInitials,
                    statusText
            );
        }

        // getResourceName gives the full name of the missing id for the message, or throws
        // Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemSolriVikBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSolriVikBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // The layout loaded here is item_sent_fax. Parent only supplies layout parameters, and it
        // must be non-null when attachToParent is true.
        View view = inflater.inflate(AppResources.layout.item_sent_fax, parent, false);

        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
