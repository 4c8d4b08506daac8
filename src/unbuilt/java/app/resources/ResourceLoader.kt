/*
 * Opens a classpath resource as a stream. It falls back to the system class loader when none is
 * available, returns null for an absent resource, and reads through an instrumented connection
 * with caching off.
 */
package app.resources

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.InputStream
import java.net.URLConnection

object ResourceLoader {
    @JvmStatic
    fun openResource(path: String): InputStream? {
        val classLoader = ResourceLoader::class.java.classLoader
            ?: return ClassLoader.getSystemResourceAsStream(path)
        val resource = classLoader.getResource(path) ?: return null
        val connection = FirebasePerfUrlConnection.instrument(resource.openConnection()) as URLConnection
        connection.useCaches = false
        return connection.getInputStream()
    }
}
