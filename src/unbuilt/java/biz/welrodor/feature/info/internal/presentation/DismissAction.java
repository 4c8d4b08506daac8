/*
 * Another field-less ui InfoState subclass, reached through its static INSTANCE.
 */
package biz.welrodor.feature.info.internal.presentation;

import ui.InfoState;

public final class DismissAction extends InfoState {

    public static final DismissAction INSTANCE = new DismissAction();
}
