/*
 * Builds a full-screen list dialog whose content depends on an int type: 1 lists pins as a legend,
 * 2 favorites, 3 recently viewed items and 4 stored requests, as loaded by loadResults. The
 * constructor assembles a background, a title bar with a back link and the ListView, whose
 * SlideMenuAdapter reports taps and removal requests through an IndexListener. A tap goes to
 * onResultClick, which passes the tapped model or request to the PinSelectionListener and closes
 * the dialog. A removal request goes to showConfirmDialog, which stores the row in selectedIndex.
 * Its OK button then calls removeSelectedItem, which reads that index, so the two must run in this
 * order.
 */
package com.dranetro.common.widgets.dialogs2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dranetro.common.ResourceIds;
import com.dranetro.common.adapters.SlideMenuAdapter;
import com.dranetro.common.callback.IndexListener;
import com.dranetro.common.callback.PinSelectionListener;
import com.dranetro.common.viewstate.TextHolder;
import com.dranetro.common.utils.AppUtils;
import com.dranetro.common.utils.DeviceUtils;
import com.dranetro.common.utils.ProfileUtils;
import com.dranetro.common.utils.ViewStyleUtils;
import com.dranetro.common.viewstate.LabeledOption;
import com.dranetro.common.viewstate.ModelCarrier;
import com.dranetro.common.viewstate.ModelWrapper;
import com.dranetro.common.viewstate.RequestItem;

import java.util.ArrayList;

public class SearchResultDialog extends Dialog {

	/** For Slide Menu Adapter */
	private int selectedIndex = -1;
	/**
	 * Taken from the context in the constructor and used to report selections and removals.
	 */
	private PinSelectionListener listener = null;

	/**
	 * Constructor
	 * @param context Context
	 * @param type Type of dialog
	 */
	public SearchResultDialog(Context context, int type) {
		// Without an explicit theme the dialog uses the light full-screen platform theme.
		this(context, android.R.style.Theme_Light, type);
	}

