package com.dranetro.common.fragments.search;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dranetro.common.ResourceIds;
import com.dranetro.common.adapters.SearchResultAdapter;
import com.dranetro.common.callback.SearchListener;
import com.dranetro.common.fragments.CoreFragment;
import com.dranetro.common.model.SessionRecord;
import com.dranetro.common.utils.AppSettings;
import com.dranetro.common.utils.GeoMath;
import com.dranetro.common.utils.SessionPrefs;
import com.dranetro.common.utils.ViewStyleUtils;
import com.dranetro.gsimobilewslib.model.entities.JobPosting;
import com.dranetro.gsimobilewslib.services.responses.JobsResponse;
import com.dranetro.gsimobilewslib.sort.JobSearchHeaderOrderByDistance;
import com.dranetro.gsimobilewslib.sort.JobSearchHeaderOrderByEmployer;
import com.dranetro.gsimobilewslib.sort.JobSearchHeaderOrderByJobTitle;
import com.dranetro.gsimobilewslib.sort.JobSearchHeaderOrderByMatchScore;
import com.dranetro.gsimobilewslib.sort.JobSearchHeaderOrderByPostDate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Fragment that shows the job search results as a list
 * that can be sorted by its header columns.
 */
public class SearchResultListViewFragment extends CoreFragment implements View.OnClickListener, AbsListView.OnScrollListener {
	
	protected boolean updatingList = false;

	private boolean scrolling = false;

	/**
	 * True once a search has been reported to the listener.
	 * 
	 * @return True if a search was reported, false if not. Checked when
	 *         the activity is created again so the search can be reported
	 *         once more.
	 */
	public boolean isSearchPending() {
		return searchPending;
	}

	protected boolean searchPending = false;
	private int visibleItemCount = 0;
	private boolean matchScoreVisible = false;
	int savedPosition = 0;
	private List<JobPosting> jobs = null;
	private SearchListener listener = null;

	/**
	 * Creates the main view holding the search results list.
	 * 
	 * @param inflater The layout inflater to use with the layout resource pulled in.
	 * @param container View group the inflated layout is measured against.
	 * @param savedInstanceState Saved state of the fragment (not used).
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.setHasOptionsMenu(true);
		View rootView = inflater.inflate(ResourceIds.LayoutIds.searchresult_mainlistview, container, false);
		// On API levels 11 to 15 the root view is drawn in a software layer, unless isPending() is
		// true.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB && android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
			if (!AppSettings.getInstance().isPending()) {
				rootView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			}
		}
		setupList(rootView);
		return rootView;
	}
	
	/**
	 * Keeps the activity as the listener for the search list events.
	 * @param activity Parent activity implementing the search listener.
	 */
	@Override
	public void onAttach(Activity activity) {
		// The attaching activity must implement SearchListener, or the cast throws
		// ClassCastException. The listener is stored before super.onAttach runs.
		listener = (SearchListener) activity;
		super.onAttach(activity);
	}
	
