/*
 * Fluent builder over one MarkerOptions instance: each setter writes into it and returns this, and
 * getOptions returns that same instance, so later setter calls still change it.
 */
package maps.wrapper;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class MarkerOptionsBuilder {

	MarkerOptions options = new MarkerOptions();

	public MarkerOptions getOptions() {
		return options;
	}

	public final MarkerOptionsBuilder setIcon(MarkerIconWrapper icon){
		options.icon(icon.getIcon());
		return this;
	}

	public final MarkerOptionsBuilder setPosition(LatLng latLng){
		options.position(latLng);
		return this;
	}
	
	public MarkerOptionsBuilder setTitle(String title){
		options.title(title);
		return this;
	}

	public MarkerOptionsBuilder setSnippet(String snippet){
		options.snippet(snippet);
		return this;
	}
}
