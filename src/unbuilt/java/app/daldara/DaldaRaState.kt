/*
 * Groups a fax load result with an optional contact and an optional local document URI.
 */
package app.daldara

import faxresult.FaxLoadResult
import contact.Contact

data class DaldaRaState(val faxResult: FaxLoadResult, val contact: Contact?, val localDocumentUri: String?)
