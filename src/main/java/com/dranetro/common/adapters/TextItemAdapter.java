/*
 * Lists LoginInfo entries as rows of HTML-formatted names and reports a clicked entry's token to a
 * NameChangeListener. getItemViewType gives 1 to each LoginInfo and otherwise falls back to
 * BaseAdapter's 0, so null entries get a blank row; getView dispatches on that number. The token
 * travels through the row's content description from bind time to the click handler.
 */
package com.dranetro.common.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dranetro.common.ResourceIds.LayoutIds;
import com.dranetro.common.ResourceIds.StringIds;
import com.dranetro.common.ResourceIds.ViewIds;
import com.dranetro.common.callback.NameChangeListener;
import com.dranetro.common.model.LoginInfo;
import com.dranetro.common.model.ViewHolders.TextHolder;
import com.dranetro.common.utils.ProfileUtils;

import java.util.ArrayList;
import java.util.Locale;

/**
 * An adapter implementation backing a ListView that displays a list of {@link LoginInfo} items.
 */
public class TextItemAdapter extends BaseAdapter {
	private Context context = null;
	private LayoutInflater inflater = null;
	private ArrayList<LoginInfo> items = null;
	private NameChangeListener itemClickListener = null;
	
	public TextItemAdapter(Context context, NameChangeListener itemClickListener, ArrayList<LoginInfo> items) {
		this.context = context;
		inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.items = items;
		this.itemClickListener = itemClickListener;
	}
	
	/**
	 * Row for a LoginInfo: ProfileUtils builds markup from the user id and the english flag, and
	 * Html.fromHtml turns it into styled text; a null result leaves the text empty.
	 */
	public View getTextRowView(final int position, View convertView, ViewGroup parent) {
		TextHolder holder;
		
		if (convertView == null) {
			holder = new TextHolder();
			convertView = inflater.inflate(LayoutIds.custom_itemview, parent, false);
			holder.textView = (TextView) convertView.findViewById(ViewIds.tvCustomContent);
			convertView.setTag(holder);
		}
		else {
			holder = (TextHolder) convertView.getTag();
		}

		// True when the default locale's language code contains "en": "en" gives true, "fr" gives
		// false.
		boolean english = (Locale.getDefault().getLanguage() != null && Locale.getDefault().getLanguage().contains("en")) ? true : false;
		
		LoginInfo loginInfo = items.get(position);
		String formatHighlightedName = ProfileUtils.formatHighlightedName(context, loginInfo.getUserId(), english);
		holder.textView.setText((formatHighlightedName != null) ? Html.fromHtml(formatHighlightedName) : "");
			
		// The token is stored on the row, and the click handler is attached again on each bind, so
		// it passes the token of the item now shown even after recycling.
		convertView.setContentDescription(loginInfo.getToken());
		convertView.setOnClickListener(new OnClickListener() {
			
				@Override
				public void onClick(View v) {
					
					// No callback is made when the row has no token or there is no listener.
					if (v.getContentDescription() != null && itemClickListener != null) {
						itemClickListener.onNameChanged(v.getContentDescription().toString());
					}
				}
			});
		
		return convertView;
	}
	
	/**
	 * Blank row for null entries: white 14sp text with an empty-space content description; its
	 * text is never set.
	 */
	public View getBlankRowView(int position, View convertView, ViewGroup parent) {
		TextHolder holder;
		if (convertView == null) {
			holder = new TextHolder();
			convertView = inflater.inflate(LayoutIds.blank_row, parent, false);
			holder.textView = (TextView) convertView.findViewById(ViewIds.tvBlank);
			convertView.setTag(holder);
		}
		else {
			holder = (TextHolder) convertView.getTag();
		}
		
		if(holder.textView != null) {
			holder.textView.setTextColor(Color.WHITE);
			holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			holder.textView.setContentDescription(context.getString(StringIds.cd_empty_space));
		}
		
		return convertView;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		
		Object item = getItem(position);
				
		return (item != null && item instanceof LoginInfo ) ? 1 : super.getItemViewType(position);
	}
	
	@Override
	public int getViewTypeCount() {
		// Two types: 0 for blank rows and 1 for LoginInfo rows, matching getItemViewType.
		return 2;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		return (getItemViewType(position) == 1) ? getTextRowView(position, convertView, parent) : getBlankRowView(position, convertView, parent);

	}

}
