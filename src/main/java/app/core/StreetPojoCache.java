/*
 * Stores a StreetPojoList in shared preferences as Java-serialized bytes encoded with this
 * package's Base64, and reads text from a URL. savePojoList and loadPojoList use the same
 * preferences file and key, so a list written through serialize is read back through deserialize.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvadex.pojo.StreetPojoList;

import util.AppLog;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;

public class StreetPojoCache {
	public StreetPojoCache() {

	}

	public static Object deserialize(String value) throws IOException,
			ClassNotFoundException {
		// Base64.decode throws IllegalArgumentException when the length is not a multiple of 4 or
		// a character lies outside its alphabet.
		byte[] bytes = Base64.decode(value);
		ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(
				bytes));
		Object object = in.readObject();
		in.close();
		return object;
	}

	public static String serialize(Serializable object) throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bos);
		out.writeObject(object);
		out.close();
		byte[] bytes = bos.toByteArray();

		// The output is padded with '=' to a multiple of 4 chars: 5 bytes give (4*5+2)/3 = 7
		// significant chars in an 8-char array, and the last char is '='.
		return new String(Base64.encode(bytes));
	}

	public static StreetPojoList loadPojoList(Context context) {
		SharedPreferences sharedPreferences = context
				.getSharedPreferences("mystreetview_preferences",
						Context.MODE_PRIVATE);
		StreetPojoList sStreetPojoList = null;
		String value = sharedPreferences.getString(
				"KEY_STRING_FOR_SAVE_HASHTABLE", "");
		// An absent or empty value yields a new empty list; a value that fails to deserialize on
		// both tries leaves the result null.
		if (value != null && !value.equals("")) {
			try {
				sStreetPojoList = (StreetPojoList) deserialize(value);
			} catch (ClassNotFoundException | IOException e) {
				// retry once before giving up
				try {
					sStreetPojoList = (StreetPojoList) deserialize(value);
				} catch (ClassNotFoundException | IOException e1) {
					e1.printStackTrace();
				}
				e.printStackTrace();
			}
		} else {
			sStreetPojoList = new StreetPojoList();
		}
		return sStreetPojoList;
	}

	public static void savePojoList(Context context,
			StreetPojoList sStreetPojoList) {
		SharedPreferences sharedPreferences = context
				.getSharedPreferences("mystreetview_preferences",
						Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		String serialized = null;
		try {
			serialized = serialize(sStreetPojoList);
		} catch (IOException e) {
			// retry once, store an empty string if it fails again
			try {
				serialized = serialize(sStreetPojoList);
			} catch (IOException e1) {
				e1.printStackTrace();
				// loadPojoList later reads this empty string as no data and returns an empty list.
				serialized = "";
			}
			e.printStackTrace();
		}

		editor.putString("KEY_STRING_FOR_SAVE_HASHTABLE",
				serialized);
		// commit writes synchronously and returns only after the value is stored.
		editor.commit();

	}

	public String fetchUrlAsString(String download_address) {
		String str = "";
		try {
			URL url = new URL(download_address);
			BufferedReader br = new BufferedReader(new InputStreamReader(
					url.openStream()));
			String line;
			while ((line = br.readLine()) != null) {
				AppLog.log("StreetPanoramaView", "fetchFileToString str=" + line);
				// Lines are joined without separators; after a bad URL or a read error, the text
				// read so far is returned, or an empty string.
				str = str + line;
			}
			br.close();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return str;
	}
}
