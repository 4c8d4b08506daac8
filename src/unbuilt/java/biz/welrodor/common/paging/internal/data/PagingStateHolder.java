/*
 * Holds two state objects created through i_2.c: one seeded with FaxSearchMode.Normal and one with
 * a SearchState whose fields are null, null, null and false.
 */
package biz.welrodor.common.paging.internal.data;

import biz.welrodor.common.paging.api.domain.entity.FaxSearchMode;

import search.SearchState;

import kotlinx.coroutines.flow.d0_2;
import kotlinx.coroutines.flow.i_2;

public final class PagingStateHolder {

    public static final int INITIAL_STATE = 0;

    public final d0_2 searchModeState = i_2.c(FaxSearchMode.Normal);
    public final d0_2 pagingState = i_2.c(
        new SearchState(null, null, null, false)
    );
    /**
     * Points to the same object as pagingState, not a copy, so both fields always observe
     * identical state.
     */
    public final d0_2 currentPagingState = pagingState;
}