	/**
	 * Updates the view components via the list. Shows the message that 
	 * the application is no longer functioning if the response says so.
	 * 
	 * @param response Response of the search holding the results and the
	 * kill switch state.
	 * @param jobPostings List of job records to display on screen as the result
	 * for the user search query.
	 */
	public void showResults(JobsResponse response, List<JobPosting> jobPostings) {
		// The list is kept even on the kill switch path, so that onResume and sortList can rebuild
		// rows from it.
		jobs = jobPostings;
		
		// Distances are written into the postings before the rows are rebuilt, so the rows can
		// show them.
		updateDistances();
		updatingList = true;
		// On the kill switch only the message is shown, and the rows on screen are left as they
		// were.
		if (response != null && response.isApplicationKilled()) {
			if (listener != null) {
				// An empty message falls back to the stored text. The message is not trimmed here,
				// so a whitespace-only message is passed on as it is.
				if (response.getKsMessage() != null && !response.getKsMessage().equalsIgnoreCase("")) {
					listener.onMessage(response.getKsMessage());
				} else {
					listener.onMessage(getString(ResourceIds.StringIds.kill_app_msg));
				}
			}
		}else {
			if (getView() != null) {
				if (getView().findViewById(ResourceIds.ViewIds.lvSearchResultList) != null) {
					ListView lvSearchResultList = (ListView) getView().findViewById(ResourceIds.ViewIds.lvSearchResultList);
					if (lvSearchResultList != null) {
						if (lvSearchResultList.getAdapter() != null) {
							if (lvSearchResultList.getAdapter() instanceof SearchResultAdapter) {
								SearchResultAdapter adapter = (SearchResultAdapter) lvSearchResultList.getAdapter();
								adapter.clear();
								
								// Fill in the jobs here
								if (jobs != null && jobs.size() > 0) {
									// Top bar
									adapter.add(new JobPosting(3));
									
									// The rows come from response.getResults(). jobPostings only
									// decides between these rows and the no-results row. Type 3
									// goes first as the header and type 4 last as the footer.
									if (response != null && response.getResults() != null)
										adapter.addJobs(response.getResults());
									
									// Bottom bar
									adapter.add(new JobPosting(4));
								} else {
									// Show no results bar
									List<JobPosting> jobs = new ArrayList<JobPosting>();
									jobs.add(new JobPosting(1));
									adapter.addJobs(jobs);
								}
								
								adapter.notifyDataSetChanged();
								// No row is selected after a new result set, and the list goes
								// back to its first row.
								adapter.setSelectedPosition(-1);
								lvSearchResultList.setSelectionAfterHeaderView();
							}
						}
					}
					updatingList = false;
				}
			}
		}
	}
	
	/**
	 * Toggles visibility of the match score column.
	 * @param on Shows score column if true and hides if false.
	 */
	public void setMatchScoreVisible(boolean on) {
		matchScoreVisible = on;
		
		if (getView() != null) {
			if (getView().findViewById(ResourceIds.ViewIds.lvSearchResultList) != null) {
				ListView lvSearchResultList = (ListView) getView().findViewById(ResourceIds.ViewIds.lvSearchResultList);
				if (lvSearchResultList != null) {
					if (lvSearchResultList.getAdapter() != null) {
						if (lvSearchResultList.getAdapter() instanceof SearchResultAdapter) {
							// A failure in the adapter is only printed. The header label below is
							// still shown or hidden.
							try {
								SearchResultAdapter adapter = (SearchResultAdapter) lvSearchResultList.getAdapter();
								adapter.setShowMatchScoreAndRefresh(matchScoreVisible);
							} catch (Exception ex) {
								ex.printStackTrace();
							}
						}
					}
				}
				
				TextView match_score = (TextView) getView().findViewById(ResourceIds.ViewIds.tvMatchScore);
				if (on) {
					if (match_score != null) {
						match_score.setVisibility(View.VISIBLE);
					}
				} else {
					if (match_score != null) {
						match_score.setVisibility(View.GONE);
					}
				}
			}
		}
	}
	
	/**
	 * Reports the search to the listener again when one was already
	 * reported before the activity was created again.
	 * @param savedInstanceState Saved state of the fragment.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
	    super.onActivityCreated(savedInstanceState);
	    // Nothing in this class clears searchPending, so every recreation of the activity after
	    // the first report reports the search again.
	    if (isSearchPending()) {
	    	notifySearch("SearchResultListViewFragment onActivityCreated");
	    }
	}
	
	/**
	 * Fires off sort requests for the header columns of the search list.
	 * @param v Header label clicked that launches the sort request.
	 */
	@Override
	public void onClick(View v) {
		// Column codes passed to sortList are 0 match score, 1 date, 2 distance, 3 employer and 4
		// the standard column.
		if (v.getId() == ResourceIds.ViewIds.tvMatchScore) {
			sortList(0);
		} else if (v.getId() == ResourceIds.ViewIds.tvDate) {
			sortList(1);
		} else if (v.getId() == ResourceIds.ViewIds.tvDistance) {
			sortList(2);
		} else if (v.getId() == ResourceIds.ViewIds.tvEmployer) {
			sortList(3);
		} else if (v.getId() == ResourceIds.ViewIds.tvStandard) {
			sortList(4);
		}
	}

