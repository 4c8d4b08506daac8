/*
 * Wraps an upstream Flow so that each collection first wraps the downstream collector in one of
 * seven collector types, chosen by an integer, and then collects the upstream into that wrapper.
 * The second constructor value is handed to the chosen collector, cast to whatever type that case
 * expects. The return value follows the Kotlin suspend convention: the suspension marker passes
 * back unchanged, and any other outcome becomes Unit. All three fields are final, and a new
 * collector is built on every collect call, so no collector state is shared between collections.
 */
package biz.welrodor.common.paging.api.presentation;

import androidx.paging.n0_2;

import biz.welrodor.common.storage.api.dependencies.ValueCollector;
import biz.welrodor.feature.inboundnumberselector.internal.presentation.NumberSelectorViewModel;
import biz.welrodor.feature.inboundnumberselector.internal.presentation.StateMappingCollector;
import biz.welrodor.feature.inboxscreen.internal.domain.usecase.InboxFilter;
import biz.welrodor.feature.inboxscreen.internal.domain.usecase.InboxFilterCollector;
import biz.welrodor.feature.inboxscreen.internal.presentation.InboxPagerDataCollector;
import biz.welrodor.feature.inboxscreen.internal.presentation.InboxViewModel;
import biz.welrodor.feature.info.api.InfoScreen;
import biz.welrodor.feature.info.api.InfoScreenCollector;
import biz.welrodor.feature.recipient.internal.presentation.RecipientCollector;
import biz.welrodor.feature.recipient.internal.presentation.RecipientViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow shared by several operators: {@code switcher} selects which collector wraps the downstream
 * before the upstream flow is collected.
 */
public final class SwitchedFlow implements Flow {
    /**
     * Cases 0 to 5 each select a specific collector. Any other value, such as 6 or -1, falls to
     * the default branch and builds a RecipientCollector.
     */
    public final int switcher;
    public final Flow upstream;
    /**
     * Passed to every collector as its second argument. Its runtime type must match the case
     * chosen by switcher: with switcher 2 it must be a NumberSelectorViewModel, or the cast throws
     * ClassCastException. Only case 1 accepts any object without a cast.
     */
    public final Object switchIgnore;

    public SwitchedFlow(Flow upstream, Object switchIgnore, int switcher) {
        this.switcher = switcher;
        this.upstream = upstream;
        this.switchIgnore = switchIgnore;
    }

    @Override
    public final Object collect(FlowCollector downstream, Continuation continuation) {
        switch(switcher) {
            case 0:
                Object result;
                PagingDataMapper collector;
                // The downstream collector is always the first constructor argument, so emissions
                // reach the caller only through the wrapper.
                collector = new PagingDataMapper(downstream, (n0_2)switchIgnore);
                result = upstream.collect(collector, continuation);
                // If upstream.collect returned COROUTINE_SUSPENDED, that marker is returned so the
                // calling coroutine suspends and resumes through the continuation later. Any other
                // result means collection finished, and Unit is returned whatever the value was.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;

            case 1:
                ValueCollector sparseKt;
                Object result1;
                // switchIgnore goes in uncast here, so ValueCollector receives the object exactly
                // as stored.
                sparseKt = new ValueCollector(downstream, switchIgnore);
                result1 = upstream.collect(sparseKt, continuation);
                return result1 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result1;

            case 2:
                StateMappingCollector mappingCollector;
                Object state;
                // From here on, each case follows the same three steps: wrap downstream with a
                // cast switchIgnore, collect upstream, then map a non-suspended result to Unit.
                mappingCollector = new StateMappingCollector(downstream, (NumberSelectorViewModel)switchIgnore);
                state = upstream.collect(mappingCollector, continuation);
                return state != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : state;

            case 3:
                InboxFilterCollector inboxFilterCollector;
                inboxFilterCollector = new InboxFilterCollector(downstream, (InboxFilter)switchIgnore);
                Object appIconTypeKt;
                appIconTypeKt = upstream.collect(inboxFilterCollector, continuation);
                return appIconTypeKt != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : appIconTypeKt;

            case 4:
                InboxPagerDataCollector pagerKt;
                Object pagerKt1;
                pagerKt = new InboxPagerDataCollector(downstream, (InboxViewModel)switchIgnore);
                pagerKt1 = upstream.collect(pagerKt, continuation);
                return pagerKt1 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : pagerKt1;

            case 5:
                InfoScreenCollector screenCollector;
                Object info;
                screenCollector = new InfoScreenCollector(downstream, (InfoScreen)switchIgnore);
                info = upstream.collect(screenCollector, continuation);
                return info != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : info;

            // Every unlisted switcher value lands here, so a caller with an out-of-range number
            // gets recipient handling rather than an error. The cast to RecipientViewModel still
            // has to succeed.
            default:
                RecipientCollector recipientCollector;
                recipientCollector = new RecipientCollector(downstream, (RecipientViewModel)switchIgnore);
                Object result2;
                result2 = upstream.collect(recipientCollector, continuation);
                return result2 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result2;
        }
    }
}
