/*
 * Shares one immutable 16:9 Rational as a static constant.
 */
package app.support;

import android.util.Rational;

/**
 * Common aspect ratios.
 */
public abstract class AspectRatios {
    public static final Rational ratio16x9 = new Rational(16, 9);
}
