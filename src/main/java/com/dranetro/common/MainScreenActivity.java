/*
 * Runs the main job-search screen. It hosts the search, advanced search, result list, result map
 * and slide menu fragments, and routes their callbacks through the listener interfaces it
 * implements. Start-up runs as a chain: onStart fetches client settings in configureApp and opens
 * the login panel, a login response with a session id reaches startupViewState, which starts up to
 * four background fetches, and confirmLaunchProgress dismisses the login once the four ready flags
 * are set. Search, service-center and message responses come in through onResponse and are kept in
 * static fields, so the list, map and menu are all redrawn from the same data. Inherited flags
 * such as allClear, loginDismissed and viewState carry state across lifecycle calls, and
 * onChangePerspective turns viewState into a map, list or split layout.
 */
package com.dranetro.common;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.SpannableString;
import android.text.util.Linkify;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dranetro.common.ResourceIds.AnimIds;
import com.dranetro.common.ResourceIds.DrawableIds;
import com.dranetro.common.ResourceIds.LayoutIds;
import com.dranetro.common.ResourceIds.StringIds;
import com.dranetro.common.ResourceIds.StyleIds;
import com.dranetro.common.ResourceIds.ViewIds;
import com.dranetro.common.callback.ItemRemovedListener;
import com.dranetro.common.callback.LoginListener;
import com.dranetro.common.callback.MapListener;
import com.dranetro.common.callback.PinSelectionListener;
import com.dranetro.common.callback.RangeAddressListener;
import com.dranetro.common.callback.RequestListener;
import com.dranetro.common.callback.SearchListener;
import com.dranetro.common.fragments.FragmentTransactions;
import com.dranetro.common.fragments.SlideMenuFragment;
import com.dranetro.common.fragments.map.SearchResultMapViewFragment;
import com.dranetro.common.fragments.search.AdvancedSearchFragment;
import com.dranetro.common.fragments.search.SearchFragment;
import com.dranetro.common.fragments.search.SearchResultListViewFragment;
import com.dranetro.common.model.LocationState;
import com.dranetro.common.model.SessionRecord;
import com.dranetro.common.job.JobDetailHtml;
import com.dranetro.common.search.SearchCriteria;
import com.dranetro.common.service.SearchResultsResponse;
import com.dranetro.common.service.ServiceRequestManager;
import com.dranetro.common.async.DatabaseTask;
import com.dranetro.common.async.InsertIfAbsentTask;
import com.dranetro.common.async.SaveRecordTask;
import com.dranetro.common.async.SaveRequestTask;
import com.dranetro.common.async.VosJobDetailsTask;
import com.dranetro.common.utils.AppSettings;
import com.dranetro.common.utils.AppUtils;
import com.dranetro.common.utils.DeviceUtils;
import com.dranetro.common.utils.IntentUtils;
import com.dranetro.common.utils.JobApplyUtils;
import com.dranetro.common.utils.LocationUtils;
import com.dranetro.common.utils.SessionPrefs;
import com.dranetro.common.utils.ViewStyleUtils;
import com.dranetro.common.utils.WebViewUtils;
import com.dranetro.common.utils.comparators.DistanceComparator;
import com.dranetro.common.widgets.LoadUrlDialog;
import com.dranetro.common.widgets.MessageDialogBuilder;
import com.dranetro.common.widgets.dialogs2.CustomContentDialog;
import com.dranetro.common.widgets.dialogs2.CustomContentSelectionDialog;
import com.dranetro.common.widgets.dialogs2.HelpDialog;
import com.dranetro.common.widgets.dialogs2.KillAppDialog;
import com.dranetro.common.widgets.dialogs2.PrivacyStatementDialog;
import com.dranetro.common.widgets.dialogs2.ScanCardDialog;
import com.dranetro.common.widgets.dialogs2.SearchResultDialog;
import com.dranetro.common.widgets.dialogs2.ServiceCenterSelectDialog;
import com.dranetro.common.widgets.dialogs2.TwitterFeedDialog;
import com.dranetro.common.widgets.feedback.FeedbackDialog;
import com.dranetro.common.widgets.feedback.FeedbackRatingDialog;
import com.dranetro.common.widgets.dialogs.JobDetailDialog;
import com.dranetro.common.widgets.dialogs.StoredJobExpiredDialog;
import com.dranetro.common.widgets.login.LoginHelpDialog;
import com.dranetro.common.widgets.login.LoginOptionsDialog;
import com.dranetro.common.widgets.login.LoginScreenDialog;
import com.dranetro.gsimobilewslib.HttpRequestManager;
import com.dranetro.gsimobilewslib.ServiceModeManager;
import com.dranetro.gsimobilewslib.model.GeoPoint;
import com.dranetro.gsimobilewslib.model.entities.JobPosting;
import com.dranetro.gsimobilewslib.model.entities.OfficeLocation;
import com.dranetro.gsimobilewslib.services.VaManager;
import com.dranetro.gsimobilewslib.services.requests.BaseRequest;
import com.dranetro.gsimobilewslib.services.requests.ConnectionSettings;
import com.dranetro.gsimobilewslib.services.requests.DeviceRequest;
import com.dranetro.gsimobilewslib.services.requests.FeedbackRequest;
import com.dranetro.gsimobilewslib.services.requests.JobSearchRequest;
import com.dranetro.gsimobilewslib.services.requests.RawPostRequest;
import com.dranetro.gsimobilewslib.services.requests.RegistrationRequest;
import com.dranetro.gsimobilewslib.services.requests.SearchRequest;
import com.dranetro.gsimobilewslib.services.requests.mobileapply.ApplicationSourceRequest;
import com.dranetro.gsimobilewslib.services.requests.mobileapply.VosUserApplicationDetailRequest;
import com.dranetro.gsimobilewslib.services.responses.BaseHttpResponse;
import com.dranetro.gsimobilewslib.services.responses.ClientSettingsResponse;
import com.dranetro.gsimobilewslib.services.responses.JobsResponse;
import com.dranetro.gsimobilewslib.services.responses.LoginResponse;
import com.dranetro.gsimobilewslib.services.responses.MessagesResponse;
import com.dranetro.gsimobilewslib.services.responses.RawResponse;
import com.dranetro.gsimobilewslib.services.responses.SearchResponse;
import com.dranetro.gsimobilewslib.services.responses.ServiceTypeResponse;
import com.dranetro.gsimobilewslib.services.responses.StatusResponse;
import com.dranetro.gsimobilewslib.services.responses.mobileapply.VosJobApplicationDetailResponse;
import com.dranetro.gsimobilewslib.tasks.ApplicationDetailTask;
import com.dranetro.gsimobilewslib.tasks.CustomCssTask;
import com.dranetro.gsimobilewslib.tasks.MobileApplyExecuteTask;
import com.dranetro.gsimobilewslib.tasks.MobileRegTask;
import com.dranetro.gsimobilewslib.tasks.ServiceRequestTask;
import com.dranetro.gsimobilewslib.tasks.ServiceTask;
import com.dranetro.gsimobilewslib.tasks.SessionTask;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Most callbacks take an int mode or action and switch on it. Values that are not listed fall to a
 * default branch that does nothing, so a new code has no effect until a case is added for it here.
 */
