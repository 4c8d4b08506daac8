/*
 * AutoCloseable wrapper that holds a Koin scope and a RefWatcher and, on close, passes both to
 * ScopeExtensionsKt.closeScope. It works in try-with-resources, so leaving the block closes the
 * scope.
 */
package biz.welrodor.feature.inboxscreen.internal.presentation;

import biz.welrodor.app.utils.common.RefWatcher;
import biz.welrodor.app.utils.koin.ScopeExtensionsKt;
import org.koin.core.scope.Scope;

public final class ScopeCloser implements AutoCloseable {
    /**
     * Branch selector for close; any int is accepted, and values other than 0 and 1 take the
     * default branch.
     */
    public final int kind;
    public final Scope scope;
    public final RefWatcher refWatcher;

    public ScopeCloser(Scope scope, RefWatcher refWatcher, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.refWatcher = refWatcher;
    }

    @Override
    public void close() {
        // Every kind closes the scope the same way.
        switch (kind) {
            case 0:
                ScopeExtensionsKt.closeScope(scope, refWatcher);
                return;
            case 1:
                ScopeExtensionsKt.closeScope(scope, refWatcher);
                return;
            default:
                ScopeExtensionsKt.closeScope(scope, refWatcher);
                return;
        }
    }
}
