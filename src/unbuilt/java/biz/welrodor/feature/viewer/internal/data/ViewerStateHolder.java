/*
 * Holds the viewer's page index and page count, each created by i_2.c from 0; ViewerPageListener
 * updates pageIndex on page selection.
 */
package biz.welrodor.feature.viewer.internal.data;

import kotlinx.coroutines.flow.d0_2;
import kotlinx.coroutines.flow.i_2;

import viewerstate.ViewerState;

public final class ViewerStateHolder implements ViewerState {
	public final d0_2 pageIndex = i_2.c(0);
	public final d0_2 pageCount = i_2.c(0);
}
