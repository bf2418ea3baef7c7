/*
 * Read-only content provider that answers search-suggestion queries with place suggestions.
 * onCreate registers the suggest-query paths under the authority from SearchAuthority and
 * publishes CONTENT_URI. query takes the typed text from the first selection argument and calls
 * PlacesApiClient.autocomplete on the calling thread. It copies each result into a MatrixCursor
 * with the columns the search framework reads. Insert, update and delete are not supported.
 */
package com.ixvadex.geocoderlibrary;

import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import search.SearchAuthority;

import util.AppLog;

import com.ixvadex.geocoderlibrary.pojo.PlacesAutoCompleteResult;

import java.util.ArrayList;

public class PlacesSuggestionProvider extends ContentProvider {
	
	public static Uri CONTENT_URI = null;

    /**
     * Static and rebuilt in each onCreate. Code 1 marks a suggestion query; anything else is
     * NO_MATCH.
     */
    private static UriMatcher uriMatcher;

    /**
     * Row layout of the suggestion cursor: an id, the text shown, and the value handed back as the
     * intent data id.
     */
    private static final String[] SUGGEST_COLUMNS = {
        "_id",  SearchManager.SUGGEST_COLUMN_TEXT_1, SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID
    };

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getType(Uri uri) {
        // Only the two suggest-query paths registered in onCreate are known; any other URI throws.
        switch (uriMatcher.match(uri)) {
            case 1:
                return SearchManager.SUGGEST_MIME_TYPE;
            default:
                throw new IllegalArgumentException("Unknown URL " + uri);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean onCreate() {
    	
    	String authority = SearchAuthority.getAuthority(getContext()); 
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(authority , SearchManager.SUGGEST_URI_PATH_QUERY, 1);
        uriMatcher.addURI(authority , SearchManager.SUGGEST_URI_PATH_QUERY + "/*", 1);
        CONTENT_URI = Uri.parse("content://" + authority + "/search");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
    	AppLog.info("PlacesSuggestionProvider"," PlacesSuggestionProvider uri = " + uri);
    	Cursor c = null;
    	String query = null;
    	// Returns null, meaning no suggestions, before any network call when there is no selection
    	// argument or the text is under 3 characters. For example, "ab" returns null while "abc"
    	// goes on.
    	if(selectionArgs == null)
			 return c;
		
		if(selectionArgs.length < 1)
			 return c;
		
		query = selectionArgs[0];
		
		if(query == null)
			return c;
		
		if(query.length()< 3)
			return c;
		
		AppLog.info("PlacesSuggestionProvider"," PlacesSuggestionProvider query = " + query);
        switch (uriMatcher.match(uri)) {

            case 1:
                AppLog.info("PlacesSuggestionProvider","Search suggestions requested.");
                // The 1 is only the initial capacity; the cursor grows as rows are added.
                MatrixCursor cursor = new MatrixCursor(SUGGEST_COLUMNS, 1);
                // A null list, meaning the request failed, gives a null cursor; an empty list
                // gives an empty cursor.
                ArrayList<PlacesAutoCompleteResult> list = new PlacesApiClient().autocomplete(query);
                if(list == null)
                	return null;
                
                for(PlacesAutoCompleteResult placesAutoCompleteResult:list)
                {
                	// Every row gets "1" as its _id. The reference goes into the intent data id
                	// column, so a chosen suggestion carries it.
                	cursor.addRow(new String[]{
                            1 + "",
                            placesAutoCompleteResult.getDescription(), placesAutoCompleteResult.getReference()});
                }
                return cursor;
            default:
                throw new IllegalArgumentException("Unknown Uri: " + uri);
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
