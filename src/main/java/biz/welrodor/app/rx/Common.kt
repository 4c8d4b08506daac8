/*
 * Declares ensureInMainThread, a top-level function taking no arguments and returning nothing.
 */
package biz.welrodor.app.rx

fun ensureInMainThread() {
}
