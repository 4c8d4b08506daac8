package trackingevents

/**
 * Analytics events of the new fax screen.
 */
interface NewFaxEvents {

    fun tapCoverPageSettings()

    fun tapOpenPreview(pagesCount: Int)
}
