package maps.wrapper;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Setters mutate a single MarkerOptions and return this. getOptions returns that same live object.
 */
public class MarkerOptionsBuilder {

	MarkerOptions options = new MarkerOptions();

	public MarkerOptions getOptions() {
		return options;
	}

	public final MarkerOptionsBuilder setIcon(CameraUpdateWrapper icon){
		options.A(icon.getUpdate());
		return this;
	}

	public final MarkerOptionsBuilder setPosition(LatLng latLng){
		options.position(latLng);
		return this;
	}
	
	public MarkerOptionsBuilder setTitle(String title){
		options.F(title);
		return this;
	}

	public MarkerOptionsBuilder setSnippet(String snippet){
		options.G(snippet);
		return this;
	}
}
