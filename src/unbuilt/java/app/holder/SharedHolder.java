package app.holder;

import transport.Attributes;

/**
 * Static holder for a shared {@link Attributes} value.
 */
public final class SharedHolder {

    public static final SharedHolder INSTANCE = new SharedHolder();
    /**
     * Mutable static shared by all callers; it stays null until something assigns it.
     */
    public static Attributes cachedValue;
}
