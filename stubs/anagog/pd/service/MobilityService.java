/*
 * Keeps only a static running flag, which the stop action clears.
 */
package anagog.pd.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the Anagog mobility SDK's service (a device-side SDK that can't run here): it
 * keeps whether it runs; the action anagog.pd.service.StopMobilityService stops it.
 */
public class MobilityService extends Service {
    public static boolean running;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "anagog.pd.service.StopMobilityService".equals(intent.getAction())) {
            running = false;
            stopSelf();
        } else {
            running = true;
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
