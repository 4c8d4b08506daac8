package badge

import android.content.SharedPreferences

/**
 * The badge over the sent-faxes list that tells of the fax card: it shows until the user opens a
 * fax card or dismisses it, and stays hidden from then on.
 */
class FaxCardBadgeService(private val preferences: SharedPreferences) {

    /**
     * With no stored flag the badge shows, so it is visible by default.
     */
    fun shouldShowBadge() = !preferences.getBoolean(KEY_FAX_CARD_BADGE_HIDDEN, false)

    /**
     * The flag is only ever set to true here, so the badge does not come back.
     */
    fun hideBadge() = preferences.edit().putBoolean(KEY_FAX_CARD_BADGE_HIDDEN, true).apply()

    private companion object {
        const val KEY_FAX_CARD_BADGE_HIDDEN = "fax_card_badge_hidden"
    }
}
