/*
 * Declares an empty interface with no methods, used only as a type.
 */
package biz.welrodor.feature.info.internal.presentation.accountdata;

public interface AccountDataMarker {
}
