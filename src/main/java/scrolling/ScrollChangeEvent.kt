package scrolling

/**
 * A scroll of the new fax screen, from the old to the new vertical position.
 */
class ScrollChangeEvent(val scrollY: Int, val oldScrollY: Int)
