package recipients

/**
 * Who the fax goes to: a number entered (typed, picked from the contacts or taken from a fax to
 * resend), or a favorite.
 */
sealed class Recipient {

    /**
     * Entered and FromFavorites are the only kinds, so a when over Recipient needs no else branch.
     */
    class Entered(val contact: Contact) : Recipient()

    class FromFavorites(val favorite: Contact) : Recipient()

    /**
     * A recipient's number: phoneNumber is null while what was entered is no valid number.
     */
    class Contact(val phoneNumber: PhoneNumber?)

    /**
     * A valid number in E.164 form, and where it came from.
     */
    class PhoneNumber(val number: String, val source: String)
}
