/*
 * Wraps the layout_fax_card_sent_details view tree so callers can reach its nine child views
 * through typed final fields instead of repeated id lookups. There are two ways to get an
 * instance. inflate inflates the layout into a required parent and then hands that parent to bind.
 * bind can also be called directly on an existing view. bind resolves every child under the given
 * root and calls the private constructor only once all nine are found; otherwise it throws a
 * NullPointerException naming the missing id. The root stored here is whatever view bind was
 * given.
 */
package biz.welrodor.app.databinding;

import viewbinding.ViewBinding;

import files.QueryUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import biz.welrodor.app.R;

import com.google.android.material.textview.MaterialTextView;

public final class LayoutFaxCardSentDetailsBinding implements ViewBinding {
  /**
   * Root handed to bind; after inflate this is the caller's parent, not a view created from the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView copyImageSentFrom;

  @NonNull
  public final MaterialTextView deliveryTimeContent;

  @NonNull
  public final MaterialTextView deliveryTimeTitle;

  @NonNull
  public final ImageView phoneAlertIcon;

  @NonNull
  public final MaterialTextView phoneAlertMessage;

  @NonNull
  public final MaterialTextView sentFromContent;

  @NonNull
  public final MaterialTextView sentFromTitle;

  @NonNull
  public final MaterialTextView sentTimeContent;

  @NonNull
  public final MaterialTextView sentTimeTitle;

  private LayoutFaxCardSentDetailsBinding(@NonNull View rootView,
      @NonNull ImageView copyImageSentFrom, @NonNull MaterialTextView deliveryTimeContent,
      @NonNull MaterialTextView deliveryTimeTitle, @NonNull ImageView phoneAlertIcon,
      @NonNull MaterialTextView phoneAlertMessage, @NonNull MaterialTextView sentFromContent,
      @NonNull MaterialTextView sentFromTitle, @NonNull MaterialTextView sentTimeContent,
      @NonNull MaterialTextView sentTimeTitle) {
    this.rootView = rootView;
    this.copyImageSentFrom = copyImageSentFrom;
    this.deliveryTimeContent = deliveryTimeContent;
    this.deliveryTimeTitle = deliveryTimeTitle;
    this.phoneAlertIcon = phoneAlertIcon;
    this.phoneAlertMessage = phoneAlertMessage;
    this.sentFromContent = sentFromContent;
    this.sentFromTitle = sentFromTitle;
    this.sentTimeContent = sentTimeContent;
    this.sentTimeTitle = sentTimeTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent must be non-null because the layout is inflated straight into it, and that parent
   * then serves as the root that bind searches.
   */
  @NonNull
  public static LayoutFaxCardSentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the inflated views to parent, so
    // they are already its children when bind searches it.
    inflater.inflate(R.layout.layout_fax_card_sent_details, parent);
    // Binding against parent means getRoot returns the caller's own container.
    return bind(parent);
  }

  @NonNull
  public static LayoutFaxCardSentDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the id that failed.
    // For example, if deliveryTimeTitle and sentTimeTitle are both absent, the deliveryTimeTitle
    // check breaks first and only that name is reported.
    missingId: {
      id = R.id.copyImageSentFrom;
      ImageView copyImageSentFrom = QueryUtil.findChildViewById(rootView, id);
      if (copyImageSentFrom == null) {
        break missingId;
      }

      id = R.id.deliveryTimeContent;
      MaterialTextView deliveryTimeContent = QueryUtil.findChildViewById(rootView, id);
      if (deliveryTimeContent == null) {
        break missingId;
      }

      id = R.id.deliveryTimeTitle;
      MaterialTextView deliveryTimeTitle = QueryUtil.findChildViewById(rootView, id);
      if (deliveryTimeTitle == null) {
        break missingId;
      }

      id = R.id.phone_alert_icon;
      ImageView phoneAlertIcon = QueryUtil.findChildViewById(rootView, id);
      if (phoneAlertIcon == null) {
        break missingId;
      }

      id = R.id.phone_alert_message;
      MaterialTextView phoneAlertMessage = QueryUtil.findChildViewById(rootView, id);
      if (phoneAlertMessage == null) {
        break missingId;
      }

      id = R.id.sentFromContent;
      MaterialTextView sentFromContent = QueryUtil.findChildViewById(rootView, id);
      if (sentFromContent == null) {
        break missingId;
      }

      id = R.id.sentFromTitle;
      MaterialTextView sentFromTitle = QueryUtil.findChildViewById(rootView, id);
      if (sentFromTitle == null) {
        break missingId;
      }

      id = R.id.sentTimeContent;
      MaterialTextView sentTimeContent = QueryUtil.findChildViewById(rootView, id);
      if (sentTimeContent == null) {
        break missingId;
      }

      id = R.id.sentTimeTitle;
      MaterialTextView sentTimeTitle = QueryUtil.findChildViewById(rootView, id);
      if (sentTimeTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views.
      return new LayoutFaxCardSentDetailsBinding(rootView, copyImageSentFrom, deliveryTimeContent,
          deliveryTimeTitle, phoneAlertIcon, phoneAlertMessage, sentFromContent, sentFromTitle,
          sentTimeContent, sentTimeTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