	/**
	 * Constructor
	 * @param context Context
	 * @param theme Theme
	 * @param type Type of dialog
	 */
	public SearchResultDialog(Context context, int theme, int type) {
		super(context, theme);

		// The context must implement PinSelectionListener; any other context makes this cast throw
		// ClassCastException.
		listener = (PinSelectionListener) context;
		if (getWindow() != null) {
			// Android requires requestFeature before any content is set, so this must stay ahead
			// of setContentView at the end of the constructor.
			getWindow().requestFeature(Window.FEATURE_NO_TITLE);
			getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}

		// Screen metrics
		DisplayMetrics dm = DeviceUtils.getScreenMetrics(getContext());

		// Create misc views
		ImageView backgroundView = new ImageView(getContext());
		// Filling the parent and stretching with FIT_XY lets the background cover the whole dialog
		// whatever the screen size.
		backgroundView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		backgroundView.setScaleType(ScaleType.FIT_XY);

		// Choose background
		if (type == 1)
			ViewStyleUtils.setBackgroundCompat(backgroundView, ViewStyleUtils.loadDrawable(getContext(), ResourceIds.DrawableIds.legend_map));
		else
			ViewStyleUtils.setBackgroundCompat(backgroundView, ViewStyleUtils.createGradientDrawable(Color.TRANSPARENT, Color.TRANSPARENT, new int[]{Color.WHITE, 0xfffefefe, 0xfffdfdfd}));

		// Custom target options TextView
		TextView customTargetView = new TextView(getContext());
		customTargetView.setTextColor(Color.WHITE);
		customTargetView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		customTargetView.setText(AppUtils.getResourceString(getContext(), ResourceIds.StringIds.has_custom_content));
		customTargetView.setId(ResourceIds.ViewIds.tvCustomContent);
		customTargetView.setGravity(Gravity.CENTER);
		// INVISIBLE hides the label but keeps its space at the right of the title bar.
		customTargetView.setVisibility(View.INVISIBLE);

		// Position custom target view
		RelativeLayout.LayoutParams customTargetLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		customTargetLP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		customTargetLP.addRule(RelativeLayout.CENTER_VERTICAL);
		customTargetView.setLayoutParams(customTargetLP);

		// Create go-back TextView
		TextView goBackView = new TextView(getContext());
		goBackView.setId(ResourceIds.ViewIds.tvGoBack);
		goBackView.setPadding(0, 5, 0, 5);
		goBackView.setText(getContext().getString(ResourceIds.StringIds.cd_goBackNav));
		goBackView.setGravity(Gravity.CENTER_VERTICAL);
		goBackView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		goBackView.setTextColor(ViewStyleUtils.getColorCompat(getContext(), ResourceIds.ColorIds.client_color1));
		goBackView.setCompoundDrawables(ViewStyleUtils.loadScaledTintedDrawable(getContext(), ResourceIds.DrawableIds.back_icon, ResourceIds.ColorIds.client_color1, 2), null, null, null);

		// Position the TextView
		RelativeLayout.LayoutParams goBackLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		goBackLP.addRule(RelativeLayout.CENTER_VERTICAL);
		goBackLP.addRule(RelativeLayout.ALIGN_TOP, ResourceIds.ViewIds.tvTitle);
		goBackLP.addRule(RelativeLayout.ALIGN_BOTTOM, ResourceIds.ViewIds.tvTitle);
		goBackView.setLayoutParams(goBackLP);

		// Dismiss the dialog
		goBackView.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				SearchResultDialog.this.dismiss();
			}
		});

		// Create title TextView
		TextView titleView = new TextView(getContext());

		// Types outside 1 to 4 leave title null, so the title view stays empty.
		String title = null;
		switch (type) {
			case 1: title = getContext().getString(ResourceIds.StringIds.legend_title1);				break;
			case 2: title = getContext().getString(ResourceIds.StringIds.legend_title2);				break;
			case 3: title = getContext().getString(ResourceIds.StringIds.legend_title3);				break;
			case 4: title = getContext().getString(ResourceIds.StringIds.legend_title4);	            break;
			default: break;
		}

		// Check length of title if available
		if (title != null) {
			// Titles of up to 20 characters always fit on one line.
			if (title.length() <= 20)
				titleView.setText(title);
			else {
				// The search for a break starts at index 10, so a long title is split at its first
				// space from there on; for example "Recently viewed search items" (28 characters)
				// finds the space at 15 and shows "Recently viewed" over "search items".
				int pos = title.indexOf(" ", 10);
				// No space, or a space leaving fewer than two characters after it, keeps the long
				// title on one line, where ellipsizing trims it if needed.
				if (pos == -1 || pos >= title.length() - 2) {
					titleView.setText(title);
				} else {
					titleView.setLines(2);
					// The space at pos is dropped and replaced by the line break.
					titleView.setText(title.substring(0, pos) + "\n" + title.substring(pos + 1, title.length()));
				}
			}
		}

		titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		titleView.setTextColor(ViewStyleUtils.getColorCompat(getContext(), ResourceIds.ColorIds.client_color1));
		titleView.setEllipsize(TextUtils.TruncateAt.END);
		titleView.setGravity(Gravity.CENTER);

		// Position the TextView
		RelativeLayout.LayoutParams titleLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		titleLP.addRule(RelativeLayout.CENTER_HORIZONTAL);
		titleLP.addRule(RelativeLayout.CENTER_VERTICAL);
		titleView.setLayoutParams(titleLP);

		// Create title module (RelativeLayout)
		RelativeLayout titleModule = new RelativeLayout(getContext());
		// This id is the anchor of the list's BELOW rule, so the list starts under the title bar.
		titleModule.setId(ResourceIds.ViewIds.relTitleModule);
		titleModule.setBackgroundColor(Color.WHITE);
		titleModule.setPadding(0, 10, 0, 10);

		RelativeLayout.LayoutParams titleModuleLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		titleModule.setLayoutParams(titleModuleLP);

		// Add subviews to the module
		titleModule.addView(titleView);
		titleModule.addView(customTargetView);
		titleModule.addView(goBackView);

		// Create ListView for displaying results
		ListView resultList = new ListView(getContext());
		// Pin legend rows get a transparent selector, so touching them shows no highlight.
		if (type == 1) resultList.setSelector(new ColorDrawable(Color.TRANSPARENT));
		resultList.setId(ResourceIds.ViewIds.lvSearchResultList);
		RelativeLayout.LayoutParams listLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		listLP.addRule(RelativeLayout.BELOW, ResourceIds.ViewIds.relTitleModule);
		resultList.setLayoutParams(listLP);

		// Update result list with text or lines
		ArrayList<TextHolder> data = loadResults(type);
		// Every element is a TextHolder, so the exact class is compared. Only a single row that is
		// the empty-list message itself disables the list; a single real item stays usable.
		if (data != null && data.size() == 1 && data.get(0) != null && data.get(0).getClass() == TextHolder.class) {
			// A lone placeholder row from loadResults is a message, not a result, so the whole
			// list is made inert.
			resultList.setClickable(false);
			resultList.setEnabled(false);
		}
		// Else set the content as clickable
		else if (type == 1) {
			// The pin legend is display only, so its rows take no clicks or focus.
			resultList.setClickable(false);
			resultList.setFocusable(false);
		}

		// Add event listener for clicks
		resultList.setAdapter(new SlideMenuAdapter(getContext(), data != null ? data : new ArrayList<TextHolder>(), new IndexListener(){
			@Override
			public void onIndexChanged(int index) {
				onResultClick(index);
			}

			@Override
			public void onSizeChanged(int count, int index) {
				// The adapter's count value is passed as the dialog mode with an empty message: 0,
				// 1 and 3 ask to confirm a removal, 2 shows an empty notice with only OK, and any
				// other value gives a dialog with only Cancel.
				showConfirmDialog(count, "", index);
			}
		}));

		// Create layout
		RelativeLayout mainLayout = new RelativeLayout(getContext());
		mainLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		// Children are drawn in the order added, so the background goes first and sits under the
		// title bar and list.
		mainLayout.addView(backgroundView);
		mainLayout.addView(titleModule);
		mainLayout.addView(resultList);

		mainLayout.startAnimation(ViewStyleUtils.createSlideInRightAnimation(context, dm, new int[]{500, 0, 0}));

		// Setting the content last means every view above, including the list id looked up later
		// by findViewById, is in place when the dialog shows.
		setContentView(mainLayout);
	}

	/**
	 * Handle a click on a list item
	 * @param position Position of click
	 */
	private void onResultClick(int position) {
		// The list is found again by id on each tap, so a click before setContentView, or after
		// the list is gone, does nothing.
		if (findViewById(ResourceIds.ViewIds.lvSearchResultList) != null) {
			ListView resultList = (ListView) findViewById(ResourceIds.ViewIds.lvSearchResultList);
			if (resultList.getAdapter() != null && resultList.getAdapter().getItem(position) != null) {
				if (resultList.getAdapter() instanceof SlideMenuAdapter) {
					// Each row class maps to its own call: ModelCarrier reports code 11,
					// ModelWrapper code 12 and RequestItem sends its request with code 9; any
					// other row, such as a placeholder message, is ignored and the dialog stays
					// open.
					if (resultList.getAdapter().getItem(position) instanceof ModelCarrier) {
						ModelCarrier item = (ModelCarrier)resultList.getAdapter().getItem(position);
						listener.onJobSelected(11, item.getModel());
						dismiss();
					}
					else if (resultList.getAdapter().getItem(position) instanceof ModelWrapper) {
						ModelWrapper item = (ModelWrapper)resultList.getAdapter().getItem(position);
						if (listener != null) {
							// Here the dialog closes only when a listener exists, so with no
							// listener the tap has no effect.
							listener.onJobSelected(12, item.getModel());
							dismiss();
						}
					}
					else if (resultList.getAdapter().getItem(position) instanceof RequestItem) {
						RequestItem item = (RequestItem)resultList.getAdapter().getItem(position);
						listener.onRequestReady(9, item.getRequest());
						dismiss();
					}
				}
			}
		}
	}

	/**
	 * Show confirmation dialog for removing items
	 * @param mode Type of dialog
	 * @param message Message
	 * @param index Position of the item
	 */
	private void showConfirmDialog(int mode, String message, int index) {

		AlertDialog.Builder confirmDialog;
		// The alert theme is picked by API level: API 22 and up use the device default light
		// alert, API 21 uses the Material alert, older levels the builder default.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
			confirmDialog = new AlertDialog.Builder(getContext(), android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);}
		else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			confirmDialog = new AlertDialog.Builder(getContext(), android.R.style.Theme_Material_Dialog_Alert);}
		else{
			confirmDialog = new AlertDialog.Builder(getContext());
		}

		// Position of selected item
		switch (mode) {
			case 0:
				// Remembering the row here is what lets removeSelectedItem act on it once OK is
				// pressed.
				selectedIndex = index;

				confirmDialog.setTitle(getContext().getString(ResourceIds.StringIds.slide_delete_favorites_title));
				confirmDialog.setMessage(getContext().getString(ResourceIds.StringIds.slide_delete_favorites_message));
				confirmDialog.setPositiveButton(getContext().getString(ResourceIds.StringIds.ok), new DialogInterface.OnClickListener(){
					@Override
					public void onClick(DialogInterface dialog, int which) {
						removeSelectedItem();
					}
				});
				break;
			case 1:
				selectedIndex = index;

				confirmDialog.setTitle(getContext().getString(ResourceIds.StringIds.slide_delete_search_title));
				confirmDialog.setMessage(getContext().getString(ResourceIds.StringIds.slide_delete_search_message));
				confirmDialog.setPositiveButton(getContext().getString(ResourceIds.StringIds.ok), new DialogInterface.OnClickListener(){
					@Override
					public void onClick(DialogInterface dialog, int which) {
						removeSelectedItem();
					}
				});
				break;
			case 2:
				// Mode 2 is only a notice: selectedIndex is left as it is and OK just closes the
				// alert.
				confirmDialog.setTitle(getContext().getString(ResourceIds.StringIds.messages_title));
				confirmDialog.setMessage(message);
				confirmDialog.setPositiveButton(getContext().getString(ResourceIds.StringIds.ok), new DialogInterface.OnClickListener(){
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				break;
			case 3:
				selectedIndex = index;

				confirmDialog.setTitle(getContext().getString(ResourceIds.StringIds.slide_delete_recent_title));
				confirmDialog.setMessage(getContext().getString(ResourceIds.StringIds.slide_delete_recent_message));
				confirmDialog.setPositiveButton(getContext().getString(ResourceIds.StringIds.ok), new DialogInterface.OnClickListener(){
					@Override
					public void onClick(DialogInterface dialog, int which) {
						removeSelectedItem();
					}
				});
				break;
			default: break;
		}

		confirmDialog.setNegativeButton(getContext().getString(ResourceIds.StringIds.cancel), new DialogInterface.OnClickListener(){
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// Resetting to -1 makes a later removeSelectedItem call do nothing until another
				// removal is requested.
				selectedIndex = -1;
			}
		});

		confirmDialog.show();
	}

	/**
	 * Load the data for the ListView
	 * @param type Type of data to be loaded
	 * @return Raw data
	 */
	private ArrayList<TextHolder> loadResults(int type) {
		// Always returns a non-null list; unknown types return it empty.
		ArrayList<TextHolder> data = new ArrayList<>();
		switch (type) {
			case 1:
				// Load pins
				ArrayList<String> titles = ProfileUtils.getPinTitles(getContext(), 0, true, true);
				// Titles, descriptions and icon ids are parallel lists read at the same index, so
				// descs and iconIds must be at least as long as titles.
				ArrayList<String> descs = ProfileUtils.getPinDescriptions(getContext(), 0, true, true);
				ArrayList<Integer> iconIds = ProfileUtils.getPinIconIds(0, true, true);
				for (int i = 0; i < titles.size(); i++) {
					// Null or blank titles are skipped with their description and icon, and the
					// pin legend gets no placeholder, so having no pins gives an empty list.
					if (titles.get(i) != null && !"".equals(titles.get(i).trim())) {
						LabeledOption option = new LabeledOption();
						option.setLabel(titles.get(i));
						// The pin's icon id is carried in the option's count field.
						option.setCount(iconIds.get(i));
						option.setDescription(descs.get(i));
						data.add(option);
					}
				}
				break;
			case 2:
				// Load favorites
				ProfileUtils.addPersonaItems(getContext(), data);

				// Show message if no items exist
				if (data.size() == 0)
					data.add(new TextHolder(getContext().getString(ResourceIds.StringIds.favorites_empty)));
				// The empty-list placeholder is a plain TextHolder; the constructor detects this
				// exact class to disable the list.
				break;
			case 3:
				// Load recently viewed items
				ProfileUtils.addSavedPersonaItems(getContext(), data);

				// Show message if no items exist
				if (data.size() == 0)
					data.add(new TextHolder(getContext().getString(ResourceIds.StringIds.recently_viewed_notice)));
				break;
			case 4:
				// Load requests
				ProfileUtils.addServiceRequestItems(getContext(), data);

				// Show message if no items exist
				if (data.size() == 0)
					data.add(new TextHolder(getContext().getString(ResourceIds.StringIds.stored_none_previous)));
				break;
			// Unknown types leave the list empty.
			default: break;
		}

		return data;
	}

	/** Remove the selected item from the list */
	public void removeSelectedItem() {
		if (findViewById(ResourceIds.ViewIds.lvSearchResultList) != null) {
			// -1 means no removal is pending, either none was requested or it was cancelled.
			if (selectedIndex != -1) {
				ListView resultList = (ListView) findViewById(ResourceIds.ViewIds.lvSearchResultList);
				// The stored index must still be valid for the adapter's current contents.
				if (resultList.getAdapter() != null && resultList.getAdapter().getItem(selectedIndex) != null) {

					if (resultList.getAdapter() instanceof SlideMenuAdapter) {
						SlideMenuAdapter adapter = (SlideMenuAdapter)resultList.getAdapter();

						// Delete favorite
						if (adapter.getItem(selectedIndex) instanceof ModelCarrier) {
							// The listener is told first, with code 13, and then the row leaves
							// the adapter; if that empties the list, the favorites placeholder
							// takes its place.
							ModelCarrier item = (ModelCarrier)resultList.getAdapter().getItem(selectedIndex);
							if (listener != null)
								listener.onJobSelected(13, item.getModel());
							adapter.removeItem(item);

							// Add message if list is empty
							if (adapter.getCount() == 0)
								adapter.addItem((new TextHolder(getContext().getString(ResourceIds.StringIds.favorites_empty))));
						}
						// Delete saved search
						else if (adapter.getItem(selectedIndex) instanceof RequestItem) {
							// Saved requests are reported with code 10 before removal, and an
							// emptied list shows the search hint.
							RequestItem item = (RequestItem)resultList.getAdapter().getItem(selectedIndex);
							if (listener != null)
								listener.onRequestReady(10, item.getRequest());
							adapter.removeItem(item);

							// Add message if list is empty
							if (adapter.getCount() == 0)
								adapter.addItem(new TextHolder(getContext().getString(ResourceIds.StringIds.job_search_hint)));
						}
						// Delete recently viewed item
						else if (adapter.getItem(selectedIndex) instanceof ModelWrapper) {
							// Recently viewed items are reported with code 14, and an emptied list
							// shows the recently viewed notice.
							ModelWrapper item = (ModelWrapper)resultList.getAdapter().getItem(selectedIndex);
							if (listener != null)
								listener.onJobSelected(14, item.getModel());
							adapter.removeItem(item);

							// Add message if list is empty
							if (adapter.getCount() == 0)
								adapter.addItem(new TextHolder(getContext().getString(ResourceIds.StringIds.recently_viewed_notice)));
						}
					}
				}
			}
		}
	}
}