	/**
	 * Keeps the number of visible records for the scroll state
	 * change event.
	 * @param view Base view holding the scroll events.
	 * @param firstVisibleItem Index number of the top element of the
	 * visible screen records (list).
	 * @param visibleItemCount Number of visible records on the screen
	 * at the moment.
	 * @param totalItemCount Total items in the list like the count size value.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		this.visibleItemCount = visibleItemCount;
	}
	
	/**
	 * Executes operations that need to take place based on 
	 * whether the list is idle or scrolling until it finally
	 * ends.
	 * @param view View holding on screen records that can be
	 * scrolled up and down.
	 * @param scrollState State value that could be one of three
	 * possible values (idle, scrolling, and fling).
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		try {
			// This runs before the switch on every idle state. A snap selection made below can
			// then replace this selection. visibleItemCount stays 0 until onScroll has reported
			// visible rows.
			if (visibleItemCount > 0 && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
				// The "+ 1" skips the row at the top of the screen. selectJobAt then moves forward
				// past any header, footer or no-results row.
				selectJobAt(view.getFirstVisiblePosition() + 1);
			}
			switch (scrollState) {
				case AbsListView.OnScrollListener.SCROLL_STATE_FLING: {
					Log.i("TEST", "SCROLLING");
					scrolling = true;
					break;
				}
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE: {
					if (scrolling) {
						RelativeLayout rl = ((RelativeLayout) view.getChildAt(0));
						// Child 0 is the top row on screen, and its top is negative by the amount
						// scrolled off. If that amount is at least the row's bottom, more than
						// half the row is hidden. For example, top -60 and bottom 40 snaps to the
						// next row, and top -30 and bottom 70 snaps back to this row.
						if (Math.abs(rl.getTop()) >= Math.abs(rl.getBottom())) {
							// First row is mostly hidden, snap to the next one
							selectJobAt(view.getFirstVisiblePosition() + 1);
							// AbsListView has setSelectionFromTop only from API 21. Older versions
							// need the ListView cast.
							if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
								view.setSelectionFromTop(view.getFirstVisiblePosition() + 1, 0);
							} else {
								((ListView) view).setSelectionFromTop(view.getFirstVisiblePosition() + 1, 0);
							}
						}
						else {
							// Snap to the first visible row
							selectJobAt(view.getFirstVisiblePosition());
							if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
								view.setSelectionFromTop(view.getFirstVisiblePosition(), 0);
							} else {
								((ListView) view).setSelectionFromTop(view.getFirstVisiblePosition(), 0);
							}
						}
					} else {
						// Select the row after the first visible one
						if (visibleItemCount > 0) {
							selectJobAt(view.getFirstVisiblePosition() + 1);
						}
					}
					
					// Reset so that an idle state not preceded by a drag or fling takes the plain
					// branch.
					scrolling = false;
					break;
				}
				case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL: {
					Log.i("TEST", "SCROLLING");
					scrolling = true;
				}
			}
		} catch (Exception ex) { ex.printStackTrace(); }
	}

	/**
	 * Rebuilds the list adapter from the stored jobs and restores
	 * the saved list position.
	 */
	@Override
	public void onResume() {
		super.onResume();
		
		// This is reread from the saved session on each resume. A sign in or sign out made
		// elsewhere changes the column when the user returns.
		updateMatchScoreVisibility();
		setMatchScoreVisible(matchScoreVisible);
		
		if (getView() != null) {
			ListView listResults = (ListView) getView().findViewById(ResourceIds.ViewIds.lvSearchResultList);
			// The adapter is rebuilt from the stored jobs on every resume. The stored jobs are
			// never reordered, so an order chosen in sortList is dropped.
			if (jobs != null && getActivity() != null) {
				updatingList = true;
				// Header row, jobs, footer row
				List<JobPosting> jobPostings = new ArrayList<>();
				jobPostings.add(new JobPosting(3));
				jobPostings.addAll(jobs);
				jobPostings.add(new JobPosting(4));
				SearchResultAdapter adapter  = new SearchResultAdapter(getActivity(), jobPostings);
				adapter.setShowMatchScore(matchScoreVisible);
				listResults.setAdapter(adapter);
				updatingList = false;
			} else { 
				updatingList = true;
				// Add a no results row
				List<JobPosting> jobPostings = new ArrayList<>();
				jobPostings.add(new JobPosting(1));
				SearchResultAdapter adapter  = new SearchResultAdapter(getActivity(), jobPostings);
				adapter.setShowMatchScore(matchScoreVisible);
				listResults.setAdapter(adapter);
				updatingList = false;
			}
			
			try {
				// savedPosition comes from onPause or from the last selection. selectJobAt moves
				// forward from it to the first job row. A failure here is only printed.
				listResults.setSelectionFromTop(savedPosition, 0);
				selectJobAt(savedPosition);
			} catch (Exception e) { e.printStackTrace(); }
		}
	}
	
