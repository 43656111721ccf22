/*
 * Converts between degrees and radians and computes great-circle distances between
 * latitude/longitude pairs given in degrees, using either the haversine formula or the spherical
 * law of cosines.
 */
package com.dranetro.common.utils;

public class GeoMath
{
	public static double toRadians(double degrees) {
		return degrees * Math.PI / 180.0f;
	}
	
	public static double toDegrees(double radians) {
		return radians * 180.0f / Math.PI;
	}

    // Haversine formula
    public static double haversineKm(double latitude1, double longitude1, double latitude2, double longitude2) {
        // Mean Earth radius in kilometres. One degree of latitude gives c of about 0.017453, which
        // is about 111.19 km, or about 69.09 miles after haversineMiles.
        double earthRadius = 6371; // in kilometers
        double dLat = toRadians(latitude2-latitude1);
        double dLon = toRadians(longitude2-longitude1);
        double a = Math.sin(dLat/2) *
                Math.sin(dLat/2) +
                Math.cos(toRadians(latitude1)) *
                Math.cos(toRadians(latitude2)) *
                Math.sin(dLon/2) *
                Math.sin(dLon/2);
        double c = 2 * Math.atan2(Math.sqrt(a),
                Math.sqrt(1 - a));
        return earthRadius * c; // in kilometers
    }

    public static double haversineMiles(double latitude1, double longitude1, double latitude2, double longitude2) {
        double retVal = haversineKm(latitude1, longitude1, latitude2, longitude2);
        retVal = retVal * 0.62137119; // convert Km to statute miles
        return retVal;
    }

    public static String haversineMilesText(double latitude1, double longitude1, double latitude2, double longitude2) {
        double retVal = GeoMath.haversineMiles(latitude1, longitude1, latitude2, longitude2);
        return String.valueOf(retVal);
    }

    public static double lawOfCosinesMiles(double latitude1, double longitude1, double latitude2, double longitude2) {
        // Math.min caps rounding results just above 1, so acos never yields NaN for identical
        // points. The arc in degrees times 60 nautical miles times 1.1515 gives statute miles, so
        // one degree is about 69.09.
        return toDegrees(Math.acos(Math.min(1.0, (Math.sin(toRadians(latitude1)) * Math.sin(toRadians(latitude2))) +
                (Math.cos(toRadians(latitude1)) * Math.cos(toRadians(latitude2)) * Math.cos(toRadians(longitude1 - longitude2)))))) * 60 * 1.1515;
    }
}
