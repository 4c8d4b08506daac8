/*
 * Adds an observable Flow per identifier to the fetch-and-merge contract.
 */
package biz.welrodor.common.storage.api.dependencies;

import kotlinx.coroutines.flow.Flow;

public interface FlowDependencies extends FetchDependencies {
    Flow observe(Object identifier);
}
