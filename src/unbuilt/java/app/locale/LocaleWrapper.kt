package app.locale

/**
 * Wraps a [LocaleHolder]; equality, hash code and string form are based on its language tag.
 */
data class LocaleWrapper(val locale: LocaleHolder) {

    /**
     * Two wrappers are equal when their locales have the same language tag.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            other == null -> false
            other !is LocaleWrapper -> false
            this === other -> true
            locale.value.toLanguageTag() == other.locale.value.toLanguageTag() -> true
            else -> false
        }
    }

    /**
     * Returns the hash code of the locale's language tag.
     */
    override fun hashCode(): Int {
        // Hashes the same tag equals compares, so tag-equal wrappers share a hash.
        return locale.value.toLanguageTag().hashCode()
    }

    /**
     * Replaces the data class default, printing only the language tag.
     */
    override fun toString(): String {
        return locale.value.toLanguageTag()
    }
}
