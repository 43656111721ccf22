package com.dranetro.common.fragments.map;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dranetro.common.ResourceIds;
import com.dranetro.common.callback.MapListener;
import com.dranetro.common.callback.PointsListener;
import com.dranetro.common.search.SearchResult;
import com.dranetro.common.fragments.CoreFragment;
import com.dranetro.common.model.JobPin;
import com.dranetro.common.model.MapPin;
import com.dranetro.common.model.OneStopPin;
import com.dranetro.common.utils.AppSettings;
import com.dranetro.common.utils.AppUtils;
import com.dranetro.common.utils.DeviceUtils;
import com.dranetro.common.utils.GeoMath;
import com.dranetro.common.utils.MapPinUtils;
import com.dranetro.common.utils.ViewStyleUtils;
import com.dranetro.common.widgets.dialogs.JobPinDialog;
import com.dranetro.common.widgets.dialogs2.OneStopCenterDialog;
import com.dranetro.common.widgets.view.DrawView;
import com.dranetro.gsimobilewslib.model.entities.JobPosting;
import com.dranetro.gsimobilewslib.model.entities.OfficeLocation;
import com.dranetro.gsimobilewslib.services.responses.BaseHttpResponse;
import com.dranetro.gsimobilewslib.services.responses.JobsResponse;
import com.dranetro.gsimobilewslib.services.responses.SearchResponse;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the search results in a map fragment
 */
