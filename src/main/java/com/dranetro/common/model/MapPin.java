/*
 * The base map marker, with a key, an integer type, a description and a LatLng position. The
 * no-argument constructor gives type 0, an empty description, and a null key and position.
 * Subclasses pass their own description and type to the second constructor. Equality needs the
 * same runtime class, then compares type and position exactly, and key and description ignoring
 * case.
 */
package com.dranetro.common.model;

import com.google.android.gms.maps.model.LatLng;

public class MapPin {
	
	protected String siteDescription = "";
	protected String key = null;
	protected int type = 0;
	
	protected LatLng latLngSite = null;
	
	public MapPin() {
		super();
	}
	
	public MapPin(String description, int type) {
		super();
		this.siteDescription = description;
		this.type = type;
	}
	
	public void setLatLngSite(LatLng latLngSite) {
		this.latLngSite = latLngSite;
	}

	/**
	 * Stores the value as the pin's key, which equals and hashCode both use.
	 */
	public void setKey(String nDaysWorkSearchId) {
		this.key = nDaysWorkSearchId;
	}

	public int getType() {
		return type;
	}
	
	public LatLng getLatLngSite() {
		return latLngSite;
	}
	
	public String getKey() {
		return key;
	}

	@Override
	@SuppressWarnings("rawtypes")
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (obj == null) return false;
		// Subclasses never equal a base pin, or each other, because the runtime classes must
		// match.
		if (getClass() != obj.getClass()) return false;
		MapPin other = (MapPin) obj;
		if (this.type != other.type) return false;
		if (this.key == null) {
			if (other.key != null) return false;
		} else if (!this.key.equalsIgnoreCase(other.key)) return false;
		if (this.siteDescription == null) {
			if (other.siteDescription != null) return false;
		} else if (!this.siteDescription.equalsIgnoreCase(other.siteDescription)) return false;
		if (this.latLngSite == null) {
			if (other.latLngSite != null) return false;
		} else if (!this.latLngSite.equals(other.latLngSite)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// For a default pin (null key, type 0, empty description, null position), the result goes
		// 1 → 31 → 961 → 29791 → 923521, because every field adds 0.
		result = prime * result + (key == null ? 0 : key.hashCode());
		result = prime * result + type;
		result = prime * result + (siteDescription == null ? 0 : siteDescription.hashCode());
		result = prime * result + (latLngSite == null ? 0 : latLngSite.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return getClass().getName() + "[key=" + key + ",type=" + type
				+ ",latLngSite=" + latLngSite + ",siteDescription="
				+ siteDescription + "]";
	}

}
