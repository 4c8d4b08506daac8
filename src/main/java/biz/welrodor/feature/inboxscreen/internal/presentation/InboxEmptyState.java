/*
 * Field-less InboxState subclass exposing one shared INSTANCE constant.
 */
package biz.welrodor.feature.inboxscreen.internal.presentation;

public final class InboxEmptyState extends InboxState {

    public static final InboxEmptyState INSTANCE = new InboxEmptyState();
}
