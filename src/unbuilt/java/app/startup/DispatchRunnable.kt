/*
 * Provides a Runnable whose action code selects one of four jobs on an untyped target. Code 0 runs
 * an ActionDispatcher inside a GuardedStore critical section, code 1 sends pause and stop events
 * for a ProcessLifecycleOwner, and code 2 calls FirebaseInstallations.d. Any other code loads
 * emoji font metadata and hands the result to a callback. Each branch casts target to the type its
 * job needs, so the action and target must be paired to match or the cast throws.
 */
package app.startup

import android.graphics.Typeface
import android.os.Trace
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import app.analytics.TypeTableFactory
import app.emoji.FontMetadataLoader
import app.io.FileBuffers
import app.reader.MetadataListReader
import app.store.GuardedStore
import app.support.ActionDispatcher
import app.typeface.TypefaceFactory
import com.google.android.gms.internal.measurement.X1_2
import com.google.firebase.installations.FirebaseInstallations
import java.nio.MappedByteBuffer

// Runs one of several tasks on the target, chosen by action.
class DispatchRunnable(@JvmField val action: Int, @JvmField val target: Any?) : Runnable {

    override fun run() {
        when (action) {
            0 -> {
                val initializer = target as WorkInitializer
                val dispatcher = ActionDispatcher(21, initializer)
                (initializer.store as GuardedStore).runInCriticalSection(dispatcher)
            }
            1 -> {
                val owner = target as ProcessLifecycleOwner
                val resumedCounter = owner.resumedCounter
                val registry = owner.registry
                // ON_PAUSE goes out only when no activity is resumed. ON_STOP goes out only when
                // none is started and a pause has already been sent, so stop never comes before
                // pause.
                if (resumedCounter == 0) {
                    owner.pauseSent = true
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                if (owner.startedCounter == 0 && owner.pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    owner.stopSent = true
                }
            }
            2 -> FirebaseInstallations.d(target as FirebaseInstallations)
            else -> {
                val loader = target as FontMetadataLoader
                // A loader whose callback is already null has nothing to report to, so the job
                // returns before any font work.
                synchronized(loader.lock) {
                    if (loader.callback == null) {
                        return
                    }
                }
                try {
                    val fontInfo = loader.retrieveFontInfo()
                    val resultCode = fontInfo.resultCode
                    if (resultCode == 2) {
                        synchronized(loader.lock) {}
                    }
                    // Any nonzero code, for example 1, throws "fetchFonts result is not OK. (1)",
                    // which the catch below hands to callback.v.
                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }
                    val metadataRepo = try {
                        // Each beginSection is paired with an endSection in a finally block, so
                        // trace sections stay balanced even when typeface or buffer creation
                        // throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val typeface: Typeface? = TypefaceFactory.instance.createFromFontInfo(loader.context, arrayOf(fontInfo), 0)
                        val buffer: MappedByteBuffer? = FileBuffers.mapReadOnly(loader.context, fontInfo.uri)
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            TypeTableFactory(typeface, MetadataListReader.read(buffer))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    // The callback is read again under the lock because it may have been cleared
                    // while the font was loading outside the lock.
                    synchronized(loader.lock) {
                        val callback: X1_2? = loader.callback
                        if (callback != null) {
                            callback.w(metadataRepo)
                        }
                    }
                    loader.cleanUp()
                } catch (th: Throwable) {
                    synchronized(loader.lock) {
                        val callback: X1_2? = loader.callback
                        if (callback != null) {
                            callback.v(th)
                        }
                    }
                    loader.cleanUp()
                }
            }
        }
    }
}
