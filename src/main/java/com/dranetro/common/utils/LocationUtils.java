/*
 * Turns coordinates into an Address and reports the device's location providers and last known
 * position through the platform LocationManager. getAddress passes coordinates to geocodeLocation,
 * which picks the GsiGeoCoder helper or the platform Geocoder by provider type and, if either
 * throws, retries with GsiGeoCoder. getLastKnownLocation and getLocationInfo both start from the
 * best enabled provider; getLocationInfo also fills a LocationState and, when asked, tries GPS
 * then network. Extra diagnostics are logged only when AppSettings.getInstance().isPaid() is true,
 * and failures are swallowed so callers receive null or a partly filled state.
 */
package com.dranetro.common.utils;

import android.content.Context;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;

import com.dranetro.common.model.LocationState;
import com.dranetro.common.utils.helpers.GsiGeoCoder;
import com.google.android.gms.maps.model.LatLng;

import java.util.Iterator;
import java.util.List;

public class LocationUtils {

    /**
     * getAddress(...) -
     * This method converts long/lat to address
     *
     * @param context
     * @param coord
     * @param PROVIDER_TYPE
     * @param shouldUseFallback
     * @return
     */
    public static Address getAddress(Context context, LatLng coord, int PROVIDER_TYPE, boolean shouldUseFallback) {
        Address address = null;
        // A null coordinate returns null without geocoding, and any error from the geocoders also
        // ends in null.
        if (coord != null) {
            try {
                address = geocodeLocation(context, coord.latitude, coord.longitude, PROVIDER_TYPE, shouldUseFallback);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return address;
    }

    private static Address geocodeLocation(Context context, Double dLatitude, Double dLongitude, int PROVIDER_TYPE, boolean shouldUseFallback) {
        List<Address> listAddrs = null;
        Address address = null;
        List<Address> listAddress = null;
        try {
            // PROVIDER_TYPE 1 selects GsiGeoCoder with the shouldUseFallback flag; every other
            // value selects the platform Geocoder asking for at most one result. In both cases
            // only the first address is returned.
            switch (PROVIDER_TYPE) {
                case 1:
                    // fetch address from the utilities provider
                    GsiGeoCoder geocoder = new GsiGeoCoder(context);
                    listAddrs = geocoder.getFromLocation(dLatitude, dLongitude, shouldUseFallback);
                    if (listAddrs != null && listAddrs.size() > 0) {
                        if (AppSettings.getInstance().isPaid()) {
                            Log.d("GsiLocationManager", "getFromLocation - ADDRESS: " + (listAddrs.get(0) != null ? listAddrs.get(0).toString() : ""));
                        }
                        return listAddrs.get(0);
                    }
                    // A null or empty result breaks out without trying the other geocoder, so the
                    // method returns null; only a thrown exception triggers the retry below.
                    break;
                default:
                    // fetch address from Google provider
                    Geocoder geoCoder2 = new Geocoder(context);
                    listAddress = geoCoder2.getFromLocation(dLatitude, dLongitude, 1);
                    if (listAddress != null && listAddress.size() > 0) {
                        if (AppSettings.getInstance().isPaid()) {
                            Log.d("GsiLocationManager", "getFromLocation - ADDRESS: " + (listAddress.get(0) != null ? listAddress.get(0).toString() : ""));
                        }
                        return listAddress.get(0);
                    }
                    break;
            }
        } catch (Exception ex) {
            // Exceptions from either branch land here, including one from GsiGeoCoder itself when
            // PROVIDER_TYPE is 1, in which case GsiGeoCoder is simply called a second time.
            Log.i("GsiLocationManager", "getFromLocation (within exception) - Device Google GEO CODER is throwing IOException... switching to Util... " + ex.getMessage());
            try {
                GsiGeoCoder geocoder = new GsiGeoCoder(context);
                listAddrs = geocoder.getFromLocation(dLatitude, dLongitude, shouldUseFallback);
                if (listAddrs != null && listAddrs.size() > 0) {
                    if (AppSettings.getInstance().isPaid()) {
                        Log.d("GsiLocationManager", "getFromLocation - ADDRESS: " + (listAddrs.get(0) != null ? listAddrs.get(0).toString() : ""));
                    }
                    return listAddrs.get(0);
                }
            } catch (Exception ex_new) {
                // If the retry also throws, the error is logged and null is returned.
                Log.e("GsiLocationManager", ex_new.toString());
            }
        }

        return address;
    }

    /**
     * getLastKnownLocation(...)
     * This method returns the last known location of the best enabled provider
     *
     * @param currentContext
     * @return
     */
    public static Location getLastKnownLocation(Context currentContext) {
        Location location = null;
        try {
            LocationManager locationManager = (LocationManager) currentContext.getSystemService(Context.LOCATION_SERVICE);
            Criteria locationCriteria = new Criteria();
            if (locationManager != null) {
                // A default Criteria sets no accuracy or power requirement, and passing true
                // limits the choice to enabled providers; null means none is enabled and location
                // stays null.
                String provider = locationManager.getBestProvider(locationCriteria, true);
                if (provider != null) {
                    location = locationManager.getLastKnownLocation(provider);
                }
                // When no location is found the enabled provider names are only logged, never
                // queried, so this method still returns null; getLocationInfo is the one that
                // falls back to GPS and network.
                if (AppSettings.getInstance().isPaid() && location == null) {// location is null
                    Log.d("GsiLocationManager", "getLastKnownLocation - last known location is: null, provider is:" + (provider == null ? "" : provider));
                    List<String> providers = locationManager.getProviders(true);
                    if (providers != null && providers.size() > 0) {
                        String providerElement = null;
                        for (Iterator<String> iter = providers.iterator(); iter.hasNext(); ) {
                            providerElement = iter.next();
                            if (providerElement != null && !"".equals(providerElement.trim())) {
                                Log.d("GsiLocationManager", "getLastKnownLocation - enabled provider's name:" + providerElement);
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return location;
    }

    /**
     * getLocationInfo(...)
     * This method returns the provider state and the last known location. When no location is known
     * and one is required, the GPS provider is tried before the network provider.
     *
     * @param currentContext
     * @param isLocationRequired
     */
    public static LocationState getLocationInfo(Context currentContext, boolean isLocationRequired) {
        Location location = null;
        boolean isGpsEnabled = false;// possible true, and false
        boolean isNetworkEnabled = false;// possible true, and false
        boolean isPassiveEnabled = false;// possible true, and false
        String bestProvider = null;
        LocationState resultState = new LocationState();
        try {
            LocationManager locationManager = (LocationManager) currentContext.getSystemService(Context.LOCATION_SERVICE);
            if (locationManager != null) {
                Criteria locationCriteria = new Criteria();
                bestProvider = locationManager.getBestProvider(locationCriteria, true);
                // The flag matching the best provider is set here, but if the fallback below runs
                // it overwrites all three flags with the result of scanning the enabled providers.
                if (bestProvider != null && !bestProvider.equalsIgnoreCase("")) {
                    resultState.setBestProvider(bestProvider);
                    if (bestProvider.equalsIgnoreCase(LocationManager.GPS_PROVIDER)) {
                        resultState.setGpsEnabled(true);
                    } else if (bestProvider.equalsIgnoreCase(LocationManager.NETWORK_PROVIDER)) {
                        resultState.setNetworkEnabled(true);
                    } else if (bestProvider.equalsIgnoreCase(LocationManager.PASSIVE_PROVIDER)) {
                        resultState.setPassiveEnabled(true);
                    }
                    location = locationManager.getLastKnownLocation(bestProvider);
                } else {
                    // With no enabled provider the state records LocationState.NO_PROVIDER and
                    // location stays null, so the fallback below decides whether any location is
                    // found.
                    bestProvider = LocationState.NO_PROVIDER;
                    resultState.setBestProvider(bestProvider);
                }

                // The fallback runs only when a location is required and the best provider gave
                // none; for example, a best provider of network with no fix while GPS is enabled
                // sets isGpsEnabled true and tries GPS's last fix first.
                if (location == null && isLocationRequired) {// location is null
                    List<String> providers = locationManager.getProviders(true);
                    if (providers != null && providers.size() > 0) {
                        String providerElement = null;
                        for (Iterator<String> iter = providers.iterator(); iter.hasNext(); ) {
                            providerElement = iter.next();
                            if (providerElement != null && providerElement.equalsIgnoreCase(LocationManager.GPS_PROVIDER)) {
                                // mark gps as enabled
                                isGpsEnabled = true;
                            } else if (providerElement != null && providerElement.equalsIgnoreCase(LocationManager.NETWORK_PROVIDER)) {
                                // mark network as enabled
                                isNetworkEnabled = true;
                            } else if (providerElement != null && providerElement.equalsIgnoreCase(LocationManager.PASSIVE_PROVIDER)) {
                                // mark passive as enabled
                                isPassiveEnabled = true;
                            }
                        }
                    }

                    resultState.setGpsEnabled(isGpsEnabled);
                    resultState.setNetworkEnabled(isNetworkEnabled);
                    resultState.setPassiveEnabled(isPassiveEnabled);

                    // GPS is queried before network; the passive provider is recorded in the flags
                    // but never queried for a location.
                    if (isGpsEnabled) {
                        location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                    }
                    if (location == null && isNetworkEnabled) {
                        location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    }
                }
            }
            // create an object of the result
            if (location != null) {
                // A null location leaves setLocation uncalled, and an exception returns the state
                // filled only up to the point of failure.
                resultState.setLocation(location);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return resultState;
    }

}
