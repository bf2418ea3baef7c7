package devicegeocoder;

import android.location.Address;
import android.location.Geocoder;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's geocoding service (it can't run here): a Robolectric shadow of
 * android.location.Geocoder, registered for every run in robolectric.properties. A place name is
 * answered from the place file stubs/data/geocoder.json with the places whose name holds the asked
 * text, ignoring case, at most maxResults. With offline set, a lookup fails as with no network.
 */
@Implements(Geocoder.class)
public class DeviceGeocoder {
    static final String PLACES = "stubs/data/geocoder.json";

    public static volatile boolean offline;

    static class Place {
        String name;
        double latitude;
        double longitude;
        String locality;
        String country;
        String[] lines;
    }

    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults) throws IOException {
        if (offline) {
            throw new IOException("No network");
        }
        Place[] places = new Gson().fromJson(new String(Files.readAllBytes(Paths.get(PLACES)), StandardCharsets.UTF_8),
                Place[].class);
        List<Address> found = new ArrayList<>();
        // A null name throws NullPointerException here, while Geocoder throws
        // IllegalArgumentException; a match here is only the name holding the text.
        String text = locationName.toLowerCase(Locale.ROOT);
        for (Place place : places) {
            if (found.size() < maxResults && place.name.toLowerCase(Locale.ROOT).contains(text)) {
                Address address = new Address(Locale.getDefault());
                address.setFeatureName(place.name);
                address.setLatitude(place.latitude);
                address.setLongitude(place.longitude);
                address.setLocality(place.locality);
                address.setCountryName(place.country);
                for (int i = 0; i < place.lines.length; i++) {
                    address.setAddressLine(i, place.lines[i]);
                }
                found.add(address);
            }
        }
        return found;
    }
}
