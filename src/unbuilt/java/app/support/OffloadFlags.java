package app.support;

import androidx.camera.core.impl.DeferrableSurface;

import common.CameraLog;

import java.util.List;

import player.events.OffloadSupport;

/**
 * Mutable builder for {@link OffloadSupport} that tracks three offload
 * capability booleans.
 */
public final class OffloadFlags {
    public boolean primarySupported;
    public boolean secondaryOffloadB;
    public boolean secondaryOffloadC;

    public OffloadSupport build() {
        // Secondary flags need primary. This combination is refused rather than built into an
        // OffloadSupport.
        if (!primarySupported && (secondaryOffloadB || secondaryOffloadC)) {
            throw new IllegalStateException("Secondary offload attribute fields are true but primary isFormatSupported is false");
        }
        return new OffloadSupport(this);
    }

    public boolean isOffloadSupported() {
        // True only when primary is set and at least one secondary flag is set.
        return (secondaryOffloadC || secondaryOffloadB) && primarySupported;
    }

    /**
     * Closes every surface in the list when any of the flags is set.
     *
     * @param of the surfaces to close; may be null
     */
    public void closeDeferrableSurfaces(List of) {
        // With every flag false nothing is closed, even for a non-empty list. A null list is
        // skipped along with its log line.
        if (primarySupported || secondaryOffloadB || secondaryOffloadC) {
            if (of != null) {
                for (DeferrableSurface deferrableSurface : (List<DeferrableSurface>) of) {
                    deferrableSurface.close();
                }
                CameraLog.debug("ForceCloseDeferrableSurface", "deferrableSurface closed");
            }
        }
    }
}
