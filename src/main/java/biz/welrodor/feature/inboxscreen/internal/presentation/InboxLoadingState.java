/*
 * Another field-less InboxState subclass, exposed through a shared static INSTANCE.
 */
package biz.welrodor.feature.inboxscreen.internal.presentation;

public final class InboxLoadingState extends InboxState {

    public static final InboxLoadingState INSTANCE = new InboxLoadingState();
}
