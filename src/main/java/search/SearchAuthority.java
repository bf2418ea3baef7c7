/*
 * Reads the authority from the geocoder library's string resource, so it follows that resource
 * rather than a value fixed in code.
 */
package search;

import android.content.Context;

import com.ixvadex.geocoderlibrary.R;

/**
 * The authority the search suggestion provider is declared under.
 */
public class SearchAuthority {

	public static String getAuthority(Context context) {
		return context.getString(R.string.authority_search_suggestion_provider);
	}
}
