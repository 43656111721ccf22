package com.dranetro.common.fragments.search;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dranetro.common.ResourceIds;
import com.dranetro.common.callback.RequestListener;
import com.dranetro.common.fragments.CoreFragment;
import com.dranetro.common.utils.AppSettings;
import com.dranetro.common.utils.DeviceUtils;
import com.dranetro.gsimobilewslib.services.requests.SearchRequest;
import com.dranetro.gsimobilewslib.services.responses.JobsResponse;

public class BaseSearchFragment extends CoreFragment {
	/**
	 * These are static, so keyword and location are shared by all instances and outlive any single
	 * view.
	 */
	protected static String keyword = "";
	protected static String cityStateZip = "";
	protected boolean searching = false;
	protected RequestListener callbacks = null;

	/**
	 * True while a search request is running.
	 * @return True if a search was started and has not ended yet.
	 */
	public boolean isSearching() {
		return searching;
	}

	/**
	 * Applies the theme color to the form. No-op by default; subclasses color their own views.
	 * @param theme Theme value passed by the activity.
	 */
	public void applyThemeColor(int theme) {
	}

	/**
	 * Moves the focus to the search keyword field.
	 */
	public void focusSearchKeyword() {
		if (getView() != null) {
			if (getView().findViewById(ResourceIds.ViewIds.etSearchKeyword) != null) {
				EditText edSearchKeyword = (EditText) getView().findViewById(ResourceIds.ViewIds.etSearchKeyword);
				if (edSearchKeyword != null) {
					edSearchKeyword.requestFocus();
					DeviceUtils.hideSoftKeyboard(getView(), getActivity());
				}
			}
		}
	}

	/**
	 * @return Text of the city, state or zip field, or an empty string.
	 */
	public String getCityStateZip() {
		String result = "";
		
		if (getView() != null) {
			if (getView().findViewById(ResourceIds.ViewIds.tvCityStateZip) != null) {
				TextView tvCityStateZip = (TextView) getView().findViewById(ResourceIds.ViewIds.tvCityStateZip);
				if (tvCityStateZip != null) result = tvCityStateZip.getText().toString();
			}
		}
		
		return result;
	}

	/**
	 * @return Text entered in the search keyword field, or an empty string.
	 */
	public String getKeyword() {
		String result = "";
		
		if (getView() != null) {
			if (getView().findViewById(ResourceIds.ViewIds.etSearchKeyword) != null) {
				EditText edSearchKeyword = (EditText) getView().findViewById(ResourceIds.ViewIds.etSearchKeyword);
				if (edSearchKeyword != null) result = edSearchKeyword.getText().toString();
			}
		}
		
		return result;
	}

	/**
	 * Stores the keyword and location fields in the shared static values.
	 */
	protected void saveInputs() {
		// Without a view, the shared values keep their previous text.
		if (getView() != null) {
			if (getView().findViewById(ResourceIds.ViewIds.tvCityStateZip) != null) {
				TextView tvCityStateZip = (TextView) getView().findViewById(ResourceIds.ViewIds.tvCityStateZip);
				if (tvCityStateZip != null) cityStateZip = tvCityStateZip.getText().toString();
			}
			
			if (getView().findViewById(ResourceIds.ViewIds.etSearchKeyword) != null) {
				EditText edSearchKeyword = (EditText) getView().findViewById(ResourceIds.ViewIds.etSearchKeyword);
				if (edSearchKeyword != null) keyword = edSearchKeyword.getText().toString();
			}
		}
	}

	/**
	 * Binds the search fragment to the request listener. 
	 * @param activity Parent activity implementing the request listener.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		
		// The activity must implement RequestListener, or the cast throws ClassCastException.
		callbacks = (RequestListener) activity;
	}
	
	/**
	 * Shows the soft keyboard for the given view.
	 * @param view View receiving the keyboard input.
	 */
	public void showKeyboard(View view) {
		try {
		    // getActivity() is null when the fragment is not attached. The resulting exception is
		    // only printed.
		    InputMethodManager mgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		    mgr.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
		} catch (Exception e) { e.printStackTrace(); }
	}


	/**
	 * Sets the location stored in the shared value and shows it in the
	 * location field.
	 * @param value The location text.
	 */
	public void setCityStateZip(String value) {
		if (getView() != null) {
			if (getView().findViewById(ResourceIds.ViewIds.tvCityStateZip) != null) {
				TextView tvCityStateZip = (TextView) getView().findViewById(ResourceIds.ViewIds.tvCityStateZip);
				// The shared value changes only when the field exists. setKeyword stores its value
				// even without a view.
				cityStateZip = value;
				if (tvCityStateZip != null) tvCityStateZip.setText(cityStateZip);
			}
		}
	}

