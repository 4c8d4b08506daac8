/*
 * Delegates every Collection query to the wrapped list and adds direct access to its first
 * element.
 */
package app.locale

/**
 * A read-only collection of [LocaleWrapper]s.
 */
data class LocaleList(val localeList: List<LocaleWrapper>) : Collection<LocaleWrapper> {

    /**
     * Read once at construction rather than on each access.
     */
    override val size: Int = localeList.size

    /**
     * Matches by language tag, since LocaleWrapper equality compares tags.
     */
    override fun contains(element: LocaleWrapper): Boolean {
        return localeList.contains(element)
    }

    override fun containsAll(elements: Collection<LocaleWrapper>): Boolean {
        return localeList.containsAll(elements)
    }

    /**
     * Throws when the list is empty, because index 0 is absent.
     */
    fun first(): LocaleWrapper {
        return localeList[0]
    }

    override fun isEmpty(): Boolean {
        return localeList.isEmpty()
    }

    override fun iterator(): Iterator<LocaleWrapper> {
        return localeList.iterator()
    }
}
