/*
 * Routes one SuspendAction entry point to one of three suspending remote calls, chosen by a
 * variant that is fixed at construction.
 */
package biz.welrodor.feature.senddemopage.internal.data;

import biz.welrodor.common.storage.api.dependencies.SuspendAction;

import app.bridge2.CatalogRepository;

import kotlin.coroutines.Continuation;

public final class DemoPageStorageAdapter implements SuspendAction {
    public final int variant;
    public final Object source;

    /**
     * The variant and source must match: 0 and 1 need a DemoPageRemoteSource, and any other value
     * needs a CatalogRepository, or the cast in execute throws ClassCastException.
     */
    public DemoPageStorageAdapter(int i, Object obj) {
        this.variant = i;
        this.source = obj;
    }

    @Override
    public final Object execute(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                // obj must be a Number, so Integer 7 becomes 7L. Each callee's result, suspension
                // marker included, is returned unchanged.
                long longValue = ((Number) obj).longValue();
                return ((DemoPageRemoteSource) this.source).api.getDocumentInfo(longValue, continuation);
            case 1:
                return ((DemoPageRemoteSource) this.source).api.uploadDemoDocument(continuation);
            default:
                return ((CatalogRepository) this.source).apiClient.checkNumberSelectorAvailable(continuation);
        }
    }
}
