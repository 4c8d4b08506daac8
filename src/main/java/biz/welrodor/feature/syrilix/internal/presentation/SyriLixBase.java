/*
 * Declares an empty abstract class with no members in this package.
 */
package biz.welrodor.feature.syrilix.internal.presentation;

public abstract class SyriLixBase {
}
