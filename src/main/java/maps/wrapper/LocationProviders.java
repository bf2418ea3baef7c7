/*
 * Factory that creates a new LastLocationProvider for the activity on every call.
 */
package maps.wrapper;

import android.app.Activity;

public class LocationProviders {

	public static LastLocationProvider getLocationProvider(Activity activity)
	{
		return new LastLocationProvider(activity);
	}
}
