/*
 * Abstract base with no members, extended by the inbox state classes here.
 */
package biz.welrodor.feature.inboxscreen.internal.presentation;

public abstract class InboxState {
}
