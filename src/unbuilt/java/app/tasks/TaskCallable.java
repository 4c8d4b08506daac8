/*
 * Wraps four kinds of work as a Callable, chosen by taskType, with payload cast to the matching
 * type in call(): 0 builds a z2_2 from a ConfigSource's config, 1 runs readiness checks on a
 * binder's store and then always throws IllegalStateException, 2 runs a Runnable, and any other
 * type maintains a DiskCache.
 */
package app.tasks;

import cache.DiskCache;
import com.google.android.gms.internal.measurement.z2_2;
import com.google.android.gms.measurement.internal.b_2;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class TaskCallable implements Callable {
    public final int taskType;
    public Object payload;

    /**
     * Leaves payload null, so it must be assigned before call().
     */
    public TaskCallable() {
        this.taskType = 0;
    }

    public TaskCallable(int taskType, Object payload) {
        this.taskType = taskType;
        this.payload = payload;
    }

    public TaskCallable(ServiceBinder binder, RequestData data, String name) {
        this.taskType = 1;
        this.payload = binder;
    }

    @Override
    public final Object call() throws IOException {
        switch (this.taskType) {
            case 0:
                return new z2_2(((ConfigSource) this.payload).config);
            case 1:
                ServiceBinder binder = (ServiceBinder) this.payload;
                binder.owner.ensureReady();
                LocalStore store = binder.owner.store;
                b_2.l(store);
                store.checkReady();
                ((ServiceHost) store.parent).getClass();
                // The checks above run first, so any failure they raise surfaces before this
                // exception.
                throw new IllegalStateException("Unexpected call on client side");
            case 2:
                ((Runnable) this.payload).run();
                return null;
        }
        // Trims the cache and rebuilds it when required, if it is still open.
        DiskCache cache = (DiskCache) this.payload;
        // Locking on the cache instance keeps the trim, rebuild and opCount reset atomic against
        // other code synchronizing on the same object.
        synchronized (cache) {
            if (((DiskCache) this.payload).writer != null) {
                ((DiskCache) this.payload).trimToSize();
                if (((DiskCache) this.payload).needsRebuild()) {
                    ((DiskCache) this.payload).rebuild();
                    ((DiskCache) this.payload).opCount = 0;
                }
            }
            return null;
        }
    }
}
