/*
 * Immutable pair of strings, both fixed at construction and either possibly null, since the
 * constructor checks neither of them.
 */
package com.ixvadex.geocoderlibrary.pojo;

/**
 * One prediction of the places server: the text to show and the reference of the place.
 */
public class PlacesAutoCompleteResult {
	private final String description;
	private final String reference;

	public PlacesAutoCompleteResult(String description, String reference) {
		this.description = description;
		this.reference = reference;
	}

	public String getDescription() {
		return description;
	}

	public String getReference() {
		return reference;
	}
}
