/*
 * Counter implementation holding one public mutable int count, starting at zero.
 */
package biz.welrodor.feature.sending.internal.data;

import sendingapi.Counter;

public final class ProgressCounter implements Counter {
	public int count;
}
