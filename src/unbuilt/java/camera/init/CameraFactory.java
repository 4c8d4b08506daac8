/*
 * Builds a BoundCamera for the given context, lifecycle owner and camera ids. A
 * CameraUnavailableException from its constructor becomes an InitializationException, so callers
 * handle a single checked failure type.
 */
package camera.init;

import android.content.Context;

import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.InitializationException;

import hardware.BoundCamera;

import java.util.LinkedHashSet;

public final class CameraFactory {
    public static BoundCamera create(Context context,
            Object lifecycleOwner,
            LinkedHashSet cameraIds) throws InitializationException {
        try {
            return new BoundCamera(context, lifecycleOwner, cameraIds);
        } catch (CameraUnavailableException e) {
            // The camera failure stays attached as the cause.
            throw new InitializationException(e);
        }
    }
}
