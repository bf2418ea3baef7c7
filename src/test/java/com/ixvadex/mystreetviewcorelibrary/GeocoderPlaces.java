package com.ixvadex.mystreetviewcorelibrary;

import android.location.Address;
import android.location.Geocoder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test helper: the device's geocoder for the tests, answering a place name with the addresses a
 * test gave it, or failing as with no network.
 */
@Implements(Geocoder.class)
public class GeocoderPlaces {
    static final Map<String, List<Address>> places = new HashMap<>();
    static boolean offline;

    static Address address(String name, double lat, double lng, String locality, String country, String line) {
        Address address = new Address(Locale.US);
        address.setFeatureName(name);
        address.setLatitude(lat);
        address.setLongitude(lng);
        address.setLocality(locality);
        address.setCountryName(country);
        address.setAddressLine(0, line);
        return address;
    }

    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults) throws IOException {
        if (offline) {
            throw new IOException("No network");
        }
        List<Address> found = places.getOrDefault(locationName, new ArrayList<Address>());
        return new ArrayList<>(found.subList(0, Math.min(maxResults, found.size())));
    }
}