	/**
	 * Passes the outcome of a finished search task to the listener.
	 * Request code 64 is always followed by finishing request 92.
	 * @param tag Log tag.
	 * @param vosRequest Code of the finished request.
	 * @param result Response of the task, may be null.
	 */
	protected void onTaskComplete(String tag, int vosRequest, JobsResponse result) {
		if (callbacks != null) {
			if (result == null) {
				if (AppSettings.getInstance().isPaid()) Log.d(tag, "onTaskCompleteSearchTask --- result is null");
				
				// In this branch, request 92 is finished before onResponse. In the other branches
				// for request 64, onResponse comes first.
				if (vosRequest == 64) {
					callbacks.onCount(92);
					callbacks.onResponse(vosRequest, false, null);
				}
				else {
					callbacks.onResponse(vosRequest, false, null);
					callbacks.onRowUpdated(4, "");
				}
			} else 	if (result.isApplicationKilled()) {
				if (AppSettings.getInstance().isPaid()) Log.d(tag, "onTaskCompleteSearchTask --- application killed");
				
				if (vosRequest == 64) callbacks.onCount(92);
				
				// The message is trimmed, so a whitespace-only message uses the stored text.
				if (result.getKsMessage() != null && !"".equals(result.getKsMessage().trim())) {
					callbacks.onMessage(result.getKsMessage());
				} else if (getActivity() != null) {
					callbacks.onMessage(getActivity().getString(ResourceIds.StringIds.kill_app_msg));
				} else if (callbacks instanceof Context) {
					callbacks.onMessage(((Context) callbacks).getString(ResourceIds.StringIds.kill_app_msg));
				}
			} else if (result.getHttpResponse() == null) {
				callbacks.onResponse(
					vosRequest, 
					false, 
					result
				);
				
				if (vosRequest == 64) 
					callbacks.onCount(92);
			} else if (result.getHttpResponse().getResponseCode() == 401) {
				if (vosRequest == 64) {
					callbacks.onResponse(vosRequest, false, null);
					callbacks.onCount(92);
				} else {
					callbacks.onTabChanged(1);
				}
			} else if (!result.getHttpResponse().isConnectionTimeout()
					&& result.getHttpResponse().getError() == null
					&& result.getHttpResponse().getResponseCode() < 500) {
				// The response arrived without an error
				if (AppSettings.getInstance().isPaid()) Log.d(tag, "onTaskCompleteSearchTask --- VosJobSearchResponse instance has arrived");
				
				callbacks.onResponse(
					vosRequest, 
					false, 
					result
				);
				
				if (vosRequest == 64) 
					callbacks.onCount(92);
			} else if (vosRequest == 64) {
				callbacks.onResponse(vosRequest, false, null);
				callbacks.onCount(92);
			} else if (result.getHttpResponse().getResponseCode() == 503) {
				// Service unavailable
				callbacks.onRowUpdated(
					1, 
					""
				);
			} else {
				// Error 1 is shown only for 503. Every other failure shows error 4.
				callbacks.onRowUpdated(
					4, 
					""
				);
			}
		}
	}

	/**
	 * Sets the keyword and shows it in the search keyword field.
	 * @param value The keyword text.
	 */
	public void setKeyword(String value) {
		keyword = value;
		
		if (getView() != null) {
			if (getView().findViewById(ResourceIds.ViewIds.etSearchKeyword) != null) {
				EditText edSearchKeyword = (EditText) getView().findViewById(ResourceIds.ViewIds.etSearchKeyword);
				if (edSearchKeyword != null) edSearchKeyword.setText(keyword);
			}
		}
	}

	/**
	 * Sets the location type of the request from its zip, city or county
	 * and state values.
	 * @param request Request to update.
	 * @return False if no usable location was set.
	 */
	protected boolean applyLocation(SearchRequest request) {
		boolean applied = true;
		// A zip wins over city and state, giving type 3. A city with a state gives 2, or 4 when it
		// contains "county" or "parish" in any case. Anything else gives 1 and returns false.
		if (request.getZip() != null && !"".equals(request.getZip().trim())) {
			request.setSearchArea(3);
		} else if (request.getCity() != null && !"".equals(request.getCity().trim())
				&& request.getState() != null && !"".equals(request.getState().trim())) {
			if (!request.getCity().toLowerCase().contains("county")
					&& !request.getCity().toLowerCase().contains("parish")) {
				request.setSearchArea(2);
			} else {
				request.setSearchArea(4);
			}
		} else {
			request.setSearchArea(1);
			applied = false;
		}
		
		return applied;
	}

	/**
	 * Sets searching to false and tells the listener that the search ended.
	 * @param reason Text describing where the search ended.
	 */
	protected void onSearchEnded(String reason) {
		searching = false;
		if (callbacks != null) callbacks.onCancel(reason);
	}

	/**
	 * Sets location type 3 when the zip value of the request is present.
	 * @param request Request to update.
	 * @return True if the zip value was present.
	 */
	protected boolean assignCityType(SearchRequest request) {
		// Without a zip, the location type is left unchanged.
		if (request.getZip() != null && !"".equals(request.getZip().trim())) {
			request.setSearchArea(3);
			return true;
		} else return false;
	}

	/**
	 * Sets searching to true and tells the listener that a search started.
	 * @param reason Text describing where the search started.
	 */
	protected void onSearchStarted(String reason) {
		// The flag is set before the listener runs, so isSearching is already true inside the
		// callback.
		searching = true;
		if (callbacks != null) callbacks.onSubmit(reason);
	}

	/**
	 * Sets the location type from the city or county value of the request:
	 * 4 for a county, 2 otherwise.
	 * @param request Request to update.
	 * @return True if the city or county value was present.
	 */
	protected boolean assignCountyType(SearchRequest request) {
		if (request.getCity() != null && !"".equals(request.getCity().trim())) {
			// Unlike applyLocation, this checks only "county", not "parish", and needs no state.
			if (request.getCity().toLowerCase().contains("county")) request.setSearchArea(4);
			else request.setSearchArea(2);
			return true;
		} else return false;
	}
	
	/**
	 * Logs the low memory warning and requests a garbage collection.
	 */
	@Override
	public void onLowMemory() {
		Log.w("GsiJobSearchFragment", "MEMORY - Low memory!!!");
		super.onLowMemory();
		System.gc();
	}

	
	/**
	 * Requests a garbage collection once the fragment is destroyed.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		System.gc();
	}
}
