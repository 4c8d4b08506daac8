// Stand-in for the app's fax server, which can't be had: the Play Store side it checks purchases
// against. Purchases are unpaid until a test calls pay(); it never pays by itself.
package faxserver

class PlayStore {

    /** Purchase token -> product id of the purchases a test has paid for. */
    val paid = mutableMapOf<String, String>()

    @Synchronized
    fun pay(token: String, productId: String) {
        paid[token] = productId
    }

    @Synchronized
    fun isPaid(token: String, productId: String): Boolean = paid[token] == productId
}
