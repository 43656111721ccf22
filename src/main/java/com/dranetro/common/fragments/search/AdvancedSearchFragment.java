/*
 * Drives an advanced job-search form. It binds the form's widgets, fills the county, city and zip
 * suggestion lists and the occupation spinners from background DataFillTask loads, and builds a
 * SearchRequest from the form that runs as a JobSearchTask. Location loads take a key, usually a
 * state code, and a numeric fill mode. Their results come back as filter objects, which are routed
 * by type and by getWhich() to the matching widget. A static saved search is written back into the
 * form by loadPreviousSearch, either at once or after location data arrives. The initializing flag
 * and the detaching of spinner listeners around programmatic selections keep setup and restores
 * from wiping fields or starting reloads.
 */
package com.dranetro.common.fragments.search;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dranetro.common.ResourceIds;
import com.dranetro.common.adapters.SocGroupSpinnerAdapter;
import com.dranetro.common.model.KeyValuePair;
import com.dranetro.common.model.SortableEntry;
import com.dranetro.common.model.soc.SocGroup;
import com.dranetro.common.search.GroupFilter;
import com.dranetro.common.search.MunicipalFilter;
import com.dranetro.common.search.OnetFilter;
import com.dranetro.common.search.SearchCriteria;
import com.dranetro.common.search.SearchFilter;
import com.dranetro.common.service.ServiceRequestManager;
import com.dranetro.common.async.DataFillTask;
import com.dranetro.common.async.JobSearchTask;
import com.dranetro.common.utils.AppSettings;
import com.dranetro.common.utils.AppUtils;
import com.dranetro.common.utils.DeviceUtils;
import com.dranetro.common.utils.InputFormatter;
import com.dranetro.common.utils.MilitaryCodes;
import com.dranetro.common.utils.OnetOccupations;
import com.dranetro.common.utils.StateLookup;
import com.dranetro.common.utils.ViewStyleUtils;
import com.dranetro.gsimobilewslib.model.SearchParams;
import com.dranetro.gsimobilewslib.services.requests.BaseRequest;
import com.dranetro.gsimobilewslib.services.requests.SearchRequest;
import com.dranetro.gsimobilewslib.services.responses.JobsResponse;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Advanced search form fragment.
 */
public class AdvancedSearchFragment extends BaseSearchFragment {

	/**
	 * Log tag. It is also passed to onSearchEnded and onTaskComplete, and it prefixes the label
	 * given to onSearchStarted.
	 */
	private static final String TAG = "AdvancedSearchFragment";

	/**
	 * Static, so a single saved search is shared by every instance of this fragment and outlives
	 * any one instance. applySavedSearch sets it, resetForm clears it, and loadPreviousSearch does
	 * nothing while it is null.
	 */
	private static SearchCriteria savedSearch = null;
	// views
	private Spinner stateSpinner = null;

	/**
	 * These spinner references are cached by bindViews and stay null if the layout lacks the view.
	 * Most methods check them before use.
	 */
	private Spinner socGroupSpinner = null;
	private Spinner mocFilterSpinner = null;
	private Spinner mocSpinner = null;
	private Spinner onetSpinner = null;
	/**
	 * True from construction until the runnable posted on the state spinner in bindViews runs.
	 * While it is true, resetField keeps field text and clearRadius does nothing, so setup and
	 * early restores are not undone by the first selection events.
	 */
	private boolean initializing = true;
	/**
	 * Read from a boolean resource in bindViews. When false, the MOC section is hidden and
	 * performSearch skips applyMocCode.
	 */
	private boolean mocSearchEnabled = false;

	/**
	 * Reset the search form.
	 */
	private void resetSearchForm() {
		// Only adjusts the UI: it focuses the keyword field, hides the keyboard and scrolls to the
		// top. Field values are not cleared here; resetForm does that.
		if (getView() != null) {
			if (getView().findViewById(ResourceIds.ViewIds.etSearchKeyword) != null) {
				final EditText etSearchKeyword = (EditText) getView().findViewById(ResourceIds.ViewIds.etSearchKeyword);
				if (etSearchKeyword != null) {
					etSearchKeyword.requestFocus();
				}
			}

			DeviceUtils.hideSoftKeyboard(getView(), getActivity());
			final ScrollView scrollView1 = (ScrollView) getView().findViewById(ResourceIds.ViewIds.adv_search_scrollView1);
			if (scrollView1 != null) {
				scrollView1.scrollTo(0, 0);
			}
		}
		// Rebuilds the MOC filter adapter from the branch names, then starts a fill-mode-5 load
		// for "All" on the thread pool, so it is not queued behind state loads.
		populateFilterSpinner();
		loadLocationData("All", 5, 5, false);
	}

	/**
	 * Clear the current county option.
	 */
	private void clearCountySelection() {
		// Moves the county spinner to its first entry. That entry is the single blank item when
		// populateAdapter had no data, which applyFormLocation skips, or otherwise the first
		// county name.
		if (getView() != null) {
			if (getView().findViewById(ResourceIds.ViewIds.actAdvSearchCounty) != null) {
				final Spinner actAdvSearchCounty = (Spinner) getView().findViewById(ResourceIds.ViewIds.actAdvSearchCounty);
				if (actAdvSearchCounty != null) {
					actAdvSearchCounty.setSelection(0);
				}
			}
		}
	}

	/**
	 * Clear the current radius value.
	 */
	private void clearRadius() {
		if (getView() != null) {
			// Skipped while initializing, so a radius written during setup or a restore is not
			// wiped by the first state selection.
			if (getView().findViewById(ResourceIds.ViewIds.etAdvSearchRadius) != null && !initializing) {
				final EditText etAdvSearchRadius = (EditText) getView().findViewById(ResourceIds.ViewIds.etAdvSearchRadius);
				if (etAdvSearchRadius != null) {
					etAdvSearchRadius.setText("");
				}
			}
		}
	}

	/**
	 * Clear the currently selected Military Occupational Code option.
	 */
	private void clearMocSelection() {
		if (mocFilterSpinner != null) {
			// The etMocCode text must be cleared as well, because applyMocCode treats a non-empty
			// code field as the condition for applying a MOC search at all.
			mocFilterSpinner.setSelection(0, false);
		}
		setFieldText("", ResourceIds.ViewIds.etMocCode);
	}

	/**
	 * Clear the currently selected SOC option.
	 */
	private void clearSocGroupSelection() {
		// Position 0 is the "all" group. performSearch turns it into a null soc group list.
		if (socGroupSpinner != null) {
			socGroupSpinner.setSelection(0, false);
		}
	}

	/**
	 * Force focus on the city entry field.
	 */
	private void focusCityField() {
		// Called when applyAreaSelection rejects a search. It reports row 0 with empty text to the
		// callbacks, then moves focus to the city field so the user can supply a location.
		callbacks.onRowUpdated(0, "");
		if (getView() != null) {
			if (getView().findViewById(ResourceIds.ViewIds.actAdvSearchCity) != null) {
				getView().findViewById(ResourceIds.ViewIds.actAdvSearchCity).requestFocus();
			}
		}
	}

	/**
	 * Handle a new state selection.
	 * 
	 * @param position
	 *            The selected position.
	 * @param locationsOnly
	 *            <code>true</code> to reload the saved search once the zip
	 *            data arrives.
	 */
	private void onStateSelected(int position, boolean locationsOnly) {
		// -1 is the AdapterView invalid position, which leaves the form untouched.
		if (position != -1) {
			// Clears the city and zip text (unless initializing) and resets the county and radius,
			// so no location from the previous state is sent with the new one.
			resetField(false, ResourceIds.ViewIds.actAdvSearchZip);
			resetField(false, ResourceIds.ViewIds.actAdvSearchCity);
			clearCountySelection();
			clearRadius();

			// Indexes the StateLookup array directly with the spinner position. This works because
			// bindViews builds the state adapter from that same array, so positions line up.
			final KeyValuePair selected = StateLookup.getStates(getActivity())[position];
			final String value = selected.getKey();
			// A null or blank key starts no loads.
			if (value != null && !"".equals(value.trim())) {
				// All three loads use the serial executor, so modes 2, 1 and 3 run one after
				// another in that order. With locationsOnly, the third load reports mode 4, which
				// makes handleResults restore the saved search once that data has arrived.
				loadLocationData(value, 2, 2, true);
				loadLocationData(value, 1, 1, true);
				if (!locationsOnly) {
					loadLocationData(value, 3, 3, true);
				} else {
					loadLocationData(value, 3, 4, true);
				}
			}
		}
	}

