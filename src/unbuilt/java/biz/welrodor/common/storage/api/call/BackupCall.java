/*
 * Starts a backup-style call through StorageRunner.executeCall. It wires three step objects: one
 * runs the suspend action on obj, one receives obj with the combiner and storage dependencies, and
 * one is built from the number 2.
 */
package biz.welrodor.common.storage.api.call;

import biz.welrodor.app.utils.coroutines.Dispatchers;
import biz.welrodor.common.storage.api.dependencies.Combiner;
import biz.welrodor.common.storage.api.dependencies.StorageDependencies;
import biz.welrodor.common.storage.api.dependencies.SuspendAction;

import kotlin.coroutines.Continuation;

import options.CallOptions;

public abstract class BackupCall {
    /**
     * Takes no CallOptions parameter, so every call builds a fresh CallOptions(0, 31). The
     * continuation comes last, and whatever executeCall returns is passed straight back.
     */
    public static Object generalBackupNetworkCall(
        Object obj,
        Dispatchers dispatchers,
        SuspendAction suspendAction,
        Combiner combiner,
        StorageDependencies storageDependencies,
        Continuation continuation
    ) {
        return biz.welrodor.common.storage.internal.StorageRunner.executeCall(
            dispatchers,
            new CallOptions(
                0,
                31
            ),
            new BackupCallKt$generalBackupNetworkCall$2(
                suspendAction,
                obj,
                null
            ),
            new BackupCallKt$generalBackupNetworkCall$3(
                obj,
                combiner,
                storageDependencies,
                null
            ),
            new BackupCallKt$generalBackupNetworkCall$4(
                2,
                null
            ),
            continuation
        );
    }
}
