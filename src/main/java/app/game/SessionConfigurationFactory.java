/*
 * Static factory that builds a camera2 SessionConfiguration from a session type, output
 * configurations, an executor and a state callback, passing each through unchanged.
 */
package app.game;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.params.SessionConfiguration;

import java.util.List;
import java.util.concurrent.Executor;

public final class SessionConfigurationFactory {
    public static SessionConfiguration create(
            int sessionType,
            List outputConfigs,
            Executor executor,
            CameraCaptureSession.StateCallback callback
    ) {
        return new SessionConfiguration(sessionType, outputConfigs, executor, callback);
    }
}
