package biz.welrodor.app.domain.cover

import org.json.JSONObject

/**
 * The cover page as it is kept in a file until it is uploaded.
 */
fun CoverPage.toJson(): String = JSONObject()
    .put(DATE_TIME, dateTime).put(FROM, from).put(CONTACT, contact).put(COMMENT, comment).put(TO_PHONE, toPhone)
    .toString()

/**
 * dateTime is required, since getLong throws when it is missing. A field that was null when
 * written was dropped by put, so optString returns "".
 */
fun coverPageFromJson(json: String): CoverPage = with(JSONObject(json)) {
    CoverPage(getLong(DATE_TIME), optString(FROM), optString(CONTACT), optString(COMMENT), optString(TO_PHONE))
}

private const val DATE_TIME = "dateTime"
private const val FROM = "from"
private const val CONTACT = "contact"
private const val COMMENT = "comment"
private const val TO_PHONE = "toPhone"