	private void updateMatchScoreVisibility() {
		
		// A missing, empty or whitespace-only session id counts as signed out.
		SessionRecord session = SessionPrefs.loadSession(getActivity());
		
		// The score column is shown for a signed in session of user type 2
		matchScoreVisible =	session != null &&
							session.getSessionId() != null &&
							!"".equals(session.getSessionId().trim()) &&
							session.getUserType() == 2;
	}


	/**
	 * Called when the search results are paused and the 
	 * scroll location needs to be saved.
	 */
	@Override
	public void onPause() {
		super.onPause();
		
		if (getView() != null) {
			if (getView().findViewById(ResourceIds.ViewIds.lvSearchResultList) != null) {
				ListView lvSearchResultList = (ListView) getView().findViewById(ResourceIds.ViewIds.lvSearchResultList);
				// This is restored in onResume. A later selectJobAt overwrites it with the
				// selected row.
				savedPosition = lvSearchResultList.getFirstVisiblePosition();
				
				// Force a GC
				System.gc();
			}
		}
	}
	
	/**
	 * Requests a garbage collection once the fragment is destroyed.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		System.gc();
	}
	
	/**
	 * Updates the distances for job postings shown on screen based on 
	 * the location of the user.
	 */
	private void updateDistances() {
		// Without a view, jobs or a user location, the postings keep whatever search mode value
		// they had.
		if (getView() == null) return;
		if (jobs == null || jobs.size() == 0) return;
		if (userLocation == null) return;
		
		for (JobPosting j : jobs) {
			if (j == null) continue;
			
			// A posting at exactly 0,0 counts as having no coordinates and shows the not-available
			// text.
			if (j.getLatitude() != 0 || j.getLongitude() != 0) {
				// The distance in miles is stored as text in the posting's search mode. Converting
				// through the string gives the coordinate as printed rather than its widened
				// binary value.
				j.setSearchMode((String.valueOf(
						GeoMath.haversineMiles(
								Double.valueOf(String.valueOf(j.getLatitude())), 
								Double.valueOf(String.valueOf(j.getLongitude())), 
								userLocation.latitude, 
								userLocation.longitude
						)
				)));
			} else {
				j.setSearchMode(getString(ResourceIds.StringIds.not_available));
			}
		}
	}
	
