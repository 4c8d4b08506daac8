/*
 * Field-less subclass of ui InfoState, exposed as one shared INSTANCE.
 */
package biz.welrodor.feature.info.internal.presentation;

import ui.InfoState;

public final class ReloadAction extends InfoState {

    public static final ReloadAction INSTANCE = new ReloadAction();
}
