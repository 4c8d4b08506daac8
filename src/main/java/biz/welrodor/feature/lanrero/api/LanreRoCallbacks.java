/*
 * Declares an empty interface with no methods, usable only as a type marker.
 */
package biz.welrodor.feature.lanrero.api;

public interface LanreRoCallbacks {
}
