package biz.welrodor.app.network.adapter

/**
 * Maps wire strings to enum values through the given map; a string not in it decodes to the
 * fallback, and a value encodes to its key.
 */
internal class StringToEnumAdapter<E : Enum<E>>(
    private val map: Map<String, E>,
    private val fallback: E
) {

    fun fromJson(key: String): E = map[key] ?: fallback

    /**
     * A value that no key maps to throws NoSuchElementException.
     */
    fun toJson(value: E): String = map.entries.first { it.value == value }.key
}
