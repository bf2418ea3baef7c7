/*
 * Pairs a fixed position with name and address strings. Equality and hashing cover all five
 * fields, so two points at the same place with different names differ.
 */
package com.ixvadex.geocoderlibrary.pojo;

import java.io.Serializable;
import java.util.Objects;

/**
 * A place found by the geocoder: its position, name, short address and full address. Equal
 * points hash equally, so a thumbnail cached under one point's hashCode serves the others.
 */
public class GeoCoderPoint implements Serializable {
	/**
	 * Declared so saved points keep reading back, since Java serialization rejects a stream whose
	 * version id differs.
	 */
	static final long serialVersionUID = 1L;

	private final double latitude;
	private final double longitude;
	/**
	 * Only the name can change after construction; the two-argument constructor leaves all three
	 * strings null.
	 */
	private String locationName;
	private String addressShort;
	private String address;

	public GeoCoderPoint(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public GeoCoderPoint(double latitude, double longitude, String locationName, String addressShort, String address) {
		this(latitude, longitude);
		this.locationName = locationName;
		this.addressShort = addressShort;
		this.address = address;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getLocationName() {
		return locationName;
	}

	/**
	 * Changes equals and hashCode, so a point stored as a map or cache key must not be renamed
	 * while stored there.
	 */
	public void setLocationName(String locationName) {
		this.locationName = locationName;
	}

	public String getAddressShort() {
		return addressShort;
	}

	public String getAddress() {
		return address;
	}

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof GeoCoderPoint)) {
			return false;
		}
		GeoCoderPoint point = (GeoCoderPoint) other;
		// Objects.equals makes a null string equal only to null.
		return latitude == point.latitude && longitude == point.longitude
				&& Objects.equals(locationName, point.locationName) && Objects.equals(addressShort, point.addressShort)
				&& Objects.equals(address, point.address);
	}

	@Override
	public int hashCode() {
		return Objects.hash(latitude, longitude, locationName, addressShort, address);
	}

	@Override
	public String toString() {
		// Returns null for a point built from coordinates only. The adapter's filter keeps the
		// default result-to-string conversion, so picking a suggestion puts this name in the
		// search field.
		return locationName;
	}
}
