/*
 * Adapts a one-argument Kotlin function into a SuspendAction by handing it only the continuation.
 */
package biz.welrodor.common.storage.api.call;

import biz.welrodor.common.storage.api.dependencies.SuspendAction;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class FunctionExecutor implements SuspendAction {
    public final Function1 function;

    @Override
    public final Object execute(Object decorated, Continuation continuation) {
        // The decorated argument is dropped. Whatever the function returns, including a suspension
        // marker, goes back to the caller unchanged.
        return function.invoke(continuation);
    }

    public FunctionExecutor(Function1 function) {
        this.function = function;
    }
}
