/*
 * Static one-line wrappers around platform calls: the range of component 0 of a ColorSpace, the
 * battery and storage requirements on a JobInfo.Builder, and a read of a bitmap's color space.
 * Each passes its argument straight through without checks.
 */
package app.support;

import android.app.job.JobInfo;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;

public abstract class PlatformCompat {
    // Component 0 of the color space
    static public float getColorSpaceMin(ColorSpace colorSpace) {
        return colorSpace.getMinValue(0);
    }

    static public float getColorSpaceMax(ColorSpace colorSpace) {
        return colorSpace.getMaxValue(0);
    }

    static public void setBatteryNotLow(JobInfo.Builder builder, boolean enabled) {
        builder.setRequiresBatteryNotLow(enabled);
    }

    static public void setStorageNotLow(JobInfo.Builder builder, boolean enabled) {
        builder.setRequiresStorageNotLow(enabled);
    }

    /**
     * Reads the color space and discards the result.
     */
    static public void touchColorSpace(Bitmap bitmap) {
        bitmap.getColorSpace();
    }
}
