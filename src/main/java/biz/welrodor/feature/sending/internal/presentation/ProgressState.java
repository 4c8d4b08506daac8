/*
 * Abstract base with no members, extended by IdleState and InProgressState so either can be passed
 * as one progress type.
 */
package biz.welrodor.feature.sending.internal.presentation;

public abstract class ProgressState {}
