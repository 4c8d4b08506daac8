package biz.welrodor.app.ui

import java.util.Locale

/**
 * Property that gives appropriate emoji icon flag for this locale country code.
 */
val Locale.flagEmoji: String
    get() {
        return if (country.length < 2) {
            ""
        } else {
            // Shifts an uppercase Latin letter onto the regional indicator range: 'A' (0x41)
            // becomes 0x1F1E6, so 'U' (0x55) becomes 0x1F1FA.
            val firstLetter = Character.codePointAt(country, 0) - 0x41 + 0x1F1E6
            val secondLetter = Character.codePointAt(country, 1) - 0x41 + 0x1F1E6
            String(Character.toChars(firstLetter)) + String(Character.toChars(secondLetter))
        }
}
