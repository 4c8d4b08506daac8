/*
 * Implements a_2 with no state, and both constructors do nothing.
 */
package app.annotation;

public final class EmptyAnnotations implements kotlin.reflect.jvm.internal.impl.descriptors.a_2 {

    public EmptyAnnotations() {
    }

    public EmptyAnnotations(int ignored) {
    }
}
