/*
 * Binds layout_fax_card_main_info, which is inflated directly into a parent the caller supplies.
 * There is one inflate method, and it needs that parent. It inflates into it and then binds the
 * parent itself, so getRoot returns the caller's parent, typed as a plain View. bind checks seven
 * ids in a fixed order through c_2.p, the last being a ComposeView, and throws on the first null
 * with that id's resource name.
 */
package biz.welrodor.app.databinding;

import N2.a_2;

import U7.c_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import biz.welrodor.app.AppResources;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutFaxCardMainInfoBinding implements a_2 {

    /**
     * This field is typed View and bind applies no cast to it, so any view can be the root. After
     * inflate it is the parent that was passed in.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView copyImageSentTo;

    @NonNull
    public final ImageView recipientIcon;

    @NonNull
    public final MaterialTextView recipientInitials;

    @NonNull
    public final MaterialTextView recipientName;

    @NonNull
    public final MaterialTextView recipientPhone;

    @NonNull
    public final MaterialButton resendButton;

    @NonNull
    public final ComposeView statusLayout;

    private LayoutFaxCardMainInfoBinding(
            @NonNull View rootView,
            @NonNull ImageView copyImageSentTo,
            @NonNull ImageView recipientIcon,
            @NonNull MaterialTextView recipientInitials,
            @NonNull MaterialTextView recipientName,
            @NonNull MaterialTextView recipientPhone,
            @NonNull MaterialButton resendButton,
            @NonNull ComposeView statusLayout
    ) {
        this.rootView = rootView;
        this.copyImageSentTo = copyImageSentTo;
        this.recipientIcon = recipientIcon;
        this.recipientInitials = recipientInitials;
        this.recipientName = recipientName;
        this.recipientPhone = recipientPhone;
        this.resendButton = resendButton;
        this.statusLayout = statusLayout;
    }

    @NonNull
    public static LayoutFaxCardMainInfoBinding bind(@NonNull View rootView) {
        // id holds the id being checked. For example, a null for recipientName leaves id at
        // AppResources.id.recipientName, and the lookups for phone, button and status layout are
        // skipped.
        int id;
        // A break from this labeled block reaches the throw. Finding all seven views returns from
        // inside the block.
        missingId:
        {
            id = AppResources.id.copyImageSentTo;
            ImageView copyImageSentTo = (ImageView) c_2.p(rootView, id);
            if (copyImageSentTo == null) {
                break missingId;
            }

            id = AppResources.id.recipientIcon;
            ImageView recipientIcon = (ImageView) c_2.p(rootView, id);
            if (recipientIcon == null) {
                break missingId;
            }

            id = AppResources.id.recipientInitials;
            MaterialTextView recipientInitials = (MaterialTextView) c_2.p(rootView, id);
            if (recipientInitials == null) {
                break missingId;
            }

            id = AppResources.id.recipientName;
            MaterialTextView recipientName = (MaterialTextView) c_2.p(rootView, id);
            if (recipientName == null) {
                break missingId;
            }

            id = AppResources.id.recipientPhone;
            MaterialTextView recipientPhone = (MaterialTextView) c_2.p(rootView, id);
            if (recipientPhone == null) {
                break missingId;
            }

            id = AppResources.id.resendButton;
            MaterialButton resendButton = (MaterialButton) c_2.p(rootView, id);
            if (resendButton == null) {
                break missingId;
            }

            id = AppResources.id.status_layout;
            // status_layout is the last lookup, and it must yield a ComposeView, or the cast
            // throws.
            ComposeView statusLayout = (ComposeView) c_2.p(rootView, id);
            if (statusLayout == null) {
                break missingId;
            }

            // rootView is passed on unchanged, with no cast, unlike bindings whose root has a
            // fixed type.
            return new LayoutFaxCardMainInfoBinding(
                    rootView,
                    copyImageSentTo,
                    recipientIcon,
                    recipientInitials,
                    recipientName,
                    recipientPhone,
                    resendButton,
                    statusLayout
            );
        }

        // getResourceName resolves the missing id to its full name for the message, or throws
        // Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutFaxCardMainInfoBinding inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent
    ) {
        // The explicit check makes a null parent fail here with a NullPointerException naming
        // parent, before any inflation takes place.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent itself. That is why there
        // is no attachToParent flag and no overload without a parent.
        inflater.inflate(AppResources.layout.layout_fax_card_main_info, parent);
        // bind receives parent, not the inflated child, so parent becomes rootView and is what
        // getRoot returns.
        return bind(parent);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