public class SearchResultMapViewFragment extends CoreFragment implements
		LocationListener, PointsListener, GoogleMap.OnCameraChangeListener,
		GoogleMap.OnInfoWindowClickListener, GoogleMap.OnMarkerClickListener {

	// Map and location
	/**
	 * interface used to communicate with the container activity
	 */
	MapListener listener = null;
	/**
	 * Controls for map UI
	 */
	public boolean oscToggleVisible = false;
	private boolean showOscOnMap = false;
	private boolean infoWindowEnabled = false;
	private boolean drawModeActive = false;
	private boolean cameraListenerEnabled = false;
	private boolean loading = false;
	private boolean moveToUserOnReady = false;
	private boolean buttonsHidden = false;
	private boolean oscEnabled = false;
	/**
	 * tracks first time user touches draw circle button
	 */
	private boolean firstDrawClick = true;
	/**
	 * controls the map pin icon size, dependent on screen size
	 */
	private int mapPinSize = 1;

	//Utilities
	/**
	 * results from the search
	 */
	private static JobsResponse searchResponse = null;
	/**
	 * map points represent job postings list or OSC list
	 */
	private static ArrayList<MapPin> mapPins = null;
	/**
	 * location manager, use to receive location updates for current user
	 */
	private LocationManager locationManager = null;
	/**
	 * base map shown as fragment
	 */
	private GoogleMap map = null;
	/**
	 * canvas to draw on for circular selection
	 */
	private DrawView drawView = null;
	/**
	 * popup dialog for displaying a one stop center
	 */
	protected AlertDialog dialog = null;

	/**
	 * Restores the OSC flags saved by onSaveInstanceState(Bundle), keeping the field values when a
	 * key is absent. It then builds the map layout and its buttons.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		setHasOptionsMenu(true);
		if (savedInstanceState != null) {
			showOscOnMap = savedInstanceState.getBoolean("bShowOscOnMap", showOscOnMap);
			oscEnabled = savedInstanceState.getBoolean("bOscEnabled", oscEnabled);
		}
		View layout = inflater.inflate(ResourceIds.LayoutIds.map_view, container, false);
		// From API 11 to 15, the root view uses a software layer unless trace mode is on.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB && android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
			if (!AppSettings.getInstance().isTrace()) {
				layout.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			}
		}
		setupButtons(layout);
		oscToggleVisible = true;
		return layout;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host activity must implement MapListener. Any other activity throws
		// ClassCastException here.
		listener = (MapListener) activity;
		setCameraListenerEnabled(true);
	}

	@Override
	public void onLocationChanged(Location location) {
		// Debug logs throughout are written only when AppSettings reports isPaid().
		if (AppSettings.getInstance().isPaid()) {
			Log.d("SRMVF", "onLocationChanged - START");
		}
		if (location != null && listener != null) {
			try {
				if (AppSettings.getInstance().isPaid()) {
					Log.d("SRMVF", "onLocationChanged --- has location");
				}
				listener.onCameraMoved(new LatLng(location.getLatitude(), location.getLongitude()), false, true);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	@Override
	public void onProviderDisabled(String provider) {}

	@Override
	public void onProviderEnabled(String provider) {}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {}

	/**
	 * Picks the marker icon size from the screen. Both sides over 400 px at DENSITY_DEFAULT (160
	 * dpi) or more gives 3. This rises to 4 when both sides exceed 800 px and density is above
	 * DENSITY_XXHIGH (480 dpi). Anything smaller gives 2. A 1080x1920 screen at 420 dpi gets 3,
	 * 1440x2560 at 560 dpi gets 4, and 320x480 gets 2. Without resources the size is 3.
	 */
	@Override
	public void onStart() {
		super.onStart();
		if (getActivity().getResources() != null) {
			DisplayMetrics metrics = getActivity().getResources().getDisplayMetrics();
			//large enough screen gives bigger pins
			if (metrics.heightPixels > 400 && metrics.widthPixels > 400 && metrics.densityDpi >= DisplayMetrics.DENSITY_DEFAULT) {
				//big, very dense screen gives huge pins
				if (metrics.heightPixels > 800 && metrics.widthPixels > 800 && metrics.densityDpi > DisplayMetrics.DENSITY_XXHIGH) {
					mapPinSize = 4;
				} else {
					mapPinSize = 3;
				}
			} else {
				mapPinSize = 2;
			}
			if (AppSettings.getInstance().isPaid()) {
				Log.d("SRMVF", "onStart --- MAP_PIN_SIZE:" + mapPinSize + ", heightPixels:" + metrics.heightPixels + ", widthPixels:" + metrics.widthPixels + ", Density:" + metrics.density + ", DPI:" + metrics.densityDpi);
			}
		} else {
			mapPinSize = 3;
			if (AppSettings.getInstance().isPaid()) {
				Log.d("SRMVF", "onStart --- NO RESOURCES AVAILABLE --- MAP_PIN_SIZE:" + mapPinSize);
			}
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		if (AppSettings.getInstance().isPaid()) {
			Log.d("SRMVF", "onActivityCreated - START");
		}
		super.onActivityCreated(savedInstanceState);
		try {
			initMap();
		} catch (Exception ex) {
			Log.e("SRMVF", "onActivityCreated - Error setting up map.. " + ex.toString());
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		System.gc();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// These keys must match those read in onCreateView(LayoutInflater, ViewGroup, Bundle).
		outState.putBoolean("bShowOscOnMap", showOscOnMap);
		outState.putBoolean("bOscEnabled", oscEnabled);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onResume() {
		if (AppSettings.getInstance().isPaid()) {
			Log.d("SRMVF", "onResume - START");
		}
		super.onResume();
		if (locationManager != null) {
			registerForLocationUpdates();
		}
		if (map != null) {
			map.getUiSettings().setRotateGesturesEnabled(false);
			setMapType(map, AppUtils.getIntPref(getActivity(), ResourceIds.StringIds.map_visual_key, 1));
		}
		// The OSC setting is reread on every resume, so refreshOscState sees the current value
		// before pins are restored.
		oscEnabled = AppUtils.getBooleanResource(getActivity(), ResourceIds.StringIds.service_centers_enabled);
		refreshOscState();
		restorePins();
		// infoWindowEnabled is only ever set to true. Once a device supports marker dialogs, they
		// stay on for this fragment.
		if (DeviceUtils.supportsMarkerDialogs(getActivity())) {
			infoWindowEnabled = true;
		}
	}

	@Override
	public void onPause() {
		if (locationManager != null) {
			try {
				if (DeviceUtils.hasLocationPermission(getActivity())) {
					locationManager.removeUpdates(this);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		if (!getActivity().isFinishing()) {
			if (map != null) {
				map.getUiSettings().setRotateGesturesEnabled(false);
			}
			onSaveInstanceState(new Bundle());
		}
		super.onPause();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		System.gc();
	}

	/**
	 * Sync the one stop center toggle state with the stored preference
	 */
	private void refreshOscState() {
		// The toggle icon follows the stored show_osc_map_key preference, not the last value of
		// showOscOnMap. With OSC disabled, the toggle is hidden and the flag is forced off.
		buttonsHidden = false;
		if (oscEnabled) {
			if (!AppUtils.getBooleanPref(getActivity(), ResourceIds.StringIds.show_osc_map_key, false)) {
				showOscOnMap = false;
				updateOscIcon(0);
				updateButtonsUI(View.VISIBLE, View.VISIBLE);
			} else {
				showOscOnMap = true;
				updateOscIcon(1);
				updateButtonsUI(View.VISIBLE, View.VISIBLE);
			}
		} else {
			showOscOnMap = false;
			updateOscIcon(0);
			updateButtonsUI(View.VISIBLE, View.GONE);
		}
	}

	/**
	 * Put the stored pins back on the map
	 */
	private void restorePins() {
		// mapPins is static, so every instance shares it and it survives recreation of the
		// fragment. This lets pins from the last finished build be redrawn. It is null between
		// showAllPins and the end of that background build, and during that time nothing is
		// redrawn.
		if (mapPins != null) {
			if (mapPins.size() > 0) {
				setMarkersAndMoveToHighlightedJob(null);
			} else if (searchResponse != null && searchResponse.getResults() != null && searchResponse.getResults().size() > 0) {
				setMarkersAndMoveToHighlightedJob(null);
			}
		}
	}

	public boolean isLoading() {
		return loading;
	}

	public void moveToLocation(final double Lat, final double Lng) {
		if (map != null) {
			if (AppSettings.getInstance().isPaid()) {
				Log.d("SRMVF", "moveToLocation - START");
			}
			try {
				setCameraListenerEnabled(false);
				// Zoom 10, animated, capped at 16.
				updateCamera(getCameraUpdate(new LatLng(Lat, Lng), 10f), 16f, true);
				setCameraListenerEnabled(true);
			} catch (Exception ex) {
				ex.printStackTrace();
				setCameraListenerEnabled(true);
			}
			if (AppSettings.getInstance().isPaid()) {
				Log.d("SRMVF", "moveToLocation - END");
			}
		}
	}

	protected void initMap() {
		setupLocationManager();

		//place a map into the activity
		SupportMapFragment mapFragment = (SupportMapFragment) getFragmentManager().findFragmentById(ResourceIds.ViewIds.mainNearbyMapFragment);
		if (mapFragment != null) {
			//get a reference to the native google map
			mapFragment.getMapAsync(new com.google.android.gms.maps.OnMapReadyCallback() {
				@Override
				public void onMapReady(GoogleMap googleMap) {
					if (googleMap != null) {
						map = googleMap;
						configMap();

						//setup the action for when the map has been tapped
						try {
							map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {

								@Override
								public void onMapClick(LatLng arg0) {
									if (AppSettings.getInstance().isPaid()) {
										Log.d("Map", "onMapClick --- START");
									}
									if (buttonsHidden) {
										buttonsHidden = false;
										updateButtonsUI(View.VISIBLE, View.VISIBLE);
									} else {
										buttonsHidden = true;
										updateButtonsUI(View.GONE, View.GONE);
									}
								}
							});
						} catch (Exception ex1) {
							ex1.printStackTrace();
						}

						//set some initial map stuff
						try {
							setMapAndLocation(0);
						} catch (Exception ex1) {
							ex1.printStackTrace();
						}

						//add markers
						setMarkersAndMoveToHighlightedJob(null);

						//grab center of screen if directed
						if (moveToUserOnReady) {
							drawSearchArea(map, searchResponse);
						}
					}
				}
			});
		}
	}

	public void setupLocationManager() {
		if (AppSettings.getInstance().isPaid()) {
			Log.d("SRMVF", "setupLocationManager - START");
		}
		locationManager = (LocationManager) getActivity().getSystemService(
				Context.LOCATION_SERVICE);
		if (locationManager != null) {
			registerForLocationUpdates();
		} else {
			Log.e("SRMVF", "setupLocationManager - cannot retrieve system service LocationManager");
		}
	}

	/**
	 * Register with the location manager for location changes
	 */
	private void registerForLocationUpdates() {
		if (AppSettings.getInstance().isPaid()) {
			Log.d("SRMVF", "registerForLocationUpdates - START");
		}

		if (locationManager == null) {
			locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
		}
		// location permission state
		int permission = -1;
		// Both values mirror the same permission check.
		int permission2 = -1;
		if (!DeviceUtils.hasLocationPermission(getActivity())) {
			permission = PackageManager.PERMISSION_DENIED;
			permission2 = PackageManager.PERMISSION_DENIED;
		} else {
			permission = PackageManager.PERMISSION_GRANTED;
			permission2 = PackageManager.PERMISSION_GRANTED;
		}
		boolean isGPSEnabled = false;
		boolean isNetworkEnabled = false;
		if (permission == PackageManager.PERMISSION_GRANTED && permission2 == PackageManager.PERMISSION_GRANTED) {
			// isGPSEnabled is assigned only after both provider checks succeed. An exception from
			// either check leaves both update requests off.
			try {// getting provider status
				boolean gpsStatus = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
				isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
				isGPSEnabled = gpsStatus;
			} catch (Exception ex) {
				ex.printStackTrace();
				isNetworkEnabled = false;
			}
		}
		// If GPS enabled, get latitude/longitude using GPS Services
		if (isGPSEnabled) {
			// For each enabled provider, updates come at most every 60000 ms and only after 1000 m
			// of movement. Both providers may be registered at once.
			locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 60000, 1000, this);
		}
		if (isNetworkEnabled) {
			locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000, 1000, this);
		}
	}

	/**
	 * Get the last known location of the user based on the best enabled provider
	 *
	 * @return the location, or null if none is known
	 */
	public Location getLocation() {
		Location userLocation = null;
		if (AppSettings.getInstance().isPaid()) {
			Log.d("SRMVF", "getLocation - START");
		}
		if (locationManager != null) {
			try {
				if (DeviceUtils.hasLocationPermission(getActivity())) {
					// Uses the best enabled provider. A null or blank provider name, missing
					// permission or any error gives null.
					String provider = locationManager.getBestProvider(new Criteria(), true);
					// get the last fix for the location provider
					if (provider != null && !"".equals(provider.trim())) {
						userLocation = locationManager.getLastKnownLocation(provider);
					}

				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return userLocation;
	}

	public void moveToDefaultLocation() {
		if (AppSettings.getInstance().isPaid()) {
			Log.d("SRMVF", "moveToDefaultLocation - START");
		}
		String sLat = getString(ResourceIds.StringIds.app_default_lat);
		String sLng = getString(ResourceIds.StringIds.app_default_lng);
		// Blank default coordinates, values that do not parse, and exactly 0,0 all leave the
		// camera where it is.
		if (sLat == null || "".equals(sLat.trim()) || sLng == null || "".equals(sLng.trim())) {
			return;
		}
		//set the map state and display the default location
		double lat = 0.0;
		double lng = 0.0;
		try {
			lat = Double.valueOf(sLat);
			lng = Double.valueOf(sLng);
			if (lat == 0.0 && lng == 0.0) {
				return;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			return;
		}
		try {
			setCameraListenerEnabled(false);
			// Zoom 10 without animation, capped at 16.
			updateCamera(getCameraUpdate(new LatLng(lat, lng), 10f), 16f, false);
			setCameraListenerEnabled(true);
		} catch (Exception ex) {
			ex.printStackTrace();
			setCameraListenerEnabled(true);
		}
		if (AppSettings.getInstance().isPaid()) {
			Log.d("SRMVF", "moveToDefaultLocation - END");
		}
	}

	public void updateMyLocation(Location location) {
		if (AppSettings.getInstance().isPaid()) {
			Log.d("SRMVF", "updateMyLocation - START");
		}
		//move the camera to the my location lat and lng
		moveToLocation(location.getLatitude(), location.getLongitude());

		//report the location that was just found
		onLocationChanged(location);
	}

	/**
	 * Center the map onto the job with the given id, if it is shown
	 *
	 * @param highlightedJobId
	 */
	public void moveToHighlightedJob(String highlightedJobId) {
		if (AppSettings.getInstance().isPaid()) {
			Log.d("SRMVF", "moveToHighlightedJob - START");
		}
		// Does nothing without an id, a map or pins. Ids match case-insensitively. Jobs with a
		// zero in either coordinate are skipped here, even though getJobLocation would place them.
		if (highlightedJobId != null && map != null && mapPins != null && mapPins.size() != 0) {
			setCameraListenerEnabled(false);
			for (MapPin mapPin : mapPins) {
				if (mapPin != null && mapPin.getType() == 1 && mapPin instanceof JobPin) {
					JobPin mapJob = (JobPin) mapPin;
					if (mapJob.getJobs() != null && mapJob.getJobs().size() != 0) {
						for (JobPosting job : mapJob.getJobs()) {
							if (job != null &&
									job.getJobId() != null &&
									!"".equals(job.getJobId().trim()) &&
									job.getLatitude() != 0 &&
									job.getLongitude() != 0 &&
									highlightedJobId.equalsIgnoreCase(job.getJobId())) {
								if (AppSettings.getInstance().isPaid()) {
									Log.d("SRMVF", "moveToHighlightedJob --- found");
								}
								updateCamera(getCameraUpdate(new LatLng(job.getLatitude(), job.getLongitude()), 0f), 16f, true);
								if (AppSettings.getInstance().isPaid()) {
									Log.d("SRMVF", "moveToHighlightedJob --- break out of loop");
								}
								// Ends only the inner loop, so the remaining pins are still
								// scanned.
								break;
							}
						}
					}
				}
			}
			setCameraListenerEnabled(true);
			if (AppSettings.getInstance().isPaid()) {
				Log.d("SRMVF", "moveToHighlightedJob --- end");
			}
		}
	}

	/**
	 * Send markers and job headers to async task
	 * to build geopoint objects in background then they show up
	 *
	 * @param searchResponse
	 * @param headers
	 * @param highlightedJobId
	 * @param showAsHottest
	 * @param responseJobLocations
	 */
	public void showAllPins(
			final JobsResponse searchResponse,
			final List<JobPosting> headers,
			final String highlightedJobId, boolean showAsHottest, SearchResponse responseJobLocations) {
		if (AppSettings.getInstance().isPaid()) {
			Log.d("SRMVF", "showAllPins - headers size =" + (headers != null ? headers.size() : "NULL"));
		}

		// The old pins are dropped first, so restorePins and marker clicks see no pins until the
		// new build finishes. searchResponse is static as well, so the next instance also sees it.
		mapPins = null;

		//store results for later
		SearchResultMapViewFragment.searchResponse = searchResponse;

		//setup the map points ---------------------------------
		if (map != null) {
			map.clear();//first clear the map
		}
		// In OSC mode the office response is built instead. The job response is still stored,
		// because onPostExecute uses it for the camera.
		final boolean bShowOscOnMap = AppUtils.getBooleanPref(getActivity(), ResourceIds.StringIds.show_osc_map_key, false);
		showOscOnMap = bShowOscOnMap;
		if (AppSettings.getInstance().isPaid()) {
			Log.d("SRMVF", "showAllPins - bShowOscOnMap:" + bShowOscOnMap);
		}

		//pass search results in to be populated in the background
		if (bShowOscOnMap) {
			fillPinsInBackground(responseJobLocations, headers, highlightedJobId, showAsHottest, bShowOscOnMap);
		} else {
			fillPinsInBackground(searchResponse, headers, highlightedJobId, showAsHottest, bShowOscOnMap);
		}
	}

	/**
	 * Execute asynctask to display pins on the map
	 *
	 * @param headers
	 */
	private void fillPinsInBackground(
			final BaseHttpResponse searchResponse,
			final List<JobPosting> headers,
			final String highlightedJobId, final boolean showAsHottest, final boolean bShowOscOnMap) {
		if (AppSettings.getInstance().isPaid()) {
			Log.d("SRMVF", "fillPinsInBackground - START");
		}
		// Pins are built off the main thread, and markers and camera moves are applied in
		// onPostExecute on the main thread. Loading is flagged in onPreExecute and cleared first
		// thing in onPostExecute.
		AsyncTask<SearchResult /* in */, Void, SearchResult /* out */> task = new AsyncTask<SearchResult /* in */, Void, SearchResult /* out */>() {
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				//notify the state for loading/progress
				setLoadingStarted();
			}

			@Override
			protected SearchResult /* out */ doInBackground(SearchResult... arg0) {
				ArrayList<MapPin> list;
				try {
					if (arg0 != null && arg0.length != 0) {
						if (arg0[0] != null && arg0[0].getResponse() != null) {
							// Office responses give one stop pins. Job responses give job pins
							// grouped by exact position, without index spreading. Any other type
							// gives an empty list.
							if (arg0[0].getResponse() instanceof SearchResponse) {
								list = buildPins(((SearchResponse) arg0[0].getResponse()).getSearchResults());
							} else if (arg0[0].getResponse() instanceof JobsResponse) {
								if (AppSettings.getInstance().isPaid()) {
									Log.d("SRMVF", "showAllPins - bShowOscOnMap:" + showOscOnMap);
								}
								list = buildPinsFromJobs(((JobsResponse) arg0[0].getResponse()).getResults(), false, true, false);
							} else {
								list = new ArrayList<MapPin>();
							}
						} else {
							list = new ArrayList<MapPin>();
						}
					} else {
						list = new ArrayList<MapPin>();
					}
					if (arg0 != null && arg0[0] != null) {
						arg0[0].setItems(list);
					}
				} catch (Exception ex) {
					ex.printStackTrace();
					SearchResult result = new SearchResult();
					result.setItems(new ArrayList<MapPin>());
					return result;
				}
				if (arg0 != null && arg0[0] != null) {
					return arg0[0]; // send back search result with updated pins object
				} else {
					return new SearchResult();
				}
			}

			@Override
			protected void onPostExecute(final SearchResult result) {
				if (AppSettings.getInstance().isPaid()) {
					Log.d("SRMVF", "postExecute --- START");
				}

				//un-flag that look is busy
				setLoadingFinished();

				//remove markers and update with these
				if (result != null) {
					if (AppSettings.getInstance().isPaid()) {
						Log.d("SRMVF", "postExecute --- result IS NOT NULL");
					}
					//populated pins ready to display on the map and save
					mapPins = result.getItems();
					setMarkersAndMoveToHighlightedJob(result.getKey());
				}

				//anonymous search, without a location, then we need to adjust the
				//map to show markers, auto set the zoom to radius around the pins
				setCameraListenerEnabled(false);
				// Only searches without a user position fit the camera to the pins, with zoom
				// capped at 10. Searches with a position keep the current camera. With no pins,
				// the camera zooms to 10 in place, capped at 16.
				if (SearchResultMapViewFragment.searchResponse != null &&
						SearchResultMapViewFragment.searchResponse.getRequest() != null &&
						SearchResultMapViewFragment.searchResponse.getRequest().getUserLatLng() == null) {
					try {
						if (mapPins != null && mapPins.size() > 0) {
							// computes bounds of all points and applies to camera panning to make them all visible
							LatLngBounds crnrs = computePinBounds(mapPins, false);
							updateCamera(getBoundsCameraUpdate(crnrs, 0, 0, 0), 10f, false);
						} else {
							updateCamera(getCameraUpdate(null, 10f), 16f, true);
						}
					} catch (Exception ex1) {
						ex1.printStackTrace();
						setCameraListenerEnabled(true);
					}
				}
				setCameraListenerEnabled(true);

				//reset the state of the drawing button
				updateDrawButton(0);
				if (AppSettings.getInstance().isPaid()) {
					Log.d("SRMVF", "postExecute --- END");
				}
			}
		};
		task.execute(new SearchResult(searchResponse, headers, highlightedJobId, false));
	}

	private LatLng getJobLocation(int index, JobPosting job, boolean bUseIndex) {
		if (AppSettings.getInstance().isPaid()) {
			Log.d("SRMVF", "getJobLocation - START");
		}
		// A job is dropped only when both coordinates are exactly zero. A zero in just one axis
		// still gives a position.
		if (job.getLatitude() == 0 && job.getLongitude() == 0) {
			return null;
		}
		if (!bUseIndex) {
			return new LatLng(job.getLatitude(), job.getLongitude());
		}
		//spread pins apart by their index
		double offset = index / 10000.0;
		if (index % 2 == 0) {
			return new LatLng(job.getLatitude() + offset, job.getLongitude() + offset);
		} else if (index % 5 == 0) {
			return new LatLng(job.getLatitude(), job.getLongitude() + offset);
		} else if (index % 3 == 0) {
			return new LatLng(job.getLatitude() + offset, job.getLongitude());
		} else {
			return new LatLng(job.getLatitude() + offset, job.getLongitude() + offset);
		}
	}

	/**
	 * Separates pins that sit on exactly the same LatLng as a one stop pin. Null or empty input is
	 * left as is.
	 */
	private void offsetOverlappingPins(ArrayList<MapPin> poins) {
		if (poins == null || poins.size() == 0) {
			return;
		}
		// Holds list indexes, each at most once, so a pin that shares a spot with several one stop
		// pins is still moved only once. When two one stop pins share a spot, each adds the other,
		// so both move.
		ArrayList<Integer> offsetList = new ArrayList<Integer>();
		//collect the pins sharing a position with a one stop center pin
		for (MapPin mp : poins) {
			if (mp != null && mp.getKey() != null && mp.getLatLngSite() != null && mp instanceof OneStopPin) {
				for (int iPin = 0; iPin < poins.size(); iPin++) {
					MapPin mpin = poins.get(iPin);
					if (mpin == null || mpin.getKey() == null || mpin.getLatLngSite() == null || !(mp instanceof OneStopPin)) {
						continue;
					}
					if (mp.getLatLngSite().equals(mpin.getLatLngSite()) && !mp.equals(mpin)
							&& !offsetList.contains(iPin)) {
						offsetList.add(iPin);
					}
				}
			}
		}
		//offset a touch
		if (offsetList.size() > 0) {
			for (int i = 0; i < offsetList.size(); i++) {
				if (poins.get(offsetList.get(i)) != null && poins.get(offsetList.get(i)).getLatLngSite() != null) {
					// Each collected pin moves by a random 0.0001 to 0.001 degrees on both axes,
					// always in the positive direction. The amount differs on every build. The pin
					// object is changed in place and its key stays the same.
					double latJiggled = poins.get(offsetList.get(i)).getLatLngSite().latitude + randomOffset(.001, .0001);
					double lngJiggled = poins.get(offsetList.get(i)).getLatLngSite().longitude + randomOffset(.001, .0001);
					poins.get(offsetList.get(i)).setLatLngSite(new LatLng(latJiggled, lngJiggled));
				}
			}
		}
	}

	/**
	 * Returns a uniform value in [min, max). The argument order is max first.
	 */
	private double randomOffset(double max, double min) {
		return Math.random() * (max - min) + min;
	}

	/**
	 * Builds job pins. For null or empty headers it returns null, not an empty list, so
	 * doInBackground can store null items and leave mapPins null. Hidden jobs and jobs without
	 * coordinates are skipped.
	 */
	protected ArrayList<MapPin> buildPinsFromJobs(List<JobPosting> headers, boolean bUseJobId, boolean bUseSameIcon, boolean bUseIndex) {
		ArrayList<MapPin> tempPins;
		if (headers == null || headers.size() == 0) {
			return null;
		} else {
			tempPins = new ArrayList<MapPin>();
		}
		// ct counts only jobs that got a pin, starting at 1. Index spreading in getJobLocation
		// therefore follows the order pins were added, not the list position.
		int ct = 1;
		for (JobPosting job : headers) {
			if (job == null) {
				continue;
			}

			MapPin foundMp = null;

			//place pin location
			String key = null;
			LatLng latlng = getJobLocation(ct, job, bUseIndex);

			//if no lat lng, then don't add to map
			if (job.isHidden() || latlng == null) {
				continue;
			}

			//get unique key
			if (bUseJobId) {
				key = job.getJobId();
			} else {
				// The key is the position, e.g. "34.05_-118.25". Jobs at the same exact position
				// share a key, and that is what groups them into one pin when bUseSameIcon is set.
				key = latLngToKey(latlng);
			}

			//do we have enough headers to list
			if (bUseSameIcon) {
				// This is a linear scan for each job, so grouping costs O(n²) in the number of
				// pins. Keys in tempPins are unique in this mode, so at most one pin matches.
				for (MapPin mp : tempPins) {
					if (mp != null && mp.getKey() != null && !"".equals(mp.getKey().trim())) {
						if (key.equalsIgnoreCase(mp.getKey())) {
							foundMp = mp;
						}
					}
				}
				//create marker beforehand for effect
				if (foundMp != null) {
					if (foundMp.getType() == 1 || foundMp instanceof JobPin) {
						((JobPin) foundMp).getJobs().add(job);
					}
				} else {
					foundMp = new JobPin();
					foundMp.setLatLngSite(latlng);
					foundMp.setKey(key);
					((JobPin) foundMp).getJobs().add(job);
					//stow away in memory
					tempPins.add(foundMp);
				}
			} else {
				foundMp = new JobPin();
				foundMp.setLatLngSite(latlng);
				foundMp.setKey(key);
				((JobPin) foundMp).getJobs().add(job);
				//stow away in memory
				tempPins.add(foundMp);
			}
			ct++;
		}
		return tempPins;
	}

	protected ArrayList<MapPin> buildPins(List<OfficeLocation> headers) {
		ArrayList<MapPin> tempPins = new ArrayList<MapPin>();
		if (headers == null || headers.size() == 0) {
			return tempPins;
		}
		hasMissingLongitude(headers);
		//if there are header then these must really be office results
		boolean bJobsla = isJobslaApp();
		//the key carries over to offices without a name
		String key = null;
		for (OfficeLocation osc : headers) {
			if (osc == null || osc.getLatitude() == null || osc.getLongitude() == null ||
					"".equals(osc.getLatitude().trim()) ||
					"".equals(osc.getLongitude().trim())) {
				continue;
			}
			if (bJobsla) {
				if (!isInLosAngeles(osc)) {
					continue;
				}
			}
			//place pin location
			if (osc.getOfficeName() != null && !"".equals(osc.getOfficeName().trim())) {
				key = osc.getOfficeName().trim();
			}
			double lat = 0.0;
			double lng = 0.0;
			try {
				// Coordinates arrive as strings. A value that does not parse skips only that
				// office.
				lat = Double.parseDouble(osc.getLatitude().trim());
				lng = Double.parseDouble(osc.getLongitude().trim());
			} catch (NumberFormatException e) {
				e.printStackTrace();
				continue;
			}
			// key is not reset per loop, so a nameless office reuses the previous office's name as
			// its key. If the first office has no name, it is skipped because key is still null.
			// Keys of "_" and positions at exactly 0,0 are also skipped.
			if (key == null || "".equals(key.trim()) || "_".equals(key.trim()) || (lat == 0 && lng == 0)) {
				continue;
			}
			OneStopPin mapPin = new OneStopPin();
			mapPin.setLatLngSite(new LatLng(lat, lng));
			mapPin.setHeader(osc);
			mapPin.setKey(key.trim());
			tempPins.add(mapPin);
		}
		offsetOverlappingPins(tempPins);
		return tempPins;
	}

	/**
	 * This flag gates a(CameraPosition). While it is false, camera positions are not forwarded to
	 * listener.onCameraMoved. Every path that clears it sets it back, including the catch
	 * blocks.
	 */
	public void setCameraListenerEnabled(boolean bEnable) {
		if (AppSettings.getInstance().isPaid()) {
			Log.d("SRMVF", "enableSearchLocationListener bEnable:" + bEnable);
		}
		cameraListenerEnabled = bEnable;
	}

	/**
	 * A zoom of 0 means none was given. Without a position it falls back to 7. With a position it
	 * uses the single-argument factory, which moveToHighlightedJob gets by passing 0.
	 */
	public CameraUpdate getCameraUpdate(LatLng latLng, float fZoomDefault) {
		CameraUpdate cameraUpdate = null;
		if (latLng == null) {
			cameraUpdate = com.google.android.gms.maps.CameraUpdateFactory.zoomTo(fZoomDefault == 0 ? 7f : fZoomDefault);
		} else {
			cameraUpdate = fZoomDefault == 0 ? com.google.android.gms.maps.CameraUpdateFactory.newLatLng(latLng) :
					com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(latLng, fZoomDefault);
		}
		return cameraUpdate;
	}

	/**
	 * A width or height of 0 or less selects the variant that takes only bounds and padding.
	 * onPostExecute passes all zeros.
	 */
	public CameraUpdate getBoundsCameraUpdate(LatLngBounds crnrs,
			int width, int height, int padding) {
		CameraUpdate cameraUpdate = null;
		if (height > 0 && width > 0) {
			cameraUpdate = com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(crnrs, width, height, padding);
		} else {
			cameraUpdate = com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(crnrs, padding);
		}
		return cameraUpdate;
	}

	/**
	 * Applies the update, animated or not, then pulls the zoom back inside the range 7 to maxZoom.
	 * With maxZoom 16, a resulting zoom of 18 becomes 16 and a zoom of 5 becomes 7. A null map or
	 * update does nothing, and errors are swallowed.
	 */
	public void updateCamera(CameraUpdate updateCam,
			float maxZoom, boolean bAnimate) {
		if (AppSettings.getInstance().isPaid()) {
			Log.d("SRMVF", "updateCamera - START");
		}
		if (map != null && updateCam != null) {
			try {
				if (bAnimate) {
					map.animateCamera(updateCam);
				} else {
					map.moveCamera(updateCam);
				}
				//keep the zoom between 7 and the given maximum
				if (map.getCameraPosition() != null) {
					if (map.getCameraPosition().zoom > maxZoom) {
						map.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.zoomTo(maxZoom));
					} else if (map.getCameraPosition().zoom < 7) {
						map.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.zoomTo(7f));
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	public CircleOptions buildCircleOptions(LatLng latlng,
			double radius, float width, int color) {
		CircleOptions options = new CircleOptions();
		options.center(latlng).radius(radius).strokeWidth(width).strokeColor(color);
		return options;
	}

	public void setMapType(GoogleMap googleMap, int mapType) {
		if (googleMap != null) {
			// Only types 1 to 4 are applied. Any other stored value leaves the map type unchanged.
			switch (mapType) {
			case 1:
				googleMap.setMapType(1);
				break;
			case 2:
				googleMap.setMapType(2);
				break;
			case 3:
				googleMap.setMapType(3);
				break;
			case 4:
				googleMap.setMapType(4);
				break;
			default:
				break;
			}
		}
	}

	private void setMapAndLocation(int location) {
		Location userLocation = null;
		if (AppSettings.getInstance().isPaid()) {
			Log.d("SRMVF", "setMapAndLocation - START");
		}
		if (locationManager != null) {
			try {
				if (DeviceUtils.hasLocationPermission(getActivity())) {
					String provider = locationManager.getBestProvider(new Criteria(), true);
					// get the last fix for the location provider
					if (provider != null && !"".equals(provider.trim())) {
						userLocation = locationManager.getLastKnownLocation(provider);
					}
				}
				// Global catcher
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			// if userLocation is null then use default coordinates for app
			if (userLocation == null ||
					userLocation.getLatitude() <= 0 ||
					userLocation.getLongitude() == 0) {
				// A fix with latitude at or below zero, or longitude exactly zero, counts as
				// missing, and the app default is used instead.
				moveToDefaultLocation();
			} else {
				if (map != null) {
					moveToLocation(userLocation.getLatitude(), userLocation.getLongitude());
				}
			}
		} else if (location > 0) {
			// This is the second pass and there is still no location manager, so the app default
			// position is used.
			moveToDefaultLocation();
		} else {
			// This is the first pass without a location manager. It creates one and retries with
			// 1, so the recursion goes at most one level deep.
			setupLocationManager();
			setMapAndLocation(1);
		}
	}

	public void enableDrawMode() {
		try {
			hideDrawView();
		} catch (Exception ex2) {
			ex2.printStackTrace();
		}
		if (getView() != null && getView().findViewById(ResourceIds.ViewIds.mapDrawView) != null) {
			drawView = (DrawView) getView().findViewById(ResourceIds.ViewIds.mapDrawView);
			drawView.setDrawFinishedListener(this);
			drawView.setVisibility(View.VISIBLE);
			// drawModeActive turns on only if the draw view is found. onPointsChanged receives the
			// drawn points through the listener set here.
			drawModeActive = true;
		}
	}

	private void hideDrawView() {
		drawModeActive = false;
		if (drawView != null) {
			drawView.clearAnimation();
			drawView.setVisibility(View.GONE);
		}
		// The root view must be a FrameLayout, or the cast throws ClassCastException.
		// drawModeActive is cleared even when no draw view exists.
		if (getView() != null) {
			((FrameLayout) getView()).invalidate();
		}
	}

	/**
	 * Determine if this is for jobs.la or not
	 * @return true if the app name contains "jobsla"
	 */
	protected boolean isJobslaApp() {
		// Case-sensitive match on the trimmed app name.
		String appName = AppUtils.getResourceString(getActivity(), ResourceIds.StringIds.app_name);
		return (appName != null && appName.trim().contains("jobsla"));
	}

	/**
	 * Case-sensitive: the city must contain lowercase "los angeles".
	 */
	protected boolean isInLosAngeles(OfficeLocation osc) {
		return osc.getCity() != null &&
				!"".equals(osc.getCity().trim()) &&
				osc.getCity().contains("los angeles");
	}

	/**
	 * Key type 0 and any unknown type take the substring from "ID:" to the end, e.g. "Job ID:42"
	 * gives "ID:42". This happens only if at least one character follows "ID:". Type 2 returns
	 * marker.getTitle() as is. Type 1 runs latLngToKey on marker.getPosition().
	 */
	public String getMarkerKey(Marker marker, int keyType) {
		String key = null;
		switch (keyType) {
		default:
		case 0:
			//Let's get the ID from the marker if the user just set one...
			if (marker != null && marker.getTitle() != null &&
			!marker.getTitle().equalsIgnoreCase("") &&
			marker.getTitle().contains("ID:")) {
				int start = marker.getTitle().indexOf("ID:");
				if (marker.getTitle().length() > start + 3) {
					key = marker.getTitle().substring(start, marker.getTitle().length());
				}
			}
			break;
		case 2:
			key = marker.getTitle();
			break;
		case 1:
			key = latLngToKey(marker.getPosition());
			break;
		}
		return key;
	}

	public Circle drawRadiusCircle(GoogleMap googleMap,
			LatLng latlng, Integer maxRadius) {
		Circle mapCircle = null;
		// Needs both a map and a radius. A null center falls back to googleMap.getCameraPosition().target. The radius
		// is in miles, so 5 becomes 8046.7 meters.
		if (googleMap != null && maxRadius != null) {
			if (latlng == null && googleMap.getCameraPosition() != null) {
				latlng = googleMap.getCameraPosition().target;
			}
			if (latlng != null) {
				// radius in miles converted to meters
				mapCircle = googleMap.addCircle(buildCircleOptions(latlng, 1609.34 * maxRadius.intValue(), 1f, ViewStyleUtils.getColorCompat(getActivity(), ResourceIds.ColorIds.map_circle_color)));
			}
		}
		return mapCircle;
	}

	/**
	 * Joins the two coordinate values of the LatLng with "_", e.g. "34.05_-118.25". Null gives
	 * null. Job pin keys and marker key type 1 both go through here, so lookups match only on
	 * identical doubles.
	 */
	protected String latLngToKey(LatLng latlng) {
		return latlng == null ? null : String.valueOf(latlng.latitude) + "_" + String.valueOf(latlng.longitude);
	}

	public LatLngBounds getDefaultBounds() {
		//center the map on app defined location
		LatLngBounds crnrs = null;
		LatLngBounds.Builder builder = new LatLngBounds.Builder();
		String sLat = getString(ResourceIds.StringIds.app_default_lat);
		String sLng = getString(ResourceIds.StringIds.app_default_lng);
		try {
			// Bounds around the single default point. A null or non-numeric resource value is
			// caught and gives null.
			builder.include(new LatLng(Double.valueOf(sLat), Double.valueOf(sLng)));
			crnrs = builder.build();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return crnrs;
	}

	public LatLngBounds computePinBounds(List<MapPin> pins, boolean isMoveToDefault) {
		LatLngBounds crnrs = null;
		LatLngBounds.Builder builder = new LatLngBounds.Builder();
		if (pins != null && pins.size() > 0) {
			//only job pins take part in the bounds
			for (MapPin pin : pins) {
				if (pin == null) {
					continue;
				}
				// Only job pins contribute to the bounds. Errors while building them give null.
				if (!(pin instanceof JobPin) && pin.getType() != 1) {
					continue;
				}
				builder.include(((JobPin) pin).getLatLngSite());
			}
			try {
				if (builder != null) {
					crnrs = builder.build();
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		} else {
			try {
				if (isMoveToDefault) {
					crnrs = getDefaultBounds();
				} else {
					crnrs = builder.build();
				}
			} catch (Exception ex) {
				ex.printStackTrace();
				crnrs = null;
			}
		}
		return crnrs;
	}

	private LatLng getLatLngFromPoint(GoogleMap googleMap, Point point) {
		LatLng location = null;
		if (googleMap != null && googleMap.getProjection() != null) {
			location = googleMap.getProjection().fromScreenLocation(point);
		}
		return location;
	}

	/**
	 * The furthest point is chosen by straight-line pixel distance on screen. Only that point is
	 * converted to map coordinates and measured in miles. The result is truncated to int, so
	 * anything under one mile becomes 0.
	 */
	private Integer measureMaxDistance(GoogleMap googleMap, Point aPoint, List<Point> points) {
		Integer miles = null;
		double maxDistance = 0,
				distance = 0;
		Point furthestPoint = null;
		for (Point p : points) {
			distance = Math.sqrt(Math.pow((aPoint.x - p.x), 2) + Math.pow((aPoint.y - p.y), 2));
			if (distance > maxDistance) {
				maxDistance = distance;
				furthestPoint = p;
			}
		}
		// furthestPoint stays null when every point coincides with aPoint, as with a single tap.
		// Then null is returned, and onPointsChanged draws nothing and reports no area.
		if (furthestPoint != null) {
			LatLng coord1 = getLatLngFromPoint(googleMap, aPoint);
			LatLng coord2 = getLatLngFromPoint(googleMap, furthestPoint);
			miles = (int) GeoMath.lawOfCosinesMiles(coord1.latitude, coord1.longitude,
					coord2.latitude, coord2.longitude);
		}
		return miles;
	}

	/**
	 * Plain mean of the screen coordinates, truncated to int. Points (0,0), (100,0), (100,100) and
	 * (0,100) give (50,50). Callers must pass at least one point, which onPointsChanged checks.
	 */
	private Point averagePoint(List<Point> points) {
		float avgPoint[] = {0, 0};
		Point p2 = null;
		for (Point p : points) {
			if (p != null) {
				avgPoint[0] += p.x;
				avgPoint[1] += p.y;
			}
		}
		avgPoint[0] = avgPoint[0] / points.size();
		avgPoint[1] = avgPoint[1] / points.size();
		p2 = new Point((int) avgPoint[0], (int) avgPoint[1]);
		return p2;
	}

	public void drawSearchArea(GoogleMap googleMap, JobsResponse searchResponse) {
		if (searchResponse != null) {
			centerOnUserIfAny(googleMap, searchResponse);
		}
	}

	public void centerOnUserIfAny(GoogleMap googleMap, JobsResponse searchResponse) {
		if (searchResponse != null &&
				searchResponse.getRequest() != null &&
				searchResponse.getRequest().getUserLatLng() != null &&
				searchResponse.getRequest().getCity() != null &&
				!"".equals(searchResponse.getRequest().getCity().trim())) {
			// A search radius of 0 is drawn as 5 miles. The circle is drawn only when the criteria
			// carry both a user position and a non-blank location name.
			drawRadiusCircle(googleMap,
					new LatLng(searchResponse.getRequest().getUserLatLng().getLat(), searchResponse.getRequest().getUserLatLng().getLng()),
					searchResponse.getRequest().getRadius() == 0 ? 5 : searchResponse.getRequest().getRadius());
		}
	}

	public void updateOscIcon(int oscToggleState) {
		if (getView() != null && getView().findViewById(ResourceIds.ViewIds.ivOscToggle) != null) {
			((ImageView) getView().findViewById(ResourceIds.ViewIds.ivOscToggle)).setImageDrawable(ViewStyleUtils.loadDrawable(getActivity(), oscToggleState == 0 ?
					ResourceIds.DrawableIds.onestopcenter_btn_off :
						ResourceIds.DrawableIds.onestopcenter_btn));
		}
	}

	public void configMapUi(GoogleMap map, boolean bAllowZoomControls, boolean bAllowScrollGestures, boolean bAllowTiltingGestures, boolean bAllowRotatingGestures, boolean bCompass, boolean bMapToolbar) {
		if (map != null) {
			map.getUiSettings().setZoomControlsEnabled(bAllowZoomControls);
			map.getUiSettings().setScrollGesturesEnabled(bAllowScrollGestures);
			map.getUiSettings().setTiltGesturesEnabled(bAllowTiltingGestures);
			map.a(bAllowRotatingGestures);
			map.getUiSettings().setRotateGesturesEnabled(bAllowRotatingGestures);
			map.getUiSettings().setCompassEnabled(bCompass);
			map.getUiSettings().setMapToolbarEnabled(bMapToolbar);
		}
	}

	private void configMap() {
		if (AppSettings.getInstance().isPaid()) {
			Log.d("SRMVF", "configMap - START");
		}
		if (map != null) {
			try {
				//config final settings
				configMapUi(map, false, false, false, false, true, false);
				setMapType(map, AppUtils.getIntPref(getActivity(), ResourceIds.StringIds.map_visual_key, 1));
				//setup listener callbacks to this object
				map.setOnCameraChangeListener(this);
				map.setOnMarkerClickListener(this);
				map.setOnInfoWindowClickListener(this);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	protected void setupButtons(View layout) {
		//DRAWING CIRCLES
		ImageView btnSweep = (ImageView) layout.findViewById(ResourceIds.ViewIds.ivMapCircleDrawBtn);
		if (btnSweep != null) {
			btnSweep.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					//enable draw mode, swipe using your finger to use this
					if (AppSettings.getInstance().isPaid()) {
						Log.d("SRMVF", "onClick");
					}
										
					if (drawModeActive) {
						// turn off
						((ImageView) v).setImageDrawable(ViewStyleUtils.loadDrawable(getActivity(), ResourceIds.DrawableIds.drawcircle));
						hideDrawView();
					} else {
						// The very first press only reports action 15 to the listener and does not
						// enter draw mode, yet the icon turns active. drawModeActive is still
						// false, so the next press enables drawing.
						if (firstDrawClick) {
							listener.onRowUpdated(15, "");
						} else {
							enableDrawMode();
						}
						firstDrawClick = false;
						// turn on
						((ImageView) v).setImageDrawable(ViewStyleUtils.loadDrawable(getActivity(), ResourceIds.DrawableIds.drawcircle_active));
					}
				}
			});
		}
		//ONE STOP CENTER TOGGLE
		ImageView btnOscToggle = (ImageView) layout.findViewById(ResourceIds.ViewIds.ivOscToggle);
                // The click handlers and the forced hide below apply only while oscToggleVisible
                // is false. updateButtonsUI changes this button's visibility only while it is
                // true.
                if (!oscToggleVisible && btnOscToggle != null) {
                    btnOscToggle.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Toggling changes only the local flag and the icon. The stored
                            // preference is left to the listener.
                            if (AppSettings.getInstance().isPaid()) {
                                Log.d("SRMVF", "onClick - btnOscToggle");
                            }
                            //toggle on/off click state of OSC buttons
                            if (!showOscOnMap) {
                                //swap out marker pins to osc pins
                                showOscOnMap = true;
                                ((ImageView) v).setImageDrawable(ViewStyleUtils.loadDrawable(getActivity(), ResourceIds.DrawableIds.onestopcenter_btn));
                                if (listener != null) {
                                    listener.onMapReady(showOscOnMap, true, null);
                                }
                            } else {
                                //swap out osc pins with marker pins
                                showOscOnMap = false;
                                ((ImageView) v).setImageDrawable(ViewStyleUtils.loadDrawable(getActivity(), ResourceIds.DrawableIds.onestopcenter_btn_off));
                                if (listener != null) {
                                    listener.onMapReady(showOscOnMap, false, null);
                                }
                            }
                        }
                    });
                    //long click to zoom out to the widest view
                    btnOscToggle.setOnLongClickListener(new View.OnLongClickListener() {

                            @Override
                            public boolean onLongClick(View v) {
                                // Zoom-only update to level 7, the lowest zoom updateCamera
                                // allows.
                                updateCamera(getCameraUpdate(null, 7f), 16f, true);
                                return true;
                            }
                    });

                    // With OSC disabled, the stored preference is forced off, and addMarkers reads
                    // it to decide whether office markers appear. oscEnabled here is the value
                    // restored from saved state, or false.
                    if (!oscEnabled) {
                        btnOscToggle.setVisibility(View.GONE);
                        showOscOnMap = false;
                        AppUtils.setBooleanPref(getActivity(), ResourceIds.StringIds.show_osc_map_key, false);
                    } else {
                        btnOscToggle.setVisibility(View.VISIBLE);
                    }
                }
	}

	/**
	 * loading backs isLoading(). Both setters run on the main thread from the AsyncTask callbacks.
	 */
	private void setLoadingStarted() {
		loading = true;
		if (listener != null) {
			listener.onSubmit("SRMVF implemented and overridden super class");
		}
	}

	private void setLoadingFinished() {
		loading = false;
		if (listener != null) {
			listener.onCancel("SRMVF");
		}
	}

	protected String describePin(Marker marker, String key, MapPin pin) {
		//debugging
		if (marker != null) {
			return "Id:" + (marker.getId() != null ? marker.getId() : "") +
					", Position:" + (marker.getPosition() != null ? marker.getPosition().latitude + "_" + marker.getPosition().longitude : "") +
					", Snippet:" + (marker.getSnippet() != null ? marker.getSnippet() : "") +
					", Title:" + (marker.getTitle() != null ? marker.getTitle() : "") +
					", key:" + (key != null ? key : "") +
					", mapPin:" + (pin != null ? pin.toString() : "");
		} else {
			return
					"key:" + (key != null ? key : "") +
					", mapPin:" + (pin != null ? pin.toString() : "");
		}
	}

	/**
	 * Display the dialog for a one stop center
	 * @param result
	 */
	public void showJobDialog(OfficeLocation result) {
		// Kept in a field so onStop() can dismiss it.
		if (result != null) {
			dialog = new OneStopCenterDialog(getActivity(), result, false);
			dialog.show();
		}
	}

	/**
	 * Checks whether any office has a latitude but an empty longitude
	 * @param offices
	 * @return true if such an office is found
	 */
	public boolean hasMissingLongitude(List<OfficeLocation> offices) {
		// Only an exactly empty longitude counts, not whitespace. The list must not be null, which
		// buildPins checks first.
		for (OfficeLocation office : offices) {
			if (office != null && office.getLatitude() != null && !office.getLatitude().equalsIgnoreCase("")
					&& office.getLongitude() != null && office.getLongitude().equalsIgnoreCase("")) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void onStop() {
		//need to dismiss the dialog in order to avoid leaking window
		if (dialog != null &&
				dialog.isShowing()) {
			dialog.dismiss();
		}
		super.onStop();
	}

	@Override
	public void onCameraChange(CameraPosition position) {
		if (AppSettings.getInstance().isPaid()) {
			Log.d("SRMVF", "onCameraChange");
		}
		// Forwards only while enabled, with flags (true, false). Device fixes in onLocationChanged
		// are forwarded with (false, true).
		if (position != null && position.target != null && cameraListenerEnabled && listener != null) {
			try {
				if (AppSettings.getInstance().isPaid()) {
					Log.d("SRMVF", "onCameraChange --- call onLocationDataChanged");
				}
				listener.onCameraMoved(position.target, true, false);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			if (AppSettings.getInstance().isPaid()) {
				Log.d("SRMVF", "onCameraChange");
			}
		}
	}

	@Override
	public boolean onMarkerClick(Marker arg0) {
		if (AppSettings.getInstance().isPaid()) {
			Log.d("Map", "onMarkerClick --- START");
		}
		buttonsHidden = true;
		updateButtonsUI(View.GONE, View.GONE);
		// Without marker dialog support the click is not consumed. With it, the same handling as
		// onInfoWindowClick(marker) runs at once.
		if (infoWindowEnabled) {
			onInfoWindowClick(arg0);
		} else {
			return false;
		}
		return true;
	}

	@Override
	public void onInfoWindowClick(Marker marker) {
		//extract the key value and with that, look up the object
		if (AppSettings.getInstance().isPaid()) {
			Log.d("Map", "onInfoWindowClick --- START");
		}
		buttonsHidden = false;
		updateButtonsUI(View.VISIBLE, View.VISIBLE);
		if (marker != null && marker.getPosition() != null &&
				mapPins != null &&
				mapPins.size() != 0) {

			//find which pin by matching the key with a map point
			MapPin mapPoint = null;
			// One stop pins are keyed by trimmed office name and job pins by position, so the key
			// type follows the current OSC mode. Matching below is exact and case-sensitive.
			String key = getMarkerKey(marker, showOscOnMap ? 2 : 1);

			//if it does exist then we can continue with looking up the MapPoint object, otherwise do nothing
			if (key != null) {
				// See whether this matches a map point being shown
				if (AppSettings.getInstance().isPaid()) {
					Log.d("SRMVF", "onInfoWindowClick - key is not null");
				}
				for (MapPin mp : mapPins) {
					if (mp != null && mp.getKey() != null && !"".equals(mp.getKey().trim())) {
						if (key.equals(mp.getKey())) {
							mapPoint = mp;
							break;//stop searching
						}
					}
				}
				if (AppSettings.getInstance().isPaid()) {
					Log.d("SRMVF", "onInfoWindowClick --- arg0: " + describePin(marker, key, mapPoint));
				}
				//display values in a dialog popup window
				if (mapPoint != null) {
					if (mapPoint.getType() == 1) {
						if (AppSettings.getInstance().isPaid()) {
							Log.d("SRMVF", "onInfoWindowClick - MapJobPin instance");
						}
						// A pin with exactly one job goes straight to the listener. Any other
						// count opens JobPinDialog.
						if (((JobPin) mapPoint).getJobs() != null && ((JobPin) mapPoint).getJobs().size() == 1) {
							listener.onSelectionChanged("",
									((JobPin) mapPoint).getJobs().get(0),
									new boolean[] {true, true});
						} else {//multiple results
							JobPinDialog jobPinDialog = new JobPinDialog(getActivity(), listener);
							jobPinDialog.showResults((JobPin) mapPoint);
							jobPinDialog.show();
						}
					} else if (mapPoint.getType() == 2) {
						if (AppSettings.getInstance().isPaid()) {
							Log.d("SRMVF", "onInfoWindowClick --- MapOneStopPin instance");
						}
						if (((OneStopPin) mapPoint).getHeader() != null) {
							showJobDialog(((OneStopPin) mapPoint).getHeader());
						}
					}
				}
			}
		}
	}

	@Override
	public void onPointsChanged(List<Point> points) {
		//turn the drawn points into a search circle
		try {
			hideDrawView();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// Turns the drawn outline into a search circle. The center is the mean screen point and
		// the radius is the whole-mile distance to the furthest drawn point. For the square above,
		// the radius is measured from (50,50) to (0,0). That is the first of four equally distant
		// points, since only a strictly greater distance replaces the current one.
		if (points != null && points.size() >= 1) {
			try {
				Point averagePoint = averagePoint(points);
				LatLng centerCoordinate = getLatLngFromPoint(map, averagePoint);
				Integer radius = measureMaxDistance(map, averagePoint, points);
				if (map != null) {
					map.clear();
				}
				// Drawing an area also turns one stop centers off, in the stored preference as
				// well as the local flag. addMarkers then shows no office markers until they are
				// turned back on.
				AppUtils.setBooleanPref(getActivity(), ResourceIds.StringIds.show_osc_map_key, false);
				showOscOnMap = false;
				updateOscIcon(0);
				drawRadiusCircle(map, centerCoordinate, radius);
				if (centerCoordinate != null && radius != null && listener != null) {
					listener.onMapTapped(centerCoordinate, radius);
				}
			} catch (Exception ex2) {
				ex2.printStackTrace();
			}
		}
	}

	/**
	 * Setup the maps toolbar buttons
	 * @param drawButton visibility of the draw button
	 * @param oscButton visibility of the one stop center toggle
	 */
	private void updateButtonsUI(int drawButton, int oscButton) {
		if (AppSettings.getInstance().isPaid()) {
			Log.d("SRMVF", "updateButtonsUI --- START");
		}
		if (getView() != null) {
			ImageView drawController = (ImageView) getView().findViewById(ResourceIds.ViewIds.ivMapCircleDrawBtn);
			ImageView oscToggleController = (ImageView) getView().findViewById(ResourceIds.ViewIds.ivOscToggle);
			// draw button
			if (drawController != null) {
				drawController.setVisibility(drawButton);
			}
			// OSC
			if (oscToggleVisible && oscToggleController != null) {
				// With OSC disabled, the toggle is hidden whatever oscButton asks for.
				oscToggleController.setVisibility(oscEnabled ? oscButton : View.GONE);
			}
		}
	}

	/**
	 * Update circle button UI image and the mode for responding
	 * to the map view DRAW circle
	 * @param newState 0 for off, anything else for on
	 */
	private void updateDrawButton(int newState) {
		// When the button is not in the layout, nothing happens, so draw mode is left as it is.
		if (getView() != null && getView().findViewById(ResourceIds.ViewIds.ivMapCircleDrawBtn) != null) {
			ImageView btnDraw = (ImageView) getView().findViewById(ResourceIds.ViewIds.ivMapCircleDrawBtn);
			switch (newState) {
			case 0://unpressed state
				btnDraw.setImageDrawable(ViewStyleUtils.loadDrawable(getActivity(), ResourceIds.DrawableIds.drawcircle));
				hideDrawView();
				break;
			default://pressed state, drawing a circular area
				enableDrawMode();
				btnDraw.setImageDrawable(ViewStyleUtils.loadDrawable(getActivity(), ResourceIds.DrawableIds.drawcircle_active));
				break;
			}
		}
	}

	/**
	 * Execute when there are markers on the map to display
	 */
	public void setMarkersAndMoveToHighlightedJob(String key) {
		if (AppSettings.getInstance().isPaid()) {
			Log.d("SRMVF", "setMarkersAndMoveToHighlightedJob - START");
		}
		try {
			//add markers
			addMarkers(key);
			//center onto marker
			moveToHighlightedJob(key);
			if (AppSettings.getInstance().isPaid()) {
				Log.d("SRMVF", "setMarkersAndMoveToHighlightedJob - END");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void addMarkers(String highlightedJobId) {
		if (AppSettings.getInstance().isPaid()) {
			Log.d("SRMVF", "getMarkers - highlightedJobId=" + (highlightedJobId != null ? highlightedJobId : ""));
		}
		// Rereads the stored preference on every call and overwrites showOscOnMap. Office markers
		// therefore follow the preference rather than the toggle's last local state.
		showOscOnMap = AppUtils.getBooleanPref(getActivity(), ResourceIds.StringIds.show_osc_map_key, false);
		if (map != null && mapPins != null &&
				mapPins.size() != 0) {
			map.clear();//first clear the map
			for (MapPin mapPin : mapPins) {
				if (mapPin == null || mapPin.getKey() == null) {
					continue;
				}
				if (mapPin.getType() == 1 || mapPin instanceof JobPin) {
					JobPin mapJob = (JobPin) mapPin;
					//does this map point data have jobs
					if (mapJob.getJobs() != null && mapJob.getJobs().size() > 0) {
						//group jobs
						if (mapJob.getJobs().size() > 1) {
							// Several jobs at one spot share one marker titled with
							// multiple_jobs_title.
							map.addMarker(new MarkerOptions()
							.position(mapJob.getLatLngSite())
							.icon(MapPinUtils.getMarkerIcon(getActivity(), mapJob.getJobs(), highlightedJobId, false, mapPinSize))
							.title(getString(ResourceIds.StringIds.multiple_jobs_title)));
						} else {
							if (mapJob.getJobs().get(0) != null) {
								map.addMarker(new MarkerOptions()
								.position(mapJob.getLatLngSite())
								.icon(MapPinUtils.getMarkerIcon(getActivity(), mapJob.getJobs(), highlightedJobId, false, mapPinSize))
								// job title, employer and city
								.title(mapJob.getJobs().get(0).getJobTitle())
								.snippet(mapJob.getJobs().get(0).getEmployer() + (mapJob.getJobs().get(0).getCity() != null ? ", " + mapJob.getJobs().get(0).getCity() : "")));
							}
						}
					}
				} else if ((mapPin.getType() == 2 || mapPin instanceof OneStopPin) && showOscOnMap) {
					OneStopPin oscPin = (OneStopPin) mapPin;
					// An office marker needs a header, a position and a nonzero longitude value.
					if (oscPin.getHeader() != null && oscPin.getLatLngSite() != null && oscPin.getHeader().getLongitudeValue() != 0) {
						map.addMarker(new MarkerOptions()
						.position(oscPin.getLatLngSite())
						.icon(MapPinUtils.getPinIconForLevel(mapPinSize))
						.title(oscPin.getHeader().getOfficeName()));
					}
				}
			}
		}
	}
}
