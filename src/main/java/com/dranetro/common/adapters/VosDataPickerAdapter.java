/*
 * Backs a picker of CodeItem entries and draws each item as one of three row kinds.
 * getItemViewType gives 1 to a SimpleCodeItem, 0 to any other CodeItem and 2 to a null entry, and
 * getView sends these to getDataRowView, getPickerItemView and getBlankRowView. Both item rows
 * show the description only when it is non-blank and color it red when highlighted, black
 * otherwise. replaceItems empties the held list, refills it from a new one and notifies the list
 * view.
 */
package com.dranetro.common.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dranetro.common.ResourceIds.LayoutIds;
import com.dranetro.common.ResourceIds.ViewIds;
import com.dranetro.common.model.ViewHolders.TextHolder;
import com.dranetro.gsimobilewslib.model.CodeItem;
import com.dranetro.gsimobilewslib.model.SimpleCodeItem;

import java.util.ArrayList;

/**
 * An adapter implementation backing a CodeItem picker.
 * We can populate with either CodeItem or SimpleCodeItem objects.
 */
public class VosDataPickerAdapter extends BaseAdapter {
	/**
	 * The caller's list itself, so clear and replaceItems change that list in place.
	 */
	private ArrayList<CodeItem> items = null;
	private LayoutInflater inflater = null;
	
	public VosDataPickerAdapter(Context context, ArrayList<CodeItem> items) {
		this.items = items;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	/** 
	 * Builds up a row of our drop-down items.
	 */
	public View getPickerItemView(int position, View convertView, ViewGroup parent) {
		
		PickerViewHolder holder;
		
		if (convertView == null) {
			holder = new PickerViewHolder();
			convertView = inflater.inflate(LayoutIds.vosdatapicker_itemview, parent, false);
			holder.label = (TextView ) convertView.findViewById(ViewIds.tvPickerItem);
			convertView.setTag(holder);
		}
		else {
			holder = (PickerViewHolder) convertView.getTag();
		}
		
		// getView sends only type 0 here, so this is a CodeItem that is not a SimpleCodeItem.
		CodeItem ci = items.get(position);
		
		if (holder.label != null) {
			
			// Only a non-blank description is written. Otherwise the label is cleared.
			if (ci.getDescription() != null && !"".equals(ci.getDescription().trim())) {
				holder.label.setText(ci.getDescription());
				holder.label.setContentDescription(ci.getDescription());
			} else {
				holder.label.setText("");
				holder.label.setContentDescription("");
			}
			// Color is set on every bind, so a reused row does not keep the red of a highlighted
			// item it showed before.
			holder.label.setTextColor((ci.isHighlighted()) ? Color.RED : Color.BLACK);
		}
		
		return convertView;
		
	}

	/**
	 * Builds up an empty row, used for null entries.
	 */
	public View getBlankRowView(View convertView, ViewGroup parent) {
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
			holder.textView.setText("");
			holder.textView.setContentDescription("");
		}
		
		return convertView;
	}
	
	/**
	 * Does not notify the list view; replaceItems notifies after refilling, so a lone call to
	 * clear() needs its own notifyDataSetChanged before the list redraws.
	 */
	public void clear() {
		items.clear();
	}

	public void replaceItems(ArrayList<CodeItem> newItems) {

		// Because clearing comes first, passing the adapter's own list leaves it empty, since
		// nothing is left to copy.
		clear();
		items.addAll(newItems);

		notifyDataSetChanged();
	}
	
	/**
	 * Shared by types 0 and 1, which both inflate vosdatapicker_itemview with one label.
	 */
	private class PickerViewHolder {
		TextView label;
	}
	
	/**
	 * Builds up a row of our drop-down items using SimpleCodeItems.
	 */
	public View getDataRowView(int position, View convertView, ViewGroup parent) {
		
		PickerViewHolder holder;
		
		if (convertView == null) {
			holder = new PickerViewHolder();
			convertView = inflater.inflate(LayoutIds.vosdatapicker_itemview, parent, false);
			holder.label = (TextView ) convertView.findViewById(ViewIds.tvPickerItem);
			convertView.setTag(holder);
		}
		else {
			holder = (PickerViewHolder) convertView.getTag();
		}
		
		// The cast holds because getView routes only type 1, a SimpleCodeItem, here.
		SimpleCodeItem simpleItem = (SimpleCodeItem) items.get(position);
		
		if (holder.label != null) {
			
			if (simpleItem.getDescription() != null && !"".equals(simpleItem.getDescription().trim())) {
				holder.label.setText(simpleItem.getDescription());
				holder.label.setContentDescription(simpleItem.getDescription());
			} else {
				holder.label.setText("");
				holder.label.setContentDescription("");
			}
			holder.label.setTextColor((simpleItem.isHighlighted()) ? Color.RED : Color.BLACK);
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
	public int getViewTypeCount() {
		// Three types, 0 for CodeItem, 1 for SimpleCodeItem and 2 for blank, the range
		// getItemViewType returns.
		return 3;
	}
	
	@Override
	public int getItemViewType(int position) {
		// SimpleCodeItem extends CodeItem, so it is tested first.
		return (items.get(position) != null && items.get(position) instanceof SimpleCodeItem) ? 1 :
			(items.get(position) != null && items.get(position) instanceof CodeItem) ? 0 : 2;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Computed once and reused for the dispatch below.
		int viewType = getItemViewType(position);
		
		return (viewType == 0) ? getPickerItemView(position, convertView, parent) 
				: (viewType == 1) ? getDataRowView(position, convertView, parent) : getBlankRowView(convertView, parent);

	}

}
