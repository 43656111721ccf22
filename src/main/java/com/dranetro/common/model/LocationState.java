/*
 * A mutable snapshot of which location providers are enabled (GPS, network, passive), the name of
 * the chosen best provider, and the last Location. Only the location has a getter. The three flags
 * and the provider name can be set but are read only through toString.
 */
package com.dranetro.common.model;

import android.location.Location;

public class LocationState {
	
	public static String NO_PROVIDER = "no_provider";
	
	private boolean gpsEnabled = false;
	private boolean networkEnabled = false;
	private boolean passiveEnabled = false;
	
	/**
	 * Stays null until setBestProvider is called.
	 */
	private String bestProvider = null;
	
	/**
	 * This field is package-private, so classes in this package can read or assign it directly as
	 * well as through the accessors.
	 */
	Location location = null;
	
	public Location getLocation() {
		return location;
	}
	
	public void setLocation(Location location) {
		this.location = location;
	}

	public void setBestProvider(String bestProvider) {
		this.bestProvider = bestProvider;
	}

	public void setPassiveEnabled(boolean bPassiveProvider) {
		this.passiveEnabled = bPassiveProvider;
	}

	public void setNetworkEnabled(boolean bNetworkEnabled) {
		this.networkEnabled = bNetworkEnabled;
	}

	public void setGpsEnabled(boolean bGpsEnabled) {
		this.gpsEnabled = bGpsEnabled;
	}

	@Override
	public String toString() {
		// Prints each provider flag, the best provider and the location on one line, in the order
		// passive, GPS, network.
		return getClass().getName() + "[bPassiveProvider=" + passiveEnabled
				+ ",bGpsEnabled=" + gpsEnabled + ",bNetworkEnabled="
				+ networkEnabled + ",bestProvider=" + bestProvider
				+ ",location=" + location + "]";
	}

}
