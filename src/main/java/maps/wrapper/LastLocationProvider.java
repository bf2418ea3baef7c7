package maps.wrapper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

/**
 * Keeps the application context rather than the activity, so the provider does not hold the
 * activity.
 */
public class LastLocationProvider {

	private final Context context;
	
	FusedLocationProviderClient client;

    /**
     * Constructor
     *
     * @param activity Use as the Context
     */
    public LastLocationProvider(final Activity activity) {
        this.context = activity.getApplicationContext();
        
        client = LocationServices.getFusedLocationProviderClient(context);
    }

    /**
     * Gets the last known location.
     *
     * @return Task of Android.Location
     */
    @SuppressLint("MissingPermission")
    public Task<Location> getLastLocation() {
    	return client.getLastLocation();
    }

    /**
     * Requests the last location and passes it to the callback on success
     *
     * @param activity Activity the success listener is bound to
     * @param callback Result callback
     */
    public void requestLastLocation(final Activity activity, final LocationCallback callback) {
        // Only success is forwarded to the callback; this method never reports a failure to it.
        getLastLocation().addOnSuccessListener(activity, new OnSuccessListener<Location>() {
			@Override
			public void onSuccess(Location location) {
				callback.onSuccess(location);
			}
		});
    }
}
