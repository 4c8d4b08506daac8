/*
 * Abstract source of an item count; subclasses define what size returns.
 */
package biz.welrodor.feature.inboundnumberselector.internal.presentation;

public abstract class ItemCountProvider {
    public abstract int size();
}
