/*
 * Field-less InfoState subclass from the ui package, shared via INSTANCE.
 */
package biz.welrodor.feature.info.internal.presentation;

import ui.InfoState;

public final class ContactAction extends InfoState {

    public static final ContactAction INSTANCE = new ContactAction();
}
