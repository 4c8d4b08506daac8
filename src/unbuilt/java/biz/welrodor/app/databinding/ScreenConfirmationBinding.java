/*
 * Gives typed access to the twelve child views of the screen_confirmation layout, whose root is a
 * ConstraintLayout. The children are text views, two buttons, a toolbar, a Compose host, an alert
 * card and a Barrier. The inflate overloads create the tree, optionally attach it, and pass the
 * root to bind. bind fetches the children one by one and builds the binding through the private
 * constructor only when every lookup succeeds. The first miss throws a NullPointerException
 * carrying that view's resource name.
 */
package biz.welrodor.app.databinding;

import viewbinding.ViewBinding;

import files.QueryUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import biz.welrodor.app.R;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ScreenConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper but is bound like any other child, so it must be
   * present in the layout or bind fails.
   */
  @NonNull
  public final Barrier barrierAtBottom;

  @NonNull
  public final MaterialTextView confirmationDeliveryTime;

  @NonNull
  public final MaterialTextView confirmationDeliveryTimeTitle;

  @NonNull
  public final MaterialTextView confirmationNotes;

  @NonNull
  public final MaterialTextView confirmationPagesNum;

  @NonNull
  public final MaterialTextView confirmationPagesTitle;

  /**
   * ComposeView hosts Compose content inside this View hierarchy; this binding only holds the
   * reference and sets no content on it.
   */
  @NonNull
  public final ComposeView layoutSendToRecipientPhone;

  /**
   * A LinearLayout rather than a text view. numberAlertMessage is looked up separately from the
   * same root, not searched within this card.
   */
  @NonNull
  public final LinearLayout numberAlertCard;

  @NonNull
  public final MaterialTextView numberAlertMessage;

  @NonNull
  public final MaterialButton preview;

  @NonNull
  public final MaterialButton sendNowButton;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked that none of the twelve
   * arguments is null.
   */
  private ScreenConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierAtBottom, @NonNull MaterialTextView confirmationDeliveryTime,
      @NonNull MaterialTextView confirmationDeliveryTimeTitle,
      @NonNull MaterialTextView confirmationNotes, @NonNull MaterialTextView confirmationPagesNum,
      @NonNull MaterialTextView confirmationPagesTitle,
      @NonNull ComposeView layoutSendToRecipientPhone, @NonNull LinearLayout numberAlertCard,
      @NonNull MaterialTextView numberAlertMessage, @NonNull MaterialButton preview,
      @NonNull MaterialButton sendNowButton, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.barrierAtBottom = barrierAtBottom;
    this.confirmationDeliveryTime = confirmationDeliveryTime;
    this.confirmationDeliveryTimeTitle = confirmationDeliveryTimeTitle;
    this.confirmationNotes = confirmationNotes;
    this.confirmationPagesNum = confirmationPagesNum;
    this.confirmationPagesTitle = confirmationPagesTitle;
    this.layoutSendToRecipientPhone = layoutSendToRecipientPhone;
    this.numberAlertCard = numberAlertCard;
    this.numberAlertMessage = numberAlertMessage;
    this.preview = preview;
    this.sendNowButton = sendNowButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The inflater is told not to attach, and the branch
    // below adds the root when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.screen_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenConfirmationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Checks follow field order, barrierAtBottom first and toolbar last. If send_now_button and
    // toolbar were both missing, id would hold send_now_button at the break, and that name would
    // appear in the message.
    missingId: {
      id = R.id.barrierAtBottom;
      Barrier barrierAtBottom = QueryUtil.findChildViewById(rootView, id);
      if (barrierAtBottom == null) {
        break missingId;
      }

      id = R.id.confirmation_delivery_time;
      MaterialTextView confirmationDeliveryTime = QueryUtil.findChildViewById(rootView, id);
      if (confirmationDeliveryTime == null) {
        break missingId;
      }

      id = R.id.confirmation_delivery_time_title;
      MaterialTextView confirmationDeliveryTimeTitle = QueryUtil.findChildViewById(rootView, id);
      if (confirmationDeliveryTimeTitle == null) {
        break missingId;
      }

      id = R.id.confirmation_notes;
      MaterialTextView confirmationNotes = QueryUtil.findChildViewById(rootView, id);
      if (confirmationNotes == null) {
        break missingId;
      }

      id = R.id.confirmation_pages_num;
      MaterialTextView confirmationPagesNum = QueryUtil.findChildViewById(rootView, id);
      if (confirmationPagesNum == null) {
        break missingId;
      }

      id = R.id.confirmation_pages_title;
      MaterialTextView confirmationPagesTitle = QueryUtil.findChildViewById(rootView, id);
      if (confirmationPagesTitle == null) {
        break missingId;
      }

      id = R.id.layout_send_to_recipient_phone;
      ComposeView layoutSendToRecipientPhone = QueryUtil.findChildViewById(rootView, id);
      if (layoutSendToRecipientPhone == null) {
        break missingId;
      }

      id = R.id.number_alert_card;
      LinearLayout numberAlertCard = QueryUtil.findChildViewById(rootView, id);
      if (numberAlertCard == null) {
        break missingId;
      }

      id = R.id.number_alert_message;
      MaterialTextView numberAlertMessage = QueryUtil.findChildViewById(rootView, id);
      if (numberAlertMessage == null) {
        break missingId;
      }

      id = R.id.preview;
      MaterialButton preview = QueryUtil.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.send_now_button;
      MaterialButton sendNowButton = QueryUtil.findChildViewById(rootView, id);
      if (sendNowButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = QueryUtil.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after all twelve lookups, so a missing child is
      // reported before a wrong root type could throw ClassCastException.
      return new ScreenConfirmationBinding((ConstraintLayout) rootView, barrierAtBottom,
          confirmationDeliveryTime, confirmationDeliveryTimeTitle, confirmationNotes,
          confirmationPagesNum, confirmationPagesTitle, layoutSendToRecipientPhone, numberAlertCard,
          numberAlertMessage, preview, sendNowButton, toolbar);
    }
    // Runs only after a break out of the labeled block; getResourceName resolves the failing id to
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
