package biz.welrodor.app.ui.newfax

// Drops the click event and passes the flag through.
object NavigateSendFlagPassThrough : (Unit, Boolean) -> Boolean {
    /**
     * Only the flag survives; the Unit from the click carries nothing.
     */
    override fun invoke(unit: Unit, flag: Boolean) = flag
}
