/*
 * Shows a cancelable, untitled dialog with a tap-to-close title bar above a list of code items,
 * and reports the tapped item to a CollectionListener. The constructor stores the picker type,
 * items and listener and builds the whole view tree at once, requesting the no-title window
 * feature before setContentView as Android requires. The list adapter is attached only in show(),
 * after super.show(), by setupListView. updateItems either swaps the items inside the current
 * adapter or rebuilds the adapter. The type field selects both the title text and which listener
 * call a tap makes; types other than 1000 and 1001 get an empty title, and taps on them call
 * nothing.
 */
package com.dranetro.common.widgets.dialogs2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dranetro.common.ResourceIds;
import com.dranetro.common.adapters.VosDataPickerAdapter;
import com.dranetro.common.callback.CollectionListener;
import com.dranetro.common.utils.AppSettings;
import com.dranetro.common.utils.AppUtils;
import com.dranetro.common.utils.ViewStyleUtils;
import com.dranetro.gsimobilewslib.model.CodeItem;
import com.dranetro.gsimobilewslib.model.SimpleCodeItem;

import java.util.ArrayList;

/**
 * Dialog for VOS Data picker ...
 */
public class VosDataPickerDialog extends Dialog {

	/**
	 * Read by buildLayout and again by the click handler on every tap, so it must be set before
	 * buildLayout runs, as the constructor does.
	 */
	private int type = 0;
	private CollectionListener listener = null;
	/**
	 * Source list for every adapter that setupListView builds; it may be null until updateItems
	 * gives a non-empty list, and the dialog keeps the caller's list object, not a copy.
	 */
	private ArrayList<CodeItem> items = null;

	/**
	 * buildLayout runs here, before show(), so the list view and its ID already exist for
	 * updateItems even if the dialog has never been shown.
	 */
	public VosDataPickerDialog(Context context, int themeResId, int type, ArrayList<CodeItem> items, CollectionListener listener) {
		super(context, themeResId);
		this.type = type;
		this.items = items;
		this.listener = listener;
		buildLayout();
	}

	/**
	 * init the dialog
	 */
	private void buildLayout() {

		// Debug logging throughout this class runs only when AppSettings reports online; nothing
		// else depends on that check.
		if (AppSettings.getInstance().isOnline()) {
			Log.d("VosDataPicker", "init --- START");
		}

		// std main layout
		RelativeLayout mainLayout = new RelativeLayout(getContext());
		// The root fills the dialog window and holds the framed inner layout and, drawn above it,
		// the title bar.
		mainLayout.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		mainLayout.setBackgroundColor(Color.WHITE);
		mainLayout.setContentDescription(AppUtils.getResourceString(getContext(), ResourceIds.StringIds.vos_data_picker_cd_section));

		// title bar -- cancel 
		TextView tv_title = new TextView(getContext());
		tv_title.setId(com.dranetro.common.ResourceIds.ViewIds.vos_picker_title);
		// No position rules are added, so the title sits at the top-left of mainLayout; because it
		// is added after innerLayout, it draws on top of innerLayout where they overlap.
		RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);	
		// Margins and padding here and below are raw pixels, so they do not scale with screen
		// density; only the text size is in sp.
		rllp.topMargin = 5;
		rllp.leftMargin = 5;
		tv_title.setLayoutParams(rllp);
		tv_title.setTextColor(Color.BLACK);
		tv_title.setBackgroundColor(ViewStyleUtils.getColorCompat(getContext(), com.dranetro.common.ResourceIds.ColorIds.light_grey));
		tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		tv_title.setPadding(1, 2, 1, 2);

		// based on type set the title text
		switch (type) {
		// The title text and its content description come from the same string, so screen readers
		// announce exactly what is shown.
		case 1000: // ONET picker
			tv_title.setText(AppUtils.getResourceString(getContext(), ResourceIds.StringIds.vos_data_picker_cd_onet_title));
			tv_title.setContentDescription(AppUtils.getResourceString(getContext(), ResourceIds.StringIds.vos_data_picker_cd_onet_title));
			break;

		case 1001: // NAICS picker
			tv_title.setText(AppUtils.getResourceString(getContext(), ResourceIds.StringIds.vos_data_picker_cd_naics_title));
			tv_title.setContentDescription(AppUtils.getResourceString(getContext(), ResourceIds.StringIds.vos_data_picker_cd_naics_title));
			break;

		default:
			break;

		}

