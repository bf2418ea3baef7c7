/*
 * Fetches place-name suggestions for a typed string over HTTP and turns the JSON reply into a list
 * of description/reference pairs. autocomplete builds the request URL, reads the whole response
 * body into a StringBuilder and passes it to parseResults, which reads the "predictions" array. A
 * URL or network failure makes autocomplete return null, while an empty body or a parse failure
 * gives an empty list, so callers must treat null and empty differently.
 */
package com.ixvadex.geocoderlibrary;

import com.ixvadex.geocoderlibrary.pojo.PlacesAutoCompleteResult;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlacesApiClient {

    /**
     * Never returns null: a null or empty buffer, or a JSON failure before the list is created,
     * gives an empty list.
     */
    private ArrayList<PlacesAutoCompleteResult> parseResults(StringBuilder jsonResults) {
    	
    	if(jsonResults == null)
        	return new ArrayList<PlacesAutoCompleteResult>(0);
    	
    	String stringJsonResults = jsonResults.toString();
    	if(stringJsonResults == null)
    		return new ArrayList<PlacesAutoCompleteResult>(0);
    	
    	if(stringJsonResults.length() < 1)
    		return new ArrayList<PlacesAutoCompleteResult>(0);
    	
    	ArrayList<PlacesAutoCompleteResult> resultList = null;
        
        // Create a JSON object hierarchy from the results
        JSONObject jsonObj;
        try {
            jsonObj = new JSONObject(stringJsonResults);
        
            JSONArray predsJsonArray = jsonObj.getJSONArray("predictions");

            // The list is sized to the prediction count. If a later element lacks "description" or
            // "reference", the JSONException ends the loop and the entries added so far are
            // returned.
            resultList = new ArrayList<PlacesAutoCompleteResult>(predsJsonArray.length());
            for(int i=0; i < predsJsonArray.length(); i++) {
                // Each prediction must carry both string fields, which become the result's
                // description and reference in that order.
                resultList.add(new PlacesAutoCompleteResult(predsJsonArray.getJSONObject(i).getString("description"), predsJsonArray.getJSONObject(i).getString("reference")));
            }
        }
        catch(JSONException e) {
        }
        
        // resultList is still null only when the body is not a JSON object or has no "predictions"
        // array.
        if(resultList == null)
        	return new ArrayList<PlacesAutoCompleteResult>(0);
        return resultList;
    }

    /**
     * Does blocking network I/O on the calling thread and returns only after the whole reply has
     * been read and parsed.
     */
    ArrayList<PlacesAutoCompleteResult> autocomplete(String input) {

        HttpURLConnection conn = null;
        StringBuilder jsonResults = new StringBuilder();
        try {
            // The input is URL-encoded as UTF-8 so that spaces and symbols survive in the query
            // string.
            StringBuilder sb = new StringBuilder("https://www.places-service.example/autocomplete/v1/autocomplete.php?q=" + URLEncoder.encode(input, "utf8"));

            URL url = new URL(sb.toString());
            conn = (HttpURLConnection) url.openConnection();
            // getInputStream throws an IOException when the connection fails or the server answers
            // with an HTTP error status; the catch below handles it.
            InputStreamReader in = new InputStreamReader(conn.getInputStream());

            // Load the results into a StringBuilder
            int read;
            // The body is read in chunks of up to 1024 chars, and only the count returned by each
            // read is appended, so a partly filled buffer adds no stale characters.
            char[] buff = new char[1024];
            while ((read = in.read(buff)) != -1) {
                jsonResults.append(buff, 0, read);
            }
        } catch (MalformedURLException e) {
            return null;
        } catch (IOException e) {
        	e.printStackTrace();
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }


        // Reached only after the body has been read to end of stream.
        return parseResults(jsonResults);
    }
    
}
