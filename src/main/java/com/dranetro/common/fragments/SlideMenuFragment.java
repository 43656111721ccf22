/*
 * Builds and keeps up to date a slide-out menu: a ListView backed by SlideMenuAdapter2, whose rows
 * are TextHolder items made by ProfileUtils. refreshMenu re-reads the session and rebuilds every
 * row, populateMenu installs or refills the adapter, and a LoadCountsTask then fills in count
 * badges. Clicks on PagingState rows are turned into status codes and sent to the hosting activity
 * through the PinSelectionListener it must implement. Lifecycle callbacks call onMenuStateChanged,
 * which starts a timer that rotates the custom content row while the menu is visible and stops it
 * when the menu is paused or hidden.
 */
package com.dranetro.common.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dranetro.common.R;
import com.dranetro.common.adapters.SlideMenuAdapter2;
import com.dranetro.common.callback.PageLoadListener;
import com.dranetro.common.callback.PinSelectionListener;
import com.dranetro.common.model.SessionRecord;
import com.dranetro.common.viewstate.AddressInfo;
import com.dranetro.common.viewstate.PagingState;
import com.dranetro.common.viewstate.TextHolder;
import com.dranetro.common.async.LoadCountsTask;
import com.dranetro.common.utils.AppSettings;
import com.dranetro.common.utils.AppUtils;
import com.dranetro.common.utils.DeviceUtils;
import com.dranetro.common.utils.ProfileUtils;
import com.dranetro.common.utils.SessionPrefs;
import com.dranetro.gsimobilewslib.services.responses.MessagesResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SlideMenuFragment extends CoreFragment implements AdapterView.OnItemClickListener {

	/**
	 * Non-null only while the rotation timer exists. State 1 creates it, and any state other than
	 * 1 or 2 cancels it and sets it back to null.
	 */
	private Timer refreshTimer = null;

	/**
	 * Read by buildMenuItems to count non-empty messages for the news row, and set to null in
	 * onDetach.
	 */
	public MessagesResponse serviceResponse = null;

	/**
	 * The hosting activity, cast in onAttach and set to null in onDetach, so most uses check it
	 * for null first.
	 */
	private PinSelectionListener callback = null;

	/**
	 * Recomputed by updateSignedInState. It switches the sign-in label and gates the rows that
	 * need a signed-in user.
	 */
	private boolean signedIn = false;
	/**
	 * True while paused or hidden; the timer tick skips its work while it is set.
	 */
	private boolean hidden = false;
	/**
	 * Passed to every SlideMenuAdapter2. initMenuList overwrites it with the display density, or
	 * with 160 if reading that fails.
	 */
	private int densityDpi = 120;

	/**
	 * The user counts as signed in only with a stored session whose id is non-null and not blank
	 * after trimming, and whose user type is 2. A missing session or a blank id gives false.
	 */
	private void updateSignedInState() {
		SessionRecord sess = SessionPrefs.loadSession(getActivity());
		signedIn = (sess!=null&&sess.getSessionId()!=null&&!"".equals(sess.getSessionId().trim())&&sess.getUserType()==2);
	}

	public void refreshMenu() {

		// The session is re-read first so the sign-in label and the signed-in rows match the
		// current state.
		updateSignedInState();
		buildMenuItems(null);
	}

	private void buildMenuItems(View v) {

		ArrayList<TextHolder> items = new ArrayList<TextHolder>();
			int newsCount = 0;

			// newsCount stays 0 for a null response or an empty message list, and that hides the
			// news row below.
			if(serviceResponse!=null&&serviceResponse.getMessages()!=null&&serviceResponse.getMessages().size()>0)
				newsCount = ProfileUtils.countNonEmpty(serviceResponse.getMessages());
			////////////////// ADDRESSINFO //////////////////
			//this addressInfo should be first in menu array!//
			//////////////////////////////////////////////////
			if(!AppUtils.isAvosApp(getActivity())) {
				// Passes the selected site, or null when there is no callback or no selection. A
				// null result adds no header.
				AddressInfo info = ProfileUtils.createAddressInfo(getActivity(),(callback!=null&&callback.getSelectedSite()!=null?callback.getSelectedSite():null));
				if(info!=null)
					items.add(info);
			}//end if-not-avos

			/////////// ---- Custom Content Menu ---- ////////////
			if (AppUtils.getBooleanResource(getActivity(), R.string.has_custom_content)) {

				String title = getString(R.string.seeker_services);

				// This row's trailing 12 is the value the rotation timer looks for. The filters
				// set on it are the categories the timer cycles through.
				PagingState state = (PagingState) ProfileUtils.createListItem(0, title, new int[]{R.drawable.action_about_pressed_hdpi,R.drawable.action_about_pressed_mdpi,R.drawable.action_about_pressed_ldpi,0,12},"true");
				
				state.setFilters(getResources().getStringArray(R.array.custom_content_webcategories));
				items.add(state);

			}//

			// The sign-in row is always added. Its label and its string argument both follow
			// signedIn, and its trailing 19 is the code onItemClick turns into the login action.
			items.add(ProfileUtils.createListItem(0, (signedIn ? AppUtils.getResourceString(getActivity(), R.string.sign_in_sign_out) : AppUtils.getResourceString(getActivity(), R.string.sign_in_txt)),new int[]{R.drawable.device_access_secured_hdpi,R.drawable.device_access_secured_mdpi,R.drawable.device_access_secured_ldpi,0,19},String.valueOf(signedIn)));

			// When isNotified is true, the label gets the app name and a space in front of it, as
			// in name + " " + resumes label. The news row uses the same rule.
			if(signedIn&&AppSettings.getInstance().isShowResume())
				items.add(ProfileUtils.createListItem(0, (AppSettings.getInstance().isNotified() ? AppUtils.getResourceString(getActivity(), R.string.app_name) + " " : "") + AppUtils.getResourceString(getActivity(), R.string.menu_resumes),new int[]{R.drawable.resume_icon_hdpi,R.drawable.resume_icon_mdpi,R.drawable.resume_icon_ldpi,0,13},""));
		

			// This row needs a signed-in user, scan card turned on, and a scan card id that is not
			// blank after trimming.
			if(signedIn&&AppSettings.getInstance().isScanCardOn()&&AppSettings.getInstance().getScanCardId()!=null&&!"".equals(AppSettings.getInstance().getScanCardId().trim()))
				items.add(ProfileUtils.createListItem(0, AppUtils.getResourceString(getActivity(), R.string.app_name) + "-PASS",new int[]{R.drawable.qrpass_icon_hdpi,R.drawable.qrpass_icon_mdpi,R.drawable.qrpass_icon_ldpi,0,16},""));
		

			// Shown for any handle that is not blank, labelled with an "@" in front.
			if(AppSettings.getInstance().getTwitterHandle()!=null&&!"".equals(AppSettings.getInstance().getTwitterHandle().trim()))
				items.add(ProfileUtils.createListItem(0, "@" + AppSettings.getInstance().getTwitterHandle(),new int[]{R.drawable.twitter_hdpi,R.drawable.twitter_mdpi,R.drawable.twitter_ldpi,0,17},""));

			// Needs the news preference and at least one non-empty message. newsCount goes in the
			// fourth array slot, where every other row has 0.
			if(AppUtils.getBooleanPref(getActivity(), R.string.news_type, false)&&newsCount>0)
				items.add(ProfileUtils.createListItem(0, (AppSettings.getInstance().isNotified() ? AppUtils.getResourceString(getActivity(), R.string.app_name) + " " : "") + AppUtils.getResourceString(getActivity(), R.string.menu_action_news),new int[]{R.drawable.news_hdpi,R.drawable.news_mdpi,R.drawable.news_ldpi,newsCount,1},""));

			items.add(ProfileUtils.createListItem(0, AppUtils.getResourceString(getActivity(), R.string.menu_action_favorites),new int[]{R.drawable.favorite_pressed_hdpi,R.drawable.favorite_pressed_mdpi,R.drawable.favorite_pressed_ldpi,0,2},""));
			items.add(ProfileUtils.createListItem(0, AppUtils.getResourceString(getActivity(), R.string.menu_action_previous),new int[]{R.drawable.search_icon_pressed_hdpi,R.drawable.search_icon_pressed_mdpi,R.drawable.search_icon_ldpi,0,3},""));
			items.add(ProfileUtils.createListItem(0, AppUtils.getResourceString(getActivity(), R.string.menu_action_recently),new int[]{R.drawable.eye_pressed_hdpi,R.drawable.eye_pressed_mdpi,R.drawable.eye_pressed_ldpi,0,4},""));
			items.add(ProfileUtils.createListItem(0, AppUtils.getResourceString(getActivity(), R.string.menu_action_legend),new int[]{R.drawable.map_hdpi,R.drawable.map_mdpi,R.drawable.map_ldpi,0,5},""));
			items.add(ProfileUtils.createListItem(0, AppUtils.getResourceString(getActivity(), R.string.instructions_title),new int[]{R.drawable.action_about_pressed_hdpi,R.drawable.action_about_pressed_mdpi,R.drawable.action_about_pressed_ldpi,0,11},""));                            
			items.add(ProfileUtils.createListItem(0, AppUtils.getResourceString(getActivity(), R.string.menu_action_feedback),new int[]{R.drawable.action_feedback_report_hdpi,R.drawable.action_feedback_report_mdpi,R.drawable.action_feedback_report_ldpi,0,14},""));

			if(signedIn&&AppSettings.getInstance().isJobContacts())         
				items.add(ProfileUtils.createListItem(0, AppUtils.getResourceString(getActivity(), R.string.menu_action_jobcontacts),new int[]{R.drawable.action_jobcontacts_hdpi,R.drawable.action_jobcontacts_mdpi,R.drawable.action_jobcontacts_ldpi,0,9},""));
			
			if(signedIn&&AppSettings.getInstance().isWeeklyCert())         
				items.add(ProfileUtils.createListItem(0, AppUtils.getResourceString(getActivity(), R.string.menu_action_weeklycert),new int[]{R.drawable.action_weekly_cert_hdpi,R.drawable.action_weekly_cert_mdpi,R.drawable.action_weekly_cert_ldpi,0,8},""));

			// The footer uses type 1 instead of 0, and its code 18 falls to the default branch in
			// onItemClick, so clicking it does nothing.
			items.add(ProfileUtils.createListItem(1, ProfileUtils.getCopyrightText(getActivity()),new int[]{R.drawable.gsi_hdpi,R.drawable.gsi_mdpi,R.drawable.gsi_ldpi,0,18},""));

		// v is null when called from refreshMenu, so populateMenu must find the list through getView().
		populateMenu(v,items);

	}//end buildMenuItems

	public void updateMenuList() {

		// Refreshes only the address header from the selected site. Nothing happens unless the
		// view, the list, the callback and the selected site are all present.
		if(getView()!=null&&getView().findViewById(R.id.lvSlideMenu)!=null){

			if(callback!=null&&callback.getSelectedSite()!=null){

				ListView lv = (ListView) getView().findViewById(R.id.lvSlideMenu);
				if(lv!=null){

					AddressInfo info = ProfileUtils.createAddressInfo(getActivity(),callback.getSelectedSite());
					// With no adapter yet, a new one is installed that holds only the header.
					if(lv.getAdapter()==null) {

						ArrayList<TextHolder> items = new ArrayList<TextHolder>();
						items.add(info);

						// Page loads are forwarded to the host with the flag forced to false;
						// calcStart is ignored.
						SlideMenuAdapter2 av2 = new SlideMenuAdapter2(getActivity(), items, densityDpi, new PageLoadListener(){
							
							@Override
							public void onPageLoaded(int curPage, String query, boolean calcStart) {
								if(callback!=null)
									callback.onStatusChanged(curPage,query,false);
							}
							
						});

						lv.setAdapter(av2);

					}//end if
					else{ // update the site address info if available...

						// The first AddressInfo found is replaced in place. If there is none, the
						// header is inserted at index 0 so it stays first.
						if(lv.getAdapter().getCount()>0){
								
								int pos = -1;
								for(int i=0;i<lv.getAdapter().getCount();i++){
									
									if(lv.getAdapter().getItem(i)!=null&&lv.getAdapter().getItem(i) instanceof AddressInfo){
										
										pos = i;
										break;
									}
								}

								// Changes go through getItems(), and notifyDataSetChanged then
								// makes the ListView redraw.
								SlideMenuAdapter2 av2 = (SlideMenuAdapter2) lv.getAdapter();
								List<TextHolder> items = av2.getItems();

								if(pos!=-1)
									items.set(pos, info);
								else
									items.add(0, info);

								av2.notifyDataSetChanged();
								return;
							
						
						}//end if-hasItems

						else{

							// The adapter exists but is empty, so the header becomes its only
							// item.
							SlideMenuAdapter2 av2 = (SlideMenuAdapter2) lv.getAdapter();
							List<TextHolder> items = av2.getItems();
							items.add(0, info);

							av2.notifyDataSetChanged();

						}//end else

					}//end else
				}//end if

			}//end if

		}//end if

	}//end updateMenuList

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View v = inflater.inflate(R.layout.slidemenufragment_coreview, container, false);
		// The software layer is used only on API levels from Honeycomb up to, but not including,
		// Jelly Bean, and only when isPending is false.
		if (android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.HONEYCOMB&&android.os.Build.VERSION.SDK_INT<android.os.Build.VERSION_CODES.JELLY_BEAN&&!AppSettings.getInstance().isPending())
	        v.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		// initMenuList installs an empty adapter; the rows arrive later through populateMenu or
		// updateMenuList.
		initMenuList(v);
		return v;
	}

	@Override
	public void onAttach(Activity activity) {
		// Throws ClassCastException if the activity does not implement PinSelectionListener.
		callback = (PinSelectionListener) activity;

		super.onAttach(activity);
	}

	public void initMenuList(View v) {
		// If reading the display metrics throws, the density falls back to 160 and the stack trace
		// is printed.
		try{densityDpi = DeviceUtils.getDisplayMetrics(getActivity()).densityDpi;}catch(Exception ex){densityDpi=160;ex.printStackTrace();}
		updateSignedInState();
        // The layout must contain lvSlideMenu; a missing list would make the next call throw.
        ListView lv = ((ListView)v.findViewById(R.id.lvSlideMenu));
        lv.setAdapter(new SlideMenuAdapter2(getActivity(), new ArrayList<TextHolder>(), densityDpi, new PageLoadListener(){
        	
			
			@Override
			public void onPageLoaded(int curPage, String query, boolean calcStart) {
				if(callback!=null)
					callback.onStatusChanged(curPage,query,false);

			}
        	
        }));
        lv.setOnItemClickListener(this);
        
	}
	
	public void populateMenu(View v, ArrayList<TextHolder> menu){
		// update the menu...add if not available
		ListView lv = null;
		
		// getView() takes priority. v is used only when getView() is null.
		if(getView()!=null)
			lv = (ListView) getView().findViewById(R.id.lvSlideMenu);
		else if(v!=null)
			lv = (ListView) v.findViewById(R.id.lvSlideMenu);

		if(lv!=null){
		
		// A missing adapter, or one of another type, is replaced by a new SlideMenuAdapter2 built
		// on the given menu list.
		if(lv.getAdapter()==null || !(lv.getAdapter() instanceof SlideMenuAdapter2)){
			
			SlideMenuAdapter2 av2 = new SlideMenuAdapter2(getActivity(), menu, densityDpi, new PageLoadListener(){
				
				@Override
				public void onPageLoaded(int curPage, String query, boolean calcStart) {
					if(callback!=null)
						callback.onStatusChanged(curPage,query,false);

				}
				
			});
			
	        lv.setAdapter(av2);

		}
		else{
			
			// For an existing adapter, the new rows are appended when clearItems reports success;
			// otherwise the list is swapped in with setItems.
			SlideMenuAdapter2 av2 = (SlideMenuAdapter2) lv.getAdapter();
			
			// clear any items in adapter			
			if(av2.clearItems()) // try to clear items first, just in-case we have active non-null adapter
				av2.getItems().addAll(menu);
			else
				av2.setItems(menu);
			av2.notifyDataSetChanged();
			
		}

		// Makes the rows on screen rebind after the adapter change.
		lv.invalidateViews();
		
		// Counts are loaded only when getView() is non-null.
		if(getView()!=null)
			new LoadCountsTask(getActivity()){
				
				@Override
				protected void onPostExecute(int[] result) {
					applyCounts(result);
				}
			
				// Runs when the task finishes. If the fragment's view is gone by then, nothing is
				// updated.
				protected void applyCounts(int[] result){

					if(SlideMenuFragment.this.getView()!=null){

						ListView lv = (ListView) SlideMenuFragment.this.getView().findViewById(R.id.lvSlideMenu);
						if(lv!=null&&lv.getAdapter()!=null&&lv.getAdapter() instanceof SlideMenuAdapter2){

							SlideMenuAdapter2 av2 = (SlideMenuAdapter2) lv.getAdapter();
							
							for (int i=0;i<av2.getCount();i++) {
								
								if(av2.getItem(i)!=null&&av2.getItem(i) instanceof PagingState){
									
									// Rows are matched case-insensitively on their query text in
									// English or Spanish, so a row whose query is "favoritos" gets
									// result[0]. result must therefore hold at least three
									// entries.
									PagingState state = (PagingState) av2.getItem(i);

									// result holds the favorites, previous searches and recently viewed counts
									if(state.getQuery()!=null&&!"".equals(state.getQuery())&&(state.getQuery().equalsIgnoreCase("Favorites")||state.getQuery().equalsIgnoreCase("Favoritos")))
										state.setTotalCount(result[0]);
									else if(state.getQuery()!=null&&!"".equals(state.getQuery().trim())&&(state.getQuery().equalsIgnoreCase("Previous Searches")||state.getQuery().equalsIgnoreCase("Búsquedas Anteriores")))
										state.setTotalCount(result[1]);
									else if(state.getQuery()!=null&&!"".equals(state.getQuery().trim())&&(state.getQuery().equalsIgnoreCase("Recently Viewed Jobs")||state.getQuery().equalsIgnoreCase("Empleos Vistos Recientemente")))
										state.setTotalCount(result[2]);

								}
								
							}//end for-i

							// One notify after the loop redraws every badge that was set.
							av2.notifyDataSetChanged();

						}
					}//end if

				}//end applyCounts
				
			}.execute();
		}

	}//end populateMenu

	// 1: start rotating the custom content entry, 2: apply the configured background color, otherwise stop the timer
	@Override
	public void onMenuStateChanged(int state) {
		switch(state) {
		case 1:
		    if(AppUtils.getBooleanResource(getActivity(), R.string.has_custom_content)) {
			// The null check stops repeated state-1 calls, which come from both onStart and
			// onResume, from starting a second timer.
			if(refreshTimer==null) {
				refreshTimer = new Timer();
				// The first tick comes after 1000 ms, then one every 3500 ms. Each tick runs on
				// the timer thread and posts the list update to the UI thread.
				refreshTimer.scheduleAtFixedRate(new TimerTask(){

					@Override
					public void run() {
						getActivity().runOnUiThread(new Runnable(){

							@Override
							public void run() {
								// The tick does nothing while hidden or when the view or the list
								// is gone.
								if(!hidden&&getView()!=null&&getView().findViewById(R.id.lvSlideMenu)!=null) {
									ListView lv = (ListView) getView().findViewById(R.id.lvSlideMenu);
									if(lv.getAdapter()!=null&&lv.getAdapter().getCount()>0&&lv.getAdapter() instanceof SlideMenuAdapter2) {
										SlideMenuAdapter2 adapter = (SlideMenuAdapter2) lv.getAdapter();
										for(int i = 0; i < adapter.getCount(); i++) {
											if(adapter.getItem(i)!=null&&adapter.getItem(i) instanceof PagingState) {
												PagingState ps = (PagingState) adapter.getItem(i);
                                                                                                // cycle through the custom content categories
                                                                                                if(ps.getPageSize()==12&&ps.getFilters()!=null&&ps.getFilters().length!=0) {
                                                                                                	// Advances the start index by one and wraps to 0
                                                                                                	// after the last filter, so with three filters the
                                                                                                	// index runs 0, 1, 2, 0.
                                                                                                	if(ps.getStartIndex()>=ps.getFilters().length-1)
                                                                                                		ps.setStartIndex(0);
                                                                                                	else
                                                                                                		ps.setStartIndex(ps.getStartIndex()+1);
                                                                                                	adapter.notifyDataSetChanged();
                                                                                                }
												// The loop ends at the first PagingState row, so the
												// rotation only happens when that row has page size
												// 12 and non-empty filters.
												break;											}
										}
									}
								}		
							}
							
						});	
					}
				}, 1000, 3500);
			}}//END IF
			break;
		case 2:
			// Both client colours must be non-zero. Client colour 2 is then used as the
			// background color of both the list and getView().
			if(getView()!=null&&AppSettings.getInstance().getClientColor1()!=0&&AppSettings.getInstance().getClientColor2()!=0) {
				if(getView().findViewById(R.id.lvSlideMenu)!=null) {
					ListView filter = (ListView) getView().findViewById(R.id.lvSlideMenu);
					filter.setBackgroundColor(AppSettings.getInstance().getClientColor2());
					if(filter.getAdapter()!=null&&filter.getAdapter() instanceof SlideMenuAdapter2)
						((SlideMenuAdapter2)filter.getAdapter()).notifyDataSetChanged();
				}
				
				getView().setBackgroundColor(AppSettings.getInstance().getClientColor2());
			}
			
			break;
		default:
			// Any other state, including the 0 sent by onPause and onHiddenChanged, cancels and
			// drops the timer, and a later state 1 creates a new one.
			if(refreshTimer!=null)
			refreshTimer.cancel();
			refreshTimer = null;
			break;
		}
	}

	@Override
	public void onStart() {
		
		// Marks the menu visible and starts the rotation. onResume does the same, and the timer's
		// null check prevents a duplicate.
		hidden = false;
		onMenuStateChanged(1);
		
		super.onStart();
	}

	@Override
	public void onHiddenChanged(boolean invisible) {
		
		// Reports the visibility change to the host as status 8, along with the invisible flag,
		// before the local state is updated.
		if(callback!=null)
			callback.onStatusChanged(8, "<SLIDE_MENU_ACTION_UPDATE_VIS>",invisible);
		
		hidden = invisible;
		// Hiding stops the rotation and showing restarts it.
		onMenuStateChanged(invisible?0:1);
		super.onHiddenChanged(invisible);
	}

	@Override
	public void onDetach() {
		// Drops references to the response and the activity callback before super.onDetach().
		serviceResponse = null;
		callback = null;
		super.onDetach();
		System.gc();
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
		// Clicks are ignored unless the adapter is a SlideMenuAdapter2 and the clicked item is
		// non-null. Only PagingState rows lead to an action.
		if(adapterView!=null&&adapterView.getAdapter()!=null&&adapterView.getAdapter() instanceof SlideMenuAdapter2&&adapterView.getItemAtPosition(position)!=null){

			SlideMenuAdapter2 adapter = (SlideMenuAdapter2) adapterView.getAdapter();

			TextHolder th = (TextHolder) adapterView.getItemAtPosition(position);
			if(th instanceof PagingState){
				// The switch values match the last array entry each row gets in buildMenuItems.
				// For example, the sign-in row's 19 sends status 0 with "<ACTION_LOGIN>", while 18
				// and any unlisted value fall to default and send nothing.
				int type = ((PagingState)th).getPageSize();
				switch(type){
				case 8:
					if(callback!=null)
						callback.onStatusChanged(3,"<ACTION_WEEKLY_CERT>",false);
					break;
				case 11:
					if(callback!=null)
						callback.onStatusChanged(1,"<ACTION_HELP>",false);
					break;
				case 9:
					if(callback!=null)
						callback.onStatusChanged(4,"<ACTION_WEEKLY_CERT>",false);
					break;
				case 14:
					if(callback!=null)
						callback.onStatusChanged(18,"<NEEDS_URL>",false);
					break;
				case 6:
					if(callback!=null)
						callback.onStatusChanged(2,"<ACTION_OSC_VISIBILITY>",false);
					break;
				case 7:
					callback.onStatusChanged(6,"<ACTION_OSC_VISIBILITY>",false);
					break;
				case 10:
					callback.onStatusChanged(7,"<ACTION_OSC_VISIBILITY>",false);
					break;
				case 2:
					if(callback!=null)
						callback.onStatusChanged(1978,"",false);
					break;
				case 3:
					if(callback!=null)
						callback.onStatusChanged(1998,"",false);
					break;
				case 1:
					if(callback!=null)
						callback.onStatusChanged(1976,"",false);
					break;
				case 12:
					if(callback!=null)
						callback.onStatusChanged(5,"<NEEDS_URL>",false);
					break;
				case 5:
					if(callback!=null)
						callback.onStatusChanged(1940,"",false);
					break;
				case 15:
					if(callback!=null)
						callback.onStatusChanged(19,"<ACTION_WEEKLY_CERT>",false);
					break;
				case 4:
					if(callback!=null)
						callback.onStatusChanged(2000,"",false);
					break;
					case 13:
						if(callback!=null)
							callback.onStatusChanged(15,"<NEEDS_URL>",false);
						break;
				case 16:
					// Sends the scan card id itself as the query; a null or blank id sends
					// nothing.
					if(AppSettings.getInstance().getScanCardId()!=null&&!"".equals(AppSettings.getInstance().getScanCardId().trim()))
						callback.onStatusChanged(20,AppSettings.getInstance().getScanCardId(),false);
					break;
				case 17:
					if(callback!=null)
						callback.onStatusChanged(21,"",false);
					break;
				case 19:
					if(callback!=null)
						callback.onStatusChanged(0,"<ACTION_LOGIN>",false);
					break;
				default:
					break;
				}//end switch-type

				// The adapter is notified after every PagingState click, even when no case
				// matched.
				adapter.notifyDataSetChanged();
			}

		}//end if

	}//end onItemClick

	@Override
	public void onResume() {

		// Marks the menu visible and passes state 1, which starts the rotation if no timer exists.
		hidden = false;
		onMenuStateChanged(1);

		super.onResume();
	}

	@Override
	public void onPause() {
		// Marks the menu hidden and passes state 0, which cancels the rotation timer.
		hidden = true;
		onMenuStateChanged(0);

		super.onPause();
	}
}
