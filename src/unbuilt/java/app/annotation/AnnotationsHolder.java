/*
 * Holds one shared EmptyAnnotations instance, built with the int constructor.
 */
package app.annotation;

public abstract class AnnotationsHolder {
    public static final EmptyAnnotations EMPTY = new EmptyAnnotations(0);
}
