/*
 * Holds no members; the private constructor keeps the class from being instantiated.
 */
package biz.welrodor.feature.sending;

public final class SendingResources {
	private SendingResources() {}
}