		// set onclick listener to close the dialog
		tv_title.setOnClickListener(new View.OnClickListener() {
			// Tapping the title closes the dialog without calling the listener, so it serves as
			// the cancel control.
			public void onClick(View v){
				VosDataPickerDialog.this.dismiss();
			}
		});

		// inner layout
		RelativeLayout innerLayout = new RelativeLayout(getContext());
		// The 5 px margins, with the black background showing through the 1 px padding, give a
		// thin black frame around the white content layout.
		RelativeLayout.LayoutParams llp22 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		llp22.topMargin = 5;
		llp22.bottomMargin = 5;
		llp22.leftMargin = 5;
		llp22.rightMargin = 5;
		innerLayout.setLayoutParams(llp22);
		innerLayout.setBackgroundColor(Color.BLACK);
		innerLayout.setPadding(1, 1, 1, 1);
		innerLayout.setContentDescription(AppUtils.getResourceString(getContext(), ResourceIds.StringIds.vos_data_picker_cd_inner));
		
		// content view 
		RelativeLayout contentLayout = new RelativeLayout(getContext());			
		contentLayout.setId(com.dranetro.common.ResourceIds.ViewIds.vos_picker_container);
		contentLayout.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		contentLayout.setBackgroundColor(Color.WHITE);
		contentLayout.setContentDescription(AppUtils.getResourceString(getContext(), ResourceIds.StringIds.vos_data_picker_cd_content));
		
		// list view for data
		ListView lv = new ListView(getContext());
		lv.setId(com.dranetro.common.ResourceIds.ViewIds.vos_picker_list);
		RelativeLayout.LayoutParams llp2 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		llp2.topMargin = 20;
		lv.setPadding(5, 5, 5, 5);
		lv.setLayoutParams(llp2);
		lv.setContentDescription(AppUtils.getResourceString(getContext(), ResourceIds.StringIds.vos_data_picker_cd_selections));

		// add the list to the content layout
		contentLayout.addView(lv);

		// add the content layout to the inner layout
		innerLayout.addView(contentLayout);

		// add the inner layout to the main layout
		mainLayout.addView(innerLayout);

		// add the title text view to the main layout
		mainLayout.addView(tv_title);

		// non-title dialog style
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// set cancelable
		setCancelable(true);
		