	/**
	 * Populate the appropriate suggestion adapter with locations data retrieved
	 * from the service.
	 * 
	 * @param view
	 *            The adapter root view.
	 * @param filter
	 *            The returned locations filter data.
	 */
	private void populateAdapter(Object view, MunicipalFilter filter) {
		// Takes Object because handleResults passes whatever findViewById returned, or null. Only
		// AutoCompleteTextView targets (city, zip) and Spinner targets (county) are filled;
		// anything else is ignored.
		if (view != null) {
			if (view instanceof AutoCompleteTextView) {
				final AutoCompleteTextView viewToPopulate = (AutoCompleteTextView) view;
				// A null filter or a null municipal list yields a single blank entry rather than
				// an empty adapter. For the county spinner, position 0 is then that blank entry,
				// which applyFormLocation ignores.
				viewToPopulate.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, filter != null
						&& filter.getMunicipals() != null ? filter.getMunicipals() : new String[] { "" }));
			} else if (view instanceof Spinner) {
				// A Spinner also needs a dropdown layout, set on the adapter. The
				// AutoCompleteTextView branch uses one row layout for its suggestions.
				final Spinner viewToPopulate = (Spinner) view;
				final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, filter != null
						&& filter.getMunicipals() != null ? filter.getMunicipals() : new String[] { "" });
				adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				viewToPopulate.setAdapter(adapter);
			}
		}
	}

	/**
	 * Set the text of the specified field to the given value. Has no effect if
	 * the indicated field cannot be located.
	 * 
	 * @param value
	 *            The value to use.
	 * @param resourceID
	 *            The ID of field to update.
	 */
	private void setFieldText(String value, int resourceID) {
		// The cast means resourceID must name an EditText; callers in this class pass only
		// etMocCode.
		if (getView() != null) {
			if (getView().findViewById(resourceID) != null) {
				EditText view = (EditText) getView().findViewById(resourceID);
				if (view != null) {
					view.setText(value);
				}
			}
		}
	}

	/**
	 * Load locations data for the given state.
	 * 
	 * @param state
	 *            The state to load data for.
	 * @param fillMode
	 *            The kind of data to load.
	 * @param fillModeDup
	 *            The mode reported back with the results.
	 * @param serial
	 *            <code>true</code> to execute serially if on API level 11 or
	 *            greater.
	 */
	private void loadLocationData(final String state, final int fillMode, final int fillModeDup, final boolean serial) {
		// Anonymous DataFillTask subclass. Its onPostExecute runs on the UI thread and hands the
		// result array to handleResults, which fills the widgets.
		final DataFillTask fillTask = new DataFillTask(getActivity(), fillMode, fillModeDup) {
			protected void handleResults(SearchFilter[] filter) {
				// Progress ends before any routing, so the indicator started in onPreExecute is
				// closed even for null or empty results.
				onSearchEnded(TAG);
				// A null result array goes straight to loadPreviousSearch. An empty array changes
				// nothing.
				if (filter == null) {
					loadPreviousSearch();
				} else if (filter.length > 0) {

					// process locations data
					for (SearchFilter f : filter) {
						if (f != null) {
							if (f instanceof OnetFilter) {
								final OnetFilter covertedOnetFilter = (OnetFilter) f;
								final ArrayAdapter<SortableEntry> onetFilterAdapter = new ArrayAdapter<SortableEntry>(getActivity(),
										android.R.layout.simple_spinner_item, covertedOnetFilter.getOnets() != null ? covertedOnetFilter.getOnets() : new ArrayList<SortableEntry>());

								if (onetSpinner != null) {
									onetSpinner.setAdapter(onetFilterAdapter);
								}
							} else if (f instanceof GroupFilter) {
								final GroupFilter covertedGroupFilter = (GroupFilter) f;
								final ArrayAdapter<SearchParams> mocAdapter = new ArrayAdapter<SearchParams>(getActivity(),
										android.R.layout.simple_spinner_dropdown_item, covertedGroupFilter.getGroups() != null ? covertedGroupFilter.getGroups() : new ArrayList<SearchParams>());

								if (mocSpinner != null) {
									mocSpinner.setAdapter(mocAdapter);
								}
							} else if (f instanceof MunicipalFilter) {
								// Municipal results are routed by getWhich(): 2 fills the county
								// spinner, 1 the city field and 3 the zip field; other values are
								// dropped. When the target view is missing, null is passed and
								// populateAdapter ignores it.
								MunicipalFilter present = (MunicipalFilter) f;
								Object target;
								switch (f.getWhich()) {
								case 2:
									target = null;
									if (getView() != null && getView().findViewById(ResourceIds.ViewIds.actAdvSearchCounty) != null) {
										target = getView().findViewById(ResourceIds.ViewIds.actAdvSearchCounty);
									}
									populateAdapter(target, present);
									break;
								case 1:
									target = null;
									if (getView() != null && getView().findViewById(ResourceIds.ViewIds.actAdvSearchCity) != null) {
										target = getView().findViewById(ResourceIds.ViewIds.actAdvSearchCity);
									}
									populateAdapter(target, present);
									break;
								case 3:
									target = null;
									if (getView() != null && getView().findViewById(ResourceIds.ViewIds.actAdvSearchZip) != null) {
										target = getView().findViewById(ResourceIds.ViewIds.actAdvSearchZip);
									}
									populateAdapter(target, present);
									// For a zip result not in mode 4, the saved search is restored
									// here if the filter asks for a reload. Results in mode 4 are
									// handled by the loop below instead, so the same result does
									// not restore twice.
									if (present.getMode() != 4) {
										if (present.getReload()) {
											loadPreviousSearch();
										}
									}
									break;
								default:
									break;
								}
							}
						}
					}

					// restore the saved search once a mode 4 result arrives
					for (SearchFilter f : filter) {
						if (f != null && f.getMode() == 4) {
							loadPreviousSearch();
							break;
						}
					}
				}
			}

			@Override
			protected void onPostExecute(SearchFilter[] result) {
				handleResults(result);
			}

			/**
			 * Show task progress.
			 */
			@Override
			protected void onPreExecute() {
				// Progress is shown before the task's own pre-execute step, and onSearchEnded in
				// handleResults closes it.
				onSearchStarted(TAG + " - SearchTask from search");
				super.onPreExecute();
			}
		};

		// default labels for the "all" entries
		fillTask.setSelection(AppUtils.getResourceString(getActivity(), ResourceIds.StringIds.adv_all_sub_occupations));
		fillTask.setFilter(AppUtils.getResourceString(getActivity(), ResourceIds.StringIds.adv_all_unclassified));

		// From API 11, executeOnExecutor picks the executor explicitly. Below 11, plain execute is
		// the only option and the serial flag has no effect.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			if (!serial) {
				fillTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, state);
			} else {
				// The serial executor runs tasks one at a time in submission order. The county,
				// city and zip loads from onStateSelected therefore finish in order, and the
				// restore triggered by the last one finds the county list it searches already in
				// place.
				fillTask.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, state);
			}
		} else {
			fillTask.execute(state);
		}
	}

	/**
	 * Reset the given field by clearing out the value.
	 * 
	 * @param dismissDropdown
	 *            <code>true</code> to dismiss the drop down options popup.
	 * @param fieldId
	 *            The ID of the field. Has no effect if the identified field
	 *            does not exist.
	 */
	private void resetField(boolean dismissDropdown, int fieldId) {
		if (getView() != null) {
			if (getView().findViewById(fieldId) != null) {
				// The cast means fieldId must name an AutoCompleteTextView (city or zip). While
				// initializing, only the dropdown may be dismissed and the text stays.
				final AutoCompleteTextView autoCorrect = (AutoCompleteTextView) getView().findViewById(fieldId);
				if (autoCorrect != null) {
					if (!initializing) {
						autoCorrect.setText("");
					}

					if (dismissDropdown) {
						autoCorrect.dismissDropDown();
					}
				}
			}
		}
	}

	/**
	 * Populate the MOC Filter spinner.
	 */
	private void populateFilterSpinner() {
		// One string per branch from MilitaryCodes. The selected name is later sent as the load
		// key for fill mode 5.
		final String[] names = MilitaryCodes.branchNames();
		final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, names);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		if (mocFilterSpinner != null) {
			mocFilterSpinner.setAdapter(adapter);
		}
	}

	/**
	 * Wire up the view elements.
	 * 
	 * @param frameView
	 *            The root view.
	 */
	private void bindViews(View frameView) {

		// City is checked as the default area. The three selectors call showSelectorRow with 2
		// (city), 3 (zip) or 4 (county).
		final RadioButton zipSelector = (RadioButton) frameView.findViewById(ResourceIds.ViewIds.rbZipSelector);
		final RadioButton citySelector = (RadioButton) frameView.findViewById(ResourceIds.ViewIds.rbCitySelector);
		final RadioButton countySelector = (RadioButton) frameView.findViewById(ResourceIds.ViewIds.rbCountySelector);

		if (citySelector != null) {
			citySelector.setChecked(true);
			citySelector.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					showSelectorRow(2);
				}
			});
		}

		if (zipSelector != null) {
			zipSelector.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					showSelectorRow(3);
				}
			});
		}

		// When the lower-cased app name contains a particular phrase, the county label and
		// selector text switch to the parish string. The selector still shows the same county row.
		boolean showParish = false;
		if (AppUtils.getResourceString(getActivity(), ResourceIds.StringIds.app_name).toLowerCase().contains("la hire")) {
			showParish = true;
			TextView countyText = (TextView) frameView.findViewById(ResourceIds.ViewIds.tvAdvSearchCountyLabel);
			if (countyText != null) {
				countyText.setText(ResourceIds.StringIds.adv_parish);
			}
		}

		if (countySelector != null) {
			if (showParish) {
				countySelector.setText(ResourceIds.StringIds.adv_parish);
			}
			countySelector.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					showSelectorRow(4);
				}
			});
		}

		// Caches the views the rest of the class works on. Every other method assumes bindViews
		// has run, which onCreateView ensures before the view is returned.
		stateSpinner = (Spinner) frameView.findViewById(ResourceIds.ViewIds.spAdvSearchState);

		mocSpinner = (Spinner) frameView.findViewById(ResourceIds.ViewIds.spAdvSearchMoc);

		mocFilterSpinner = (Spinner) frameView.findViewById(ResourceIds.ViewIds.spAdvSearchMocFilter);

		socGroupSpinner = (Spinner) frameView.findViewById(ResourceIds.ViewIds.spSocGroups);

		onetSpinner = (Spinner) frameView.findViewById(ResourceIds.ViewIds.spOnetGroups);

		// Read once per view creation. setMocSelectVisibility can still change the section's
		// visibility later without changing this flag.
		mocSearchEnabled = AppUtils.getBooleanResource(getActivity(), ResourceIds.StringIds.moc_search_enabled);

		// if moc search disabled hide user interface
		if (!mocSearchEnabled && frameView.findViewById(ResourceIds.ViewIds.relMocSelectParent) != null) {
			frameView.findViewById(ResourceIds.ViewIds.relMocSelectParent).setVisibility(View.GONE);
		}

		// spinners
		Spinner actAdvCounty = (Spinner) frameView.findViewById(ResourceIds.ViewIds.actAdvSearchCounty);
		// The county spinner starts with an empty adapter, so onCountyFocusChanged sees a count of
		// 0 and loads the county list the first time it gains focus.
		if (actAdvCounty != null) {
			final ArrayAdapter<String> countyAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, new String[] {});
			countyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

			actAdvCounty.setAdapter(countyAdapter);
			actAdvCounty.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				@Override
				public void onFocusChange(View v, boolean fromGainedFocus) {
					onCountyFocusChanged(fromGainedFocus);
				}
			});
		}

		// auto corrects
		AutoCompleteTextView actAdvCity = (AutoCompleteTextView) frameView.findViewById(ResourceIds.ViewIds.actAdvSearchCity);
		if (actAdvCity != null) {
			// Gaining focus on the city field clears the zip, radius and county, keeping one
			// location kind per search.
			actAdvCity.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				@Override
				public void onFocusChange(View v, boolean fromGainedFocus) {
					onCityFocusChanged(fromGainedFocus);
				}
			});
		}

		AutoCompleteTextView actAdvZip = (AutoCompleteTextView) frameView.findViewById(ResourceIds.ViewIds.actAdvSearchZip);
		if (actAdvZip != null) {
			// Gaining focus on the zip field clears the city and county and loads the zip list if
			// none is present.
			actAdvZip.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				@Override
				public void onFocusChange(View v, boolean fromGainedFocus) {
					onZipFocusChanged(fromGainedFocus);
				}
			});
		}

		// images
		ImageButton imgSearch = (ImageButton) frameView.findViewById(ResourceIds.ViewIds.imgbSearch);
		if (imgSearch != null) {
			imgSearch.setOnClickListener(new View.OnClickListener() {
				public void onClick(View arg0) {
					performSearch();
				}
			});
		}

		// keep the city state zip label disabled and hidden
		TextView tvCityStateZip = (TextView) frameView.findViewById(ResourceIds.ViewIds.tvCityStateZip);
		// INVISIBLE rather than GONE, so the label keeps its space in the layout while it cannot
		// be seen or used.
		if (tvCityStateZip != null) {
			tvCityStateZip.setEnabled(false);
			tvCityStateZip.setVisibility(View.INVISIBLE);
		}

		Button btnAdvancedCancel = (Button) frameView.findViewById(ResourceIds.ViewIds.btnAdvancedCancel);
		if (btnAdvancedCancel != null) {
			btnAdvancedCancel.setOnClickListener(new View.OnClickListener() {
				public void onClick(View arg0) {
					// Cancel fills in nothing and sends nothing; it only asks the host to refresh.
					callbacks.onRefresh();
				}
			});
		}

		// The adapter is built from the same states array that onStateSelected and
		// onCountyFocusChanged index by position, so the two must stay in step.
		if (stateSpinner != null) {
			KeyValuePair[] states = StateLookup.getStates(getActivity());
			final ArrayAdapter<KeyValuePair> stateAdapter = new ArrayAdapter<KeyValuePair>(getActivity(), android.R.layout.simple_spinner_item, states);
			stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			stateSpinner.setAdapter(stateAdapter);
			// The listener is attached, and initializing cleared, only when this posted runnable
			// runs. Selections reported before then start no location reloads, and field resets
			// stay inactive during setup.
			stateSpinner.post(new Runnable() {
				public void run() {
					stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
						public void onItemSelected(AdapterView<?> adapter, View vw, int position, long id) {
							try {
								onStateSelected(position, false);
							} catch (Exception e) {
								// Exceptions from the state handler are logged and not rethrown,
								// so a failing lookup or load does not escape the selection
								// callback.
								Log.e(TAG, "error calling updateAutoCorrectDataForSelectedState() ", e);
							}
						}

						public void onNothingSelected(AdapterView<?> adapter) {
							return;
						}
					});
					initializing = false;
				}
			});
		}

		// moc filter
		if (mocFilterSpinner != null) {
			// Also rebuilt on every resume by resetSearchForm.
			populateFilterSpinner();
			// Touching or focusing the MOC filter clears the SOC group, keeping MOC and SOC
			// criteria exclusive. onTouch returns false, so the spinner still handles the touch
			// and opens.
			mocFilterSpinner.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View vw, MotionEvent event) {
					clearSocGroupSelection();
					return false;
				}

			});
			mocFilterSpinner.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					if (v.getId() == ResourceIds.ViewIds.spAdvSearchMocFilter && hasFocus) {
						clearSocGroupSelection();
					}
				}
			});

			mocFilterSpinner.post(new Runnable() {
				public void run() {
					mocFilterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
						public void onItemSelected(AdapterView<?> arg0, View vw, int position, long id) {
							// The selected branch name is passed as the load key with fill mode 5
							// on the thread pool. Any GroupFilter in the result replaces the MOC
							// spinner list.
							if (arg0.getAdapter().getItem(position) != null && arg0.getAdapter().getItem(position) instanceof String) {
								String selectedString = (String) arg0.getAdapter().getItem(position);
								loadLocationData(selectedString, 5, 5, false);
							}
						}

						public void onNothingSelected(AdapterView<?> arg0) {
							return;
						}
					});
				}
			});
		}

		// moc
		if (mocSpinner != null) {
			// Starts with the single list from MilitaryCodes.allOption() until a GroupFilter
			// result replaces the adapter.
			final ArrayAdapter<SearchParams> mocAdapter = new ArrayAdapter<SearchParams>(getActivity(), android.R.layout.simple_spinner_item, MilitaryCodes.allOption());
			mocAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			mocSpinner.setAdapter(mocAdapter);
			mocSpinner.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View vw, MotionEvent event) {
					clearSocGroupSelection();
					return false;
				}

			});
			mocSpinner.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					if (v.getId() == ResourceIds.ViewIds.spAdvSearchMoc && hasFocus) {
						clearSocGroupSelection();
					}
				}
			});

			mocSpinner.post(new Runnable() {
				public void run() {
					mocSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
						// Copies the selected item's code into etMocCode, or clears the field when
						// the code is null. That field is the condition applyMocCode checks before
						// reading this spinner.
						public void onItemSelected(AdapterView<?> arg0, View vw, int position, long id) {
							if (arg0.getAdapter().getItem(position) != null && arg0.getAdapter().getItem(position) instanceof SearchParams) {
								SearchParams selectedParam = (SearchParams) arg0.getAdapter().getItem(position);
								if (selectedParam.getCode() != null) {
									setFieldText(selectedParam.getCode(), ResourceIds.ViewIds.etMocCode);
								} else {
									setFieldText("", ResourceIds.ViewIds.etMocCode);
								}
							}
						}

						public void onNothingSelected(AdapterView<?> arg0) {
							return;
						}
					});
				}
			});
		}

		// socs
		List<SocGroup> socs = new ArrayList<SocGroup>();
		socs.add(new SocGroup(1, AppUtils.getResourceString(getActivity(), ResourceIds.StringIds.soc_group_all), ResourceIds.drawable.pin_all));
		socs.add(new SocGroup(17, AppUtils.getResourceString(getActivity(), ResourceIds.StringIds.soc_group_17), ResourceIds.drawable.pin_architecture));
		socs.add(new SocGroup(27, AppUtils.getResourceString(getActivity(), ResourceIds.StringIds.soc_group_27), ResourceIds.drawable.pin_arts));
		socs.add(new SocGroup(37, AppUtils.getResourceString(getActivity(), ResourceIds.StringIds.soc_group_37), ResourceIds.drawable.pin_building));
		socs.add(new SocGroup(13, AppUtils.getResourceString(getActivity(), ResourceIds.StringIds.soc_group_13), ResourceIds.drawable.pin_business));
		socs.add(new SocGroup(21, AppUtils.getResourceString(getActivity(), ResourceIds.StringIds.soc_group_21), ResourceIds.drawable.pin_community));
		socs.add(new SocGroup(15, AppUtils.getResourceString(getActivity(), ResourceIds.StringIds.soc_group_15), ResourceIds.drawable.pin_computer));
		socs.add(new SocGroup(47, AppUtils.getResourceString(getActivity(), ResourceIds.StringIds.soc_group_47), ResourceIds.drawable.pin_construction));
		socs.add(new SocGroup(25, AppUtils.getResourceString(getActivity(), ResourceIds.StringIds.soc_group_25), ResourceIds.drawable.pin_education));
		socs.add(new SocGroup(45, AppUtils.getResourceString(getActivity(), ResourceIds.StringIds.soc_group_45), ResourceIds.drawable.pin_farming));
		socs.add(new SocGroup(35, AppUtils.getResourceString(getActivity(), ResourceIds.StringIds.soc_group_35), ResourceIds.drawable.pin_food));
		socs.add(new SocGroup(29, AppUtils.getResourceString(getActivity(), ResourceIds.StringIds.soc_group_29), ResourceIds.drawable.pin_healthcare));
		socs.add(new SocGroup(31, AppUtils.getResourceString(getActivity(), ResourceIds.StringIds.soc_group_31), ResourceIds.drawable.pin_healthsupport));
		socs.add(new SocGroup(49, AppUtils.getResourceString(getActivity(), ResourceIds.StringIds.soc_group_49), ResourceIds.drawable.pin_installation));
		socs.add(new SocGroup(23, AppUtils.getResourceString(getActivity(), ResourceIds.StringIds.soc_group_23), ResourceIds.drawable.pin_legal));
		socs.add(new SocGroup(19, AppUtils.getResourceString(getActivity(), ResourceIds.StringIds.soc_group_19), ResourceIds.drawable.pin_lifesci));
		socs.add(new SocGroup(11, AppUtils.getResourceString(getActivity(), ResourceIds.StringIds.soc_group_11), ResourceIds.drawable.pin_management));
		socs.add(new SocGroup(55, AppUtils.getResourceString(getActivity(), ResourceIds.StringIds.soc_group_55), ResourceIds.drawable.pin_military));
		socs.add(new SocGroup(43, AppUtils.getResourceString(getActivity(), ResourceIds.StringIds.soc_group_43), ResourceIds.drawable.pin_officeadmin));
		socs.add(new SocGroup(39, AppUtils.getResourceString(getActivity(), ResourceIds.StringIds.soc_group_39), ResourceIds.drawable.pin_personal));
		socs.add(new SocGroup(51, AppUtils.getResourceString(getActivity(), ResourceIds.StringIds.soc_group_51), ResourceIds.drawable.pin_manufacturing));
		socs.add(new SocGroup(33, AppUtils.getResourceString(getActivity(), ResourceIds.StringIds.soc_group_33), ResourceIds.drawable.pin_protective));
		socs.add(new SocGroup(41, AppUtils.getResourceString(getActivity(), ResourceIds.StringIds.soc_group_41), ResourceIds.drawable.pin_sales));
		socs.add(new SocGroup(53, AppUtils.getResourceString(getActivity(), ResourceIds.StringIds.soc_group_53), ResourceIds.drawable.pin_transport));
		final SocGroupSpinnerAdapter socAdapter = new SocGroupSpinnerAdapter(getActivity(), ResourceIds.LayoutIds.soc_group_spinner_row, socs);
		socGroupSpinner.setAdapter(socAdapter);
		// Touching or focusing the SOC spinner clears the MOC filter and code, the reverse of the
		// MOC listeners above.
		socGroupSpinner.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View vw, MotionEvent event) {
				clearMocSelection();
				return false;
			}

		});
		socGroupSpinner.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (v.getId() == ResourceIds.ViewIds.spSocGroups && hasFocus) {
					clearMocSelection();
				}
			}
		});
		socGroupSpinner.post(new Runnable() {
			public void run() {
				socGroupSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					public void onItemSelected(AdapterView<?> arg0, View vw, int position, long id) {
						// The group id is passed as text, e.g. "15". Id 1 (the "all" entry) loads
						// fill mode 7, id 0 would load mode 6, and every other id loads mode 8. An
						// OnetFilter in the result refills the onet spinner.
						if (arg0.getAdapter().getItem(position) != null && arg0.getAdapter().getItem(position) instanceof SocGroup) {
							SocGroup selectedGroup = (SocGroup) arg0.getAdapter().getItem(position);
							if (selectedGroup.getId() == 0) {
								loadLocationData(String.valueOf(selectedGroup.getId()), 6, 6, false);
							} else if (selectedGroup.getId() == 1) {
								loadLocationData(String.valueOf(selectedGroup.getId()), 7, 7, false);
							} else {
								loadLocationData(String.valueOf(selectedGroup.getId()), 8, 8, false);
							}
						}
					}

					public void onNothingSelected(AdapterView<?> arg0) {
						return;
					}
				});
			}
		});

		if (onetSpinner != null) {
			// Starts with the list from OnetOccupations.allEntry labelled with the since_date_all
			// string. performSearch never sends position 0.
			final List<SortableEntry> allOnets = OnetOccupations.allEntry(AppUtils.getResourceString(getActivity(), ResourceIds.StringIds.since_date_all));
			final ArrayAdapter<SortableEntry> onetAdapter = new ArrayAdapter<SortableEntry>(getActivity(), android.R.layout.simple_spinner_item, allOnets);
			onetAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			onetSpinner.setAdapter(onetAdapter);
			// Like the SOC spinner, any touch or focus here clears the MOC selection so an onet
			// choice is not mixed with a MOC one.
			onetSpinner.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View vw, MotionEvent event) {
					clearMocSelection();
					return false;
				}

			});
			onetSpinner.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					if (v.getId() == ResourceIds.ViewIds.spOnetGroups && hasFocus) {
						clearMocSelection();
					}
				}
			});

			onetSpinner.post(new Runnable() {
				public void run() {
					onetSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
						public void onItemSelected(AdapterView<?> arg0, View vw, int position, long id) {
						}

						public void onNothingSelected(AdapterView<?> arg0) {
							return;
						}
					});
				}
			});
		}
		// Each info icon reports its own fixed row code (700 to 704) with empty text to the
		// callbacks, and only when callbacks is set.
		ImageView imgAdvancedSearchKeyInfo = (ImageView) frameView.findViewById(ResourceIds.ViewIds.imgAdvancedSearchKeyInfo);
		if (imgAdvancedSearchKeyInfo != null) {
			imgAdvancedSearchKeyInfo.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (callbacks != null) {
						callbacks.onRowUpdated(700, "");
					}
				}
			});
		}
		ImageView imgAdvancedMocInfo = (ImageView) frameView.findViewById(ResourceIds.ViewIds.imgAdvancedMocInfo);
		if (imgAdvancedMocInfo != null) {
			imgAdvancedMocInfo.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (callbacks != null) {
						callbacks.onRowUpdated(701, "");
					}
				}
			});
		}
		ImageView imgAdvancedGenCriteriaInfo = (ImageView) frameView.findViewById(ResourceIds.ViewIds.imgAdvancedGenCriteriaInfo);
		if (imgAdvancedGenCriteriaInfo != null) {
			imgAdvancedGenCriteriaInfo.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (callbacks != null) {
						callbacks.onRowUpdated(702, "");
					}
				}
			});
		}
		ImageView imgAdvancedAreaInfo = (ImageView) frameView.findViewById(ResourceIds.ViewIds.imgAdvancedAreaInfo);
		if (imgAdvancedAreaInfo != null) {
			imgAdvancedAreaInfo.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (callbacks != null) {
						callbacks.onRowUpdated(703, "");
					}
				}
			});
		}
		ImageView imgAdvancedSocInfo = (ImageView) frameView.findViewById(ResourceIds.ViewIds.imgAdvancedSocInfo);
		if (imgAdvancedSocInfo != null) {
			imgAdvancedSocInfo.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (callbacks != null) {
						callbacks.onRowUpdated(704, "");
					}
				}
			});
		}
	}

	/**
	 * Handle focus change of the city field.
	 * 
	 * @param fromGainedFocus
	 *            <code>true</code> if the component gained focus; otherwise
	 *            return focus was lost.
	 */
	private void onCityFocusChanged(boolean fromGainedFocus) {
		// Only gaining focus matters. Outside setup, the zip and radius are cleared, the county is
		// always reset, then the city text is emptied and its dropdown closed.
		if (fromGainedFocus) {
			if (!initializing) {
				resetField(false, ResourceIds.ViewIds.actAdvSearchZip);
				clearRadius();
			}
			clearCountySelection();
			final KeyValuePair selectedState = (KeyValuePair) stateSpinner.getSelectedItem();
			if (getView() != null) {
				if (getView().findViewById(ResourceIds.ViewIds.actAdvSearchCity) != null) {
					final AutoCompleteTextView autoCorrect = (AutoCompleteTextView) getView().findViewById(ResourceIds.ViewIds.actAdvSearchCity);
					if (autoCorrect != null) {
						autoCorrect.setText("");
						autoCorrect.dismissDropDown();

						if (selectedState != null) {
							// City suggestions load only when an adapter exists and is empty. With
							// no adapter at all, nothing is loaded here.
							if (autoCorrect.getAdapter() != null && autoCorrect.getAdapter().getCount() == 0) {
								loadLocationData(selectedState.getKey(), 1, 1, false);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Perform show/hide of search selector rows (location area selector).
	 * 
	 * @param showIndex
	 *            The selected index.
	 */
	private void showSelectorRow(int showIndex) {
		// Shows one row and hides the other two: 2 city, 3 zip, 4 county. Any other value changes
		// nothing. The city and zip cases also move focus, which fires their focus handlers.
		if (getView() != null) {
			switch (showIndex) {
			case 2:
				if (getView().findViewById(ResourceIds.ViewIds.llZipRow) != null) {
					getView().findViewById(ResourceIds.ViewIds.llZipRow).setVisibility(View.GONE);
				}
				if (getView().findViewById(ResourceIds.ViewIds.llCountyRow) != null) {
					getView().findViewById(ResourceIds.ViewIds.llCountyRow).setVisibility(View.GONE);
				}
				if (getView().findViewById(ResourceIds.ViewIds.llCityRow) != null) {
					getView().findViewById(ResourceIds.ViewIds.llCityRow).setVisibility(View.VISIBLE);
				}

				// give city field focus if swapped in
				if (getView().findViewById(ResourceIds.ViewIds.actAdvSearchCity) != null) {
					getView().findViewById(ResourceIds.ViewIds.actAdvSearchCity).requestFocus();
				}
				break;
			case 3:
				if (getView().findViewById(ResourceIds.ViewIds.llCityRow) != null) {
					getView().findViewById(ResourceIds.ViewIds.llCityRow).setVisibility(View.GONE);
				}
				if (getView().findViewById(ResourceIds.ViewIds.llCountyRow) != null) {
					getView().findViewById(ResourceIds.ViewIds.llCountyRow).setVisibility(View.GONE);
				}
				if (getView().findViewById(ResourceIds.ViewIds.llZipRow) != null) {
					getView().findViewById(ResourceIds.ViewIds.llZipRow).setVisibility(View.VISIBLE);
				}

				// give zip field focus if swapped in
				if (getView().findViewById(ResourceIds.ViewIds.actAdvSearchZip) != null) {
					getView().findViewById(ResourceIds.ViewIds.actAdvSearchZip).requestFocus();
				}
				break;
			case 4:
				if (getView().findViewById(ResourceIds.ViewIds.llZipRow) != null) {
					getView().findViewById(ResourceIds.ViewIds.llZipRow).setVisibility(View.GONE);
				}
				if (getView().findViewById(ResourceIds.ViewIds.llCityRow) != null) {
					getView().findViewById(ResourceIds.ViewIds.llCityRow).setVisibility(View.GONE);
				}
				if (getView().findViewById(ResourceIds.ViewIds.llCountyRow) != null) {
					getView().findViewById(ResourceIds.ViewIds.llCountyRow).setVisibility(View.VISIBLE);
				}

				// load the counties of the selected state
				if (getView().findViewById(ResourceIds.ViewIds.actAdvSearchCounty) != null && stateSpinner != null && stateSpinner.getSelectedItemPosition() != -1) {
					final KeyValuePair selectedState = (KeyValuePair) stateSpinner.getSelectedItem();
					if (selectedState != null && selectedState.getKey() != null) {
						loadLocationData(selectedState.getKey(), 2, 2, false);
					}
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Apply the selected since date option to a search request.
	 * 
	 * @param request
	 *            The request to apply the since date info to.
	 */
	private void applySinceDate(SearchRequest request) {
		if (request != null) {
			// radio buttons for since date
			RadioButton rbSinceDayDate = null;
			RadioButton rbSinceDayWeek = null;
			RadioButton rbSinceDayMonth = null;
			RadioButton rbSinceDayAll = null;

			if (getView() != null) {
				if (getView().findViewById(ResourceIds.ViewIds.rbSinceDateDay) != null) {
					rbSinceDayDate = (RadioButton) getView().findViewById(ResourceIds.ViewIds.rbSinceDateDay);
				}

				if (getView().findViewById(ResourceIds.ViewIds.rbSinceDateWeek) != null) {
					rbSinceDayWeek = (RadioButton) getView().findViewById(ResourceIds.ViewIds.rbSinceDateWeek);
				}

				if (getView().findViewById(ResourceIds.ViewIds.rbSinceDateMonth) != null) {
					rbSinceDayMonth = (RadioButton) getView().findViewById(ResourceIds.ViewIds.rbSinceDateMonth);
				}

				if (getView().findViewById(ResourceIds.ViewIds.rbSinceDateAll) != null) {
					rbSinceDayAll = (RadioButton) getView().findViewById(ResourceIds.ViewIds.rbSinceDateAll);
				}
			}

			// since date options
			Calendar cal = Calendar.getInstance();
			String datePeriod = "";
			if (rbSinceDayDate != null && rbSinceDayDate.isChecked()) {
				datePeriod = "DAY";
				cal.add(Calendar.DAY_OF_YEAR, -1);
			} else if (rbSinceDayWeek != null && rbSinceDayWeek.isChecked()) {
				datePeriod = "WEEK";
				cal.add(Calendar.DAY_OF_YEAR, -7);
			} else if (rbSinceDayMonth != null && rbSinceDayMonth.isChecked()) {
				datePeriod = "MONTH";
				cal.add(Calendar.DAY_OF_YEAR, -30);
			} else if (rbSinceDayAll != null && rbSinceDayAll.isChecked()) {
				datePeriod = "YEAR";
				cal.add(Calendar.DAY_OF_YEAR, -365);
			} else {
				datePeriod = "WEEK";
				cal.add(Calendar.DAY_OF_YEAR, -7);
			}
			// The pattern gives local time to the millisecond with a numeric zone offset such as
			// -0500. The period name and this timestamp are always set together.
			DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSZ");
			request.setSearchPeriod(datePeriod);
			request.setSinceDate(formatter.format(cal.getTime()));
		}
	}

	/**
	 * Reset the search form.
	 * 
	 * @param state2LetterCode
	 *            The new default two letter state code.
	 */
	private void resetForm(String state2LetterCode) {
		// reset area criteria
		resetSearchForm();
		// Cleared here, and applySavedSearch assigns the new search only after this method
		// returns, since this step would otherwise wipe it.
		savedSearch = null;

		// reset soc group criteria
		clearSocGroupSelection();

		// state
		if (stateSpinner != null) {
			// The listener is detached around the programmatic selection so it does not clear
			// fields or start state loads, then reattached.
			stateSpinner.setOnItemSelectedListener(null);
			int index = findStateIndex(state2LetterCode);
			stateSpinner.setSelection(index, false);
			stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				public void onItemSelected(AdapterView<?> adapter, View vw, int position, long id) {
					try {
						onStateSelected(position, false);
					} catch (Exception e) {
						Log.e(TAG, "error calling updateAutoCorrectDataForSelectedState() ", e);
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
					return;
				}
			});
		}

		if (mocSpinner != null) {
			mocSpinner.setOnItemSelectedListener(null);
			// This replacement listener also clears etMocCode when nothing is selected, which the
			// one set in bindViews does not.
			mocSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				public void onItemSelected(AdapterView<?> arg0, View vw, int position, long id) {
					if (arg0.getAdapter().getItem(position) != null && arg0.getAdapter().getItem(position) instanceof SearchParams) {
						SearchParams selectedParam = (SearchParams) arg0.getAdapter().getItem(position);
						setFieldText(selectedParam.getCode(), ResourceIds.ViewIds.etMocCode);
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
					setFieldText("", ResourceIds.ViewIds.etMocCode);
				}
			});
		}

		// reset keyword options
		if (getView() != null) {

			/* start reset adv keyword options back to default */
			if (getView().findViewById(ResourceIds.ViewIds.rbKwExact) != null) {
				// Defaults: all-words match, title and description searched, employer not. These
				// match the "TD" fallback in applyKeywordOptions.
				RadioButton rbKwExact = (RadioButton) getView().findViewById(ResourceIds.ViewIds.rbKwExact);
				rbKwExact.setChecked(false);

			}

			if (getView().findViewById(ResourceIds.ViewIds.rbKwAll) != null) {
				RadioButton rbKwAll = (RadioButton) getView().findViewById(ResourceIds.ViewIds.rbKwAll);
				rbKwAll.setChecked(true);
			}

			if (getView().findViewById(ResourceIds.ViewIds.rbKwOr) != null) {
				RadioButton rbKwOr = (RadioButton) getView().findViewById(ResourceIds.ViewIds.rbKwOr);
				rbKwOr.setChecked(false);

			}

			if (getView().findViewById(ResourceIds.ViewIds.cboAdvSearchFieldTitle) != null) {
				CheckBox cboAdvSearchFieldTitle = (CheckBox) getView().findViewById(ResourceIds.ViewIds.cboAdvSearchFieldTitle);
				cboAdvSearchFieldTitle.setChecked(true);
			}

			if (getView().findViewById(ResourceIds.ViewIds.cboAdvSearchFieldDesc) != null) {
				CheckBox cboAdvSearchFieldDesc = (CheckBox) getView().findViewById(ResourceIds.ViewIds.cboAdvSearchFieldDesc);
				cboAdvSearchFieldDesc.setChecked(true);
			}
			if (getView().findViewById(ResourceIds.ViewIds.cboAdvSearchFieldEmployer) != null) {
				CheckBox cboAdvSearchFieldEmployer = (CheckBox) getView().findViewById(ResourceIds.ViewIds.cboAdvSearchFieldEmployer);
				cboAdvSearchFieldEmployer.setChecked(false);
			}
			/* End reset adv keyword options back to default */

			if (getView().findViewById(ResourceIds.ViewIds.actAdvSearchCity) != null) {
				// Location, radius, MOC and keyword fields are cleared directly, whatever the
				// initializing flag, unlike resetField and clearRadius.
				AutoCompleteTextView textView = (AutoCompleteTextView) getView().findViewById(ResourceIds.ViewIds.actAdvSearchCity);
				if (textView != null) {
					textView.setText("");
				}
			}

			if (getView().findViewById(ResourceIds.ViewIds.actAdvSearchZip) != null) {
				AutoCompleteTextView textView = (AutoCompleteTextView) getView().findViewById(ResourceIds.ViewIds.actAdvSearchZip);
				if (textView != null) {
					textView.setText("");
				}
			}

			if (getView().findViewById(ResourceIds.ViewIds.actAdvSearchCounty) != null) {
				Spinner actAdvCounty = (Spinner) getView().findViewById(ResourceIds.ViewIds.actAdvSearchCounty);
				if (actAdvCounty != null) {
					actAdvCounty.setSelection(0);
				}
			}

			if (getView().findViewById(ResourceIds.ViewIds.etAdvSearchRadius) != null) {
				EditText etAdvSearchRadius = (EditText) getView().findViewById(ResourceIds.ViewIds.etAdvSearchRadius);
				if (etAdvSearchRadius != null) {
					etAdvSearchRadius.setText("");
				}
			}

			if (getView().findViewById(ResourceIds.ViewIds.etMocCode) != null) {
				EditText etMocCode = (EditText) getView().findViewById(ResourceIds.ViewIds.etMocCode);
				if (etMocCode != null) {
					etMocCode.setText("");
				}
			}

			if (getView().findViewById(ResourceIds.ViewIds.etSearchKeyword) != null) {
				EditText etSearchKeyword = (EditText) getView().findViewById(ResourceIds.ViewIds.etSearchKeyword);
				if (etSearchKeyword != null) {
					etSearchKeyword.setText("");
				}
			}
		}
	}

	/**
	 * Handle focus change of the zip field.
	 * 
	 * @param fromGainedFocus
	 *            <code>true</code> if the component gained focus; otherwise
	 *            return focus was lost.
	 */
	private void onZipFocusChanged(boolean fromGainedFocus) {
		// Mirrors the city handler but keeps the radius, which belongs to zip searches. Zip
		// suggestions load when the adapter is null or empty.
		if (fromGainedFocus) {
			if (!initializing) {
				resetField(false, ResourceIds.ViewIds.actAdvSearchCity);
			}
			AutoCompleteTextView textView;
			if (getView() != null && getView().findViewById(ResourceIds.ViewIds.actAdvSearchZip) != null) {
				textView = (AutoCompleteTextView) getView().findViewById(ResourceIds.ViewIds.actAdvSearchZip);
				if (!initializing && textView != null) {
					textView.setText("");
				}
			} else {
				textView = null;
			}
			clearCountySelection();
			final KeyValuePair selectedState = (KeyValuePair) stateSpinner.getSelectedItem();
			if (selectedState != null && textView != null) {
				if (textView.getAdapter() == null || textView.getAdapter().getCount() == 0) {
					loadLocationData(selectedState.getKey(), 3, 3, false);
				}
			}
		}
	}

	/**
	 * Returns the position of the first state whose non-blank key matches case-insensitively, e.g.
	 * "tx" finds key "TX". It returns 0 when the code is null or empty, nothing matches or the
	 * spinner is missing. The position is valid for the spinner only because its adapter uses the
	 * same array.
	 */
	private int findStateIndex(String state2LetterCode) {
		int index = 0;
		KeyValuePair[] states = StateLookup.getStates(getActivity());
		if (states != null && stateSpinner != null) {
			if (state2LetterCode != null && !"".equalsIgnoreCase(state2LetterCode)) {
				for (int i = 0; i < states.length; i++) {
					if (states[i] != null && states[i].getKey() != null && !"".equals(states[i].getKey().trim()) && states[i].getKey().equalsIgnoreCase(state2LetterCode)) {
						index = i;
						break;
					}
				}
			}
		}
		return index;
	}

	/**
	 * Add location information to a search request.
	 * 
	 * @param request
	 *            The request to use.
	 */
	private void applyFormLocation(SearchRequest request) {
		// set the state
		if (stateSpinner != null && stateSpinner.getSelectedItem() != null && stateSpinner.getSelectedItem() instanceof KeyValuePair) {
			// The request carries the selected state's key, not its display text.
			KeyValuePair kvState = (KeyValuePair) stateSpinner.getSelectedItem();
			request.setState(kvState.getKey());
		}

		// read form state
		AutoCompleteTextView etAdvSearchCity = null;
		AutoCompleteTextView etAdvSearchZip = null;
		Spinner etAdvSearchCounty = null;
		EditText etSearchKeyword = null;
		RadioButton rbCountySelector = null;
		RadioButton rbZipSelector = null;
		RadioButton rbCitySelector = null;
		if (getView() != null) {
			if (getView().findViewById(ResourceIds.ViewIds.actAdvSearchCity) != null) {
				etAdvSearchCity = (AutoCompleteTextView) getView().findViewById(ResourceIds.ViewIds.actAdvSearchCity);
			}

			if (getView().findViewById(ResourceIds.ViewIds.actAdvSearchZip) != null) {
				etAdvSearchZip = (AutoCompleteTextView) getView().findViewById(ResourceIds.ViewIds.actAdvSearchZip);
			}

			if (getView().findViewById(ResourceIds.ViewIds.actAdvSearchCounty) != null) {
				etAdvSearchCounty = (Spinner) getView().findViewById(ResourceIds.ViewIds.actAdvSearchCounty);
			}

			if (getView().findViewById(ResourceIds.ViewIds.etSearchKeyword) != null) {
				etSearchKeyword = (EditText) getView().findViewById(ResourceIds.ViewIds.etSearchKeyword);
			}

			if (getView().findViewById(ResourceIds.ViewIds.rbCountySelector) != null) {
				rbCountySelector = (RadioButton) getView().findViewById(ResourceIds.ViewIds.rbCountySelector);
			}

			if (getView().findViewById(ResourceIds.ViewIds.rbZipSelector) != null) {
				rbZipSelector = (RadioButton) getView().findViewById(ResourceIds.ViewIds.rbZipSelector);
			}

			if (getView().findViewById(ResourceIds.ViewIds.rbCitySelector) != null) {
				rbCitySelector = (RadioButton) getView().findViewById(ResourceIds.ViewIds.rbCitySelector);
			}
		}
		// Whitespace-only keywords become an empty string; otherwise the text is sent untrimmed.
		if (etSearchKeyword != null && etSearchKeyword.getText() != null && !"".equals(etSearchKeyword.getText().toString().trim())) {
			request.setKeywords(etSearchKeyword.getText().toString());
		} else {
			request.setKeywords("");
		}

		// Only the checked selector's field is used: the trimmed zip, the trimmed city, or the
		// county name sent as both city and county. With no selector checked, the city wins over
		// the county and a zip is added as well.
		if (rbZipSelector != null && rbZipSelector.isChecked()) {
			if (etAdvSearchZip != null) {
				if (etAdvSearchZip.getText() != null && !"".equals(etAdvSearchZip.getText().toString().trim())) {
					request.setZip(etAdvSearchZip.getText().toString().trim());
				}
			}
		} else if (rbCitySelector != null && rbCitySelector.isChecked()) {
			if (etAdvSearchCity != null) {
				if (etAdvSearchCity.getText() != null && !"".equals(etAdvSearchCity.getText().toString().trim())) {
					request.setCity(etAdvSearchCity.getText().toString().trim());
				}
			}
		} else if (rbCountySelector != null && rbCountySelector.isChecked()) {
			if (etAdvSearchCity != null) {
				if (etAdvSearchCounty != null && etAdvSearchCounty.getSelectedItem() != null) {
					// Skips the blank entry that populateAdapter puts in the county list when it
					// has no data, so an empty county is never sent.
					if (!"".equals(etAdvSearchCounty.getSelectedItem().toString().trim())) {
						request.setCity(etAdvSearchCounty.getSelectedItem().toString());
						request.setCounty(etAdvSearchCounty.getSelectedItem().toString());
					}
				}
			}
		} else {
			if (etAdvSearchCity != null) {
				if (etAdvSearchCity.getText() != null && !"".equals(etAdvSearchCity.getText().toString().trim())) {
					request.setCity(etAdvSearchCity.getText().toString().trim());
				} else {
					if (etAdvSearchCounty != null && etAdvSearchCounty.getSelectedItem() != null) {
						if (!"".equals(etAdvSearchCounty.getSelectedItem().toString().trim())) {
							request.setCity(etAdvSearchCounty.getSelectedItem().toString());
							request.setCounty(etAdvSearchCounty.getSelectedItem().toString());
						}
					}
				}
			}

			if (etAdvSearchZip != null) {
				if (etAdvSearchZip.getText() != null && !"".equals(etAdvSearchZip.getText().toString().trim())) {
					request.setZip(etAdvSearchZip.getText().toString().trim());
				}
			}
		}
	}

	/**
	 * On gaining focus with a valid state position, clears zip and city (unless initializing) when
	 * the state key is non-blank. It then loads the county list for that key if the adapter is
	 * null or empty.
	 */
	private void onCountyFocusChanged(boolean fromGainedFocus) {
		if (fromGainedFocus && stateSpinner != null && stateSpinner.getSelectedItemPosition() != -1) {
			final KeyValuePair selectedState = StateLookup.getStates(getActivity())[stateSpinner.getSelectedItemPosition()];
			final String value = selectedState.getKey();
			if (value != null && !"".equals(value.trim())) {
				resetField(false, ResourceIds.ViewIds.actAdvSearchZip);
				resetField(false, ResourceIds.ViewIds.actAdvSearchCity);
			}
			if (getView() != null && getView().findViewById(ResourceIds.ViewIds.actAdvSearchCounty) != null) {
				final Spinner spinner = (Spinner) getView().findViewById(ResourceIds.ViewIds.actAdvSearchCounty);
				if (spinner != null && (spinner.getAdapter() == null || spinner.getAdapter().getCount() == 0)) {
					loadLocationData(value, 2, 2, false);
				}
			}
		}
	}

	/**
	 * With no view, search fields are an empty string and the match mode stays unset. Otherwise
	 * the radios give E, A or O, and no checked radio leaves it unset. Field letters are appended
	 * in T, D, E order, so title plus employer gives "TE", and none checked falls back to "TD".
	 */
	private void applyKeywordOptions(SearchRequest request) {
		if (getView() == null) {
			request.setSearchFields("");
		} else {
			// advanced search keyword options
			RadioButton rbKwExact = null;
			RadioButton rbKwAll = null;
			RadioButton rbKwOr = null;
			CheckBox cboAdvSearchFieldTitle = null;
			CheckBox cboAdvSearchFieldDesc = null;
			CheckBox cboAdvSearchFieldEmployer = null;
			if (getView().findViewById(ResourceIds.ViewIds.rbKwExact) != null) {
				rbKwExact = (RadioButton) getView().findViewById(ResourceIds.ViewIds.rbKwExact);
			}

			if (getView().findViewById(ResourceIds.ViewIds.rbKwAll) != null) {
				rbKwAll = (RadioButton) getView().findViewById(ResourceIds.ViewIds.rbKwAll);
			}

			if (getView().findViewById(ResourceIds.ViewIds.rbKwOr) != null) {
				rbKwOr = (RadioButton) getView().findViewById(ResourceIds.ViewIds.rbKwOr);
			}
			if (getView().findViewById(ResourceIds.ViewIds.cboAdvSearchFieldTitle) != null) {
				cboAdvSearchFieldTitle = (CheckBox) getView().findViewById(ResourceIds.ViewIds.cboAdvSearchFieldTitle);
			}
			if (getView().findViewById(ResourceIds.ViewIds.cboAdvSearchFieldDesc) != null) {
				cboAdvSearchFieldDesc = (CheckBox) getView().findViewById(ResourceIds.ViewIds.cboAdvSearchFieldDesc);
			}
			if (getView().findViewById(ResourceIds.ViewIds.cboAdvSearchFieldEmployer) != null) {
				cboAdvSearchFieldEmployer = (CheckBox) getView().findViewById(ResourceIds.ViewIds.cboAdvSearchFieldEmployer);
			}
			/* read form state of advance keyword options */
			if (rbKwExact != null && rbKwExact.isChecked()) {
				request.setAndOrExact("E");
			} else if (rbKwAll != null && rbKwAll.isChecked()) {
				request.setAndOrExact("A");
			} else if (rbKwOr != null && rbKwOr.isChecked()) {
				request.setAndOrExact("O");
			}
			/* Searching keywords in the Job Title or job description or employer */
			StringBuilder selectedKeywordOptions = new StringBuilder();
			if (cboAdvSearchFieldTitle != null && cboAdvSearchFieldTitle.isChecked()) {
				selectedKeywordOptions.append("T");

			}
			if (cboAdvSearchFieldDesc != null && cboAdvSearchFieldDesc.isChecked()) {
				selectedKeywordOptions.append("D");
			}
			if (cboAdvSearchFieldEmployer != null && cboAdvSearchFieldEmployer.isChecked()) {
				selectedKeywordOptions.append("E");
			}
			if ("".equals(selectedKeywordOptions.toString().trim())) {
				request.setSearchFields("TD");
			} else {
				request.setSearchFields(selectedKeywordOptions.toString());
			}

			/* end read form state for advance keyword options */

		}
	}

	/**
	 * Applies only when etMocCode is non-empty and the selected MOC item has non-empty onet codes.
	 * It sets those codes, flags a MOC search and uses the first two characters as the soc group
	 * list, e.g. codes starting "15" give "15". performSearch calls this after setting the soc
	 * group, so this value replaces the SOC spinner's.
	 */
	private void applyMocCode(SearchRequest request) {
		EditText etMocCode = null;
		if (getView() != null && getView().findViewById(ResourceIds.ViewIds.etMocCode) != null) {
			etMocCode = (EditText) getView().findViewById(ResourceIds.ViewIds.etMocCode);
		}

		if (mocSpinner != null && etMocCode != null && !etMocCode.getText().toString().equalsIgnoreCase("")) {
			if (mocSpinner.getSelectedItemPosition() != -1) {
				SearchParams selected = (SearchParams) mocSpinner.getItemAtPosition(mocSpinner.getSelectedItemPosition());
				if (selected != null && selected.getOnetCodes() != null && !selected.getOnetCodes().equalsIgnoreCase("")) {
					String mlbPii = selected.getOnetCodes();
					if (mlbPii == null || "".equals(mlbPii.trim())) {
						request.setOnetCodeList("");
						request.setMocSearch(false);
					} else {
						request.setOnetCodeList(mlbPii);
						request.setMocSearch(true);
						if (mlbPii.length() >= 2) {
							request.setSocGroupList(mlbPii.substring(0, 2));
						}
					}
				}
			}
		}
	}

	/**
	 * Returns whether the search may go on; false makes performSearch focus the city field and
	 * send nothing. It also returns false with no view, with no checked button, or when the
	 * checked button matches none of the three selectors, after setting search area 1. Without a
	 * radio group, applyLocation decides instead.
	 */
	private boolean applyAreaSelection(SearchRequest request) {
		if (getView() != null) {
			RadioGroup rgAreaSelector = (RadioGroup) getView().findViewById(ResourceIds.ViewIds.rgAreaSelector);
			if (rgAreaSelector == null) {
				return applyLocation(request);
			} else {
				for (int i = 0; i < rgAreaSelector.getChildCount(); i++) {
					if (rgAreaSelector.getChildAt(i) != null && rgAreaSelector.getChildAt(i) instanceof RadioButton) {
						final RadioButton rb = (RadioButton) rgAreaSelector.getChildAt(i);
						if (rb.isChecked()) {
							if (rb.getId() == ResourceIds.ViewIds.rbCitySelector) {
								return assignCountyType(request);
							} else if (rb.getId() == ResourceIds.ViewIds.rbCountySelector) {
								return assignCountyType(request);
							} else if (rb.getId() == ResourceIds.ViewIds.rbZipSelector) {
								return assignCityType(request);
							} else {
								request.setSearchArea(1);
							}
							break;
						}
					}
				}
			}
		}
		return false;
	}

	/**
	 * Reload the location filters of the selected state.
	 */
	public void refreshLocationFilters() {
		// Reruns the state loads with locationsOnly true, so the last load reports mode 4 and the
		// saved search is restored once the lists are filled.
		if (stateSpinner != null && stateSpinner.getSelectedItemPosition() != -1) {
			onStateSelected(stateSpinner.getSelectedItemPosition(), true);
		}
	}

	/**
	 * Load any saved search data.
	 */
	public void loadPreviousSearch() {
		// The key is used only for the debug log, which is written only when isPaid() is true.
		String tempKey = InputFormatter.buildCacheKey(savedSearch);
		if (AppSettings.getInstance().isPaid()) {
			Log.d(TAG, "loadPreviousSearch - key=" + (tempKey == null ? "" : tempKey));
		}

		// Needs both a saved search and a view. It fills the keyword, then the state, zip and
		// radius, city or county, clears the MOC code, then sets the date, match mode and field
		// checkboxes.
		if (savedSearch != null && getView() != null) {
			// get views
			RadioButton rbCountySelector = null;
			CheckBox cboAdvSearchFieldTitle = null;
			CheckBox cboAdvSearchFieldDesc = null;
			CheckBox cboAdvSearchFieldEmployer = null;

			// since date options
			RadioButton rbSinceDayDate = null;
			RadioButton rbSinceDayWeek = null;
			RadioButton rbSinceDayMonth = null;
			RadioButton rbSinceDayAll = null;
			RadioButton rbKwExact = null;
			RadioButton rbKwAll = null;
			RadioButton rbKwOr = null;
			RadioButton rbCitySelector = null;
			AutoCompleteTextView etAdvSearchCity = null;
			AutoCompleteTextView etAdvSearchZip = null;
			Spinner etAdvSearchCounty = null;
			EditText etAdvSearchRadius = null;
			EditText etSearchKeyword = null;
			EditText etMocCode = null;

			if (getView() != null) {
				// get the county radio selector
				if (getView().findViewById(ResourceIds.ViewIds.rbCountySelector) != null) {
					rbCountySelector = (RadioButton) getView().findViewById(ResourceIds.ViewIds.rbCountySelector);
				}

				// get the keyword options
				if (getView().findViewById(ResourceIds.ViewIds.cboAdvSearchFieldTitle) != null) {
					cboAdvSearchFieldTitle = (CheckBox) getView().findViewById(ResourceIds.ViewIds.cboAdvSearchFieldTitle);
				}
				if (getView().findViewById(ResourceIds.ViewIds.cboAdvSearchFieldDesc) != null) {
					cboAdvSearchFieldDesc = (CheckBox) getView().findViewById(ResourceIds.ViewIds.cboAdvSearchFieldDesc);
				}
				if (getView().findViewById(ResourceIds.ViewIds.cboAdvSearchFieldEmployer) != null) {
					cboAdvSearchFieldEmployer = (CheckBox) getView().findViewById(ResourceIds.ViewIds.cboAdvSearchFieldEmployer);
				}

				// get the radio options
				if (getView().findViewById(ResourceIds.ViewIds.rbSinceDateDay) != null) {
					rbSinceDayDate = (RadioButton) getView().findViewById(ResourceIds.ViewIds.rbSinceDateDay);
				}
				if (getView().findViewById(ResourceIds.ViewIds.rbSinceDateWeek) != null) {
					rbSinceDayWeek = (RadioButton) getView().findViewById(ResourceIds.ViewIds.rbSinceDateWeek);
				}
				if (getView().findViewById(ResourceIds.ViewIds.rbSinceDateMonth) != null) {
					rbSinceDayMonth = (RadioButton) getView().findViewById(ResourceIds.ViewIds.rbSinceDateMonth);
				}
				if (getView().findViewById(ResourceIds.ViewIds.rbSinceDateAll) != null) {
					rbSinceDayAll = (RadioButton) getView().findViewById(ResourceIds.ViewIds.rbSinceDateAll);
				}
				if (getView().findViewById(ResourceIds.ViewIds.rbKwExact) != null) {
					rbKwExact = (RadioButton) getView().findViewById(ResourceIds.ViewIds.rbKwExact);
				}
				if (getView().findViewById(ResourceIds.ViewIds.rbKwAll) != null) {
					rbKwAll = (RadioButton) getView().findViewById(ResourceIds.ViewIds.rbKwAll);
				}
				if (getView().findViewById(ResourceIds.ViewIds.rbKwOr) != null) {
					rbKwOr = (RadioButton) getView().findViewById(ResourceIds.ViewIds.rbKwOr);
				}
				if (getView().findViewById(ResourceIds.ViewIds.rbCitySelector) != null) {
					rbCitySelector = (RadioButton) getView().findViewById(ResourceIds.ViewIds.rbCitySelector);
				}

				// get the location entry fields
				if (getView().findViewById(ResourceIds.ViewIds.actAdvSearchCity) != null) {
					etAdvSearchCity = (AutoCompleteTextView) getView().findViewById(ResourceIds.ViewIds.actAdvSearchCity);
				}

				if (getView().findViewById(ResourceIds.ViewIds.actAdvSearchZip) != null) {
					etAdvSearchZip = (AutoCompleteTextView) getView().findViewById(ResourceIds.ViewIds.actAdvSearchZip);
				}

				if (getView().findViewById(ResourceIds.ViewIds.actAdvSearchCounty) != null) {
					etAdvSearchCounty = (Spinner) getView().findViewById(ResourceIds.ViewIds.actAdvSearchCounty);
				}

				if (getView().findViewById(ResourceIds.ViewIds.etAdvSearchRadius) != null) {
					etAdvSearchRadius = (EditText) getView().findViewById(ResourceIds.ViewIds.etAdvSearchRadius);
				}

				if (getView().findViewById(ResourceIds.ViewIds.etSearchKeyword) != null) {
					etSearchKeyword = (EditText) getView().findViewById(ResourceIds.ViewIds.etSearchKeyword);
				}

				if (getView().findViewById(ResourceIds.ViewIds.etMocCode) != null) {
					etMocCode = (EditText) getView().findViewById(ResourceIds.ViewIds.etMocCode);
				}
			}

			String keywords = savedSearch.getKeywords();
			String zip = savedSearch.getZip();
			String city = savedSearch.getCity();
			String state = savedSearch.getState();
			int radius = savedSearch.getRadius();

			// string fields
			if (keywords != null) {
				if (etSearchKeyword != null) {
					etSearchKeyword.setText(keywords);
				}
			}

			// select the appropriate state
			int index = findStateIndex(state);
			// The state is changed with the listener detached, so restoring does not clear fields
			// or start loads, and the listener is reattached afterwards.
			if (index != stateSpinner.getSelectedItemPosition()) {
				stateSpinner.setOnItemSelectedListener(null);
				stateSpinner.setSelection(index, false);
				stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					public void onItemSelected(AdapterView<?> adapter, View vw, int position, long id) {
						try {
							onStateSelected(position, false);
						} catch (Exception e) {
							Log.e(TAG, "error calling updateAutoCorrectDataForSelectedState() ", e);
						}
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
						return;
					}
				});
			}

			// ensure only 1 entry by giving priority to the zip
			if (etAdvSearchZip != null && zip != null && !"".equals(zip.trim())) {
				// The radius is restored only together with a zip. Without a zip, both radius and
				// zip are cleared.
				etAdvSearchZip.setText(zip.toString());

				if (etAdvSearchRadius != null) {
					etAdvSearchRadius.setText(String.valueOf(radius));
				}

				if (etAdvSearchCounty != null) {
					etAdvSearchCounty.setSelection(0);
				}
			} else {
				if (etAdvSearchRadius != null) {
					etAdvSearchRadius.setText("");
				}

				if (etAdvSearchZip != null) {
					etAdvSearchZip.setText("");
				}

			}

			// A city containing "county" or "parish" (any case) is compared exactly against the
			// county list. On a match, the county row is shown and that entry selected, so a saved
			// "Cook County" is restored only if the loaded list holds that exact string.
			if (etAdvSearchCounty != null && city != null && !"".equalsIgnoreCase(city.trim())) {
				if (city.toLowerCase().contains("county") || city.toLowerCase().contains("parish")) {
					if (etAdvSearchCounty.getAdapter() != null) {
						for (int i = 0; i < etAdvSearchCounty.getAdapter().getCount(); ++i) {
							if (city.equals(etAdvSearchCounty.getAdapter().getItem(i))) {
								if (rbCountySelector != null && !rbCountySelector.isChecked()) {
									rbCountySelector.setChecked(true);
									showSelectorRow(4);
								}
								etAdvSearchCounty.setSelection(i);
							}
						}
					}
				} else {
					if (rbCitySelector != null && !rbCitySelector.isChecked()) {
						rbCitySelector.setChecked(true);
						showSelectorRow(2);
					}
					if (etAdvSearchCity != null) {
						etAdvSearchCity.setText(city.toString());
					}
				}
			}
			etMocCode.setText("");

			// radio options
			if ("DAY".equals(savedSearch.getSearchPeriod())) {
				rbSinceDayDate.setChecked(true);
			} else if ("WEEK".equals(savedSearch.getSearchPeriod())) {
				rbSinceDayWeek.setChecked(true);
			} else if ("MONTH".equals(savedSearch.getSearchPeriod())) {
				rbSinceDayMonth.setChecked(true);
			} else if ("YEAR".equals(savedSearch.getSearchPeriod())) {
				rbSinceDayAll.setChecked(true);
			} else {
				rbSinceDayAll.setChecked(true);
			}
			// "E" restores exact match and "O" any-word match. A null or any other value restores
			// all-words.
			if (savedSearch.getSearchType() != null && savedSearch.getSearchType().equals("E")) { // Last Search was EXACT Match
				rbKwExact.setChecked(true);

			} else if (savedSearch.getSearchType() != null && savedSearch.getSearchType().equals("O")) {
				rbKwOr.setChecked(true);
			} else { // Last Search was ALL Words
				rbKwAll.setChecked(true);
			}
			/* start setting the checkbox fields title, desc, employer according to last search */
			cboAdvSearchFieldTitle.setChecked(false);
			cboAdvSearchFieldDesc.setChecked(false);
			cboAdvSearchFieldEmployer.setChecked(false);

			// All three boxes are cleared first. A null saved value then checks title and
			// description, and otherwise each box follows its letter, so "TE" checks title and
			// employer.
			if (savedSearch.getSearchFields() == null) {
				// by default we lookup job title and description
				cboAdvSearchFieldTitle.setChecked(true);
				cboAdvSearchFieldDesc.setChecked(true);

			} else {
				cboAdvSearchFieldTitle.setChecked(savedSearch.getSearchFields().contains("T"));
				cboAdvSearchFieldDesc.setChecked(savedSearch.getSearchFields().contains("D"));
				cboAdvSearchFieldEmployer.setChecked(savedSearch.getSearchFields().contains("E"));

			}
			/* end setting the checkbox fields title, desc, employer according to last search */
		}
	}

	/**
	 * Assemble and submit a search from the current form data back to the parent activity for execution.
	 */
	public void performSearch() {
		// The request comes from ServiceRequestManager; if it is null, nothing happens and no
		// search runs.
		SearchRequest request = ServiceRequestManager.createBaseSearchRequest(getActivity(), true, false);
		if (request != null) {
			// set defaults
			request.setStartup(false);
			request.setRadiusSearch(false);
			request.setAdvancedSearch(true);
			// Location is applied first. The area check below reads what it set to decide whether
			// the search can proceed.
			applyFormLocation(request);

			EditText etAdvSearchRadius = null;
			// read and validate input
			if (getView() != null) {
				etAdvSearchRadius = (EditText) getView().findViewById(ResourceIds.ViewIds.etAdvSearchRadius);
			} else {
				if (getView() != null) {
					etAdvSearchRadius = (EditText) getView().findViewById(ResourceIds.ViewIds.etAdvSearchRadius);
				}
			}
			// Clamped to 5–50: empty or missing gives 5, "3" gives 5, "20" gives 20 and "75" gives
			// 50. Non-numeric text makes parseInt throw, which is caught and also gives 5.
			Integer radiusValue = null;
			try {
				if (etAdvSearchRadius != null) {
					if (etAdvSearchRadius.getText() != null && !"".equals(etAdvSearchRadius.getText().toString().trim())) {
						radiusValue = Integer.parseInt(etAdvSearchRadius.getText().toString().trim());
					}
				}
				if (radiusValue == null) {
					request.setRadius(5);
				} else if (radiusValue >= 50) {
					request.setRadius(50);
				} else if (radiusValue <= 5) {
					request.setRadius(5);
				} else {
					request.setRadius(radiusValue);
				}
			} catch (Exception e) {
				e.printStackTrace();
				request.setRadius(5);
			}

			// A rejected area stops here: the city field is focused and no request is sent.
			if (!applyAreaSelection(request)) {
				focusCityField();
			} else {
				// apply keyword options
				applyKeywordOptions(request);
				// Position 0 ("all") sends a null soc group list. Any other position sends the
				// group id as text, or an empty string if the item is null.
				if (socGroupSpinner.getSelectedItemPosition() == 0) { // soc groups
					request.setSocGroupList(null);
				} else {
					SocGroup socGroup = (SocGroup) socGroupSpinner.getSelectedItem();
					if (socGroup != null) {
						request.setSocGroupList(String.valueOf(socGroup.getId()));
					} else {
						request.setSocGroupList("");
					}
				}
				// Runs after the soc group is set, so a MOC selection replaces both the soc group
				// and the onet codes.
				if (mocSearchEnabled) {
					applyMocCode(request);
				}

				// use the onet spinner value when no onet code was set yet
				if ((request.getOnetCodeList() == null || "".equals(request.getOnetCodeList().trim())) && onetSpinner != null && onetSpinner.getSelectedItemPosition() != -1
						&& onetSpinner.getSelectedItemPosition() != 0) {
					SortableEntry selected = (SortableEntry) onetSpinner.getItemAtPosition(onetSpinner.getSelectedItemPosition());
					if (selected != null && selected.getId() != null && !"".equals(selected.getId().trim())) {
						if (AppSettings.getInstance().isPaid()) {
							Log.d(TAG, "searchWithRequest - onet code:" + selected.getId() + "," + "onet title:" + (selected.getLabel() != null ? selected.getLabel() : ""));
						}
						request.setOnetCodeList(selected.getId());
					}
				}

				// default to an empty onet code list
				if (request.getOnetCodeList() == null) {
					request.setOnetCodeList("");
				}

				// since date setup (e.g.,in past week/month/year)
				applySinceDate(request);
				// The host is told of the request (code 65) before it runs. User location and a
				// debug tag are added, the task starts, and the host is asked to refresh.
				callbacks.onRequestSent(65, request);
				addUserLocationToRequest((BaseRequest) request);
				request.setDebugData("AdvancedSearch");
				runRequest(request);
				callbacks.onRefresh();
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Keeps this fragment instance across configuration changes, so cached views and flags are
		// rebuilt by onCreateView on the same object.
		setRetainInstance(true);
		View frameView = inflater.inflate(ResourceIds.LayoutIds.advanced_search, container, false);
		// On API 11 to 15, the form is drawn with a software layer unless the app is in its
		// pending state.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			if (!AppSettings.getInstance().isPending()) {
				frameView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			}
		}
		bindViews(frameView);
		return frameView;
	}

	/**
	 * Apply the given search to the form.
	 * 
	 * @param lastSearch
	 *            The search to use.
	 * @param loadSearch
	 *            <code>true</code> to load the search into the form right away.
	 */
	public void applySavedSearch(SearchCriteria lastSearch, boolean loadSearch) {
		// A missing state is derived from the zip prefix or, with no zip, from the default state
		// resource. If the zip lookup throws, the state stays empty and the default reset below
		// applies.
		if (lastSearch != null && (lastSearch.getState() == null || "".equals(lastSearch.getState().trim()))) {
			if (lastSearch.getZip() != null && !"".equals(lastSearch.getZip().trim())) {
				try {
					lastSearch.setState(StateLookup.getStateForZipPrefix(getActivity(), lastSearch.getZip()));
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				lastSearch.setState(AppUtils.getResourceString(getActivity(), ResourceIds.StringIds.app_state_default));
			}
		}
		if (lastSearch == null || lastSearch.getState() == null || "".equals(lastSearch.getState().trim())) {
			resetForm(AppUtils.getResourceString(getActivity(), ResourceIds.StringIds.app_state_default));
		} else {
			// A state longer than two characters is treated as a name, e.g. "Texas", and mapped to
			// its code. If no code is found, the form falls back to the default state.
			if (lastSearch.getState().length() > 2) {
				String code = StateLookup.findStateCode(getActivity(), lastSearch.getState());
				if (code == null || code.equalsIgnoreCase("")) {
					resetForm(AppUtils.getResourceString(getActivity(), ResourceIds.StringIds.app_state_default));
				} else {
					resetForm(code);
				}
			} else {
				resetForm(lastSearch.getState());
			}
		}
		// Assigned after resetForm because resetForm nulls savedSearch. With loadSearch false, the
		// restore happens later, when location data triggers loadPreviousSearch.
		AdvancedSearchFragment.savedSearch = lastSearch;
		if (loadSearch) {
			loadPreviousSearch();
		}
	}

	@SuppressLint({ "InlinedApi", "NewApi" })
	public void runRequest(SearchRequest request) {
		// The keyboard is hidden even when the request is null or a search is already running.
		DeviceUtils.hideSoftKeyboard(getView(), getActivity());

		// Only one search at a time: while isSearching() is true, the request is dropped.
		if (request != null && !isSearching()) {
			final JobSearchTask searchTask = new JobSearchTask(getActivity()) {

				/**
				 * React after service call task completion by dispatching response to listener.
				 * 
				 * @param response
				 *            The service response.
				 */
				public void handleResponse(JobsResponse response) {
					// Progress ends before the response, which may be null, is passed on with the
					// fixed code 63.
					onSearchEnded(TAG);
					onTaskComplete(TAG, 63, response);
				}

				@Override
				public void onPostExecute(JobsResponse result) {
					handleResponse(result);
				}

				/**
				 * Show task progress.
				 */
				@Override
				public void onPreExecute() {
					onSearchStarted(TAG + " - SearchTask from search");
				}

			};
			request.setStartup(false);
			// Searches run on the thread pool from API 11, so they are not queued behind serial
			// location loads.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				searchTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new SearchRequest[] { request });
			} else {
				searchTask.execute(new SearchRequest[] { request });
			}
		}
	}

	/**
	 * Close the suggestion drop-downs of the city and zip fields, so no popup outlives the
	 * screen. The field text is left alone.
	 */
	private void clearState() {
		// With dismissDropdown true, each field's suggestion popup is closed. Once initializing is
		// false, resetField also empties the field text.
		resetField(true, ResourceIds.ViewIds.actAdvSearchCity);
		resetField(true, ResourceIds.ViewIds.actAdvSearchZip);
	}

	@Override
	public void onPause() {
		// Closes the suggestion popups before the fragment pauses.
		clearState();
		super.onPause();
	}

	@Override
	public void applyThemeColor(int inUseTheme) {
		// Applies only when a client color is set (non-zero). The main parent and header
		// backgrounds get a color filter, and the search container gets a plain background color.
		if (getView() != null && AppSettings.getInstance().getClientColor1() != 0) {
			if (getView().findViewById(ResourceIds.ViewIds.relMainAdvancedSearchParent) != null && getView().findViewById(ResourceIds.ViewIds.relMainAdvancedSearchParent).getBackground() != null) {
				ViewStyleUtils.applyColorFilter(getView().findViewById(ResourceIds.ViewIds.relMainAdvancedSearchParent).getBackground(), AppSettings.getInstance().getClientColor1(), 0);
			}

			if (getView().findViewById(ResourceIds.ViewIds.relAdvSearchHeader) != null && getView().findViewById(ResourceIds.ViewIds.relAdvSearchHeader).getBackground() != null) {
				ViewStyleUtils.applyColorFilter(getView().findViewById(ResourceIds.ViewIds.relAdvSearchHeader).getBackground(), AppSettings.getInstance().getClientColor1(), 0);
			}

			if (getView().findViewById(ResourceIds.ViewIds.relSearchContainer) != null) {
				getView().findViewById(ResourceIds.ViewIds.relSearchContainer).setBackgroundColor(AppSettings.getInstance().getClientColor1());
			}
		}
	}

	public void setMocSelectVisibility(int visibility) {
		// Takes a View visibility constant and can show the MOC section even when bindViews hid
		// it; mocSearchEnabled is not changed.
		if (getView() != null && getView().findViewById(ResourceIds.ViewIds.relMocSelectParent) != null) {
			getView().findViewById(ResourceIds.ViewIds.relMocSelectParent).setVisibility(visibility);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume: it refocuses the keyword field, scrolls to the top, rebuilds the
		// MOC filter list and reloads mode 5 data.
		resetSearchForm();
	}

	@Override
	public void onStop() {
		super.onStop();
		// When the activity is finishing, the suggestion popups are closed and, after setup, the
		// city and zip text is cleared.
		if (getActivity().isFinishing()) {
			clearState();
		} else {
			onSaveInstanceState(new Bundle());
		}
		System.gc();
	}
}
