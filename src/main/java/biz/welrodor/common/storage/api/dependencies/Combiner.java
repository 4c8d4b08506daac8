/*
 * Declares a suspending merge of two values, with the continuation passed last.
 */
package biz.welrodor.common.storage.api.dependencies;

import kotlin.coroutines.Continuation;

public interface Combiner {
    Object merge(Object first, Object second, Continuation continuation);
}
