package debug

/**
 * The fax servers the debug menu can switch between.
 */
enum class ServerName(private val address: String) {
    /**
     * PRODUCTION is what currentServer gives when no server was ever chosen.
     */
    PRODUCTION("https://api.vendor.example/"),
    TEST("https://test.api.vendor.example/");

    fun address() = address
}
