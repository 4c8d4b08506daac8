/*
 * Subclass of ProgressState with no state, exposed through the shared static instance idle.
 */
package biz.welrodor.feature.sending.internal.presentation;

public final class IdleState extends ProgressState {
	public static final IdleState idle = new IdleState();
}
