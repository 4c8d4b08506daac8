/*
 * Declares an empty interface with no methods, serving only as a shared type.
 */
package biz.welrodor.feature.lanrero.internal.presentation;

public interface LanreRoIntent {
}
