/*
 * Serves two callers through one base class, chosen by constructor: with a ConfigStore owner (mode
 * 0), a looks up an app's entry, and with a MemoryCacheOwner (mode 1), b copies removed entries
 * into the owner's evicted store and g weighs entries by size. Every other mode and method pair
 * defers to the superclass. Each override casts owner by mode, so mode and owner type must stay
 * paired as the constructors set them.
 */
package app.tasks

import android.text.TextUtils
import cache.CacheEntry
import cache.CacheKey
import cache.EvictedEntryStore
import com.google.android.gms.internal.measurement.X0_2
import com.google.android.gms.internal.measurement.w_2
import memory.MemoryCacheOwner
import validation.Checks
import java.util.LinkedHashMap

class CacheMap : androidx.collection.p_2<Any, Any> {
    val mode: Int
    val owner: Any

    constructor(owner: ConfigStore) : super(20) {
        this.owner = owner
        mode = 0
    }

    constructor(size: Int, owner: MemoryCacheOwner) : super(size) {
        this.owner = owner
        mode = 1
    }

    /**
     * In mode 1 the key must be a CacheKey and oldValue a CacheEntry; its value, metadata and size
     * go to the evicted store, and newValue is not used.
     */
    override fun b(key: Any, oldValue: Any, newValue: Any?) {
        when (mode) {
            1 -> {
                ((owner as MemoryCacheOwner).evictedStore as EvictedEntryStore).put(
                    key as CacheKey,
                    (oldValue as CacheEntry).value,
                    oldValue.metadata,
                    oldValue.size
                )
            }
            else -> {
                super.b(key, oldValue, newValue)
            }
        }

    }

    override fun a(key: Any): Any? {
        when (mode) {
            0 -> {
                val appId = key as String
                Checks.checkNotEmpty(appId)
                val store = owner as ConfigStore

                store.ensureInitialized()
                Checks.checkNotEmpty(appId)
                if (!TextUtils.isEmpty(appId)) {
                    // The lookup goes on only when this stored config is non-null and its q() is
                    // nonzero; otherwise it returns null.
                    val remoteConfig = store.configs[appId] as X0_2?
                    if (remoteConfig != null && remoteConfig.q() != 0) {
                        if (store.configs.containsKey(appId) && store.configs[appId] != null) {
                            store.applyConfig(appId, store.configs[appId] as X0_2)
                        } else {
                            store.loadConfig(appId)
                        }
                        // Read from a snapshot of the cache taken under its lock
                        val cache = store.cache
                        val snapshot = LinkedHashMap<Any?, Any?>()
                        // Entries are copied while holding cache.c, and the appId lookup then runs
                        // on the copy outside that lock.
                        synchronized(cache.c) {
                            for (entry in cache.b.a.entries) {
                                snapshot[entry.key] = entry.value
                            }
                        }
                        return snapshot[appId] as w_2?
                    }
                }
                return null
            }
            else -> return super.a(key)
        }
    }

    override fun g(key: Any, value: Any): Int {
        when (mode) {
            1 -> {
                // Mode 1 reports the entry's own size field.
                return (value as CacheEntry).size
            }
            else -> return super.g(key, value)
        }
    }
}