	/**
	 * Sets up the main view results list with the UI components
	 * needed to show various results.
	 * @param rootView Top layer of the visible list shown onscreen
	 * in a view group fragment.
	 */
	private void setupList(View rootView) {
		// Setup list view
		ListView listResults = (ListView) rootView.findViewById(ResourceIds.ViewIds.lvSearchResultList);
		listResults.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			/**
			 * Passes the item click and value stored in the position
			 * of the jobs listing to the activity.
			 * @param parent View holding the group of the clicked item.
			 * @param view View where the event call was fired from and 
			 * relates to this parent.
			 * @param position Index where the click occurred in the 
			 * group starting at zero.
			 * @param id Id of the resource in the list view clicked on.
			 */
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (parent.getItemAtPosition(position) != null) {
					if (parent.getItemAtPosition(position) instanceof JobPosting) {
						JobPosting job = (JobPosting) parent.getItemAtPosition(position);
						
						// 4: footer row, 1: no results row, 2: job row
						if (job.getViewType() == 4 || job.getViewType() == 1) {
							// Footer and no-results rows ask the activity for view 26. A header
							// row (type 3) click does nothing.
							listener.onPageSelected(26);
						} else if (job.getViewType() == 2) {
							
							try {
								if (parent.getAdapter() != null) {
									if (parent.getAdapter() instanceof SearchResultAdapter) {
										((SearchResultAdapter) parent.getAdapter()).markJobViewed(position);
									}
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
							
							listener.onSelectionChanged("SearchList", job,new boolean[] { true, true });
						}
					}
				}
			}
		});
		
		List<JobPosting> jobPostings = new ArrayList<>();
		jobPostings.add(new JobPosting(1));
		SearchResultAdapter adapter  = new SearchResultAdapter(getActivity(), jobPostings);
		// The list starts with a single no-results row in search mode 0 until showResults or
		// onResume fills it.
		adapter.setSearchMode(0);
		adapter.setShowMatchScore(matchScoreVisible);
		listResults.setAdapter(adapter);
		
		listResults.setOnScrollListener(this);
		
		// Setup list view header text clicks
		((TextView) rootView.findViewById(ResourceIds.ViewIds.tvDate)).setOnClickListener(this);
		((TextView) rootView.findViewById(ResourceIds.ViewIds.tvDistance)).setOnClickListener(this);
		((TextView) rootView.findViewById(ResourceIds.ViewIds.tvEmployer)).setOnClickListener(this);
		
		TextView match_score = (TextView) rootView.findViewById(ResourceIds.ViewIds.tvMatchScore);
		match_score.setOnClickListener(this);
		// This uses the field value at creation time. updateMatchScoreVisibility sets it in
		// onResume.
		if (matchScoreVisible) {
			match_score.setVisibility(View.VISIBLE);
		} else {
			match_score.setVisibility(View.GONE);
		}
		
