/*
 * Declares a suspending action run against a decorated value, with the continuation passed last.
 */
package biz.welrodor.common.storage.api.dependencies;

import kotlin.coroutines.Continuation;

public interface SuspendAction {
    Object execute(Object decorated, Continuation continuation);
}
