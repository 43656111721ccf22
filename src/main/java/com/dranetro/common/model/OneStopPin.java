/*
 * A map pin of type 2 that carries an OfficeLocation header next to the base key, description and
 * position. The header is set after construction and stays null until then. Equality needs the
 * same class and compares type, key, description, position and header. Key and description are
 * compared case-sensitively here, while MapPin ignores case.
 */
package com.dranetro.common.model;

import com.dranetro.gsimobilewslib.model.entities.OfficeLocation;

public class OneStopPin extends MapPin {

	private OfficeLocation header;

	public OneStopPin() {
		// Sets the description to MapOneStopPin and the type to 2 for every one-stop pin.
		super("MapOneStopPin", 2);
	}

	public OfficeLocation getHeader() {
		return header;
	}

	/**
	 * Replacing the header changes equals and hashCode. A pin that is already a key in a hashed
	 * collection can become impossible to find after this call.
	 */
	public void setHeader(OfficeLocation header) {
		this.header = header;
	}

	@Override
	@SuppressWarnings("rawtypes")
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (obj == null) return false;
		if (getClass() != obj.getClass()) return false;
		OneStopPin other = (OneStopPin) obj;
		if (this.type != other.type) return false;
		if (this.key == null) {
			if (other.key != null) return false;
		} else if (!this.key.equals(other.key)) return false;
		if (this.siteDescription == null) {
			if (other.siteDescription != null) return false;
		} else if (!this.siteDescription.equals(other.siteDescription)) return false;
		if (this.latLngSite == null) {
			if (other.latLngSite != null) return false;
		} else if (!this.latLngSite.equals(other.latLngSite)) return false;
		if (this.header == null) {
			if (other.header != null) return false;
		} else if (!this.header.equals(other.header)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// The hash is seeded with 1 as in MapPin, and the header hash is folded in last. A null
		// header adds 0.
		result = prime * result + (key == null ? 0 : key.hashCode());
		result = prime * result + type;
		result = prime * result + (siteDescription == null ? 0 : siteDescription.hashCode());
		result = prime * result + (latLngSite == null ? 0 : latLngSite.hashCode());
		result = prime * result + (header == null ? 0 : header.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return getClass().getName() + "[latLngSite=" + latLngSite + ",key=" + key
				+ ",type=" + type + ",siteDescription=" + siteDescription + ",header="
				+ header + "]";
	}

}