		((TextView) rootView.findViewById(ResourceIds.ViewIds.tvStandard)).setOnClickListener(this);
	}

	/**
	 * Marks the search as reported and passes it on to the listener.
	 * @param action Text describing where the search was reported from.
	 */
	private void notifySearch(String action) {
		// The flag is set even without a listener, so onActivityCreated still reports the search
		// later.
		searchPending = true;
		if (listener != null) listener.onSubmit(action);
	}

	/**
	 * Sets the normal text color on the given header labels and the
	 * highlight color on the selected one.
	 * @param ids Ids of the header labels to show in the normal color.
	 * @param highlightId Id of the header label that needs to be 
	 * highlighted.
	 */
	private void highlightSortColumn(int[] ids, int highlightId) {
		if (getView() != null) {
			if (ids != null && ids.length > 0) {
				for (int id : ids) {
					if (getView().findViewById(id) != null) {
						TextView tv = (TextView) getView().findViewById(id);
						if (tv != null) {
							tv.setTextColor(
								ViewStyleUtils.getColorCompat(
									getActivity(), 
									ResourceIds.ColorIds.sorting_text_color
								)
							);
						}
					}
				}
			}
			
			// The highlight is applied after the normal colors, so it wins if the same id is also
			// in ids.
			if (getView().findViewById(highlightId) != null) {
				TextView tv = (TextView) getView().findViewById(highlightId);
				if (tv != null) {
					tv.setTextColor(
						ViewStyleUtils.getColorCompat(
							getActivity(), 
							ResourceIds.ColorIds.sorting_text_color_highlight
						)
					);
				}
			}
		}
	}

	/**
	 * Selects the first job row at or after the given list position,
	 * reports its id to the listener and marks it as selected.
	 * @param position Index in the list to start looking from.
	 */
	private void selectJobAt(int position) {
		if (getView() != null) {
			if (getView().findViewById(ResourceIds.ViewIds.lvSearchResultList) != null) {
				ListView lvSearchResultList = (ListView) getView().findViewById(ResourceIds.ViewIds.lvSearchResultList);
				if (lvSearchResultList != null) {
					if (lvSearchResultList.getAdapter() != null) {
						if (lvSearchResultList.getAdapter() instanceof SearchResultAdapter) {
							// Positions outside 0 to count - 1 do nothing, including -1 and a
							// position equal to the count.
							if (lvSearchResultList.getAdapter().getCount() > 0 &&
									position < lvSearchResultList.getAdapter().getCount() &&
									position >= 0) {
								SearchResultAdapter adapter = (SearchResultAdapter) lvSearchResultList.getAdapter();
								
								JobPosting job = adapter.getJob(position);
								// A selectable row is a type 2 row with a non-blank job id.
								if (job != null && 
										job.getJobId() != null &&
										!"".equals(job.getJobId().trim()) && 
										job.getViewType() == 2) {
									listener.onFilter(job.getJobId());
									((SearchResultAdapter) lvSearchResultList.getAdapter()).setSelectedPosition(position);
									
									savedPosition = position;
								} else {
									// Keep looking and find the first one
									int relativePos = position;
									
									// The scan only moves forward. For rows header, job, job,
									// footer and position 0, it selects position 1. With no job
									// row at or after the position, nothing is reported and
									// savedPosition is unchanged.
									while (relativePos < adapter.getCount()) {
										job = adapter.getJob(relativePos);
										if (job != null) {
											if (
												job.getJobId() != null && 
												!"".equals(job.getJobId().trim()) && 
												job.getViewType() == 2
											) {
												listener.onFilter(job.getJobId());
												((SearchResultAdapter) lvSearchResultList.getAdapter()).setSelectedPosition(relativePos);
												savedPosition = relativePos;
												break;
											}
										}
										relativePos += 1;
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Highlights the header of the selected sort column and shows the
	 * others in the normal color.
	 * @param sortType 0 match score, 1 date, 2 distance, 3 employer,
	 * anything else the standard column.
	 */
	private void updateSortHeaders(int sortType) {
		// The default case covers code 4 and any other value.
		switch (sortType) {
			case 0 : {
				highlightSortColumn(
					new int[]{ 
						ResourceIds.ViewIds.tvDate,
						ResourceIds.ViewIds.tvDistance,
						ResourceIds.ViewIds.tvEmployer,
						ResourceIds.ViewIds.tvStandard,
					}, 
					ResourceIds.ViewIds.tvMatchScore
				);
				break;
			} case 1 : {
				highlightSortColumn(
					new int[] { 
						ResourceIds.ViewIds.tvMatchScore,
						ResourceIds.ViewIds.tvDistance,
						ResourceIds.ViewIds.tvEmployer,
						ResourceIds.ViewIds.tvStandard,
					}, 
					ResourceIds.ViewIds.tvDate
				);
				break;
			} case 2 : {
				highlightSortColumn(
					new int[] { 
						ResourceIds.ViewIds.tvDate,
						ResourceIds.ViewIds.tvMatchScore,
						ResourceIds.ViewIds.tvEmployer,
						ResourceIds.ViewIds.tvStandard,
					}, 
					ResourceIds.ViewIds.tvDistance
				);
				break;
			} case 3 : {
				highlightSortColumn(
					new int[]{ 
						ResourceIds.ViewIds.tvDate,
						ResourceIds.ViewIds.tvDistance,
						ResourceIds.ViewIds.tvMatchScore,
						ResourceIds.ViewIds.tvStandard,
					}, 
					ResourceIds.ViewIds.tvEmployer
				);
				break;
			} default : {
				highlightSortColumn(
					new int[] { 
						ResourceIds.ViewIds.tvDate,
						ResourceIds.ViewIds.tvDistance,
						ResourceIds.ViewIds.tvEmployer,
						ResourceIds.ViewIds.tvMatchScore,
					}, 
					ResourceIds.ViewIds.tvStandard
				);
				break;
			}
		} // End switch
	}

	/**
	 * Sorts the shown jobs by the selected header column and refreshes
	 * the list.
	 * @param viewId 0 match score, 1 post date, 2 distance, 3 employer,
	 * 4 job title.
	 */
	private void sortList(int viewId) {
		// With fewer than two jobs there is nothing to reorder, and the header colors stay
		// unchanged.
		if (jobs == null || jobs.size() < 2) return;
		updateSortHeaders(viewId);
		
		// Sort based on the selected column
		if (getView() != null) {
			if (getView().findViewById(ResourceIds.ViewIds.lvSearchResultList) != null) {
				// Only this copy, with header and footer rows added, is sorted. The stored jobs
				// keep their order.
				List<JobPosting> jobs = new ArrayList<>();
				
				jobs.add(new JobPosting(3));
				jobs.addAll(SearchResultListViewFragment.this.jobs);
				jobs.add(new JobPosting(4));
				
				// Once the check above has passed, this always holds. Two jobs plus header and
				// footer make 4 rows.
				if (jobs.size() >= 3) { // Header + Footer required with one element
					ListView lvSearchResultList = (ListView) getView().findViewById(ResourceIds.ViewIds.lvSearchResultList);
					switch (viewId) {
						case 3 : {
							// A failed sort leaves the copy in its unsorted order, and the list is
							// still refreshed with it.
							try {
								Collections.sort(jobs, new JobSearchHeaderOrderByEmployer());
							} catch (Exception e) { e.printStackTrace(); }
							break;
						} case 4 : {
							try {
								Collections.sort(jobs, new JobSearchHeaderOrderByJobTitle());
							} catch (Exception e) { e.printStackTrace(); }
							break;
						} case 2 : {
							try {
								Collections.sort(jobs, new JobSearchHeaderOrderByDistance());
							} catch (Exception e) { e.printStackTrace(); }
							break;
						} case 1 : {
							try {
								Collections.sort(jobs, new JobSearchHeaderOrderByPostDate());
							} catch (Exception e) { e.printStackTrace(); }
							break;
						} case 0 : {
							try {
								Collections.sort(jobs, new JobSearchHeaderOrderByMatchScore());
							} catch (Exception e) { e.printStackTrace(); }
							break;
						}
					}
					
					// Refresh the adapter with the sorted list
					if (lvSearchResultList != null) {
						if (lvSearchResultList.getAdapter() != null) {
							if (lvSearchResultList.getAdapter() instanceof SearchResultAdapter) {
								SearchResultAdapter adapter = (SearchResultAdapter) lvSearchResultList.getAdapter();
								adapter.clear();
								// The search mode is set to the column code of the chosen sort.
								adapter.setSearchMode(viewId);
								adapter.addJobs(jobs);
								((BaseAdapter) lvSearchResultList.getAdapter()).notifyDataSetChanged();
							}
						}
					}
				}
			}
		}
	}
}