		// set the view
		setContentView(mainLayout);
	}

	/**
	 * Setup the list view
	 */
	private void setupListView(boolean reuse) {

		// Lookup by ID works only after setContentView in buildLayout; if it returns null, all
		// list setup is skipped.
		ListView lv = (ListView) findViewById(com.dranetro.common.ResourceIds.ViewIds.vos_picker_list);
		
		if (AppSettings.getInstance().isOnline()) {
			Log.d("VosDataPicker", "setupListView --- listView :" + (lv != null));
		}
		
		if (lv != null) {
			if (AppSettings.getInstance().isOnline()) {
				Log.d("VosDataPicker", "setupListView --- data:" + (items != null ? items : ""));
			}
			
			// A new adapter is always built from the items field, which updateItems() sets to the
			// last non-empty list.
			VosDataPickerAdapter lvAdapter = new VosDataPickerAdapter(this.getContext(), items);
			// This replaces any earlier adapter and click listener, so each show() or updateItems
			// fallback starts again from the current items field.
			lv.setAdapter(lvAdapter);
			// A tap is acted on only when the adapter is a non-empty VosDataPickerAdapter and the
			// item at that position is non-null.
			lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// submit item and pass back to editor
					if (parent.getAdapter() != null && parent.getAdapter().getCount() > 0 && parent.getAdapter() instanceof VosDataPickerAdapter) {
						VosDataPickerAdapter lvAdapter = (VosDataPickerAdapter) parent.getAdapter();
						if (lvAdapter.getItem(position) != null) {
							
							// SimpleCodeItem is tested before CodeItem, so an item of that type
							// takes this branch even if it is also a CodeItem.
							if (lvAdapter.getItem(position) instanceof SimpleCodeItem) {
								SimpleCodeItem codeItem = (SimpleCodeItem) lvAdapter.getItem(position);
								// Only a non-blank code is needed here; a code of spaces trims to
								// empty and the tap is ignored.
								if (codeItem.getCode() != null && !"".equals(codeItem.getCode().trim())) {
									
									switch (type) {
									case 1000: // ONET picker
										if (AppSettings.getInstance().isOnline()) {
											Log.d("VosDataPicker", "onItemClick --- onet:" + codeItem.toString());
										}
										if (listener != null) {
											// Passes the type constant with the code; this branch
											// leaves the dialog open.
											listener.onUpdated(1000, codeItem.getCode());
										}
										break;
									case 1001: // NAICS picker
										if (AppSettings.getInstance().isOnline()) {
											Log.d("VosDataPicker", "onItemClick --- naics:" + codeItem.toString());
										}
										if (listener != null) {
											listener.onUpdated(1001, codeItem.getCode());
										}
										break;
									}
								}
							} else if (lvAdapter.getItem(position) instanceof CodeItem) {
								CodeItem codeItem = (CodeItem) lvAdapter.getItem(position);
								// Both code and description must be non-blank; for example, code
								// "11" with an empty description does nothing.
								if (codeItem.getCode() != null && !"".equals(codeItem.getCode().trim()) && codeItem.getDescription() != null && !"".equals(codeItem.getDescription().trim())) {
									switch (type) {
									case 1000: // ONET picker
										if (AppSettings.getInstance().isOnline()) {
											Log.d("VosDataPicker", "onItemClick --- onet:" + codeItem.toString());
										}
										if (listener != null) {
											// ONET hands a {code, description} pair to onAdded and
											// then closes; with a null listener the dialog stays
											// open.
											listener.onAdded(new String[]{codeItem.getCode(), codeItem.getDescription()});
											VosDataPickerDialog.this.dismiss();
										}
										break;
									case 1001: // NAICS picker
										if (AppSettings.getInstance().isOnline()) {
											Log.d("VosDataPicker", "onItemClick --- naics:" + codeItem.toString());
										}
										if (listener != null) {
											// NAICS sends the same pair shape to onRemoved
											// instead, then closes.
											listener.onRemoved(new String[]{codeItem.getCode(), codeItem.getDescription()});
											VosDataPickerDialog.this.dismiss();
										}
										break;
									}
								}
							}
						}
					}
				}
			});

			// Only the reuse path sends a notify, here on the adapter that was just created.
			if (reuse) {				
				lvAdapter.notifyDataSetChanged();
			}	

		}			

	}

	/**
	 * update the dialog with new items
	 */
	public void updateItems(ArrayList<CodeItem> items) {
		// An empty or null list does not clear the picker. The adapter is rebuilt from the last
		// non-empty list that was given.
		if (items == null || items.size() == 0) {
			// With reuse true, a fresh adapter is built and notified; before show() this still
			// attaches an adapter, because the list view exists from the constructor.
			setupListView(true);
		} else {
			this.items = items;
			// reuse the adapter
			ListView lv = (ListView) findViewById(com.dranetro.common.ResourceIds.ViewIds.vos_picker_list);			
			if (lv != null && lv.getAdapter() != null && lv.getAdapter() instanceof VosDataPickerAdapter) {
				VosDataPickerAdapter lvAdapter = (VosDataPickerAdapter) lv.getAdapter();
				// Keeps the existing adapter and its click listener, so the rows refresh without
				// rebuilding either.
				lvAdapter.replaceItems(items);
				lvAdapter.notifyDataSetChanged();
			} else {
				// With no adapter yet (not shown), the adapter is built from the new items.
				setupListView(true);
			}
		}
	}


	/**
	 * show the dialog
	 */
	@Override
	public void show() {
		super.show();
		// Runs after super.show(), so a new adapter is attached on each show; reuse is false, so
		// no extra notify is sent.
		setupListView(false);
	}

}
