/*
 * search runs findPlaces on an AsyncTask for up to fifty places, then calls the listener on the UI
 * thread. It passes a list that is empty when nothing matched, or null when the geocoder threw.
 * PlaceAutoCompleteAdapter's filter calls findPlaces directly with its own limit. toPoint flattens
 * each Address into a GeoCoderPoint.
 */
package places;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;

import com.ixvadex.geocoderlibrary.pojo.GeoCoderPoint;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Looks a place name up with the device's geocoder off the UI thread and hands the places found
 * back on the UI thread; a failed lookup hands back null.
 */
public class PlaceSearchTask {

	static final int MAX_RESULTS = 50;

	public interface PlaceSearchListener {
		void onPlacesFound(ArrayList<GeoCoderPoint> addressList);
	}

	private final Context context;
	private final String address;

	public PlaceSearchTask(Context context, String address) {
		// The application context keeps the task from holding an activity while the lookup runs.
		this.context = context.getApplicationContext();
		this.address = address;
	}

	/**
	 * Each call starts a new task. listener must not be null, since onPostExecute calls it
	 * unconditionally.
	 */
	public void search(final PlaceSearchListener listener) {
		new AsyncTask<Void, Void, ArrayList<GeoCoderPoint>>() {
			@Override
			protected ArrayList<GeoCoderPoint> doInBackground(Void... params) {
				try {
					return findPlaces(context, address, MAX_RESULTS);
				} catch (IOException e) {
					e.printStackTrace();
					// Null here marks a failure, apart from the empty list that means no match.
					return null;
				}
			}

			@Override
			protected void onPostExecute(ArrayList<GeoCoderPoint> addressList) {
				listener.onPlacesFound(addressList);
			}
		}.execute();
	}

	/** Blocks while the geocoder looks the name up. */
	static ArrayList<GeoCoderPoint> findPlaces(Context context, String name, int maxResults) throws IOException {
		List<Address> addresses = new Geocoder(context).getFromLocationName(name, maxResults);
		ArrayList<GeoCoderPoint> points = new ArrayList<GeoCoderPoint>();
		// A null list from the geocoder yields an empty result, not null.
		if (addresses != null) {
			for (Address address : addresses) {
				points.add(toPoint(address));
			}
		}
		return points;
	}

	/**
	 * Name: the feature name, else the first address line. Short address: locality and country.
	 * Address: every address line.
	 */
	static GeoCoderPoint toPoint(Address address) {
		StringBuilder lines = new StringBuilder();
		// getMaxAddressLineIndex is -1 when there are no lines, so the loop is skipped and the
		// address becomes null.
		for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
			if (lines.length() > 0) {
				lines.append(", ");
			}
			lines.append(address.getAddressLine(i));
		}
		String name = address.getFeatureName() != null ? address.getFeatureName() : address.getAddressLine(0);
		StringBuilder addressShort = new StringBuilder();
		if (address.getLocality() != null) {
			addressShort.append(address.getLocality());
		}
		if (address.getCountryName() != null) {
			// Locality Paris and country France give "Paris, France"; either one alone stands
			// without a comma.
			addressShort.append(addressShort.length() > 0 ? ", " : "").append(address.getCountryName());
		}
		// Empty builders become null, which is what getView tests for the address.
		return new GeoCoderPoint(address.getLatitude(), address.getLongitude(), name,
				addressShort.length() > 0 ? addressShort.toString() : null, lines.length() > 0 ? lines.toString() : null);
	}
}
