/*
 * Lists the stages of sending a fax, each tied to resource ids for its description, toolbar text,
 * title and navigation icon.
 */
package biz.welrodor.app.interactors.sending

import biz.welrodor.app.R

/**
 * The in-progress stages share the default toolbar, title and close icon, so only their
 * description differs.
 */
enum class SendingStatus(
        val descriptionTextId: Int,
        val toolbarTextId: Int = R.string.sending_fax_title,
        val titleTextId: Int = R.string.sending_fax_status_sending,
        val navigationIconId: Int = R.drawable.ic_close_white_24dp
) {
    EMPTY(descriptionTextId = R.string.empty),
    UPLOADING_DOCUMENTS(descriptionTextId = R.string.prepare_fax_uploading),
    CREATING_FAX(descriptionTextId = R.string.prepare_fax_creating_fax),
    ADDING_TO_QUEUE(descriptionTextId = R.string.prepare_fax_adding_to_queue),
    /**
     * Both end states swap the close icon for a back arrow.
     */
    DONE(
        descriptionTextId = R.string.prepare_fax_in_queue,
        toolbarTextId = R.string.empty,
        titleTextId = R.string.sending_fax_status_sent,
        navigationIconId = R.drawable.ic_arrow_back_white_24dp
    ),
    FAILED(
        descriptionTextId = R.string.prepare_fax_failed,
        toolbarTextId = R.string.sending_fax_error_title,
        titleTextId = R.string.sending_fax_status_not_sent,
        navigationIconId = R.drawable.ic_arrow_back_white_24dp
    )
}
