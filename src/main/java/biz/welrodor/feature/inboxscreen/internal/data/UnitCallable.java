/*
 * Stateless Callable whose call always returns Kotlin's Unit singleton.
 */
package biz.welrodor.feature.inboxscreen.internal.data;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UnitCallable implements Callable {
    @Override
    public Object call() {
        return Unit.INSTANCE;
    }
}
