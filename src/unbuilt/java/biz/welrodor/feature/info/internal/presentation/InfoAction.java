/*
 * Abstract member-less base extending the InfoState imported from the state package.
 */
package biz.welrodor.feature.info.internal.presentation;

import state.InfoState;

public abstract class InfoAction extends InfoState {
}
