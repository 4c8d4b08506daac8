/*
 * Default values for image analysis: a shared 320x240 size, a shared ResolutionSetting built with
 * false, and a ResolutionQuirk that each instance looks up from the device quirk registry when it
 * is created.
 */
package app.support;

import imaging.ResolutionSetting;

import quirks.QuirkRegistry;
import quirks.ResolutionQuirk;

import android.util.Size;

/**
 * Default values for camera image analysis.
 */
public final class CameraDefaults {
    public static final Size defaultSize = new Size(320, 240);
    public static final ResolutionSetting defaultAnalysis = new ResolutionSetting(false);
    public final ResolutionQuirk cameraConfig = (ResolutionQuirk) QuirkRegistry.deviceQuirks.get(ResolutionQuirk.class);
}
