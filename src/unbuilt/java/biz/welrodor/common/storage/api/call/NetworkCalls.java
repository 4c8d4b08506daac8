/*
 * Entry points that start storage calls, mostly by passing dispatchers, CallOptions and three
 * freshly built step objects to StorageRunner.executeCall. The first step always receives the
 * suspend action (or a wrapper around it) together with obj. The second and third steps vary by
 * variant: cached calls give both of them the storage and fetch dependencies, while plain network
 * calls pair a converter with a step built from the number 2. The local call skips executeCall and
 * hands a single step to A_2.F on the IO dispatcher. Every step object receives null as its last
 * constructor argument.
 */
package biz.welrodor.common.storage.api.call;

import biz.welrodor.app.utils.coroutines.Dispatchers;
import biz.welrodor.common.storage.api.dependencies.Converter;
import biz.welrodor.common.storage.api.dependencies.FetchDependencies;
import biz.welrodor.common.storage.api.dependencies.Fetcher;
import biz.welrodor.common.storage.api.dependencies.StorageDependencies;
import biz.welrodor.common.storage.api.dependencies.SuspendAction;
import biz.welrodor.common.storage.api.dependencies.Transformer;

import converters.DefaultConverter;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.A_2;

import options.CallOptions;

public abstract class NetworkCalls {
    /**
     * The second and third steps get the same storageDependencies, fetchDependencies and obj, so
     * both stages work from one set of collaborators. callOptions is forwarded unchanged.
     */
    public static final Object generalCachedNetworkCall(
        Object obj,
        Dispatchers dispatchers,
        SuspendAction suspendAction,
        FetchDependencies fetchDependencies,
        StorageDependencies storageDependencies,
        CallOptions callOptions,
        Continuation continuation
    ) {
        return biz.welrodor.common.storage.internal.StorageRunner.executeCall(
            dispatchers,
            callOptions,
            new CachedCallKt$generalCachedNetworkCall$2(
                suspendAction,
                obj,
                null
            ),
            new CachedCallKt$generalCachedNetworkCall$3(
                storageDependencies,
                fetchDependencies,
                obj,
                null
            ),
            new CachedCallKt$generalCachedNetworkCall$4(
                storageDependencies,
                fetchDependencies,
                obj,
                null
            ),
            continuation
        );
    }

    /**
     * Delegates to generalCachedNetworkCall with a new CallOptions(0, 31) built on each call, so
     * callers cannot change the options here.
     */
    public static Object generalCachedNetworkCallDefault(
        Object obj,
        Dispatchers dispatchers,
        SuspendAction suspendAction,
        FetchDependencies fetchDependencies,
        StorageDependencies storageDependencies,
        Continuation continuation
    ) {
        return generalCachedNetworkCall(
            obj,
            dispatchers,
            suspendAction,
            fetchDependencies,
            storageDependencies,
            new CallOptions(
                0,
                31
            ),
            continuation
        );
    }

    public static final Object generalLocalCall(
        Object obj,
        Dispatchers dispatchers,
        Fetcher fetcher,
        Transformer transformer,
        Continuation continuation
    ) {
        // No CallOptions and no three-step chain apply here. The fetcher, obj and transformer go
        // into one step object, which is passed to A_2.F together with dispatchers.getIO().
        return A_2.F(
            continuation,
            dispatchers.getIO(),
            new LocalCallKt$generalLocalCall$2(
                fetcher,
                obj,
                transformer,
                null
            )
        );
    }

    public static final Object generalNetworkCall(
        Object obj,
        Dispatchers dispatchers,
        SuspendAction suspendAction,
        CallOptions callOptions,
        Continuation continuation
    ) {
        // A new DefaultConverter built with 7 is made for each call. generalConvertedNetworkCall
        // uses the same three step classes but lets the caller supply the converter instead.
        DefaultConverter defaultConverter = new DefaultConverter(7);
        return biz.welrodor.common.storage.internal.StorageRunner.executeCall(
            dispatchers,
            callOptions,
            new NetworkCallKt$generalNetworkCall$2(
                suspendAction,
                obj,
                null
            ),
            new NetworkCallKt$generalNetworkCall$3(
                defaultConverter,
                null
            ),
            new NetworkCallKt$generalNetworkCall$4(
                2,
                null
            ),
            continuation
        );
    }

    /**
     * Differs from generalNetworkCall in two ways: the converter comes from the caller, and the
     * options are fixed at CallOptions(0, 31) instead of being passed in.
     */
    public static Object generalConvertedNetworkCall(
        Object obj,
        Dispatchers dispatchers,
        SuspendAction suspendAction,
        Converter converter,
        Continuation continuation
    ) {
        return biz.welrodor.common.storage.internal.StorageRunner.executeCall(
            dispatchers,
            new CallOptions(
                0,
                31
            ),
            new NetworkCallKt$generalNetworkCall$2(
                suspendAction,
                obj,
                null
            ),
            new NetworkCallKt$generalNetworkCall$3(
                converter,
                null
            ),
            new NetworkCallKt$generalNetworkCall$4(
                2,
                null
            ),
            continuation
        );
    }

    public static Object generalFunctionNetworkCall(
        Object obj,
        Dispatchers dispatchers,
        Function2 function,
        Continuation continuation
    ) {
        CallOptions callOptions = new CallOptions(0, 31);
        // Wrapping the two-argument function lets it take the place of the suspend action that the
        // other methods give to the first step.
        ParamFunctionExecutor executor = new ParamFunctionExecutor(function);
        // The rest matches generalNetworkCall, called with CallOptions(0, 31) and a
        // DefaultConverter built with 7.
        DefaultConverter defaultConverter = new DefaultConverter(7);
        return biz.welrodor.common.storage.internal.StorageRunner.executeCall(
            dispatchers,
            callOptions,
            new NetworkCallKt$generalNetworkCall$2(
                executor,
                obj,
                null
            ),
            new NetworkCallKt$generalNetworkCall$3(
                defaultConverter,
                null
            ),
            new NetworkCallKt$generalNetworkCall$4(
                2,
                null
            ),
            continuation
        );
    }
}
