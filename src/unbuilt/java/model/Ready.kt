package model

/**
 * A result state with an optional title and an optional message.
 */
data class Ready(val title: Int?,
                 val message: Int?) : ResultState() {

    constructor(message: Int? = null) : this(null, message)

    /**
     * Ready() yields true because the secondary constructor leaves both values null.
     */
    val hasNoContent: Boolean
        get() = title == null && message == null
}
