/*
 * True only when there are documents, edit mode is off, the recipient's number is valid for its
 * country and every document wrapper is ready; the Int is ignored.
 */
package biz.welrodor.app.ui.newfax

import biz.welrodor.app.ui.newfax.document.DocumentUI
import recipients.Recipient
import validation.isPhoneNumberValidForCountry

internal object NewFaxPmOnCreate18 : (Int, List<DocumentUI>, Boolean, Recipient) -> Boolean by { _, documents, isEditMode, recipient ->
    documents.isNotEmpty() && !isEditMode && recipient.isPhoneNumberValidForCountry() && documents.all { it.documentWrapper.isReady }
}