public class MainScreenActivity extends CoreActivity 
	implements ItemRemovedListener, RangeAddressListener, LoginListener,
		RequestListener, MapListener, SearchListener, PinSelectionListener {
	/**
	 * Each fragment is looked up once in onCreate by its layout id. findFragmentById returns null
	 * when the layout has no such fragment, which is why most uses check for null first.
	 */
	private AdvancedSearchFragment advancedSearchFragment;
	private SearchFragment searchFragment;
	private SearchResultListViewFragment listFragment;
	private SearchResultMapViewFragment mapFragment;
	private SlideMenuFragment slideMenuFragment;
	/**
	 * Static, so the current result list outlives a recreated activity in the same process and is
	 * shared by every instance. displaySearchResults empties or refills it, and the map and the
	 * OSC toggle pass it to showAllPins.
	 */
	private static List<JobPosting> headers = null;
	/**
	 * Last job search response, set by handleSearchResponse. setPerspective reads its result count
	 * to choose the starting layout, and the map redraws pins from it.
	 */
	private static JobsResponse searchResponse = null;
	/**
	 * Last service-center search response, set by handleOneStopCenterResponse. The map, the center
	 * picker, the selection marking in onOneStopSelected and the fallback in getSelectedSite all
	 * read it.
	 */
	private static SearchResponse oneStopCenterResponse = null;
	
	/**
	 * Session id from the last login response, or restored from the saved session in onStart once
	 * start-up has finished. While it is blank, startupViewState does not start the start-up
	 * fetches, and onRangeChanged mode 2 sends an anonymous login.
	 */
	private String sid = null;
	/**
	 * Apply URL kept while the sign-in prompt in apply is open, so the continue button can open it
	 * after the dialog is built.
	 */
	private String pendingApplyUrl = null;
	/**
	 * 0 hides the slide menu and 1 shows it. displaySlideMenuFragment recomputes it on every call
	 * from the fragment's hidden state.
	 */
	private int slideMenuMode = 0;
	/**
	 * Set from the guest flag of each successful login response. onLoginDismissed reads it to
	 * choose between the not-logged-in alert and the logged-in toast.
	 */
	private boolean guestUser = false;
	/**
	 * Raised when the top-100 step reports in onCount and cleared whenever
	 * displaySlideMenuFragment runs.
	 */
	private boolean menuPending = false;
	/**
	 * When set, the next onMapReady call that shows service centers first shows alert 14 and then
	 * clears the flag, so the alert appears once.
	 */
	private boolean oscAlertPending = false;
	/**
	 * When no device location is found, startupViewState falls back to the app_default_lat and
	 * app_default_lng resources only while this flag is set.
	 */
	private boolean useDefaultLocation = false;
	/**
	 * Passed to LocationUtils.getLocationInfo on each startup pass. retryStartup passes false in
	 * its place.
	 */
	private boolean useOtherProviders = false;
	
    /**
     * Request code 3532 is the one onProgress(4) uses to start the support activity, so a
     * successful return from support goes on to registration. A successful result for 7777 reruns
     * the start-up pass instead. Other results are only handed to the superclass.
     */
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(requestCode == 3532 && resultCode == RESULT_OK) {
			onProgress(11);
		}
		else if(requestCode == 7777 && resultCode == RESULT_OK) {
			startupViewState(0, useOtherProviders, false);
		}
		
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * Checks run in a fixed order: an open slide menu is closed first, nothing else happens while
	 * dialog 0 is showing, an open advanced search is hidden next, and only then does back leave
	 * the screen.
	 */
	@Override
	public void onBackPressed() {
		if(slideMenuFragment != null && slideMenuFragment.isVisible()) {
			displaySlideMenuFragment();
		}
		else if(!isDialogShowing(0)) {
			if(isDialogShowing(0) && allClear) {
				processIntentSearch();
			}
			else if(showingAdvancedSearch) {
				hideAdvancedSearch();
			}
			else {
				// Backing out of the task root would close the app, so alert 18 asks first; its
				// yes button finishes the activity. The layout is reapplied before the alert
				// appears.
				if (isTaskRoot()) { 
					setPerspective();
				    launchAppAlert(18, "<ALERT_CLOSE_APP>", true);
				}
				else {
					// After the default back handling, saveViewFlags re-reads which fragments are
					// visible, so showingFullMap and showingAdvancedSearch match the screen.
					super.onBackPressed();
					saveViewFlags();
				}
			}
		}
	}
	
	/**
	 * The landscape flag must be refreshed before setPerspective, because the wrap limit in
	 * onChangePerspective and the split orientation both read it.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		if(AppSettings.getInstance().isPaid())
			Log.d("MSActivity", "onConfigurationChanged");
		
		super.onConfigurationChanged(newConfig);	
		updateLandscapeFlag(newConfig);
		
		setPerspective();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Strict mode is applied only when the settings ask for it, before any other work in
		// onCreate.
		if(AppSettings.getInstance().isStrict())
			AppUtils.applyStrictMode(new boolean[]{true, false, false, false});
		
		// Restored flags default to a fresh start when missing. The perspective defaults to 0.
		if(savedInstanceState != null) {
			// The default for each missing key describes a fresh start: service centers load on
			// start, no panel is open and no start-up step has finished yet.
			oscOnStart = savedInstanceState.getBoolean("bOscOnStart", true);
			showingAdvancedSearch = savedInstanceState.getBoolean("bShowingAdvancedSearch", false);
			showingFullMap = savedInstanceState.getBoolean("bShowingFullMap", false);
			
			allClear = savedInstanceState.getBoolean("bAllClear", true);
			firstStart = savedInstanceState.getBoolean("bFirstStart", true);
			
	        top100Ready = savedInstanceState.getBoolean("bTop100Ready", false);
	        oscReady = savedInstanceState.getBoolean("bOscReady", false);
	        updatesReady = savedInstanceState.getBoolean("bUpdatesReady", false);
	        newsReady = savedInstanceState.getBoolean("bNewsReady", false);
	        
	        loginDismissed = savedInstanceState.getBoolean("bLoginHasBeenDismissed", false);
	        taskRunning = savedInstanceState.getBoolean("bIsTaskRunning", false);
	        
	        // These three keys are read without defaults, so a missing key gives false or 0, and a
	        // viewState of 0 is the perspective default.
	        landscape = savedInstanceState.getBoolean("bLandscape");
	        stateSearchApp = savedInstanceState.getBoolean("bIsStateSearchApp");
	        viewState = savedInstanceState.getInt("viewState");
	        
	        // A missing key leaves jobDetailShowing at its current value rather than forcing
	        // false.
	        jobDetailShowing = savedInstanceState.getBoolean("bJobDetailShowing", jobDetailShowing);
	        alertLoginShowing = savedInstanceState.getBoolean("bAlertLoginShowing", false);
	        
	        // Bundle.getString with a default value only exists from API 12 (HONEYCOMB_MR1); older
	        // devices get null for a missing key.
	        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1)
	        	lastUpdate = savedInstanceState.getString("strLastUpdate", "");
	        else
	        	lastUpdate = savedInstanceState.getString("strLastUpdate");
	        
	        lastProgressUpdate = savedInstanceState.getInt("lastProgressUpdate", 0);
		}
		else {
			// On a fresh start only these flags are set. Every other inherited flag keeps its
			// initial value.
			loginDismissed = false;
			updateLandscapeFlag(null);
			
			oscOnStart = AppUtils.getBooleanResource(MainScreenActivity.this, StringIds.get_osc_onstart);
			
			// The app counts as a state-search app when its app_name equals avos_appname, ignoring
			// case. If either resource is missing it counts as one anyway, and processIntentSearch
			// then skips intent searches.
			try {
				stateSearchApp = AppUtils.getResourceString(MainScreenActivity.this, StringIds.app_name).equalsIgnoreCase(
						AppUtils.getResourceString(MainScreenActivity.this, StringIds.avos_appname));
			}
			catch(Resources.NotFoundException ex) {
				ex.printStackTrace();
				stateSearchApp = true;
			}
		}
		
		// The content view must be set before the fragments and views below can be found by id.
		setContentView(LayoutIds.mainscreenactivity_mainview);
		
        FragmentManager fm = getSupportFragmentManager();
        
        mapFragment = (SearchResultMapViewFragment)fm.findFragmentById(ViewIds.mapViewFragment);
        searchFragment = (SearchFragment)fm.findFragmentById(ViewIds.mainSearchFragment);
        listFragment = (SearchResultListViewFragment)fm.findFragmentById(ViewIds.listViewFragment);
        advancedSearchFragment = (AdvancedSearchFragment)fm.findFragmentById(ViewIds.advancedSearchFragment);
        slideMenuFragment = (SlideMenuFragment)fm.findFragmentById(ViewIds.fgmtSlideMenu);
        
        // The slide menu starts hidden so the first displaySlideMenuFragment call opens it. A
        // failed transaction is only logged.
        try {
        	FragmentTransactions.beginTransaction(getSupportFragmentManager()).hide(slideMenuFragment).commit();
        }
        catch(Exception ex) {
        	ex.printStackTrace();
        }
        
        LinearLayout llBorder = (LinearLayout)findViewById(ViewIds.llBorder);
        
        if(llBorder != null) {
        	// the border swallows touches while it is shown
	        llBorder.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					return v.getVisibility() == View.VISIBLE;
				}
			});
        }
        
        // The toggle button cycles the perspective one step per tap, with animations not forced to
        // run immediately.
        ImageView btnToggle = (ImageView)findViewById(ViewIds.btnToggle);
        
        if(btnToggle != null) {
        	btnToggle.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onChangePerspective(false);
				}
			});
        }
	}
	
	/**
	 * The home button toggles the slide menu. It reports the item as handled even when the menu
	 * fragment is null; every other item returns false and is left to the framework.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean bHandled = false;
		
		switch(item.getItemId()) {
		case android.R.id.home:
			if(slideMenuFragment != null)
				displaySlideMenuFragment();
			
			bHandled = true;
			break;
			
		default:
			break;
		}
		
		return bHandled;
	}
	
	/**
	 * Ends this activity's own task flag first, so the progress indicator is dismissed unless a
	 * fragment is still busy.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		
		if(AppSettings.getInstance().isPaid())
			Log.d("MSActivity", "onPause");
		
		endLocalTask();
		
		// A finishing activity closes every dialog type it may own, from 5 down to 0.
		if(isFinishing()) {
			dismissDialogByType(5);
			dismissDialogByType(4);
			dismissDialogByType(3);
			dismissDialogByType(2);
			dismissDialogByType(1);
			dismissDialogByType(0);
		}
		else {
			if(AppSettings.getInstance().isPaid())
				Log.d("MSActivity", "onPause -- not finishing");
			
			setVeilVisibility(0);
		    updateLandscapeFlag(null);
			
			// While the login panel is open, its status text and progress are saved, and
			// startupViewState replays them when the panel is shown again.
			if(isDialogShowing(0)) {
				if(AppSettings.getInstance().isPaid())
					Log.d("MSActivity", "onPause -- login visible");
				
				lastUpdate = slidingPanel.getStatusText();
				lastProgressUpdate = slidingPanel.getStoredProgress();
				slidingPanel.dismissed = true;
				loginDismissed = false;
			}
			
			// A login alert open at pause is remembered, so onResume can reopen the login through
			// initLogin(true).
			if(isDialogShowing(1)) {
				if(AppSettings.getInstance().isPaid())
					Log.d("MSActivity", "onPause -- login alert visible");
				
				alertLoginShowing = true;
			}
			
			if(AppSettings.getInstance().isPaid())
				Log.d("MSActivity", "onPause -- save instance state");
			
			onSaveInstanceState(new Bundle());
		}
		
		if(AppSettings.getInstance().isPaid())
			Log.d("MSActivity", "onPause -- gc");
		
		// Asks the VM for a garbage collection after each pause, whether or not the activity is
		// finishing.
		System.gc();
	}
	
	/**
	 * Acts only on request code 411411 with non-empty result arrays. The first GRANTED entry ends
	 * the method. If any requested permission is fine or coarse location, the map's location
	 * manager is set up again; otherwise nothing happens. Denied entries are only logged.
	 */
	@Override
	public void onRequestPermissionsResult (int requestCode, String[] permissions, int[] grantResults) {
		if(grantResults.length != 0 && permissions.length != 0 && requestCode == 411411) {
			for(Integer iPermission : grantResults) {
				if(iPermission != null) {
					if(AppSettings.getInstance().isPaid())
						Log.d("MainScreenActivity", "onRequestPermissionsResult " + iPermission + ":" 
								+ (iPermission == PackageManager.PERMISSION_GRANTED ? "GRANTED" : "DENIED"));
					
					if(iPermission == PackageManager.PERMISSION_GRANTED) {
						for(String strPermission : permissions) {
							if(strPermission != null && !"".equals(strPermission.trim())) {
								if(AppSettings.getInstance().isPaid())
									Log.d("MainScreenActivity", "onRequestPermissionsResult --- permission:" + strPermission);
								
								if(strPermission.equalsIgnoreCase(Manifest.permission.ACCESS_FINE_LOCATION) 
										|| strPermission.equalsIgnoreCase(Manifest.permission.ACCESS_COARSE_LOCATION)) {
									if(mapFragment != null)
										mapFragment.setupLocationManager();
									
									return;
								}
							}
						}
						
						// A grant for a permission other than location stops the scan without
						// further action.
						return;
					}
				}
			}
		}
	}
	
	/**
	 * Each resume reapplies web view settings and checks network and Play services, and either of
	 * those checks can raise an alert before the login state is handled.
	 */
	@Override
	protected void onResume() {
		if(AppSettings.getInstance().isPaid())
			Log.d("MSActivity", "onResume");
		
		DisplayMetrics metrics = DeviceUtils.getScreenMetrics(MainScreenActivity.this);
		
		if(AppSettings.getInstance().isPaid())
		    Log.d("MainScreenActivity", "addServiceCenter --- metrics" + ((metrics != null) ? metrics.toString() : ""));
		
		WebViewUtils.applyWebSettings(MainScreenActivity.this);
		
		checkGooglePlayServices();
		
		// Both flags true means start-up has finished and the login was closed. A login panel
		// still open is finished and closed, the veil is hidden, and a login alert or job detail
		// that was open at pause is opened again.
		if(allClear && loginDismissed) {
			if(AppSettings.getInstance().isPaid())
				Log.d("MSActivity", "onResume -- all clear");
			
			if(isDialogShowing(0)) {
				if(AppSettings.getInstance().isPaid())
					Log.d("MSActivity", "onResume -- login visible --- completeSetup");
				
				slidingPanel.dismissed = true;
				slidingPanel.finishStartup();
			}
			
			dismissDialogByType(0);
			setVeilVisibility(8);
			
			if(alertLoginShowing)
				initLogin(true);
	        
	        // onSelected(31) reloads the last saved job from preferences and asks the server for
	        // its detail again.
	        if(jobDetailShowing)
				onSelected(31);
		}
		else {
			if(AppSettings.getInstance().isPaid())
				Log.d("MSActivity", "onResume -- not ready");
			
			// Start-up is not finished and no login panel is showing, so the panel is recreated
			// and the start-up pass runs again.
			if(!isDialogShowing(0)) {
				if(AppSettings.getInstance().isPaid())
					Log.d("MSActivity", "onResume -- login not showing, not clear, regenerate");
	
				initLogin(false);
				startupViewState(0, useOtherProviders, false);
				
				if(AppSettings.getInstance().isPaid())
					Log.d("MSActivity", "onResume -- configure");
			}
			else if(slidingPanel != null && slidingPanel.isShowing()) {
				slidingPanel.dismissed = false;
			}
		}
		
		// The superclass resume runs only after the login state has been handled.
		super.onResume();
	}
	
	@Override
	protected void onStart() {
		if(AppSettings.getInstance().isPaid())
			Log.d("MSActivity", "onStart");
		
	    // Refreshes the landscape flag on each start and marks the first start as over.
	    updateLandscapeFlag(null);
	    firstStart = false;
	    
	    // A saved session id is used only when all four start-up steps have finished and the id is
	    // not blank. If the steps are done but the id is blank, allClear keeps its earlier value.
	    if(newsReady && updatesReady && oscReady && top100Ready) {
	    	SessionRecord session = SessionPrefs.loadSession(MainScreenActivity.this);
	
			if(session != null && session.getSessionId() != null && !"".equals(session.getSessionId().trim())) {
				sid = session.getSessionId();
				
				allClear = true;
			}
	    }
	    else {
	    	// An unfinished start-up drops any saved session, so the login starts from scratch.
	    	allClear = false;
	    	SessionPrefs.clearSession(MainScreenActivity.this);
	    }
        
        // Settings are fetched and the login panel opened unless start-up is finished and the
        // login was already dismissed; in that case only a leftover dialog 0 is closed.
        if(!allClear) {
            configureApp();
            initLogin(false);
        }
        else {
            if(loginDismissed)
                dismissDialogByType(0);
            else {
                configureApp();
                initLogin(false);
            }
        }
        
        super.onStart();
	}
	
	/**
	 * Builds the device configuration request and fetches client settings in the background.
	 * Without a request nothing happens, not even the start-up pass that onPostExecute would
	 * start.
	 */
	protected void configureApp() {
        if(AppSettings.getInstance().isPaid())
            Log.d("MainScreenActivity", "configureApp --- START");
        
        DeviceRequest req = ServiceRequestManager.createConfigurationRequest(MainScreenActivity.this);
        
        if(req != null) {
		    // The paused setting is cleared for the length of the fetch and set again when it
		    // returns.
		    AppSettings.getInstance().setPaused(false);
		    
			new AsyncTask<DeviceRequest, Void, ClientSettingsResponse>() {
				
				@Override
				protected void onPreExecute() {
					onTaskStartLocal("MainScreenActivity");
				}

				@Override
				protected ClientSettingsResponse doInBackground(DeviceRequest... params) {
			    	ClientSettingsResponse response = null;

					if(params != null && params.length != 0 && params[0] != null) {
						try {
							response = VaManager.getConfigurationSettings(params[0]);
							
							if(AppSettings.getInstance().isPaid())
	                            Log.d("MainScreenActivity", "doInBackground --- response:" 
	                            		+ ((response != null) ? response.toString() : ""));
							
							if(response != null)
								return response;
						}
						catch(Exception e) {
							e.printStackTrace();
							return new ClientSettingsResponse();
						}
						
						response = new ClientSettingsResponse();
					}
					else
						response = new ClientSettingsResponse();
					
					return response;
				}

				@Override
		        protected void onPostExecute(ClientSettingsResponse response) {
					// Clears the task flag and the progress before start-up goes on, so the
					// start-up pass and alerts are not blocked by a running task.
					endLocalTask();
					
					// search for initial pins
					startupViewState(0, useOtherProviders, false);
					
					AppSettings.getInstance().setPaused(true);
					
			    	if(AppSettings.getInstance().isPaid())
	                    Log.d("MainScreenActivity", "onPostExecute ---  result:" + ((response != null) ? response : ""));
	 
				    if(response != null) {
				        // Settings are applied only if at least one of these five switches is on.
				        // Otherwise the stored settings are cleared and nothing is changed.
				        if(response.isPrivacyPolicyEnabled() || response.isShareEnabled() || response.isFeedbackEnabled() 
				        		|| response.isScanCardOn() || response.isCustomContentEnabled()) {
		                    // settingsResponse is kept for later dialogs. For example,
		                    // onProgress(100) reads its forgot-password and registration switches
		                    // and falls back to resources when it is null.
		                    settingsResponse = response;
		                    
		                    AppSettings.getInstance()
			                    .setAppVersion(response.getAppVersion())
			                    .setFeedbackEnabled(response.isFeedbackEnabled())
			                    .setShareEnabled(response.isShareEnabled())
			                    .setFeedbackCategories(response.getFeedbackCategories())
			                    .setPrivacyPolicyEnabled(response.isPrivacyPolicyEnabled())
			                    .setNewsUrl(response.getNewsUrl())
			                    .setTwitterEnabled(response.isTwitterEnabled())
			                    .setCustomContentEnabled(response.isCustomContentEnabled())
			                    .setScanCardOn(response.isScanCardOn())
			                    .setShowResume(response.isShowResume())
			                    .setWeeklyCert(response.isWeeklyCert())
			                    .setJobContacts(response.isJobContacts())
			                    .setRememberMeAvailable(response.isRememberMe())
			                    .setUpdatesUrl(response.getUpdatesUrl());
		                    
		                    // When only_remote_switches is true, the Twitter handle comes from
		                    // resources and just the veteran switch is taken from the server.
		                    // Otherwise the server also supplies the website, privacy, support and
		                    // contact values, the handle and the client colors.
		                    if(AppUtils.getBooleanResource(MainScreenActivity.this, StringIds.only_remote_switches)) {
		                        AppSettings.getInstance()
		                        	.setTwitterHandle(AppUtils.getResourceString(MainScreenActivity.this, StringIds.twitter_handle))
			                        .setMocSelectEnabled(response.isVetFeatures());
		                    }
		                    else {
		                    	AppSettings.getInstance()
			                    	.setWebsiteUrl(response.getWebsiteUrl())
			                    	.setPrivacyPolicyUrl(response.getPrivacyPolicyUrl())
									.setSupportEmail(response.getSupportEmail())
									.setSupportPhone(response.getSupportPhone())
									.setContactUs(response.getContactUs());
		                    	
		                    	// Every "#" is removed from the handle, so "#jobs" is stored as
		                    	// "jobs". A blank handle leaves the stored one unchanged.
		                    	if(response.getTwitterHandle() != null && !"".equals(response.getTwitterHandle().trim())) {
									if(response.getTwitterHandle().contains("#"))
										AppSettings.getInstance().setTwitterHandle(response.getTwitterHandle().replace("#", ""));
									else
										AppSettings.getInstance().setTwitterHandle(response.getTwitterHandle());
								}
									
		                        // A color that is missing, blank or fails to parse stays 0, and 0
		                        // means no color is applied. So a parsed value of 0 is treated the
		                        // same as no color at all.
		                        int nPrimaryColor = 0;
		                      
		                        try {
		                            if(response.getClientColor1() != null && !"".equals(response.getClientColor1().trim()))
		                              nPrimaryColor = ViewStyleUtils.parseColor(response.getClientColor1().trim(), false);
		                        }
		                        catch(Exception e) {
		                            e.printStackTrace();
		                            nPrimaryColor = 0;
		                        }
		                        
		                        if(AppSettings.getInstance().isPaid())
		                        	Log.d("MSActivity", "onPostExecute" + nPrimaryColor);
		                        
		                        // The primary color tints the veil, the toggle background, both
		                        // search fragments, the home icon and the title text. Each view is
		                        // checked for null first.
		                        if(nPrimaryColor != 0) {
		                        	AppSettings.getInstance().setClientColor1(nPrimaryColor);
		                          
									if(findViewById(ViewIds.llVeil) != null)
										findViewById(ViewIds.llVeil).setBackgroundColor(nPrimaryColor);
									
									if(findViewById(ViewIds.llToggle) != null && 
											findViewById(ViewIds.llToggle).getBackground() != null) {
										ViewStyleUtils.applyColorFilter(findViewById(ViewIds.llToggle)
											.getBackground(), nPrimaryColor, 0);
									}
									
									if(searchFragment != null)
									    searchFragment.applyThemeColor(0);
									    
									if(advancedSearchFragment != null)
									    advancedSearchFragment.applyThemeColor(0);

									if(findViewById(ViewIds.home1) != null) {
									    ImageView btnHome = (ImageView)findViewById(ViewIds.home1);
									    
									    if(btnHome.getDrawable() != null)
									        ViewStyleUtils.applyColorFilter(btnHome.getDrawable(), nPrimaryColor, 0);
									}
									
									if(findViewById(ViewIds.tvAppTitle) != null) {
	                                  TextView tvTitle = (TextView)findViewById(ViewIds.tvAppTitle);
	                                  tvTitle.setTextColor(nPrimaryColor);
	                                }
		                        }
		                        
		                        // The secondary color is parsed in the same way, and is applied
		                        // only to the slide menu.
		                        int nSecondaryColor = 0;
		                        
		                        try {
		                            if(response.getClientColor2() != null && !"".equals(response.getClientColor2().trim()))
		                                nSecondaryColor = ViewStyleUtils.parseColor(response.getClientColor2().trim(), false);
		                        }
		                        catch(Exception e) {
		                            e.printStackTrace();
		                            nSecondaryColor = 0;
		                        }
		                        
		                        if(AppSettings.getInstance().isPaid())
                                    Log.d("MSActivity", "onPostExecute" + nSecondaryColor);
		                        
		                        if(nSecondaryColor != 0) {
		                        	AppSettings.getInstance().setClientColor2(nSecondaryColor);
		                            
		                            if(slideMenuFragment != null)
		                                slideMenuFragment.onMenuStateChanged(2);
		                        }
		                    
								// The veteran switch shows or hides the MOC selector in advanced
								// search.
								if(advancedSearchFragment != null)
		                            advancedSearchFragment.setMocSelectVisibility((response.isVetFeatures()) ? View.VISIBLE : View.GONE);
		                    }
				        }
		                else
		                    settingsResponse = null;
				    }
				    
				    // Once the settings are in, the login panel's help control becomes visible.
				    if(isDialogShowing(0)) {
		            	slidingPanel.setHelpVisibility(View.VISIBLE);
				    }
				    
				    // Permission checks run after the settings are applied, and then the loading
				    // state is set.
				    checkPermissions();
				    setLoadingState(true);
				}
				
			}.execute(req);
        }
    }
	
	/**
	 * Does nothing unless a job detail was marked as showing and no detail dialog is open. The
	 * flags {false, false} keep onSelectionChanged from saving or inserting the job again.
	 */
	private void showPendingJobDetail() {
		if(jobDetailShowing) {
	        if(panelDialog == null || !panelDialog.isShowing()) {
	            JobPosting job = JobApplyUtils.loadLastJobDetail(MainScreenActivity.this);
	            
	            if(job != null) {
		            onSelectionChanged("", job, new boolean[]{false, false});
	            }
	        }
		}
	}
	
	/**
	 * 31 reopens the pending job detail, 32 opens the login screen and 33 goes to the resume
	 * screen through status 15.
	 */
	@Override
	public void onSelected(int nFlag) {
		switch(nFlag) {
		case 31:
			showPendingJobDetail();
			break;
			
		case 32:
			initLoginScreen();
			break;
			
		case 33:
			onStatusChanged(15, "", false);
			break;
			
		default:
			break;
		}
	}
	
	/**
	 * 25 goes through onTabChanged(1), and 26 opens advanced search filled from the main search
	 * fragment.
	 */
	@Override
	public void onPageSelected(int nAction) {
		switch(nAction) {
			case 25:
				onTabChanged(1);
				break;
				
			case 26:
				showAdvancedSearch(null);
				break;
				
			default:
				break;
		}
	}
	
	/**
	 * Only modes 0 and 1 show a message: mode 0 uses builder type 25 and mode 1 uses type 24. Both
	 * get an OK button that also closes any helper dialog.
	 */
	@Override
	public void onItemRemoved(int nMode) {
		if(nMode >= 0 && nMode <= 1) {
			MessageDialogBuilder builder = new MessageDialogBuilder(MainScreenActivity.this, 
				(nMode == 0) ? 25 : 24);
			
			builder.setNegativeButton((nMode == 1) ? 
					AppUtils.getResourceString(MainScreenActivity.this, StringIds.ok) :
					AppUtils.getResourceString(MainScreenActivity.this, StringIds.ok), 
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if(helperDialog != null)
							helperDialog.dismiss();
						
						dialog.dismiss();
					}
				});
			
			builder.show();
		}
	}
	
	@Override
	public void onRefresh() {
		hideAdvancedSearch();
	}
	
	/**
	 * Shows progress under the caller's tag. onCancel with the same tag removes it once no task is
	 * running.
	 */
	@Override
	public void onSubmit(String strCallingTag) {
		showProgress(strCallingTag, false);
	}
	
	@Override
	public void onCancel(String strCallingTag) {
		// The progress stays up while areTasksRunning still reports work from a fragment or this
		// activity.
		if(!areTasksRunning()) {
			dismissProgress(strCallingTag);
		}
	}
	
	@Override
	public void onTabChanged(int nItem) {
		if(AppSettings.getInstance().isPaid())
			Log.d("MainScreenActivity", "handleSessionTimedOut - START");
		
		// Tab 1 hides the list's match scores before the more-info dialog for that tab opens.
		if(nItem == 1 && listFragment != null)
			listFragment.setMatchScoreVisible(false);
		
		showMoreInfoDialog(nItem);
	}
	
	@Override
	public void onError(String strBody) {
		if(AppSettings.getInstance().isPaid())
			Log.d("CoreActivity", "sendFeedback --- body:" + ((strBody != null) ? strBody : ""));
		
		// A null or blank body is ignored. Otherwise the body is posted to the authentication
		// endpoint for this app's site code, with a 15000 ms connection timeout and a 7500 ms
		// response timeout, on a background task.
		if(strBody != null && !"".equals(strBody.trim())) {
			RawPostRequest postRequest = new RawPostRequest();
			postRequest.setPostBody(strBody);
			postRequest.setAppName(AppUtils.getResourceString(MainScreenActivity.this, StringIds.app_name));
			
			ConnectionSettings settings = new ConnectionSettings();
			settings.setUrl("https://m.workportal.example/vosapi/" 
					+ AppUtils.getResourceString(MainScreenActivity.this, StringIds.site_code) + "/authentication");
			settings.setConnectionTimeout(15000);
			settings.setResponseTimeout(7500);
			postRequest.setBaseHttpRequest(settings);
			
			new AsyncTask<RawPostRequest, Void, String>() {
				
				@Override
				protected void onPreExecute() {
					super.onPreExecute();
				}
				
				@Override
				protected String doInBackground(RawPostRequest... params) {
					String strResult;
					
					if(params != null && params.length != 0 && params[0] != null && params[0].getBaseHttpRequest() != null) {
						if(params[0].getBaseHttpRequest().getUrl() != null 
								&& !"".equals(params[0].getBaseHttpRequest().getUrl().trim())) {
							RawResponse response;
							
							try {
								response = HttpRequestManager.execute(params[0], "", false);
							}
							catch(Exception e) {
								e.printStackTrace();
								response = null;
							}
							
							// The result is the reply's message, or "No response message" when the
							// call failed or had no message. A request without a URL gives an
							// empty string. The result is only logged.
							strResult = (response != null && response.getMessage() != null) ? response.getMessage() 
									: "No response message";
						}
						else
							strResult = "";
					}
					else
						strResult = "";
					
					return strResult;
				}
				
				@Override
				protected void onPostExecute(String result) {
					if(AppSettings.getInstance().isPaid())
						Log.d("CoreActivity", "onPostExecute --- result" + ((result == null) ? "" : result));
				}
				
			}.execute(postRequest);
		}
	}
	
	@Override
	public void onCount(int nCallingAction) {
		// Each case sets one start-up ready flag, mirrors it on the search fragment and then
		// checks whether start-up is complete. For example, after 91, 92 and 95 have arrived, a 94
		// sets the last flag and the check finishes start-up.
		switch(nCallingAction) {
		case 91:
			updatesReady = true;
			
			if(searchFragment != null)
	    		searchFragment.updatesStarted = true;
			
			if(slidingPanel != null)
				slidingPanel.setStatusText(AppUtils.getResourceString(MainScreenActivity.this, StringIds.splash_loading_nearby));
			
			break;
			
		case 92:
			top100Ready = true;
			// The top-100 step also raises menuPending, which the next slide menu toggle clears.
			menuPending = true;
			
			if(searchFragment != null)
			    searchFragment.hotOneHundredCalled = true;
			
			if(slidingPanel != null)
				slidingPanel.setStatusText(AppUtils.getResourceString(MainScreenActivity.this, StringIds.splash_loading_nearby));
			
			break;
			
		case 94:
			oscReady = true;
			
			if(searchFragment != null)
			    searchFragment.oscRetrieved = true;
			
			// With service centers not loaded on start, the step is marked ready but the progress
			// check is skipped, so this call adds no progress.
			if(!oscOnStart)
				return;
			
			break;
				
		case 95:
			newsReady = true;
			
			if(searchFragment != null)
			    searchFragment.newsReceived = true;
			
			if(AppUtils.getBooleanResource(MainScreenActivity.this, StringIds.use_news) && slidingPanel != null)
				slidingPanel.setStatusText(AppUtils.getResourceString(MainScreenActivity.this, StringIds.splash_finishing_news));
			
			break;
			
		default:
			break;
		}
		
		confirmLaunchProgress();
	}
	
	/**
	 * 4 opens user support for a result, 10 the help dialog, 11 registration, 12 the privacy
	 * policy, 100 the login help dialog, 800 the API alert and 1200 a new start-up pass.
	 */
	@Override
	public void onProgress(int nMode) {
		switch(nMode) {
		case 4:
			try {
				if(AppSettings.getInstance().isPaid())
					Log.d("MainScreenActivity", "showUserSupport --- START");
				
				startActivityForResult(new Intent(MainScreenActivity.this, VosUserSupportActivity.class), 3532);
			}
            catch(Exception e) {
              e.printStackTrace();
            }
			
			break;
			
		case 10:
			try {
				new HelpDialog(MainScreenActivity.this, 0).show();
			}
			catch(Exception e) {
				e.printStackTrace();
			}
			
			break;
		
		case 11:
			try {
				startActivity(new Intent(MainScreenActivity.this, RegistrationActivity.class));
			}
			catch(Exception e) {
				e.printStackTrace();
			}
			
			break;
			
		case 12:
			String strPrivacyPolicy;
			
			// Test mode uses a fixed staging page. Otherwise the privacy URL comes from the
			// settings, and a blank URL shows nothing.
			if(AppSettings.getInstance().isGusTest())
				strPrivacyPolicy = "https://staging.workportal.example/feature/gus2/vos47000000/vosnet/security.aspx";
			else
				strPrivacyPolicy = AppSettings.getInstance().getPrivacyPolicyUrl();
			
			if(strPrivacyPolicy != null && !"".equals(strPrivacyPolicy.trim())) {
	            if(AppSettings.getInstance().isPaid())
	                Log.d("MainScreenActivity", "onSupportActionSelected --- GUS TEST:" + AppSettings.getInstance().isGusTest() 
	                		+ ", strPrivacyPolicy:" 
	                		+ ((strPrivacyPolicy != null) ? strPrivacyPolicy : ""));

	            // The check is made on a lower-cased copy. Any URL that is not a security page or
	            // a test feature page opens directly in a LoadUrlDialog.
	            if(!strPrivacyPolicy.toLowerCase().contains("vosnet/security") 
				    && !strPrivacyPolicy.toLowerCase().contains("feature/gus2")) {
                    if(AppSettings.getInstance().isPaid())
	                      Log.d("MainScreenActivity", "onSupportActionSelected -- strPrivacyPolicy is not a security aspx page");
                    
	                new LoadUrlDialog(MainScreenActivity.this, strPrivacyPolicy).show();
	            }
	            else {
	            	// Security pages are fetched through MobileRegTask with "?pu=1" appended
	            	// unless the URL already contains "pu=1". For example, ".../security.aspx"
	            	// becomes ".../security.aspx?pu=1".
	            	new MobileRegTask(MainScreenActivity.this, 
	            			(!strPrivacyPolicy.contains("pu=1")) ? strPrivacyPolicy + "?pu=1" : strPrivacyPolicy, true, 0) {
	            		
	            		@Override
	            		protected void onPreExecute() {
	            			onSubmit("GET CUSTOM WEB CONTENT FOR PRIVACY POLICY");
	            		}
	            		
	            		@Override
	            		protected void onPostExecute(Object result) {
	            			loadAssetInto((ServiceTypeResponse)result);
	            		}
	            		
	            		protected void loadAssetInto(ServiceTypeResponse response) {
	            			// The same tag as in onPreExecute, so this closes the progress shown
	            			// for this fetch.
	            			onCancel("GET CUSTOM WEB CONTENT FOR PRIVACY POLICY");
	            			
	            			if(AppSettings.getInstance().isPaid())
	            				Log.d("MainScreenActivity", "onSupportActionSelected -- RESULT" 
	            						+ ((response != null) ? response.toString() : "NULL"));
	            			
	            			// The dialog opens only when the reply has a non-blank service name,
	            			// used as the page URL, and response data, used as the CSS. Any other
	            			// reply closes the progress and shows nothing.
	            			if(response != null && response.getServiceName() != null
	            					&& !"".equals(response.getServiceName().trim())
	            					&& response.getHttpResponse() != null && response.getHttpResponse().getResponseData() != null) {
	            				if(AppSettings.getInstance().isPaid())
	            					Log.d("MainScreenActivity", "onSupportActionSelected -- result NOT null");
	            				
	            				PrivacyStatementDialog dialog = new PrivacyStatementDialog(MainScreenActivity.this, 
	            						true, false, true, false);
	            				dialog.setCssStyle(response.getHttpResponse().getResponseData());
	            				dialog.setUseDefault(true);
	            				
	            				// Test mode points the dialog's default URL and domain at staging.
	            				// Otherwise both come from the registration resources.
	            				if(AppSettings.getInstance().isGusTest()) {
	            					dialog.setDefaultUrl("https://staging.workportal.example/feature/gus2/vos47000000/");
	            					dialog.setDomain("workportal");
	            				}
	            				else {
		            				dialog.setDefaultUrl(AppUtils.getResourceString(MainScreenActivity.this, 
	            						StringIds.registration_url));
	            				
		            				dialog.setDomain(AppUtils.getResourceString(MainScreenActivity.this, 
	            						StringIds.registration_domain));
	            				}
	            				
	            				dialog.setUrl(response.getServiceName());
	            				dialog.show();
	            			}
	            		}
	            		
	            	}.execute();
	            }
			}
            
			break;
			
		case 100:
			// The first flag is always on. The others follow the privacy URL, then the password
			// help and registration settings, as the mini login's rows do.
			new LoginHelpDialog(MainScreenActivity.this, new boolean[]{
				true,
                AppSettings.getInstance().getPrivacyPolicyUrl() != null 
                	&& !"".equals(AppSettings.getInstance().getPrivacyPolicyUrl().trim()),
                settingsResponse != null ? settingsResponse.isForgotPassword() 
                	: AppUtils.getBooleanResource(MainScreenActivity.this, StringIds.in_app_vos_support),
                settingsResponse != null ? settingsResponse.isRegistration() 
                	: AppUtils.getBooleanResource(MainScreenActivity.this, StringIds.in_app_registration)
			}).show();
            
			break;
			
		case 800:
            launchAppAlert(800, "", false);
            break;
            
		case 1200:
			startupViewState(0, useOtherProviders, false);
			break;
			
		default:
			break;
		}
	}
	
	@Override
	public void onStatusChanged(int nStatus, String strData, boolean bRemainVisible) {
		// Defaults used by the cases below: search dialog type 1 and the dial contact action.
		int nType = 1;
		int nContactType = IntentUtils.CONTACT_ACTION_DIAL;
	    
		switch(nStatus) {
		case 0:
			displaySlideMenuFragment();
			
			// A user of type 2, the type sendLoginRequest saves for a non-guest login, is logged
			// out here. The saved session is blanked with type 0, a new anonymous login is sent,
			// and match scores are hidden. Any other user gets the login screen.
			if(SessionPrefs.getUserType(MainScreenActivity.this) == 2) {
				sid = "";
				SessionPrefs.saveSession(MainScreenActivity.this, "", "", 0L, 0);
				
				onAddressResolved("", "", "");
		    	
				Toast.makeText(MainScreenActivity.this, 
						AppUtils.getResourceString(MainScreenActivity.this, StringIds.loggedout_msg), Toast.LENGTH_SHORT).show();
		    	
				if(listFragment != null)
	            	listFragment.setMatchScoreVisible(false);
				
				break;
			}
			
			initLoginScreen();
			break;
			
		case 1:
			displaySlideMenuFragment();
			onProgress(10);
			break;
			
		case 2: {
			// The show-centers preference is only logged; the map is redrawn with the current jobs
			// and the service centers either way.
			boolean bShowMap = AppUtils.getBooleanPref(MainScreenActivity.this, StringIds.show_one_stop_centers, false);
			
			if(AppSettings.getInstance().isPaid())
				Log.d("MainScreenActivity", "OnHideOrShowOneStopCenterClick - START - Show Map Preference:" 
					+ bShowMap);
			
			displaySlideMenuFragment();
			mapFragment.showAllPins(searchResponse, headers, null, true, oneStopCenterResponse);
			break;
		}
			
		case 3:
			displaySlideMenuFragment();
			
			try {
				startActivity(new Intent(MainScreenActivity.this, VosCertUiActivity.class));
			}
			catch(Exception e) {
			  e.printStackTrace();
			}
			break;
			
		case 4:
			displaySlideMenuFragment();
			
			try {
				// The same certification screen as status 3, with a category that marks it as the
				// job contacts view.
				Intent intent = new Intent(MainScreenActivity.this, VosCertUiActivity.class);
				intent.addCategory("VOS_WC_JOB_CONTACTS");
				startActivity(intent);
			}
            catch(Exception e) {
              e.printStackTrace();
            }
          
			break;
			
		case 5:
			displaySlideMenuFragment();
			new CustomContentSelectionDialog(MainScreenActivity.this).show();
			break;
			
		case 8:
			// bRemainVisible true hides the touch-blocking border and false shows it.
			if(findViewById(ViewIds.llBorder) != null)
				findViewById(ViewIds.llBorder).setVisibility((bRemainVisible) ? View.GONE : View.VISIBLE);
			
			break;
		
		case 15: {
			displaySlideMenuFragment();
			
            // Opens the mobile apply screen in mode 1, with "MenuResume" as debug data.
            Intent intent = new Intent(MainScreenActivity.this, MobileApplyActivity.class);
            intent.putExtra("ACTIVITY_MODE", 1);
            intent.putExtra("DEBUG_DATA", "MenuResume");
            
            try {
            	startActivity(intent);
            }
		    catch(Exception e) {
		      e.printStackTrace();
		    }
			break;
		}
			
		case 16:
			if(AppSettings.getInstance().isPaid())
                Log.d("MainScreenActivity", "onSlideMenuActionSelected --- SLIDE_MENU_SHOW_CUSTOM_CONTENT");
			
			// Blank data does nothing. Otherwise the CSS task runs for the given data, and the
			// content dialog opens only when the task returns both parts.
			if(strData != null && !"".equals(strData.trim())) {
				new CustomCssTask(MainScreenActivity.this, strData) {
					
					@Override
					protected void onPostExecute(String[] result) {
						showCustomContent(result);
					}
					
					protected void showCustomContent(String[] css) {
						if(AppSettings.getInstance().isPaid())
							Log.d("MainScreenActivity", "onShowCustomContent css:" + ((css != null) ? css : ""));
						
						// Custom content needs two non-blank parts, the CSS at index 0 and the
						// content URL at index 1.
						if(css != null && css.length >= 2 && css[0] != null && css[1] != null 
								&& !"".equals(css[0].trim()) && !"".equals(css[1].trim())) {
							displaySlideMenuFragment();
							
							try {
								// Any dialog of type 2 is closed before helperDialog is replaced
								// with the new content dialog.
								dismissDialogByType(2);
								
								helperDialog = new CustomContentDialog(MainScreenActivity.this, css[0], 
										new boolean[]{false, false, false});
								helperDialog.setInitialUrl(css[1]);
								helperDialog.loadInitialUrl();
								helperDialog.show();
							}
							catch(Exception e) {
								e.printStackTrace();
							}
						}
					}
					
				}.execute();
			}
			
			break;
			
		case 18:
			displaySlideMenuFragment();
			new FeedbackDialog(MainScreenActivity.this, StyleIds.dialogAppearance).show();
			break;
			
		case 19:
			displaySlideMenuFragment();
			onProgress(4);
			break;
			
		case 20:
			// The scan card dialog opens only for non-blank card data.
			if(strData != null && !"".equals(strData.trim())) {
				ScanCardDialog scanCardDialog = new ScanCardDialog(MainScreenActivity.this);
				scanCardDialog.setContent(strData);
				scanCardDialog.show();
			}
			
			break;
			
		case 21:
			displaySlideMenuFragment();
			new TwitterFeedDialog(MainScreenActivity.this, getString(StringIds.twitter_url)).show();
			break;
			
		case 22:
			// With centers already loaded, the user's location is stamped on the response and the
			// list is sorted by distance in the background before the picker opens. With none
			// loaded, a center search is started instead and no picker is shown.
			if(oneStopCenterResponse != null && oneStopCenterResponse.getSearchResults() != null 
					&& oneStopCenterResponse.getSearchResults().size() != 0) {
				if(AppSettings.getInstance().isPaid())
		             Log.d("MainScreenActivity", "onSlideMenuActionSelected userLocation:" 
		            		 + ((searchFragment != null && searchFragment.getUserLocation() != null) ? searchFragment.getUserLocation().toString() : ""));
				
				if(searchFragment != null && searchFragment.getUserLocation() != null)
					oneStopCenterResponse.setUserLatLng(new GeoPoint(searchFragment.getUserLocation().latitude, 
		                	searchFragment.getUserLocation().longitude));
				
				new AsyncTask<SearchResponse, Void, SearchResponse>() {

					@Override
					protected void onPreExecute() {
						onTaskStartLocal("MainScreenActivity");
						
						super.onPreExecute();
					}

					@Override
					protected SearchResponse doInBackground(SearchResponse... params) {
						SearchResponse response = null;
						
						if(params != null && params[0] != null 
								&& params[0].getSearchResults() != null && params[0].getSearchResults().size() != 0) {
							// Sorting needs a known position: latitude or longitude must be
							// non-zero. An error while sorting leaves the list in its earlier
							// order but still returns it.
							if(params[0].getUserLatLng() != null && (params[0].getUserLatLng().getLat() != 0 || 
						            params[0].getUserLatLng().getLng() != 0)) {
								Log.d("AsyncTask", "doInBackground --- sorting");
			                	
					            try {
					                Collections.sort(params[0].getSearchResults(), 
					                		new DistanceComparator(params[0].getUserLatLng().getLat(), params[0].getUserLatLng().getLng()));
					            }
					            catch(Exception e) {
					                e.printStackTrace();
					            }
					            
					            response = params[0];
							}
							else
								response = params[0];
						}
						
						return response;
					}

					@Override
					protected void onPostExecute(SearchResponse result) {
						endLocalTask();
						
						if(result != null && result.getSearchResults() != null && result.getSearchResults().size() != 0) {
							// The picker gets the user's coordinates only when both are non-zero,
							// and {0, 0} otherwise. So a position with one zero coordinate is
							// sorted by distance but shown without a position.
							if(searchFragment != null && searchFragment.getUserLocation() != null 
									&& searchFragment.getUserLocation().latitude != 0 && searchFragment.getUserLocation().longitude != 0) {
				                new ServiceCenterSelectDialog(MainScreenActivity.this, result.getSearchResults(), 
				                		new double[]{searchFragment.getUserLocation().latitude, searchFragment.getUserLocation().longitude}).show();
							}
							else
				                new ServiceCenterSelectDialog(MainScreenActivity.this, result.getSearchResults(), 
				                		new double[]{0, 0}).show();
						}
					}
					
				}.execute(oneStopCenterResponse);
			}
			else {
				Log.d("MainScreenActivity", "mOneStopCenterResponse is null or has no search results");
				
				if(searchFragment != null) {
					searchFragment.searchForOneStopCenters();
				}
			}
			
			break;
			
		case 1940:
		case 1978:
		case 1998:
		case 2000:
			displaySlideMenuFragment();
			
			// 1940 keeps type 1, 1978 gives 2, 1998 gives 4 and 2000 gives 3.
			if(nStatus == 1978)
				nType = 2;
			else if(nStatus == 1998)
				nType = 4;
			else if(nStatus != 1940)
				nType = 3;
			
			new SearchResultDialog(MainScreenActivity.this, nType).show();
			break;
			
		case 1976:
			displaySlideMenuFragment();
			
			// The news row lists the service's messages, one a row.
			if(slideMenuFragment != null && slideMenuFragment.serviceResponse != null 
					&& slideMenuFragment.serviceResponse.getMessages() != null)
				new AlertDialog.Builder(MainScreenActivity.this)
					.setTitle(StringIds.menu_action_news)
					.setItems(slideMenuFragment.serviceResponse.getMessages().toArray(new String[0]), null)
					.setPositiveButton(StringIds.ok, null)
					.show();
			break;
			
		case 4110:
		case 4111:
		case 4112:
			displaySlideMenuFragment();
			
			// Mapping: 4110 to dial, 4111 to directions, and 4112 to e-mail.
			if(nStatus != 4110) {
				if(nStatus == 4111)
					nContactType = IntentUtils.CONTACT_ACTION_DIRECTIONS;
				else
					nContactType = IntentUtils.CONTACT_ACTION_EMAIL;
			}
			
			// strData is the target of the contact action, such as the number, address or e-mail
			// to use.
			IntentUtils.launchContactAction(MainScreenActivity.this, strData, nContactType);
			
			break;
			
		default:
			break;
		}
	}
	
	/**
	 * A location with a null or blank name is ignored. Otherwise its fields are stored under
	 * "key_sel_svc" joined by "|", with null fields as empty text. For example, a site with name
	 * "North", address "1 Main", city "Austin", state "TX", zip "78701" and no phone or email is
	 * stored as "North|1 Main|Austin|TX|78701||".
	 */
	@Override
	public void onOneStopSelected(int nId, OfficeLocation location) {
		if(location != null && location.getName() != null && !"".equals(location.getName().trim())) {
			AppUtils.setStringPrefByKey(MainScreenActivity.this, "key_sel_svc", 
				((location.getName() != null) ? location.getName() : "") + "|" + 
                    ((location.getAddress() != null) ? location.getAddress() : "") + "|" + 
                    ((location.getCity() != null) ? location.getCity() : "") + "|" +
                    ((location.getState() != null) ? location.getState() : "") + "|" +                          
                    ((location.getZipCode() != null) ? location.getZipCode() : "") + "|" +
                    ((location.getPhone() != null) ? location.getPhone() : "") + "|" +
                    ((location.getEmail() != null) ? location.getEmail() : ""));
			
		  	if(oneStopCenterResponse != null && oneStopCenterResponse.getSearchResults() != null
	            && oneStopCenterResponse.getSearchResults().size() != 0) {
			  	// Exactly the sites whose trimmed, lower-cased name matches are marked selected,
			  	// and the rest are cleared. Entries with a blank name keep their flag. The menu
			  	// refreshes so it shows the new choice.
			  	for(OfficeLocation site : oneStopCenterResponse.getSearchResults()) {
			    	if(site != null && site.getName() != null && !"".equals(site.getName().trim())) {
			      		if(location.getName().toLowerCase().trim().equals(site.getName().toLowerCase().trim()))
			        		site.setSelected(true);
			      		else
			        		site.setSelected(false);
			    	}
			   	}
			  
			   	if(slideMenuFragment != null)
			    	slideMenuFragment.refreshMenu();
			}
		}
	}
	
	/**
	 * 62 opens advanced search and 65 updates the main search criteria. A request that is null or
	 * is not a SearchRequest still runs the same action, with null instead of the request.
	 */
	@Override
	public void onRequestSent(int mode, BaseRequest request) {
		if(request != null && request instanceof SearchRequest) {
			switch(mode) {
				case 62:
					showAdvancedSearch((SearchRequest)request);
					break;
				
				case 65:
					searchFragment.updateSearchCriteria((SearchRequest)request);
					break;
					
				default:
					break;
			}
		}
		else {
			switch(mode) {
				case 62:
					showAdvancedSearch(null);
					break;
				
				case 65:
					searchFragment.updateSearchCriteria(null);
					break;
					
				default:
					break;
			}
		}
	}
	
	/**
	 * 9 opens advanced search from the given request. 10 saves the request in the background and
	 * refreshes the slide menu if it is on screen.
	 */
	@Override
	public void onRequestReady(int mode, SearchRequest request) {
		switch(mode) {
			case 9:
				showAdvancedSearch(request);
				break;
				
			case 10:
				new SaveRequestTask(MainScreenActivity.this) {
					
					@Override
					protected void showResult(String result) {
						if(slideMenuFragment != null && !slideMenuFragment.isHidden())
							slideMenuFragment.refreshMenu();
					}
					
					@Override
					protected void onPostExecute(String result) {
						showResult(result);
					}
					
				}.execute(request);
				
				break;
				
			default:
				break;
		}
	}
	
	/**
	 * Swaps the main container for the advanced search container and shows the fragment with a
	 * push-down animation. Nothing happens without a fragment manager or an advanced search
	 * fragment.
	 */
	private void showAdvancedSearch(SearchRequest request) {
		if(getSupportFragmentManager() != null && advancedSearchFragment != null) {
	    	if(findViewById(ViewIds.main_view_container) != null)
	    		findViewById(ViewIds.main_view_container).setVisibility(View.GONE);
	    	
	    	if(findViewById(ViewIds.main_view_adv_search_container) != null)
	    		findViewById(ViewIds.main_view_adv_search_container).setVisibility(View.VISIBLE);
	    	
		    showingAdvancedSearch = true;
		    
		    SearchCriteria criteria = null;
		    
		    // Without a request, criteria, theme color and request are copied from the main search
		    // fragment. A given request is turned into new criteria instead.
		    if(request == null && searchFragment != null) {
		    	criteria = searchFragment.getCurrentSearchDetails();
		    	advancedSearchFragment.applyThemeColor(searchFragment.getThemeColor());
		    	advancedSearchFragment.runRequest(searchFragment.getSearchRequest());
		    }
		    else {
		    	criteria = new SearchCriteria();
		    	ServiceRequestManager.fillSearchCriteria(request, criteria);
		    }
	    
	    	advancedSearchFragment.applySavedSearch(criteria, false);
			advancedSearchFragment.refreshLocationFilters();
	    
			// Committing after the state is saved throws IllegalStateException; that is caught and
			// logged, and the fragment stays hidden.
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			ft.setCustomAnimations(AnimIds.push_down_in, AnimIds.push_down_out);
            
			try {
				ft.show(advancedSearchFragment).commit();
			}
			catch(IllegalStateException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Stores the response in the static field first, so every later step and the map read the new
	 * data. While the login panel shows, alerts are skipped. A kill-switch response shows only the
	 * kill dialog; otherwise the result is shown as action 0 for null, 1 for results or 2 for an
	 * empty list.
	 */
	private void handleSearchResponse(JobsResponse response, int nRequestCode, boolean bSkipAlerts) {
		searchResponse = response;
		
	    if(isDialogShowing(0))
	    	bSkipAlerts = true;
		
	    if(searchResponse != null && searchResponse.isApplicationKilled()) {
	    	// The server's kill message is shown when it is not empty; otherwise the kill_app_msg
	    	// resource is used.
	    	if(searchResponse.getKsMessage() != null && !searchResponse.getKsMessage().equalsIgnoreCase("")) {
	    		if(AppSettings.getInstance().isPaid())
	    			Log.d("MainScreenActivity", "displaySearchResults - kSMessage is not null or blank");
			  
	    		onMessage(searchResponse.getKsMessage());
			}
	    	else
	    		onMessage(AppUtils.getResourceString(MainScreenActivity.this, StringIds.kill_app_msg));
	    }
	    else if(searchResponse == null)
	    	displaySearchResults(0, bSkipAlerts);
	    else if(searchResponse.getResults() != null && searchResponse.getResults().size() != 0) {
	    	displaySearchResults(1, bSkipAlerts);
        }
	    else
	    	displaySearchResults(2, bSkipAlerts);
    }
	
	// 0: no response, 1: results found, 2: empty result list
	private void displaySearchResults(int nAction, boolean bSkipAlerts) {
		switch(nAction) {
			case 0:
				// The shared list is emptied or created, so the list and map show nothing.
				if(headers != null)
					headers.clear();
				else
					headers = new ArrayList<JobPosting>();
				
				displaySearchListResults(searchResponse, headers);
				displaySearchMapResults(searchResponse, headers, false);
				
				if(!bSkipAlerts) 
					launchAppAlert(7, AppUtils.getResourceString(MainScreenActivity.this, StringIds.no_jobs_found), false);
				
				break;
				
			case 1:
				// The existing list object is emptied and refilled rather than replaced. Only when
				// there is none yet does headers take the response's list.
				if(headers != null) {
					headers.clear();
					headers.addAll(searchResponse.getResults());
			  	}
				else
					headers = searchResponse.getResults();
				
				if(oscOnStart)
					showServiceCentersIfNeeded();
			  
			  	if(searchFragment != null)
			  		searchFragment.refreshResults();
			  
			  	// Sends the response's request through onRequestSent(65), so the main search
			  	// criteria match the search that produced these results.
			  	onRequestSent(65, (BaseRequest)searchResponse.getRequest());
			  
			  	displaySearchListResults(searchResponse, headers);
			  	displaySearchMapResults(searchResponse, headers, false);
			  	
			  	// A 401 on a result set tells a type 2 user to log in again. Any other user is
			  	// logged in again anonymously through onAddressResolved.
			  	if(searchResponse != null && searchResponse.getHttpResponse() != null
			  			&& searchResponse.getHttpResponse().getResponseCode() == 401) {
			  		if(SessionPrefs.getUserType(MainScreenActivity.this) == 2) {
				        if(AppSettings.getInstance().isPaid())
				        	Log.d("MainScreenActivity", "handleDisplaySearchResults - makeText");
				      
				        Toast.makeText(MainScreenActivity.this, 
				    		AppUtils.getResourceString(MainScreenActivity.this, StringIds.slidelogin_prompt), 
				    		Toast.LENGTH_SHORT).show();
			  		}
			  		else {
					    if(AppSettings.getInstance().isPaid())
					    	Log.d("MainScreenActivity", "handleDisplaySearchResults - onAttemptLogin");
					      
					    onAddressResolved("", "", "");
			  		}
			  	}
			  	
			  	break;
			  	
			case 2:
				if(headers != null)
					headers.clear();
				else
					headers = new ArrayList<JobPosting>();
				
				displaySearchListResults(searchResponse, headers);
				displaySearchMapResults(searchResponse, headers, false);
				
				if(!bSkipAlerts) {
				    // A 418 response shows the invalid-location alert in place of the no-jobs
				    // alert.
				    if(searchResponse.getHttpResponse() != null 
				    		&& searchResponse.getHttpResponse().getResponseCode() == 418)
				    	launchAppAlert(13, "<invalid_location>", false);
				    else
				    	launchAppAlert(7, AppUtils.getResourceString(MainScreenActivity.this, 
				    			StringIds.no_jobs_found), false);
				}
				
				break;
				
			default:
				break;
		}
	}
	
	private void displaySearchListResults(JobsResponse response, List<JobPosting> jobs) {
		if(AppSettings.getInstance().isPaid())
	    	Log.d("MainScreenActivity", "displaySearchListResults - headers.size()=" + ((headers != null) ? jobs.size() : "NULL"));
		
		if(listFragment != null)
	    	listFragment.showResults(response, jobs);
	    
	    // The perspective is reapplied after every result display, because setPerspective picks
	    // the layout from the result count.
	    setPerspective();
	}
	
	/**
	 * The first job with a non-blank id becomes the highlighted job. Unfiltered results reset the
	 * center icon and go through onMapReady(false), which also saves the center layer as off.
	 */
	private void displaySearchMapResults(JobsResponse response, List<JobPosting> jobs, boolean bFiltered) {
		if(mapFragment != null) {
			String strJobId = null;
		  
			if(jobs != null && jobs.size() > 0) {
				for(JobPosting job : jobs) {
		    		if(job != null && job.getJobId() != null && !"".equals(job.getJobId().trim())) {
		    			strJobId = job.getJobId();
		    			break;
			  		}
				}
		  	}
	    
			if(bFiltered)
		  		mapFragment.showAllPins(response, jobs, strJobId, true, oneStopCenterResponse);
			else {
				mapFragment.updateOscIcon(0);
		  		onMapReady(false, false, strJobId);
			}
	  	}
  	}
	
	@Override
	public void onMapReady(boolean bShowOSC, boolean bFetchOneStopCenters, String jobId) {
	    // The center-layer choice is saved first, so handleOneStopCenterResponse knows whether to
	    // draw centers when they arrive.
	    AppUtils.setBooleanPref(MainScreenActivity.this, StringIds.show_osc_map_key, bShowOSC);
	    
	    if(mapFragment != null) {
	    	if(bShowOSC) {
		        // Centers are drawn only while the map's center toggle is visible. With none
		        // loaded, a fetch starts only when bFetchOneStopCenters is set.
		        if(mapFragment.oscToggleVisible) {
			        if(oneStopCenterResponse != null && oneStopCenterResponse.getSearchResults() != null 
			                && oneStopCenterResponse.getSearchResults().size() > 0) {
			          
			            if(oscAlertPending) {
			            	oscAlertPending = false;
			            	launchAppAlert(14, "<ALERT_OSC_ACTIVE_MODE>", false);
			            }
			            
		            	mapFragment.showAllPins(searchResponse, headers, jobId, true, oneStopCenterResponse);
			        }
			        else if(bFetchOneStopCenters && searchFragment != null)
			            searchFragment.searchForOneStopCenters();
		        }
	    	}
	    	else {
	    		// Turning centers off redraws the jobs with no center layer.
	    		mapFragment.showAllPins(searchResponse, headers, jobId, true, null);
	    	}
	    }
	}
	
	/**
	 * Shows a kill-app dialog with the message plus a "please visit" line built from two
	 * resources.
	 */
	@Override
	public void onMessage(String strMessage) {
		new KillAppDialog(MainScreenActivity.this, strMessage,
			AppUtils.getResourceString(MainScreenActivity.this, StringIds.please_visit) + " " + 
			AppUtils.getResourceString(MainScreenActivity.this, StringIds.kill_app_url),
			false, false).show();
	}

	@Override
	public void onFilter(String jobId) {
		if(mapFragment != null) {
			if(AppSettings.getInstance().isPaid())
	            Log.d("MainScreenActivity", "highlightedJobId: " + ((jobId != null) ? jobId : "null"));
			
		    // Redraws the markers and moves the camera to the job with this id.
		    mapFragment.setMarkersAndMoveToHighlightedJob(jobId);
		}
	}

	/**
	 * toSearch shows the position in the search fragment. update pushes the same position as the
	 * user location to the search, advanced search and list fragments.
	 */
	@Override
	public void onCameraMoved(LatLng location, boolean toSearch, boolean update) {
		if(AppSettings.getInstance().isPaid())
            Log.d("MSActivity", "onLocationDataChanged --- location:" + ((location != null) ? location.toString() : ""));
		
		if(toSearch && searchFragment != null)
			searchFragment.displayLocation(location);
		
		if(AppSettings.getInstance().isPaid())
            Log.d("MSActivity", "onLocationDataChanged --- updateUserLocation:" + update);
		
		if(update) {
			if(searchFragment != null)
				searchFragment.setUserLocation(location);
			
			if(advancedSearchFragment != null)
			    advancedSearchFragment.setUserLocation(location);
			
			if(listFragment != null)
        		listFragment.setUserLocation(location);
		}
	}
	
	@Override
	public void onMapTapped(LatLng location, Integer zoomLevel) {
		// A tap starts a search at that point only when both the location and the zoom level are
		// given.
		if(searchFragment != null && location != null && zoomLevel != null) {
		   searchFragment.performSearch(location, zoomLevel);
		}
	}

	@Override
	public void onSelectionChanged(String strDebug, JobPosting job, boolean[] options) {
		// options[0] saves the job as the last detail, options[1] also inserts it if absent, and
		// options[2], when present, sets the featured flag. For example, {true, false, true} saves
		// the job without inserting it and asks for the featured detail.
		if(options != null && options.length >= 2 && options[0]) {
			saveLastJobDetail(job, options[1]);
		}
		
		// A job without an id or a source is ignored, and no request is sent.
		if(job != null && job.getJobId() != null && job.getSource() != null) {
			Boolean bIsFeatured = null;
			JobSearchRequest jobRequest = ServiceRequestManager.createJobDetailRequest(this, job.getJobId(), job.getSource());
			
			JobApplyUtils.fillApplyRequest(jobRequest, job);
			
			if(options != null && options.length >= 3) {
				bIsFeatured = options[2];
			}
			
			if(bIsFeatured != null)
				jobRequest.setFeatured(bIsFeatured);
			
			if(strDebug != null && !"".equals(strDebug.trim()))
				jobRequest.setDebugData(strDebug);
			
			if(searchFragment != null && searchFragment.getUserLocation() != null)
				jobRequest.setUserLatLng(new GeoPoint(searchFragment.getUserLocation().latitude, searchFragment.getUserLocation().longitude));
			
			new VosJobDetailsTask(this) {
	
				@Override
				protected void onPreExecute() {
					super.onPreExecute();
					
					onSubmit("MainScreenActivity");
				}
	
				@Override
	            protected void onPostExecute(SearchResultsResponse result) {
					onTaskComplete(result);
				}
				
				protected void onTaskComplete(SearchResultsResponse response) {
		            endLocalTask();
		            
		            if(AppSettings.getInstance().isPaid())
		              Log.d("MainScreenActivity", "onTaskComplete");
		            
		            // Checks run in this order: no response, kill switch, a code of 500 or above,
		            // 401, a detail to show and finally an expired or missing detail. Only the
		            // first detail of a reply is shown.
		            if(response == null) {
		              if(AppSettings.getInstance().isPaid())
		                Log.d("MainScreenActivity", "onTaskComplete -- response is null");
		              
		              setLoadingState(true);
		              launchAppAlert(4, "<ALERT_NO_CONNECT_MODE>", false);
		            }
		            else if(response.isApplicationKilled()) {
		              if(AppSettings.getInstance().isPaid())
		                Log.d("MainScreenActivity", "onTaskComplete -- isApplicationKilled");
		              
		              if(response.getKsMessage() != null && !"".equals(response.getKsMessage().trim()))
	                    onMessage(response.getKsMessage());
	                  else
	                    onMessage(AppUtils.getResourceString(MainScreenActivity.this, StringIds.kill_app_msg));
		            }
		            else if(response.getHttpResponse() != null 
		              && response.getHttpResponse().getResponseCode() >= 500) {
		              if(AppSettings.getInstance().isPaid())
		                Log.d("MainScreenActivity", "onTaskComplete -- RESPONSE_SERVER_UNAVAILABLE");
		              
		              launchAppAlert(4, "<ALERT_NO_CONNECT_MODE>", false);
		            }
		          	else if(response.getHttpResponse() != null && response.getHttpResponse().getResponseCode() == 401) {
		              onTabChanged(1);
		            }
		            else if(response.getSearchResults() != null && response.getSearchResults().size() > 0) {
		              showJobDetailWidget(response.getSearchResults().get(0));
		            }
		            else {
		              if(AppSettings.getInstance().isPaid())
		                Log.d("MainScreenActivity", "onTaskComplete --- Detail is not available");
		              
		              // An expired job with a message is rebuilt from its title, company, city and
		              // state for the expired dialog. Any other empty reply shows the
		              // details-missing error.
		              if(response.getExpiredJob() != null && response.getExpiredJob().getMessage() != null) {
		            	  JobPosting expiredJob = new JobPosting();
		                
		            	  expiredJob.setJobTitle(response.getExpiredJob().getTitle());
		            	  expiredJob.setEmployer(response.getExpiredJob().getCompany());
		            	  expiredJob.setCity(response.getExpiredJob().getCity());
		            	  expiredJob.setState(response.getExpiredJob().getState());
		                
		                // Only jobs opened from the favorites are requested as featured.
		                new StoredJobExpiredDialog(MainScreenActivity.this, expiredJob, 
		                	Boolean.TRUE.equals(jobRequest.getFeatured())).show();
		              }
		              else
		                JobApplyUtils.showApplyErrorDialog(MainScreenActivity.this, 0, "<DETAILS_MISSING>");
		            }
		        }
				
			}.execute(jobRequest);
		}
	}
	
	/**
	 * The insert task starts whenever bInsertRecord is set, before the id check. The detail is
	 * stored only when the id and source are both non-blank, under the lastJobDetailData key in
	 * the private preferences named after app_name. commit writes it at once, and the method
	 * returns false when nothing was stored.
	 */
	private boolean saveLastJobDetail(JobPosting job, boolean bInsertRecord) {
		boolean bSucceeded = true;
		
		if(bInsertRecord) {
			new InsertIfAbsentTask(MainScreenActivity.this).execute(job);
		}
		
		if(job.getJobId() != null && job.getSource() != null
				&& !job.getJobId().equalsIgnoreCase("") && !job.getSource().equalsIgnoreCase("")) {
			SharedPreferences prefs = getSharedPreferences(AppUtils.getResourceString(MainScreenActivity.this,
					StringIds.app_name), 0);
			
			prefs.edit().putString(AppUtils.getResourceString(MainScreenActivity.this, 
				StringIds.lastJobDetailData), job.toDataString()).commit();
		}
		else
			bSucceeded = false;
		
		return bSucceeded;
	}
	
	/**
	 * Sends feedback: the e-mail, category, comment and reply request go into a feedback request,
	 * stamped with the user location when one is known.
	 */
	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void onLogin(String strEmail, String strCategory, String strComment, boolean bReplyRequest) {
		if(AppSettings.getInstance().isPaid())
            Log.d("MainScreenActivity", "sendFeedback --- strEmail:" + ((strEmail != null) ? strEmail : "NONE") 
            		+ ", strCategory:" + ((strCategory != null) ? strCategory : "NONE")
            		+ ", strComment:" + ((strComment != null) ? strComment : "NONE")
            		+ ", bReplyRequest:" + bReplyRequest);
		
		FeedbackRequest feedbackRequest = ServiceRequestManager.createFeedbackRequest(MainScreenActivity.this, 
				strEmail, strCategory, strComment, bReplyRequest);
		
		if(searchFragment != null && searchFragment.getUserLocation() != null)
			feedbackRequest.setUserLatLng(new GeoPoint(searchFragment.getUserLocation().latitude, searchFragment.getUserLocation().longitude));
		
		ServiceRequestTask feedbackTask = new ServiceRequestTask() {
			
			@Override
			public void onPreExecute() {
				onTaskStartLocal("MainScreenActivity");
			}
			
			@Override
            public void onPostExecute(BaseHttpResponse result) {
				onResult(result);
            }
			
			public void onResult(BaseHttpResponse response) {
				endLocalTask();
				
				if(AppSettings.getInstance().isPaid())
		            Log.d("MainScreenActivity", "onPostExecute --- " 
		            		+ ((response != null) ? response.toString() : ""));
				
				// HTTP 200 shows alert 102. Any other code shows alert 101 with the server's
				// message, and no response shows alert 101 with an empty message.
				if(response != null && response.getHttpResponse() != null) {
			        if(response.getHttpResponse().getResponseCode() == 200) 
			        	launchAppAlert(102, "", false);
			        else
			        	launchAppAlert(101, 
			        		((response.getHttpResponse().getResponseMessage() != null) ? response.getHttpResponse().getResponseMessage() : ""), false);
				}
				else
					launchAppAlert(101, "", false);
			}
			
		};
		
		// From Honeycomb on, the task is put on the serial executor, so feedback posts run one at
		// a time in order.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
	  		feedbackTask.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, feedbackRequest);
	  	else
	  		feedbackTask.execute(feedbackRequest);
	}
	
	@Override
	public void onCleared() {
		jobDetailShowing = false;
	}
	
	/**
	 * Shows the rating dialog for a fixed service name.
	 */
	@Override
	public void onLogout() {
		new FeedbackRatingDialog(MainScreenActivity.this, "Test Service").show();
	}
	
	/**
	 * Order of choice: the stored selected service, then the first loaded center marked as
	 * selected, then the first loaded center. With no centers loaded, a center search starts and
	 * null is returned.
	 */
	@Override
	public OfficeLocation getSelectedSite() {
		OfficeLocation office = AppUtils.getSelectedService(MainScreenActivity.this);
		
		if(office == null) {
			if(oneStopCenterResponse != null && oneStopCenterResponse.getSearchResults() != null
					&& oneStopCenterResponse.getSearchResults().size() > 0) {
				for(OfficeLocation site : oneStopCenterResponse.getSearchResults()) {
					if(site != null && site.isSelected()) {
						office = site;
						break;
					}
				}
				
				if(office == null) {
					office = oneStopCenterResponse.getSearchResults().get(0);
				}
				
				return office;
			}
			
			if(searchFragment != null) {
				searchFragment.searchForOneStopCenters();
			}
			
			office = null;
		}
		
		return office;
	}
	
	/**
	 * The literal email "qikkey" (any case) with a non-blank hash switches the service mode
	 * instead of logging in. Every other input, including empty values, becomes a normal login in
	 * which the address is sent as debug data.
	 */
	@Override
	public void onAddressResolved(String address, String email, String passwordHash) {
		if(AppSettings.getInstance().isPaid())
		    Log.d("MainScreenActivity", "onAttemptLogin - START ");
		
		if(email != null && !"".equals(email.trim()) 
				&& email.equalsIgnoreCase("qikkey") 
				&& passwordHash != null && !"".equals(passwordHash.trim())) {
			String strModeResult;
			
			try {
			    if(AppSettings.getInstance().isPaid())
		            Log.d("MainScreenActivity", "onAttemptLogin - get mode");
			      
			    strModeResult = ServiceModeManager.changeServiceMode(MainScreenActivity.this, email, passwordHash);
			}
			catch(Exception e) {
				e.printStackTrace();
				strModeResult = "";
			}
			
		  	// A non-empty mode name means the switch worked: a toast names it and the login panel
		  	// is hidden. An empty result is reported through onRangeChanged(3, 0) as a bad login.
		  	if(strModeResult != null && !"".equals(strModeResult.trim())) {
		  		if(AppSettings.getInstance().isPaid())
		  			Log.d("MainScreenActivity", "onAttemptLogin - mode is not null or blank");
		  		  
		  		Toast.makeText(MainScreenActivity.this, "Changing to service mode:" + strModeResult, 
		  			Toast.LENGTH_SHORT).show();
		  		
		  		setPanelVisibility(false, 4);
                setLoadingState(true);
		  	}
		  	else
		  		onRangeChanged(3, 0);
		}
		else {
		  	setPanelVisibility(false, 4);
		  	setLoadingState(false);
		  	
		  	sendLoginRequest(address, email, passwordHash, 1, false);
		}
	}
	
	/**
	 * Only login codes 0 and 1 do anything. Code 0 with token auth sends a login without
	 * credentials and ignores the result. Code 0 without it logs out a type 2 user. Code 1 runs a
	 * full login and handles its response.
	 */
	private void sendLoginRequest(String strCallerId, String strEmail, String strPasswordHash,
      int nLoginCode, boolean bTokenAuth) {
	    RegistrationRequest regRequest = null;
	    
	    switch(nLoginCode) {
	    case 0:
	      if(bTokenAuth) {
	        ServiceTask task = new ServiceTask();
	        task.setMode(0);
	    	  
	      	// The active setting picks request type 15 and otherwise type 1, for both login codes.
	      	if(AppSettings.getInstance().isActive())
	      		regRequest = ServiceRequestManager.createVosLoginRequest(MainScreenActivity.this, 
	      				15, AppSettings.getInstance().getSearchRequestId());
	      	else
	      		regRequest = ServiceRequestManager.createVosLoginRequest(MainScreenActivity.this, 
	      				1, AppSettings.getInstance().getSearchRequestId());
	        
	        if(mapFragment != null && mapFragment.getUserLocation() != null) {
	            if(AppSettings.getInstance().isPaid())
		            Log.d("MainScreenActivity", "sendLoginRequest --- location is available");
		          
		        regRequest.setUserLatLng(new GeoPoint(mapFragment.getUserLocation().latitude,
		            mapFragment.getUserLocation().longitude));
	        }
	        
	        task.execute(regRequest);
	        break;
	      }
	      
    	  // A logged-in type 2 user loses the saved session and sid, and then gets a fresh
    	  // anonymous login.
    	  if(SessionPrefs.getUserType(MainScreenActivity.this) == 2) {
		        SessionPrefs.clearSession(MainScreenActivity.this);
		  
		        Toast.makeText(MainScreenActivity.this, 
		    		AppUtils.getResourceString(MainScreenActivity.this, StringIds.loggedout_msg), 
		    		Toast.LENGTH_SHORT).show();
		  
		        sid = "";
		        onAddressResolved("", "", "");
		    	  
		        if(listFragment != null)
		        	listFragment.setMatchScoreVisible(false);
    	  }
	      break;
	      
	    case 1:
	    	if(AppSettings.getInstance().isActive())
	    		regRequest = ServiceRequestManager.createVosLoginRequest(MainScreenActivity.this, 
	    				15, AppSettings.getInstance().getSearchRequestId());
	    	else
	    		regRequest = ServiceRequestManager.createVosLoginRequest(MainScreenActivity.this, 
	    				1, AppSettings.getInstance().getSearchRequestId());
	    	
	    	// Credentials are sent trimmed, and only when both are non-blank. Otherwise both are
	    	// sent empty, which makes an anonymous login.
	    	if(strEmail != null && !"".equals(strEmail.trim()) 
	    			&& strPasswordHash != null && !"".equals(strPasswordHash.trim())) {
	    		regRequest.setPassword(strPasswordHash.trim());
	    		regRequest.setUserName(strEmail.trim());
	    	}
	    	else {
	    		regRequest.setPassword("");
	    		regRequest.setUserName("");
	    	}
           
	    	// The map's location is preferred, and the search fragment's is used only when the map
	    	// has none.
	    	if(mapFragment != null && mapFragment.getUserLocation() != null) {
	    		if(AppSettings.getInstance().isPaid())
	    			Log.d("MainScreenActivity", "sendLoginRequest --- location is available");
				
	    		regRequest.setUserLatLng(new GeoPoint(mapFragment.getUserLocation().latitude,
						mapFragment.getUserLocation().longitude));
	    	}
	    	else if(searchFragment != null && searchFragment.getUserLocation() != null) {
	    		if(AppSettings.getInstance().isPaid())
	    			Log.d("MainScreenActivity", "sendLoginRequest --- location is available");
				
	    		regRequest.setUserLatLng(new GeoPoint(searchFragment.getUserLocation().latitude,
						searchFragment.getUserLocation().longitude));
	    	}
           
           	if(strCallerId != null && !"".equals(strCallerId.trim()))
           	  regRequest.setDebugData(strCallerId);
           
           ServiceTask task = new ServiceTask() {
          		  
               @Override
               protected void onPreExecute() {
                   super.onPreExecute();
                    
                   onTaskStartLocal("MainScreenActivity");
               }
                
              @Override
              protected void onPostExecute(Object result) {
            	  onTaskComplete((LoginResponse)result);
              }
              
              protected void onTaskComplete(LoginResponse response) {
                  endLocalTask();
                  
                  if(AppSettings.getInstance().isPaid())
                      Log.d("MainScreenActivity", "onTaskComplete -- response:" 
                    		  		+ ((response != null) ? response.toString() : ""));
                  
                  // Checks run in this order: no response, kill switch, dump user, 401, a code of
                  // 500 or above, a session id. Only a non-blank session id counts as success.
                  if(response == null) {
                      setLoadingState(true);
                      launchAppAlert(4, "<ALERT_NO_CONNECT_MODE>", false);
                  }
                  else if(response.isApplicationKilled()) {
                      if(AppSettings.getInstance().isPaid())
                          Log.d("MainScreenActivity", "onTaskComplete -- isApplicationKilled");
                      
                      if(response.getKsMessage() != null && !"".equals(response.getKsMessage().trim()))
                    	  onMessage(response.getKsMessage());
                      else
                    	  onMessage(AppUtils.getResourceString(MainScreenActivity.this, StringIds.kill_app_msg));
                  }
                  else if(response.isDumpUser()) {
                      setLoadingState(true);
                      
                      if(AppSettings.getInstance().isPaid())
                            Log.d("MainScreenActivity", "onTaskComplete -- dump user");
                      
                      launchAppAlert(110, "<Wagner_Peyser_Issue>", false);
                  }
                  else if(response.getHttpResponse() != null 
                  		&& response.getHttpResponse().getResponseCode() == 401) {
                      if(AppSettings.getInstance().isPaid())
                          Log.d("MainScreenActivity", "onTaskComplete -- RESPONSE_UNAUTHORIZED");
                      
                      setLoadingState(true);
                      
                      // A 401 opens tab 1 unless the login panel is already showing.
                      if(!isDialogShowing(0))
                      	onTabChanged(1);
                  }
                  else if(response.getHttpResponse() != null
                  		&& response.getHttpResponse().getResponseCode() >= 500) {
                      setLoadingState(true);
                      launchAppAlert(4, "<ALERT_NO_CONNECT_MODE>", false);
                  }
                  else if(response.getSid() != null && !"".equals(response.getSid().trim())) {
                      MainScreenActivity.this.sid = response.getSid();
                      
                      if(response.isGuest()) {
                          if(AppSettings.getInstance().isPaid())
                              Log.d("MainScreenActivity", "onTaskComplete -- guest user");
                          
                          MainScreenActivity.this.guestUser = true;
                          SessionPrefs.saveSession(MainScreenActivity.this, response.getSid(), response.getScanCardId(), 
                        		  System.currentTimeMillis(), 1);
                      }
                      else {
                          if(AppSettings.getInstance().isPaid())
                              Log.d("MainScreenActivity", "onTaskComplete -- authenticated user");

                          MainScreenActivity.this.guestUser = false;
                          SessionPrefs.saveSession(MainScreenActivity.this, response.getSid(), 
                        		  (response.getScanCardId() != null) ? response.getScanCardId() : "", System.currentTimeMillis(), 2);
                          
                          if(listFragment != null)
		                      listFragment.setMatchScoreVisible(true);
                          
                          AppSettings.getInstance().setScanCardId(response.getScanCardId());
                      }
                          
                      // With start-up already finished, the login is closed through
                      // onRangeChanged(1) when the data is not synced or the user type is "c".
                      // Otherwise it goes through onRangeChanged(3), with 500 for a server error.
                      // During start-up, handleStartupSignIn continues the start-up.
                      if(newsReady && updatesReady && oscReady && top100Ready) {
                    	  if(!AppSettings.getInstance().isSynced())
                    		  onRangeChanged(1, 0);
                    	  else if(response.getUserType() != null && !"".equals(response.getUserType().trim()) 
                        		  && "c".equals(response.getUserType().toLowerCase())) {
                              onRangeChanged(1, 0);
                          }
                          else if(response.getHttpResponse() != null)
                        	  onRangeChanged(3, (response.getHttpResponse().getResponseCode() >= 500) ? 500 : 0);
                          else
                        	  onRangeChanged(3, 0);
                      }
                      else {
                          handleStartupSignIn(response.isGuest(), response.getStatusText());
                      }
                  }
                  else if(newsReady && updatesReady && oscReady && top100Ready) {
                      if(AppSettings.getInstance().isPaid())
                          Log.d("MainScreenActivity", "onTaskComplete -- failed on something else");
                      
                      onRangeChanged(3, 0);
                  }
                  else {
                      setPanelVisibility(false, 4);
                      setLoadingState(true);
                            
                      // During start-up, a reply with no timeout and no exception counts as a
                      // failed login (alert 20); otherwise it counts as a timeout (alert 21).
                      if(response.getHttpResponse() != null && !response.getHttpResponse().isConnectionTimeout()
        	  		  		&& response.getHttpResponse().getException() == null) {
                    	  if(AppSettings.getInstance().isPaid())
                              Log.d("MainScreenActivity", "onTaskComplete -- failed");
                    	  
                    	  launchAppAlert(20, "<ALERT_LOGIN_FAILED>", false);
                      }
                      else {
                          if(AppSettings.getInstance().isPaid())
                              Log.d("MainScreenActivity", "onTaskComplete -- connection timeout");
                          
                          launchAppAlert(21, "<ALERT_LOGIN_TIMEOUT>", false);
                      }
                  }
              }             
          };
          
          task.setMode(1);
          task.execute(regRequest);
	      break;
	      
	    default:
	    	break;
      }
  }
	
	private void initLoginScreen() {
		initLogin(true);
    }
	
	/**
	 * Marks start-up as done and the login as dismissed, closes dialog types 1 and 0, and resets
	 * the saved panel progress so a later panel does not replay it. Guests then see the
	 * not-logged-in alert, and other users a toast.
	 */
	private void onLoginDismissed() {
        if(AppSettings.getInstance().isPaid())
            Log.d("MainScreenActivity", "onLoginDismissed - START");
        
        loginDismissed = true;
        allClear = true;
        
        DeviceUtils.hideKeyboard(MainScreenActivity.this);
        dismissDialogByType(1);
        dismissDialogByType(0);
        
        lastUpdate = "";
        lastProgressUpdate = 0;
        alertLoginShowing = false;
        
        if(guestUser)
            launchAppAlert(5, "<ALERT_NOT_LOGGED_IN_MODE>", false);
        else
            Toast.makeText(MainScreenActivity.this, 
            	AppUtils.getResourceString(MainScreenActivity.this, StringIds.loggedin_msg), 
            	Toast.LENGTH_SHORT).show();
    }
	
	/**
	 * The detail dialog is sized from the display metrics. jobDetailShowing follows whether it
	 * opened, and onResume uses it to reopen the detail.
	 */
	private void showJobDetailWidget(JobDetailHtml job) {
		job.setDistanceUnit(AppSettings.getInstance().getDistanceUnit());
		
		try {
			panelDialog = new JobDetailDialog(MainScreenActivity.this, MainScreenActivity.this);
			
			DisplayMetrics metrics = DeviceUtils.getDisplayMetrics(MainScreenActivity.this);
			panelDialog.setDensity(metrics.densityDpi);
			panelDialog.setWidth(metrics.widthPixels);
			panelDialog.setHeight(metrics.heightPixels);
			
			panelDialog.showJob(job);
			panelDialog.show();
			
            jobDetailShowing = true;
		}
		catch(Exception ex) {
			ex.printStackTrace();
			jobDetailShowing = false;
		}
	}
	
	/**
	 * Closes dialog 0. For apps that are not state-search apps, an intent whose search data
	 * contains "search query" then offers that search through alert 17.
	 */
	private void processIntentSearch() {
		dismissDialogByType(0);
		
		if(!stateSearchApp && getIntent() != null) {
			String strSearch = IntentUtils.getSearchData(getIntent());
			
			if(strSearch != null && !"".equals(strSearch.trim()) && strSearch.contains("search query"))
				launchAppAlert(17, strSearch, false);
		}
	}
	
	// each finished startup step adds 25 to the login progress
	private void confirmLaunchProgress() {
		// When all four flags are already set, nothing is added and start-up completes at once.
		// Otherwise 25 is added and start-up completes only once the panel reaches 100: from 50,
		// one call gives 75 and waits. Without a panel, an unfinished start-up never completes
		// here.
		boolean bComplete = true;
		
		if(AppSettings.getInstance().isPaid())
			Log.d("MainScreenActivity", "confirmLaunchProgress - START");
		
		if(!newsReady || !updatesReady || !oscReady || !top100Ready) {
			if(slidingPanel != null) {
				slidingPanel.addProgress(25);
				
				if(slidingPanel.getProgress() < 100)
					bComplete = false;
			}
			else
				bComplete = false;
		}
		
		// Completion hides the progress bar, finishes the panel, dismisses the login, hides the
		// veil and then checks the launch intent for a search.
		if(bComplete) {
			if(slidingPanel != null) {
				slidingPanel.setProgressVisibility(View.GONE);
				slidingPanel.finishStartup();
			}
			
			if(AppSettings.getInstance().isPaid())
				Log.d("MainScreenActivity", "confirmLaunchProgress - onLoginDismissed NEXT");
			
			onLoginDismissed();
			setVeilVisibility(8);
			processIntentSearch();
		}
	}
	
	/**
	 * True while the list, map, main search or advanced search fragment is busy, or while this
	 * activity's own task flag is set.
	 */
	private boolean areTasksRunning() {
		if(AppSettings.getInstance().isPaid())
			Log.d("MainScreenActivity", "areTasksRunning - START");
		
		return (listFragment != null && listFragment.isTaskRunning()) 
				|| (mapFragment != null && mapFragment.isLoading())
				|| (searchFragment != null && searchFragment.isSearching())
				|| (advancedSearchFragment != null && advancedSearchFragment.isSearching())
				|| taskRunning;
	}
	
	/**
	 * Clears the task flag before the progress is closed, so areTasksRunning no longer counts this
	 * activity's task.
	 */
	private void endLocalTask() {
		if(AppSettings.getInstance().isPaid())
			Log.d("MainScreenActivity", "onTaskEndLocal - START");
		
		taskRunning = false;
		onCancel("MainScreenActivity");
	}
	
	/**
	 * The session task's status is not read; whatever it returns, the login screen opens through
	 * initLoginScreen.
	 */
	private void runSignInTask() {
		new SessionTask() {
			
			protected void onResult(StatusResponse response) {
				initLoginScreen();
			}
			
			@Override
			protected void onPostExecute(Object result) {
				onResult((StatusResponse)result);
			}
			
		}.execute("execute");
	}
	
	/**
	 * Without a network, alert 10 offers a retry or exit. Otherwise a start location is found, and
	 * then the pass either asks for a location, finishes start-up, starts the missing start-up
	 * fetches while a session id exists, or saves the panel's progress.
	 */
	private void startupViewState(int nViewState, boolean bUseOtherProviders, boolean bCheckLocation) {
		if(AppSettings.getInstance().isPaid())
			Log.d("MainScreenActivity", "startup viewState:" + nViewState + ", bUseOtherProviders:" + bUseOtherProviders 
					+ ", bCheckLocation:" + bCheckLocation);
		
		setVeilVisibility(nViewState);
		
		if(!DeviceUtils.isNetworkAvailable(MainScreenActivity.this)) {
			launchAppAlert(10, "<ALERT_START_NETWORK_ISSUE_MODE>", true);
		}
		else {
			Location location;
			
			if(mapFragment != null)
				location = mapFragment.getLocation();
			else
				location = null;
			
			// The map's location is used first, then LocationUtils. A fix counts only when both
			// coordinates are non-zero, and it is then sent to the fragments and the map.
			if(location == null) {
				LocationState state = LocationUtils.getLocationInfo(MainScreenActivity.this, bUseOtherProviders);
				
				if(state != null && state.getLocation() != null) {
					location = state.getLocation();
					
					if(location.getLatitude() != 0 && location.getLongitude() != 0) {
						onCameraMoved(new LatLng(location.getLatitude(), location.getLongitude()), false, true);
						
						if(mapFragment != null)
							mapFragment.updateMyLocation(location);
					}
				}
			}
			
			if(AppSettings.getInstance().isPaid())
				Log.d("MainScreenActivity", "startup ---" + ((location != null) 
						? "Location latitude: " + location.getLatitude() + ", location longitude: " + location.getLongitude() 
						: "location is null"));
			
			Location startLocation;
			
			// The default coordinates are used only without a fix and only when useDefaultLocation
			// is set. If parsing fails, the new Location keeps 0 coordinates, fails the non-zero
			// test and startLocation falls back to the null location.
			if(location == null && useDefaultLocation) {
				startLocation = null;
				
				try {
					startLocation = new Location("developer");
					startLocation.setLatitude(Double.valueOf(AppUtils.getResourceString(MainScreenActivity.this, StringIds.app_default_lat)));
					startLocation.setLongitude(Double.valueOf(AppUtils.getResourceString(MainScreenActivity.this, StringIds.app_default_lng)));
				}
				catch(Exception e) {
					e.printStackTrace();
				}
				
				if(startLocation != null && startLocation.getLatitude() != 0 && startLocation.getLongitude() != 0) {
					if(mapFragment != null)
						mapFragment.updateMyLocation(startLocation);
					
					onCameraMoved(new LatLng(startLocation.getLatitude(), startLocation.getLongitude()), false, true);
				}
				else
					startLocation = location;
			}
			else
				startLocation = location;
			
			// Only a caller that asks for a location check gets alert 23, and only when the start
			// location is null or at 0,0.
			if(bCheckLocation && (startLocation == null 
					|| startLocation.getLatitude() == 0 && startLocation.getLongitude() == 0)) {
				launchAppAlert(23, "<ALERT_NO_START_LOCATION>", false);
			}
			else if(newsReady && updatesReady && oscReady && top100Ready) {
				if(isDialogShowing(0)) {
					slidingPanel.finishStartup();
					
					SessionRecord session = SessionPrefs.loadSession(MainScreenActivity.this);
					
					if(session.getSessionId() != null && !session.getSessionId().equalsIgnoreCase("") 
							&& session.getUserType() == 2) {
						guestUser = false;
						dismissDialogByType(0);
					}
				}
				
				setVeilVisibility(8);
			}
			else if(sid != null && !"".equals(sid.trim())) {
				if(isDialogShowing(0)) {
					// Saved status text is replayed only when saved progress is above 0.
					if(lastProgressUpdate > 0 && lastUpdate != null && !"".equals(lastUpdate.trim())) {
						if(slidingPanel != null)
							slidingPanel.setStatusText(lastUpdate);
						
						logLoadingSteps();
					}
					
					slidingPanel.showStartupProgress();
				}
				
				// Each unfinished step is started, or marked ready when it is turned off. Top 100
				// runs only if launch_search_key is on (default true), centers only if enabled and
				// loaded on start, and news only if use_news is set. Previous searches load while
				// updates are not ready.
				if(searchFragment != null) {
					if(isDialogShowing(0) && slidingPanel.getProgressBar() != null) {
						slidingPanel.setProgressVisibility(View.VISIBLE);
						slidingPanel.addProgress(lastProgressUpdate);
					}
					
					if(AppUtils.getBooleanPref(MainScreenActivity.this, StringIds.launch_search_key, true)) {
						if(!top100Ready) {
							// The top-100 search uses the start location when there is one, and
							// null otherwise.
							SearchRequest request = ServiceRequestManager.createHot100SearchRequest(MainScreenActivity.this, 
									(startLocation != null) ? new GeoPoint(startLocation.getLatitude(), startLocation.getLongitude()) : null, 
									false, false);
							
							searchFragment.searchTopOneHundred(request);
						}
					}
					else
						onCount(92);
					
					if(AppUtils.getBooleanResource(MainScreenActivity.this, StringIds.service_centers_enabled)) {
						if(!oscReady) {
							if(oscOnStart)
								searchFragment.searchForOneStopCenters();
							else
								onCount(94);
						}
					}
					else
						onCount(94);
					
					if(!newsReady && AppUtils.getBooleanResource(MainScreenActivity.this, StringIds.use_news))
						searchFragment.searchForStaffMessages();
					else
						onCount(95);
					
					if(!updatesReady)
						searchFragment.loadPreviousSearches();
				}
				else {
					// Without a search fragment, all four steps are marked ready. With the panel
					// at 0 and centers loaded on start, the first three calls add 25 each up to
					// 75, and the fourth finds every flag set and finishes start-up.
					onCount(94);
					onCount(91);
					onCount(92);
					onCount(95);
				}
			}
			else if(isDialogShowing(0)) {
				lastProgressUpdate = slidingPanel.getProgress();
			}
		}
	}
	
	/**
	 * Fetches the user's application detail for this job. No reply shows a toast, the kill switch
	 * shows its message, 401 opens tab 1, and every other reply goes to handleApplyResponse.
	 */
	private void doMobileApply(JobDetailHtml job, SessionRecord session) {
		if(job != null) {
			VosUserApplicationDetailRequest request = ServiceRequestManager.createVosUserApplicationDetailRequest(
					MainScreenActivity.this, job.getJobId());
			
			new ApplicationDetailTask(MainScreenActivity.this) {
				
				@Override
				public void onPreExecute() {
					onTaskStartLocal("MainScreenActivity");
				}
				
				@Override
				public void onPostExecute(VosJobApplicationDetailResponse result) {
					onResult(result);
				}
				
				public void onResult(VosJobApplicationDetailResponse response) {
					endLocalTask();
					
					if(AppSettings.getInstance().isPaid())
						Log.d("MainScreenActivity", "doMobileApply --- response:" 
								+ ((response != null) ? response.toString() : "null"));
					
					if(response == null) {
						Toast.makeText(MainScreenActivity.this, 
								AppUtils.getResourceString(MainScreenActivity.this, StringIds.vos_application_toast), 
								Toast.LENGTH_SHORT).show();
					}
					else if(response.isApplicationKilled()) {
						if(response.getKsMessage() != null && !"".equals(response.getKsMessage().trim()))
							onMessage(response.getKsMessage());
						else
							onMessage(AppUtils.getResourceString(MainScreenActivity.this, StringIds.kill_app_msg));
					}
					else if(response.getHttpResponse() != null && response.getHttpResponse().getResponseCode() == 401) {
						onTabChanged(1);
					}
					else {
						if(AppSettings.getInstance().isPaid())
							Log.d("MainScreenActivity", "onPostExecute --- instanceof VosJobApplicationResponse");
						
						handleApplyResponse(response);
					}
				}
				
			}.execute(request);
		}
	}
	
	/**
	 * A job without an apply URL gets error dialog 1. Signed in means a type 2 session with a
	 * non-blank id.
	 */
	private void apply(JobDetailHtml job, boolean bOpenUrl, String strCaller) {
		if(AppSettings.getInstance().isPaid())
			Log.d("VosJobServicesUtils", "apply - START - called from:" 
					+ ((strCaller == null || "".equals(strCaller.trim())) ? "" : strCaller));
		
		if(job != null) {
			if(job.getApplyUrl() != null && !"".equals(job.getApplyUrl().trim())) {
				SessionRecord session = SessionPrefs.loadSession(MainScreenActivity.this);
				boolean bSignedIn = session.getUserType() == 2 && session.getSessionId() != null 
						&& !"".equals(session.getSessionId().trim());
				
				// VOS or PE sources use the in-app apply when mark_to_apply_enabled is set and the
				// user is signed in; otherwise the apply link opens.
				if(JobApplyUtils.isVosOrPe(job.getSource())) {
					if(AppUtils.getBooleanResource(MainScreenActivity.this, StringIds.mark_to_apply_enabled) && bSignedIn)
						doMobileApply(job, session);
					else
						JobApplyUtils.openLink(MainScreenActivity.this, false, job.getApplyUrl(), false);
				}
				else if(bSignedIn) {
					if(job.getJobId() != null && !"".equals(job.getJobId().trim())) {
						if(bOpenUrl)
							JobApplyUtils.openLink(MainScreenActivity.this, false, job.getApplyUrl(), false);
						
						if(!JobApplyUtils.isVosOrPe(job.getSource())) {
							ApplicationSourceRequest sourceRequest = ServiceRequestManager.createJobApplicationRequest(
									MainScreenActivity.this, 
									(job.getSource() != null) ? job.getSource() : "", 
									Integer.valueOf(job.getJobId()).intValue());
							
							new MobileApplyExecuteTask().execute(sourceRequest);
						}
					}
				}
				else {
					// Users who are not signed in are asked to sign in first. The
					// continue-without-signing-in button appears only when cont_wo_signin is set,
					// and it opens the saved pendingApplyUrl.
					pendingApplyUrl = job.getApplyUrl();
					
					AlertDialog.Builder builder = new AlertDialog.Builder(MainScreenActivity.this);
					builder.setTitle(AppUtils.getResourceString(MainScreenActivity.this, StringIds.apply_not_signed_in_title));
					builder.setMessage(StringIds.apply_not_signed_in_message);
					builder.setPositiveButton(AppUtils.getResourceString(MainScreenActivity.this, StringIds.sign_in), 
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								runSignInTask();
								dialog.dismiss();
							}
						});
					builder.setNegativeButton(AppUtils.getResourceString(MainScreenActivity.this, StringIds.cancel), 
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
					
					if(AppUtils.getBooleanResource(MainScreenActivity.this, StringIds.cont_wo_signin)) {
						builder.setNeutralButton(StringIds.sign_in_skip_warning_continue, 
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									JobApplyUtils.openLink(MainScreenActivity.this, false, pendingApplyUrl, false);
									dialog.dismiss();
								}
							});
					}
					
					builder.show();
				}
			}
			else
				JobApplyUtils.showApplyErrorDialog(MainScreenActivity.this, 1, "<APPLY_UNAVAILABLE>");
		}
	}
	
	/**
	 * Stores the messages for the slide menu's news row only when they exist. The news step is
	 * counted as ready either way, so a failed fetch does not stall start-up.
	 */
	private void handleMessagesResponse(boolean bSuccess, MessagesResponse response) {
		if(response != null && response.getMessages() != null)
			slideMenuFragment.serviceResponse = response;
		
		onCount(95);
	}
	
	private void handleOneStopCenterResponse(boolean bSuccess, SearchResponse response) {
		// Sets oscReady directly rather than through onCount(94), so no progress is added and no
		// completion check runs here.
		oscReady = true;
		oneStopCenterResponse = response;
		
		if(AppSettings.getInstance().isPaid())
			Log.d("MainScreenActivity", "handleOneStopCenterResponse - oneStopCenterSearchResponse:" 
					+ ((oneStopCenterResponse != null) ? oneStopCenterResponse.toString() : ""));
		
		// The centers go on the map only while its center layer is on (the map's toggle), not
		// when the start-up fetch answers.
		if(AppUtils.getBooleanPref(MainScreenActivity.this, StringIds.show_osc_map_key, false))
			onMapReady(true, false, null);
		
		// The menu is refreshed only when it is on screen and at least one center came back.
		if(slideMenuFragment != null && !slideMenuFragment.isHidden() && response != null 
				&& response.getSearchResults() != null && response.getSearchResults().size() > 0)
			slideMenuFragment.refreshMenu();
	}
	
	/**
	 * Acts only while the login panel is showing: the panel is shown in guest or user mode. A
	 * non-guest with a status message is offered the login options dialog when remember-me is
	 * available, rememberme_on is on (default true) and rememberme is off (default false). Every
	 * other case goes on with the start-up pass.
	 */
	private void handleStartupSignIn(boolean bGuest, String strMessage) {
		if(isDialogShowing(0)) {
			setPanelVisibility(true, 4);
			setLoadingState(false);
			slidingPanel.setLoginMode(bGuest);
			
			if(AppSettings.getInstance().isPaid())
				Log.d("MainScreenActivity", "handleStartupSignIn --- optional:" + ((strMessage != null) ? strMessage : ""));
			
			if(strMessage != null && !"".equals(strMessage.trim()) && !bGuest) {
				if(AppSettings.getInstance().isRememberMeAvailable()
						&& AppUtils.getBooleanPref(MainScreenActivity.this, StringIds.rememberme_on, true)
						&& !AppUtils.getBooleanPref(MainScreenActivity.this, StringIds.rememberme, false)) {
					new LoginOptionsDialog(MainScreenActivity.this, 
							AppSettings.getInstance().isBiometricEnabled() && DeviceUtils.hasPermission(MainScreenActivity.this, 0), 
							strMessage).show();
				}
				else
					startupViewState(0, useOtherProviders, false);
			}
			else
				startupViewState(0, useOtherProviders, false);
		}
	}
	
	/**
	 * Builds one dialog for each mode and shows it only if the activity is not finishing. Unknown
	 * modes, mode 17 with blank data and mode 800 without values show nothing. bAddFinishOption
	 * only matters for modes 2, 4, 6, 9 and 10.
	 */
	private void launchAppAlert(int nMode, final String strData, boolean bAddFinishOption) {
		AlertDialog.Builder builder = null;
		
		if(AppSettings.getInstance().isPaid())
			Log.d("MSActivity", "launchAppAlert --- START --- mode: " + nMode + ", bAddFinishOption: " + bAddFinishOption);
		
		// Mode 24 skips the switch below and runs only while dialog 0 is not showing. It builds
		// its location dialog once into alertDialog, and later calls re-show that same dialog.
		if(nMode == 24) {
			if(AppSettings.getInstance().isPaid())
				Log.d("MSActivity", "launchAppAlert");
			
			if(!isDialogShowing(0)) {
				if(AppSettings.getInstance().isPaid())
					Log.d("MSActivity", "launchAppAlert --- login screen is showing");
				
				if(alertDialog == null) {
					if(AppSettings.getInstance().isPaid())
						Log.d("MSActivity", "launchAppAlert --- build new alert dialog");
					
					AlertDialog.Builder locationBuilder = new MessageDialogBuilder(MainScreenActivity.this, 28);
					locationBuilder.setNegativeButton(AppUtils.getResourceString(MainScreenActivity.this, StringIds.ok), 
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								if(mapFragment != null)
									mapFragment.moveToDefaultLocation();
							}
						});
					
					alertDialog = locationBuilder.show();
				}
				else if(!alertDialog.isShowing()) {
					if(AppSettings.getInstance().isPaid())
						Log.d("MSActivity", "launchAppAlert --- show existing alert dialog");
					
					alertDialog.show();
				}
			}
			
			return;
		}
		
		switch(nMode) {
		case 0:
			builder = new MessageDialogBuilder(MainScreenActivity.this, 3);
			break;
			
		case 1:
			builder = new MessageDialogBuilder(MainScreenActivity.this, 4);
			break;
			
		case 2:
		case 4:
		case 6:
			// Mode 6 uses builder type 22, and modes 2 and 4 use type 2. The finish option turns
			// the button into Close, which finishes the activity, and makes the dialog impossible
			// to cancel.
			builder = new MessageDialogBuilder(MainScreenActivity.this, (nMode == 6) ? 22 : 2);
			
			if(bAddFinishOption) {
				builder.setPositiveButton(AppUtils.getResourceString(MainScreenActivity.this, StringIds.close), 
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							MainScreenActivity.this.finish();
						}
					});
				builder.setCancelable(false);
			}
			else
				builder.setPositiveButton(AppUtils.getResourceString(MainScreenActivity.this, StringIds.ok), null);
			
			break;
			
		case 3:
			builder = new MessageDialogBuilder(MainScreenActivity.this, 18);
			// The button opens the system location settings screen.
			builder.setNegativeButton(AppUtils.getResourceString(MainScreenActivity.this, StringIds.setting_dialog_positive), 
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
						startActivity(intent);
					}
				});
			break;
			
		case 5:
			builder = new MessageDialogBuilder(MainScreenActivity.this, 10);
			break;
			
		case 7:
		case 8:
			builder = new MessageDialogBuilder(MainScreenActivity.this, 13, strData);
			break;
			
		case 9:
		case 10:
			// Retry reruns retryStartup. The finish option adds an exit button that finishes the
			// activity and makes the dialog impossible to cancel.
			builder = new MessageDialogBuilder(MainScreenActivity.this, 29);
			builder.setPositiveButton(AppUtils.getResourceString(MainScreenActivity.this, StringIds.retry_connection), 
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						retryStartup();
					}
				});
			
			if(bAddFinishOption) {
				builder.setNegativeButton(AppUtils.getResourceString(MainScreenActivity.this, StringIds.ok_exit), 
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							MainScreenActivity.this.finish();
						}
					});
				builder.setCancelable(false);
			}
			break;
			
		case 11:
			builder = new MessageDialogBuilder(MainScreenActivity.this, 15, strData);
			break;
			
		case 12:
			builder = new MessageDialogBuilder(MainScreenActivity.this, 11);
			break;
			
		case 13:
			builder = new MessageDialogBuilder(MainScreenActivity.this, 12);
			break;
			
		case 14: {
			// A message containing "{0}" gets the user agent put in its place: "Showing centers
			// for {0}" with agent "A" becomes "Showing centers for A". Otherwise the default
			// message is used.
			String strOscMessage = AppUtils.getResourceString(MainScreenActivity.this, StringIds.alert_msg_one_stop_on);
			
			if(strOscMessage != null && strOscMessage.contains("{0}") 
					&& AppSettings.getInstance().getUserAgent() != null) {
				builder = new MessageDialogBuilder(MainScreenActivity.this, 14, 
						strOscMessage.replace("{0}", AppSettings.getInstance().getUserAgent()));
				break;
			}
			
			builder = new MessageDialogBuilder(MainScreenActivity.this, 14, 
					AppUtils.getResourceString(MainScreenActivity.this, StringIds.osc_showing_default));
			break;
		}
			
		case 15:
			builder = new MessageDialogBuilder(MainScreenActivity.this, 31);
			builder.setPositiveButton(AppUtils.getResourceString(MainScreenActivity.this, StringIds.ok), 
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						mapFragment.setupLocationManager();
					}
				});
			break;
			
		case 16:
			builder = new MessageDialogBuilder(MainScreenActivity.this, 17);
			builder.setNegativeButton(StringIds.ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					IntentUtils.openAppSettings(MainScreenActivity.this);
					dialog.dismiss();
				}
			});
			break;
			
		case 17:
			// Blank search data shows nothing. strData is final, so the yes listener can read it
			// when it is clicked.
			if(strData == null || "".equals(strData.trim()))
				return;
			
			// strData holds the search parameters passed in with the launching intent
			builder = new MessageDialogBuilder(MainScreenActivity.this, 30);
			builder.setNegativeButton(StringIds.yes, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					if(searchFragment != null) {
						SearchRequest request = ServiceRequestManager.createBaseSearchRequest(MainScreenActivity.this, true, false);
						
						// The keys are expected in the order state, city, zip, radius, and each
						// value runs up to the next key. The offsets 6, 5 and 4 are the lengths of
						// "state=", "city=" and "zip=". Example:
						// "state=TXcity=Austinzip=radius=25" gives state "TX", city "Austin" and
						// an empty zip. A value whose next key comes before it is skipped.
						if(strData.contains("state=") && strData.contains("city=")
								&& strData.indexOf("state=") + 6 <= strData.indexOf("city=")) {
							String strState = strData.substring(strData.indexOf("state=") + 6, strData.indexOf("city="));
							
							if(strState != null && !strState.equalsIgnoreCase("") && !strState.equalsIgnoreCase("null"))
								request.setState(strState);
							else
								request.setState("");
						}
						
						if(strData.contains("city=") && strData.contains("zip=")
								&& strData.indexOf("city=") + 5 <= strData.indexOf("zip=")) {
							String strCity = strData.substring(strData.indexOf("city=") + 5, strData.indexOf("zip="));
							
							if(strCity != null && !"".equals(strCity.trim()) && !strCity.equalsIgnoreCase("null")) {
								request.setCity(strCity);
								// A city sets search area 2 and a zip sets area 3. Because the zip
								// is parsed after the city,
								// "state=TXcity=Austinzip=78701radius=25" ends with area 3.
								request.setSearchArea(2);
							}
							else
								request.setCity("");
						}
						
						if(strData.contains("zip=") && strData.contains("radius=")
								&& strData.indexOf("zip=") + 4 <= strData.indexOf("radius=")) {
							String strZip = strData.substring(strData.indexOf("zip=") + 4, strData.indexOf("radius="));
							
							if(strZip != null && !strZip.equalsIgnoreCase("") && !strZip.equalsIgnoreCase("null")) {
								request.setZip(strZip);
								request.setSearchArea(3);
							}
							else
								request.setZip("");
						}
						
						searchFragment.runSearch(request);
					}
				}
			});
			break;
			
		case 18: {
			// A "{1}" in the question is replaced with the app name. Without one, the question is
			// shown unchanged.
			String strQuestion = AppUtils.getResourceString(MainScreenActivity.this, StringIds.exit_app_question);
			String strFormatted;
			
			if(strQuestion != null && !"".equals(strQuestion.trim()) && strQuestion.contains("{1}"))
				strFormatted = strQuestion.replace("{1}", AppUtils.getResourceString(MainScreenActivity.this, StringIds.app_name));
			else
				strFormatted = null;
			
			builder = new MessageDialogBuilder(MainScreenActivity.this, 19, (strFormatted == null) ? strQuestion : strFormatted);
			builder.setNegativeButton(AppUtils.getResourceString(MainScreenActivity.this, StringIds.yes), 
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						MainScreenActivity.this.finish();
					}
				});
			break;
		}
			
		case 19:
			builder = new MessageDialogBuilder(MainScreenActivity.this, 0);
			break;
			
		case 20:
			builder = new MessageDialogBuilder(MainScreenActivity.this, 1);
			break;
			
		case 21:
			builder = new MessageDialogBuilder(MainScreenActivity.this, 2);
			break;
			
		case 22:
		case 23:
			builder = new MessageDialogBuilder(MainScreenActivity.this, 32);
			builder.setPositiveButton(AppUtils.getResourceString(MainScreenActivity.this, StringIds.retry_connection), 
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Retry reruns the start-up pass without a location check.
						startupViewState(0, useOtherProviders, false);
					}
				});
			break;
			
		case 101:
			// Data containing "|" is stored as feedback e-mail data for the send button's e-mail
			// intent.
			if(strData != null && !"".equals(strData.trim()) && strData.contains("|"))
				AppSettings.getInstance().setFeedbackEmailData(strData);
			
			builder = new MessageDialogBuilder(MainScreenActivity.this, 33);
			builder.setNegativeButton(AppUtils.getResourceString(MainScreenActivity.this, StringIds.feedbackSendBtn2), 
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						IntentUtils.sendEmailIntent(MainScreenActivity.this, false, true);
					}
				});
			break;
			
		case 102:
			builder = new MessageDialogBuilder(MainScreenActivity.this, 27);
			break;
			
		case 110:
			builder = new MessageDialogBuilder(MainScreenActivity.this, 23);
			builder.setNegativeButton(AppUtils.getResourceString(MainScreenActivity.this, StringIds.auth_issue_websiteBtn), 
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						IntentUtils.openHelpLink(MainScreenActivity.this, "", 0);
					}
				});
			break;
			
		case 700:
			builder = new MessageDialogBuilder(MainScreenActivity.this, 5);
			break;
			
		case 701:
			builder = new MessageDialogBuilder(MainScreenActivity.this, 6);
			break;
			
		case 702:
			builder = new MessageDialogBuilder(MainScreenActivity.this, 7);
			break;
			
		case 703:
			builder = new MessageDialogBuilder(MainScreenActivity.this, 8);
			break;
			
		case 704:
			builder = new MessageDialogBuilder(MainScreenActivity.this, 9);
			break;
			
		case 800: {
			// Shown only when both the API key and the base URL are non-blank. The URL text is
			// linkified so it can be tapped.
			String strTitle = AppSettings.getInstance().getApiKey();
			String strMessage = AppSettings.getInstance().getBaseUrl();
			
			if(strTitle != null && strMessage != null && !"".equals(strTitle.trim()) && !"".equals(strMessage.trim())) {
				builder = new AlertDialog.Builder(MainScreenActivity.this);
				builder.setTitle(strTitle);
				
				SpannableString message = new SpannableString(strMessage);
				Linkify.addLinks(message, Linkify.ALL);
				
				builder.setMessage(message);
				builder.setPositiveButton(AppUtils.getResourceString(MainScreenActivity.this, StringIds.ok), null);
			}
			break;
		}
			
		default:
			break;
		}
		
		// Showing a dialog can throw once the window is gone, so any exception here is only
		// logged.
		try {
			if(builder != null && !isFinishing())
				builder.show();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * true goes to the tab 2 dialog. false, unless finishing, creates the login panel once and
	 * reuses it on later calls. The remember-me prompt appears only when the panel is first
	 * created, and its login button starts auto-login.
	 */
	private void initLogin(boolean bShowBackground) {
		if(AppSettings.getInstance().isPaid())
			Log.d("MainScreenActivity", "initLogin --- START --- bShowBackground ");
		
		if(bShowBackground) {
			onTabChanged(2);
		}
		else if(!isFinishing()) {
			loginDismissed = false;
			
			if(slidingPanel == null) {
				slidingPanel = new LoginScreenDialog(MainScreenActivity.this);
				
				if(!isFinishing())
					slidingPanel.show();
				
				if(AppSettings.getInstance().isRememberMeAvailable()
						&& AppUtils.getBooleanPref(MainScreenActivity.this, StringIds.rememberme, false)) {
					AlertDialog.Builder builder = new AlertDialog.Builder(MainScreenActivity.this);
					builder.setTitle(getString(StringIds.remember_me_title));
					builder.setMessage(getString(StringIds.remember_me_message));
					builder.setPositiveButton(getString(StringIds.login), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							if(slidingPanel != null)
								slidingPanel.autoLogin(true);
						}
					});
					builder.setNegativeButton(getString(StringIds.cancel), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
					builder.show();
				}
			}
			else if(!slidingPanel.isShowing())
				slidingPanel.show();
		}
	}
	
	// cycles map, list and split views (split only in landscape)
	private void onChangePerspective(boolean bImmediate) {
		if(AppSettings.getInstance().isPaid())
			Log.d("MSActivity", "onChangePerspective");
		
		// Portrait cycles 0 and 1 and landscape cycles 0, 1 and 2. For example, a portrait
		// viewState of 1 steps to 2 and wraps to 0.
		viewState++;
		
		if(landscape) {
			if(viewState > 2)
				viewState = 0;
		}
		else if(viewState > 1)
			viewState = 0;
		
		ImageView btnToggle = (ImageView)findViewById(ViewIds.btnToggle);
		LinearLayout splitPanel = (LinearLayout)findViewById(ViewIds.splitPanel_land);
		LinearLayout listPanel = (LinearLayout)findViewById(ViewIds.listViewFragmentPanel);
		LinearLayout mapPanel = (LinearLayout)findViewById(ViewIds.mapViewFragmentPanel);
		
		if(splitPanel != null && listPanel != null && mapPanel != null) {
			if(AppSettings.getInstance().isPaid())
				Log.d("MSActivity", "onChangePerspective - key views found");
			
			FragmentManager fm = getSupportFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			LinearLayout.LayoutParams listParams;
			LinearLayout.LayoutParams mapParams;
			
			// Sizes are 0 along the split axis, so the weights alone share the space: horizontal
			// in landscape, vertical in portrait.
			if(landscape) {
				splitPanel.setOrientation(LinearLayout.HORIZONTAL);
				listParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
				mapParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
			}
			else {
				splitPanel.setOrientation(LinearLayout.VERTICAL);
				listParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
				mapParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
			}
			
			switch(viewState) {
			case 0:
				if(AppSettings.getInstance().isPaid())
					Log.d("MSActivity", "onChangePerspective - case 0, orientation:" + landscape);
				
				// Landscape state 0 is the split: the list takes 49 and the map 51. Search and
				// both result fragments show, and advanced search follows its flag.
				if(landscape) {
					if(btnToggle != null)
						btnToggle.setImageDrawable(ViewStyleUtils.loadDrawable(MainScreenActivity.this, DrawableIds.map_ldpi));
					
					listParams.weight = 49.0f;
					mapParams.weight = 51.0f;
					mapPanel.setLayoutParams(mapParams);
					listPanel.setLayoutParams(listParams);
					mapPanel.setVisibility(View.VISIBLE);
					listPanel.setVisibility(View.VISIBLE);
					
					try {
						FragmentTransactions.popBackStackIfNeeded(fm, bImmediate);
						ft.setCustomAnimations(AnimIds.push_left_in, AnimIds.hide_exit_to_left_optsfrag);
						ft.show(mapFragment).show(listFragment).show(searchFragment);
						
						if(showingAdvancedSearch) {
							if(findViewById(ViewIds.main_view_container) != null)
								findViewById(ViewIds.main_view_container).setVisibility(View.GONE);
							
							if(findViewById(ViewIds.main_view_adv_search_container) != null)
								findViewById(ViewIds.main_view_adv_search_container).setVisibility(View.VISIBLE);
							
							ft.show(advancedSearchFragment);
						}
						else {
							if(findViewById(ViewIds.main_view_container) != null)
								findViewById(ViewIds.main_view_container).setVisibility(View.VISIBLE);
							
							ft.hide(advancedSearchFragment);
						}
						
						FragmentTransactions.commitTransaction(ft, bImmediate);
					}
					catch(IllegalStateException e) {
						e.printStackTrace();
					}
					catch(Exception e) {
						e.printStackTrace();
					}
					
					showingFullMap = false;
					break;
				}
				
				// Portrait state 0 gives the map the full weight and hides the list fragment.
				if(btnToggle != null)
					btnToggle.setImageDrawable(ViewStyleUtils.loadDrawable(MainScreenActivity.this, DrawableIds.list_state_ldpi));
				
				listParams.weight = 0.0f;
				mapParams.weight = 100.0f;
				mapPanel.setLayoutParams(mapParams);
				listPanel.setLayoutParams(listParams);
				mapPanel.setVisibility(View.VISIBLE);
				listPanel.setVisibility(View.VISIBLE);
				
				try {
					FragmentTransactions.popBackStackIfNeeded(fm, bImmediate);
					ft.setCustomAnimations(AnimIds.push_left_in, AnimIds.hide_exit_to_left_optsfrag);
					ft.hide(listFragment).show(mapFragment);
					
					if(showingAdvancedSearch) {
						if(findViewById(ViewIds.main_view_container) != null)
							findViewById(ViewIds.main_view_container).setVisibility(View.GONE);
						
						if(findViewById(ViewIds.main_view_adv_search_container) != null)
							findViewById(ViewIds.main_view_adv_search_container).setVisibility(View.VISIBLE);
					}
					else if(findViewById(ViewIds.main_view_container) != null)
						findViewById(ViewIds.main_view_container).setVisibility(View.VISIBLE);
					
					FragmentTransactions.commitTransaction(ft, bImmediate);
				}
				catch(Exception e) {
					e.printStackTrace();
				}
				
				// After the portrait switch both the advanced search flag and the full-map flag
				// are cleared, whatever the containers show.
				showingAdvancedSearch = false;
				showingFullMap = false;
				break;
				
			case 1:
				if(AppSettings.getInstance().isPaid())
					Log.d("MSActivity", "onChangePerspective - case 1, orientation:" + landscape);
				
				if(btnToggle != null)
					btnToggle.setImageDrawable(ViewStyleUtils.loadDrawable(MainScreenActivity.this, DrawableIds.list_state_ldpi));
				
				// Landscape state 1 gives the map the full weight and hides the list, so it counts
				// as the full map.
				if(landscape) {
					listPanel.setVisibility(View.VISIBLE);
					listParams.weight = 0.0f;
					mapParams.weight = 100.0f;
					mapPanel.setLayoutParams(mapParams);
					listPanel.setLayoutParams(listParams);
					mapPanel.setVisibility(View.VISIBLE);
					
					try {
						FragmentTransactions.popBackStackIfNeeded(fm, bImmediate);
						ft.setCustomAnimations(AnimIds.push_left_in, AnimIds.hide_exit_to_left_optsfrag);
						ft.show(mapFragment).hide(listFragment).show(searchFragment);
						
						if(showingAdvancedSearch) {
							if(findViewById(ViewIds.main_view_container) != null)
								findViewById(ViewIds.main_view_container).setVisibility(View.GONE);
							
							if(findViewById(ViewIds.main_view_adv_search_container) != null)
								findViewById(ViewIds.main_view_adv_search_container).setVisibility(View.VISIBLE);
							
							ft.show(advancedSearchFragment);
						}
						else
							ft.hide(advancedSearchFragment);
						
						FragmentTransactions.commitTransaction(ft, bImmediate);
					}
					catch(IllegalStateException e) {
						e.printStackTrace();
					}
					catch(Exception e) {
						e.printStackTrace();
					}
					
					showingFullMap = true;
					break;
				}
				
				// Portrait state 1 gives the list the full weight and hides the map.
				if(btnToggle != null)
					btnToggle.setImageDrawable(ViewStyleUtils.loadDrawable(MainScreenActivity.this, DrawableIds.map_ldpi));
				
				listParams.weight = 100.0f;
				mapParams.weight = 0.0f;
				mapPanel.setLayoutParams(mapParams);
				listPanel.setLayoutParams(listParams);
				mapPanel.setVisibility(View.VISIBLE);
				listPanel.setVisibility(View.VISIBLE);
				
				try {
					FragmentTransactions.popBackStackIfNeeded(fm, bImmediate);
					ft.setCustomAnimations(AnimIds.push_left_in, AnimIds.hide_exit_to_left_optsfrag);
					ft.hide(mapFragment).show(listFragment);
					
					if(showingAdvancedSearch) {
						if(findViewById(ViewIds.main_view_container) != null)
							findViewById(ViewIds.main_view_container).setVisibility(View.GONE);
						
						if(findViewById(ViewIds.main_view_adv_search_container) != null)
							findViewById(ViewIds.main_view_adv_search_container).setVisibility(View.VISIBLE);
					}
					else if(findViewById(ViewIds.main_view_container) != null)
						findViewById(ViewIds.main_view_container).setVisibility(View.VISIBLE);
					
					FragmentTransactions.commitTransaction(ft, bImmediate);
				}
				catch(IllegalStateException e) {
					e.printStackTrace();
				}
				catch(Exception e) {
					e.printStackTrace();
				}
				
				showingAdvancedSearch = false;
				showingFullMap = true;
				break;
				
			case 2:
				if(AppSettings.getInstance().isPaid())
					Log.d("MSActivity", "onChangePerspective - case 2, orientation:" + landscape);
				
				if(btnToggle != null)
					btnToggle.setImageDrawable(ViewStyleUtils.loadDrawable(MainScreenActivity.this, DrawableIds.split_state_ldpi));
				
				// Landscape state 2 shows the list alone, with the search fragment and advanced
				// search following its flag.
				mapParams.weight = 0.0f;
				listParams.weight = 100.0f;
				mapPanel.setLayoutParams(mapParams);
				listPanel.setLayoutParams(listParams);
				mapPanel.setVisibility(View.VISIBLE);
				listPanel.setVisibility(View.VISIBLE);
				
				try {
					FragmentTransactions.popBackStackIfNeeded(fm, bImmediate);
					ft.setCustomAnimations(AnimIds.push_left_in, AnimIds.hide_exit_to_left_optsfrag);
					ft.hide(mapFragment).show(listFragment).show(searchFragment);
					
					if(showingAdvancedSearch) {
						if(findViewById(ViewIds.main_view_container) != null)
							findViewById(ViewIds.main_view_container).setVisibility(View.GONE);
						
						if(findViewById(ViewIds.main_view_adv_search_container) != null)
							findViewById(ViewIds.main_view_adv_search_container).setVisibility(View.VISIBLE);
						
						ft.show(advancedSearchFragment);
					}
					else {
						if(findViewById(ViewIds.main_view_container) != null)
							findViewById(ViewIds.main_view_container).setVisibility(View.VISIBLE);
						
						if(findViewById(ViewIds.main_view_adv_search_container) != null)
							findViewById(ViewIds.main_view_adv_search_container).setVisibility(View.GONE);
						
						ft.hide(advancedSearchFragment);
					}
					
					FragmentTransactions.commitTransaction(ft, bImmediate);
				}
				catch(IllegalStateException e) {
					e.printStackTrace();
				}
				catch(Exception e) {
					e.printStackTrace();
				}
				
				showingAdvancedSearch = false;
				showingFullMap = false;
				break;
				
			default:
				break;
			}
			
			if(AppSettings.getInstance().isPaid())
				Log.d("MSActivity", "onChangePerspective - END");
		}
	}
	
	/**
	 * Sets the task flag and shows progress under the caller's tag. endLocalTask undoes both.
	 */
	private void onTaskStartLocal(String strCallingTag) {
		if(AppSettings.getInstance().isPaid())
			Log.d("MainScreenActivity", "onTaskStartLocal - START");
		
		taskRunning = true;
		onSubmit(strCallingTag);
	}
	
	/**
	 * Logs the search fragment's four start-up step flags, only in paid builds.
	 */
	private void logLoadingSteps() {
		if(searchFragment != null && AppSettings.getInstance().isPaid())
			Log.d("MainScreenActivity", "startup - setting loading step: bNewsReceived" + searchFragment.newsReceived 
					+ ", bUpdatesStarted" + searchFragment.updatesStarted 
					+ ", bOscRetrieved" + searchFragment.oscRetrieved 
					+ ", bTop100Called" + searchFragment.hotOneHundredCalled);
	}
	
	/**
	 * Full map means the map fragment is visible and the list fragment is not. The advanced search
	 * flag copies that fragment's visibility.
	 */
	private void saveViewFlags() {
		boolean bMapVisible = mapFragment != null && mapFragment.isVisible();
		
		showingFullMap = !(listFragment != null && listFragment.isVisible()) && bMapVisible;
		showingAdvancedSearch = advancedSearchFragment != null && advancedSearchFragment.isVisible();
	}
	
	/**
	 * Starts a center search only when centers are enabled, none are loaded yet and a search
	 * fragment exists.
	 */
	private void showServiceCentersIfNeeded() {
		if(AppUtils.getBooleanResource(MainScreenActivity.this, StringIds.service_centers_enabled)
				&& (oneStopCenterResponse == null || oneStopCenterResponse.getSearchResults() == null 
					|| oneStopCenterResponse.getSearchResults().size() == 0) 
				&& searchFragment != null)
			searchFragment.searchForOneStopCenters();
	}
	
	/**
	 * Without a network it shows the start-up network alert again. Otherwise it reruns start-up
	 * only while a step is still unfinished, without other location providers.
	 */
	private void retryStartup() {
		if(!DeviceUtils.isNetworkAvailable(MainScreenActivity.this))
			launchAppAlert(10, "<ALERT_START_NETWORK_ISSUE_MODE>", true);
		else if(!newsReady || !updatesReady || !oscReady || !top100Ready)
			startupViewState(0, false, false);
	}
	
	/**
	 * No network shows alert 9 with an exit button. A result of 0 (ConnectionResult.SUCCESS)
	 * applies the perspective, and any other result, or an exception turned into -1, shows alert 6
	 * with a close button.
	 */
	private void checkGooglePlayServices() {
		if(!DeviceUtils.isNetworkAvailable(MainScreenActivity.this)) {
			launchAppAlert(9, "<ALERT_NETWORK_ISSUE_MODE>", true);
		}
		else {
			int nResult;
			
			try {
				nResult = com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(MainScreenActivity.this);
			}
			catch(Exception e) {
				e.printStackTrace();
				nResult = -1;
			}
			
			if(nResult == 0)
				setPerspective();
			else
				launchAppAlert(6, "<ALERT_GOOGLE_PLAY_NA_MODE>", true);
		}
	}
	
	/**
	 * Toggles the menu: hidden opens it, and anything else closes it. Nothing happens while dialog
	 * 0 is showing. Each call clears menuPending and both view flags.
	 */
	private void displaySlideMenuFragment() {
		if(AppSettings.getInstance().isPaid())
			Log.d("MainScreenActivity", "displaySlideMenuFragment - START");
		
		menuPending = false;
		
		if(!isDialogShowing(0)) {
			slideMenuMode = 0;
			
			// Mode 1 refreshes the menu and shows the touch-blocking border before the menu slides
			// in. Mode 0 hides both.
			if(slideMenuFragment != null && slideMenuFragment.isHidden() && !slideMenuFragment.isVisible())
				slideMenuMode = 1;
			
			showingAdvancedSearch = false;
			showingFullMap = false;
			
			if(AppSettings.getInstance().isPaid())
				Log.d("MainScreenActivity", "displaySlideMenuFragment - mode: " + slideMenuMode);
			
			switch(slideMenuMode) {
			case 0:
				try {
					getSupportFragmentManager().beginTransaction()
						.setCustomAnimations(AnimIds.show_from_left_optsfrag, AnimIds.hide_exit_to_left_optsfrag)
						.hide(slideMenuFragment).commit();
				}
				catch(IllegalStateException e) {
					e.printStackTrace();
				}
				
				if(findViewById(ViewIds.llBorder) != null)
					findViewById(ViewIds.llBorder).setVisibility(View.GONE);
				
				break;
				
			case 1:
				if(slideMenuFragment != null)
					slideMenuFragment.refreshMenu();
				
				if(findViewById(ViewIds.llBorder) != null)
					findViewById(ViewIds.llBorder).setVisibility(View.VISIBLE);
				
				try {
					getSupportFragmentManager().beginTransaction()
						.setCustomAnimations(AnimIds.show_from_left_optsfrag, AnimIds.hide_exit_to_left_optsfrag)
						.show(slideMenuFragment).commit();
				}
				catch(IllegalStateException e) {
					e.printStackTrace();
				}
				
				break;
				
			default:
				break;
			}
		}
	}
	
	private void setPerspective() {
		if(AppSettings.getInstance().isPaid())
			Log.d("MSActivity", "setPerspective");
		
		// With results the perspective becomes 2, and onChangePerspective first adds 1 and wraps 3
		// to 0: portrait then shows the full map and landscape the 49/51 split. Without results,
		// landscape gets the same split, while portrait goes from 0 to 1, the list alone.
		if(searchResponse != null && searchResponse.getResults() != null && searchResponse.getResults().size() > 0)
			viewState = 2;
		else
			viewState = (landscape) ? 2 : 0;
		
		// The step taken by onChangePerspective turns the preset viewState into the layout that is
		// shown.
		onChangePerspective(false);
		
		if(AppSettings.getInstance().isPaid())
			Log.d("MSActivity", "setPerspective --- END");
	}
	
	/**
	 * Brings back the main container, hides the advanced search container and fragment, and clears
	 * the flag. A commit after the state is saved is caught and logged.
	 */
	private void hideAdvancedSearch() {
		if(getSupportFragmentManager() != null) {
			if(findViewById(ViewIds.main_view_container) != null)
				findViewById(ViewIds.main_view_container).setVisibility(View.VISIBLE);
			
			if(findViewById(ViewIds.main_view_adv_search_container) != null)
				findViewById(ViewIds.main_view_adv_search_container).setVisibility(View.GONE);
			
			showingAdvancedSearch = false;
			
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			
			try {
				FragmentTransactions.setCustomAnimations(ft, AnimIds.push_left_in, AnimIds.hide_exit_to_left_optsfrag);
				FragmentTransactions.hideFragment(ft, advancedSearchFragment).commit();
			}
			catch(IllegalStateException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 0 and 6 are only logged. 1, 5 and 7 close the login. 2 logs in anonymously unless a session
	 * id exists, and 9 always does. 3 and 8 stop loading and show the bad-login toast for config
	 * 0, or alert 2 with an exit option for config 500.
	 */
	@Override
	public void onRangeChanged(int nMode, int nConfig) {
		if(AppSettings.getInstance().isPaid())
			Log.d("MainScreenActivity", "onUserLoginResult - mode:" + nMode + ", config:" + nConfig);
		
		switch(nMode) {
		case 0:
		case 6:
			if(AppSettings.getInstance().isPaid())
				Log.d("MainScreenActivity", "onUserLoginResult - LOGIN_FAILED OR MINILOGIN_FAILED");
			
			break;
			
		case 1:
		case 5:
		case 7:
			if(AppSettings.getInstance().isPaid())
				Log.d("MainScreenActivity", "onUserLoginResult - " + nMode);
			
			onLoginDismissed();
			break;
			
		case 2:
			if(AppSettings.getInstance().isPaid())
				Log.d("MainScreenActivity", "onUserLoginResult - skip sign in");
			
			if(sid != null && !sid.equalsIgnoreCase(""))
				break;
			
			onAddressResolved("", "", "");
			break;
			
		case 3:
		case 8:
			if(AppSettings.getInstance().isPaid())
				Log.d("MainScreenActivity", "OnInvalidLoginAttempt - START");
			
			setLoadingState(true);
			
			if(nConfig == 0) {
				Toast.makeText(MainScreenActivity.this, 
						AppUtils.getResourceString(MainScreenActivity.this, StringIds.username_password_prompt), 
						Toast.LENGTH_SHORT).show();
				break;
			}
			
			if(nConfig == 500)
				launchAppAlert(2, "", true);
			
			break;
			
		case 9:
			if(AppSettings.getInstance().isPaid())
				Log.d("MainScreenActivity", "onUserLoginResult - skip sign in");
			
			onAddressResolved("", "", "");
			break;
			
		default:
			break;
		}
	}
	
	@Override
	public void onJobSelected(int nAction, JobDetailHtml job) {
		if(job != null) {
			switch(nAction) {
			case 41:
				if(AppSettings.getInstance().isPaid())
					Log.d("MainScreenActivity", "handleJobDetailCallback --- DETAIL_ACTION_APPLY");
				
				apply(job, true, getClass().getName());
				break;
				
			case 42: {
				// Action 1 checks the job against the stored favorites. A job already marked
				// favorite gets the favorites alert instead of the save dialog.
				SaveRecordTask task = new SaveRecordTask(MainScreenActivity.this) {
					
					protected void onResult(JobDetailHtml detail) {
						if(detail != null) {
							if(detail.isFavorite() != null && detail.isFavorite())
								launchAppAlert(19, "<ALERT_FAVORITES>", false);
							else
								showSaveFavoriteDialog(detail);
						}
					}
					
					@Override
					protected void onPostExecute(JobDetailHtml result) {
						onResult(result);
					}
					
				};
				
				// Action 1 makes the task look the job up in the stored favorites before onResult
				// decides what to show.
				task.setAction(1);
				task.execute(job);
				break;
			}
				
			case 43:
				sendEmail(job);
				break;
				
			case 44:
				JobApplyUtils.shareJob(MainScreenActivity.this, job);
				break;
				
			default:
				break;
			}
		}
	}
	
	/**
	 * 11 and 12 open the detail and save the job without inserting it; only 11 asks for the
	 * featured detail. 13 and 14 run a database task in that mode and refresh the menu when it is
	 * on screen.
	 */
	@Override
	public void onJobSelected(int nAction, JobPosting job) {
		switch(nAction) {
		case 11:
		case 12:
			onSelectionChanged("MenuJobDetail", job, new boolean[]{true, false, nAction == 11});
			break;
			
		case 13:
		case 14: {
	        if(AppSettings.getInstance().isPaid())
	              Log.d("MainScreenActivity", "onSlideMenuDataSelected --- ");
	        
	        DatabaseTask dbTask = new DatabaseTask(MainScreenActivity.this) {
	    		
	    		@Override
	            protected void showResult(String result) {
	    			if(slideMenuFragment != null && !slideMenuFragment.isHidden())
						slideMenuFragment.refreshMenu();
	    		}
	    		
	    		@Override
	    		protected void onPostExecute(String result) {
	    			showResult(result);
	    		}
				
	    	};
	    	
	    	dbTask.setMode(nAction);
	    	dbTask.execute(job);
            break;
		}
            
		default:
			break;
		}
	}
	
	/**
	 * Row updates only raise the alert whose mode and data they pass.
	 */
	@Override
	public void onRowUpdated(int nMode, String strData) {
		launchAppAlert(nMode, strData, false);
	}
	
	/**
	 * Responses are sent on by type: search responses are service centers, message responses are
	 * news, and job responses are searches. Request 64 skips the alerts. A null response is sent
	 * on by request code instead, so a failed fetch still finishes its start-up step.
	 */
	@Override
	public void onResponse(int nRequest, boolean bSuccess, BaseHttpResponse response) {
		if(response != null) {
			if(response instanceof SearchResponse)
				handleOneStopCenterResponse(bSuccess, (SearchResponse)response);
			else if(response instanceof MessagesResponse)
				handleMessagesResponse(bSuccess, (MessagesResponse)response);
			else if(response instanceof JobsResponse) {
				if(nRequest == 64)
					handleSearchResponse((JobsResponse)response, nRequest, true);
				else
					handleSearchResponse((JobsResponse)response, nRequest, false);
			}
		}
		else {
			switch(nRequest) {
			case 60:
				handleMessagesResponse(bSuccess, null);
				break;
				
			case 61:
				handleOneStopCenterResponse(bSuccess, null);
				break;
				
			case 63:
				handleSearchResponse(null, nRequest, false);
				break;
				
			case 64:
				handleSearchResponse(null, nRequest, true);
				break;
				
			default:
				break;
			}
		}
	}
	
	/**
	 * The home button runs the inherited handling first and then toggles the slide menu.
	 */
	@Override
	protected void onHomeClicked() {
		super.onHomeClicked();
		displaySlideMenuFragment();
	}
}
