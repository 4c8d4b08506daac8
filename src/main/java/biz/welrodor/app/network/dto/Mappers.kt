/*
 * Converts network DTOs into domain objects. The status enums map one-to-one by constant, and fax
 * and account replies become new domain instances. Document replies are instead merged into an
 * existing Document, with preview URLs built from a page template, one per page.
 */
package biz.welrodor.app.network.dto

import biz.welrodor.app.domain.account.Account
import biz.welrodor.app.domain.document.Document
import biz.welrodor.app.domain.error.ApiError
import biz.welrodor.app.domain.fax.Fax
import biz.welrodor.app.domain.fax.NewFax

fun AccountResponse.toAccount() =
    Account(balance)

/**
 * The full domain name is used because this DTO has the same simple name, SolriVik.
 */
fun SolriVik.toSolriVik() =
    biz.welrodor.app.domain.fax.SolriVik(
        id = faxId,
        phoneNumber = phoneNumber,
        status = status.toStatus(),
        pagesCount = pagesCount,
        sentTime = sentTime,
        errorMessage = error?.description,
        deliveredTime = deliveredTime,
        errorCode = error?.code,
    )

fun NewFaxResponse.toNewFax() =
    NewFax(faxId, status.toStatus(), phoneNumber, ratePerPage, pagesCount, totalPrice)

fun SendFaxResponse.toFax() =
    Fax(faxId, status.toStatus())

/**
 * This mutates and returns the same Document instance. A null status becomes UNKNOWN, and the
 * previews follow the rules of toPreviews.
 */
fun Document.updateFrom(documentResponse: DocumentResponse): Document = apply {
    pagesCount = documentResponse.pagesCount
    previewUrls = documentResponse.toPreviews()
    status = documentResponse.status?.toStatus() ?: biz.welrodor.app.domain.document.DocumentStatus.UNKNOWN
}

/**
 * {page} is replaced with zero-based indices, so previewLink "p{page}.png" with pagesCount 3 gives
 * p0.png, p1.png and p2.png. A null link gives an empty list, and a set link needs a non-null
 * pagesCount or !! throws.
 */
fun DocumentResponse.toPreviews(): List<String> {
    val previews = mutableListOf<String>()
    val link = previewLink
    if (link != null) {
        for (i in 0 until pagesCount!!) {
            previews += link.replace("{page}", i.toString())
        }
    }

    return previews
}

/**
 * This is an exhaustive when with no else branch, so adding a DTO constant fails to compile until
 * it is mapped here.
 */
fun DocumentStatus.toStatus() =
    when (this) {
        DocumentStatus.UNKNOWN -> biz.welrodor.app.domain.document.DocumentStatus.UNKNOWN
        DocumentStatus.NOT_READY -> biz.welrodor.app.domain.document.DocumentStatus.NOT_READY
        DocumentStatus.PROCESSED -> biz.welrodor.app.domain.document.DocumentStatus.PROCESSED
        DocumentStatus.PROCESSED_AND_PREVIEW_READY -> biz.welrodor.app.domain.document.DocumentStatus.PROCESSED_AND_PREVIEW_READY
        DocumentStatus.FAULTED -> biz.welrodor.app.domain.document.DocumentStatus.FAULTED
    }

fun FaxStatus.toStatus() =
    when (this) {
        FaxStatus.UNKNOWN -> biz.welrodor.app.domain.fax.FaxStatus.UNKNOWN
        FaxStatus.READY_TO_SEND -> biz.welrodor.app.domain.fax.FaxStatus.READY_TO_SEND
        FaxStatus.REQUESTED_SENDING -> biz.welrodor.app.domain.fax.FaxStatus.REQUESTED_SENDING
        FaxStatus.SENDING -> biz.welrodor.app.domain.fax.FaxStatus.SENDING
        FaxStatus.DELIVERED -> biz.welrodor.app.domain.fax.FaxStatus.DELIVERED
        FaxStatus.FAULTED -> biz.welrodor.app.domain.fax.FaxStatus.FAULTED
    }

/**
 * Code and description are read from the nested error object.
 */
fun ErrorResponse.toApiError() =
    ApiError(error.code, error.description)
