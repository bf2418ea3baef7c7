/*
 * Turns per-activity lifecycle callbacks into app-wide events for one optional listener by
 * counting started and resumed activities. The first start fires onAppStarted. A resume with none
 * resumed and no pause just before it fires onAppResumed. Stopping the last started activity fires
 * onAppPaused, when it had paused and nothing is resumed, and then onAppStopped.
 */
package com.ixvadex.mystreetviewcorelibrary;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ActivityForegroundTracker implements Application.ActivityLifecycleCallbacks {
        private boolean wasPaused;
        private int startedCount;
        private int resumedCount;
        private ForegroundListener listener;
        
        public ActivityForegroundTracker(ForegroundListener listener) {
            this.listener = listener;
        }
        
        public interface ForegroundListener {
            void onAppPaused();
            void onAppStopped();
            void onAppStarted();
            void onAppResumed();
        }
        
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            startedCount++;
            if (startedCount == 1) {
                if (listener != null) {
                    listener.onAppStarted();
                }
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // An activity switch reaches here with wasPaused still true from the previous
            // activity, so it is not reported; after launch or after a stop the flag is false.
            if (resumedCount == 0 && ! wasPaused) {
                if (listener != null) {
                    listener.onAppResumed();
                }
            }
            wasPaused = false;
            resumedCount++;
        }

        @Override
        public void onActivityPaused(Activity activity) {
            wasPaused = true;
            resumedCount--;
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Checked before the decrement below, so 1 means the last started activity is the one
            // stopping.
            if (startedCount == 1) {
                if (listener != null) {
                    if (wasPaused && resumedCount == 0) {
                        listener.onAppPaused();
                    }
                    listener.onAppStopped();
                }
            }
            wasPaused = false;
            startedCount--;
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) { }
        @Override
        public void onActivityDestroyed(Activity activity) { }
    }
