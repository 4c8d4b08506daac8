/*
 * Declares a suspending lookup of a value by identifier, with the continuation passed last.
 */
package biz.welrodor.common.storage.api.dependencies;

import kotlin.coroutines.Continuation;

public interface Fetcher {
    Object fetch(Object identifier, Continuation continuation);
}
