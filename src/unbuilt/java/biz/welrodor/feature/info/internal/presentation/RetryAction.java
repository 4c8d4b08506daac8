/*
 * Field-less ui InfoState subclass whose shared static INSTANCE callers can reuse.
 */
package biz.welrodor.feature.info.internal.presentation;

import ui.InfoState;

public final class RetryAction extends InfoState {

    public static final RetryAction INSTANCE = new RetryAction();
}
