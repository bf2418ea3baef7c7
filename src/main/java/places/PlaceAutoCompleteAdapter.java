/*
 * Keeps its own suggestions list in place of ArrayAdapter's storage: getCount, getItem and getView
 * all read it, and only publishResults replaces it. Filtering runs on the filter's worker thread
 * and blocks there on PlaceSearchTask.findPlaces. publishResults then swaps the list on the UI
 * thread.
 */
package places;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.ixvadex.geocoderlibrary.pojo.GeoCoderPoint;
import com.ixvadex.mystreetviewcorelibrary.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Suggestions for the search field: the filter asks the device's geocoder for the typed text on
 * the filter's own thread. When the lookup fails the list holds one null item, shown as the
 * network error, which the screen answers with its error crouton when picked.
 */
public class PlaceAutoCompleteAdapter extends ArrayAdapter<GeoCoderPoint> {

	/**
	 * Caps each lookup at five places, well under the fifty PlaceSearchTask.search asks for.
	 */
	static final int MAX_SUGGESTIONS = 5;

	private final int layoutResId;
	/**
	 * Replaced whole and never edited, so a list handed to the UI thread is not changed under it.
	 */
	private List<GeoCoderPoint> suggestions = new ArrayList<GeoCoderPoint>();

	public PlaceAutoCompleteAdapter(Context context, int layoutResId) {
		super(context, layoutResId);
		this.layoutResId = layoutResId;
	}

	@Override
	public int getCount() {
		return suggestions.size();
	}

	@Override
	public GeoCoderPoint getItem(int position) {
		return suggestions.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses recycled rows as they are. The layout's root must be a TextView, or the cast
		// throws.
		TextView row = (TextView) (convertView != null ? convertView
				: LayoutInflater.from(getContext()).inflate(layoutResId, parent, false));
		GeoCoderPoint point = getItem(position);
		if (point == null) {
			row.setText(R.string.alert_network_error_try_again);
		} else {
			// Shows two lines, name then full address, when an address exists; a point without one
			// shows only its name.
			row.setText(point.getAddress() != null ? point.getLocationName() + "\n" + point.getAddress() : point.getLocationName());
		}
		return row;
	}

	@Override
	public Filter getFilter() {
		return new Filter() {
			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				FilterResults results = new FilterResults();
				// A null constraint returns results with null values, which publishResults answers
				// with notifyDataSetInvalidated while keeping the old list.
				if (constraint == null) {
					return results;
				}
				List<GeoCoderPoint> found = new ArrayList<GeoCoderPoint>();
				try {
					found = PlaceSearchTask.findPlaces(getContext(), constraint.toString(), MAX_SUGGESTIONS);
				} catch (IOException e) {
					// found is still the fresh empty list here, so it ends as exactly one null
					// entry.
					found.add(null);
				}
				results.values = found;
				results.count = found.size();
				return results;
			}

			@Override
			@SuppressWarnings("unchecked")
			protected void publishResults(CharSequence constraint, FilterResults results) {
				if (results.values != null) {
					// The unchecked cast holds because performFiltering only ever stores a List of
					// GeoCoderPoint in values.
					suggestions = (List<GeoCoderPoint>) results.values;
					notifyDataSetChanged();
				} else {
					notifyDataSetInvalidated();
				}
			}
		};
	}
}
