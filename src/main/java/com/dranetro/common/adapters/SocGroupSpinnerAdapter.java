/*
 * Spinner adapter for a list of SocGroup items that uses one bindView for both the closed view and
 * the drop-down rows. Each row shows a title and an image, and recycles views through a
 * PinRowHolder tag. Position 0 always shows the "all" label and the pin_all image, whatever item
 * is stored there.
 */
package com.dranetro.common.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranetro.common.ResourceIds.drawable;
import com.dranetro.common.ResourceIds.LayoutIds;
import com.dranetro.common.ResourceIds.StringIds;
import com.dranetro.common.ResourceIds.ViewIds;
import com.dranetro.common.model.ViewHolders.PinRowHolder;
import com.dranetro.common.model.soc.SocGroup;
import com.dranetro.common.utils.ViewStyleUtils;

import java.util.List;

public class SocGroupSpinnerAdapter extends ArrayAdapter<SocGroup> {	
	/**
	 * Overwritten on every bind, so it holds the last row drawn, not the user's spinner choice.
	 */
	private SocGroup selectedItem = null;
	private List<SocGroup> items;
	private LayoutInflater inflater = null;
	private Context context;

	public SocGroupSpinnerAdapter(Context context, int textViewResourceId, List<SocGroup> objects) {
		super(context, textViewResourceId, objects);

		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
		// The same list that was given to super, so the base adapter's count and this lookup read
		// the same items.
		this.items = objects;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return bindView(position, convertView, parent);
	} 

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		return bindView(position, convertView, parent);
	}

	public View bindView(int position, View convertView, ViewGroup parent) {
		PinRowHolder holder = null;

		if(convertView == null) {
			holder = new PinRowHolder();
			convertView = inflater.inflate(LayoutIds.soc_group_spinner_row, parent, false);

			holder.textView = (TextView) convertView.findViewById(ViewIds.tvSocGroupTitle);
			holder.iconView = (ImageView) convertView.findViewById(ViewIds.ivSocImage);

			convertView.setTag(holder);
		} else {
			holder = (PinRowHolder) convertView.getTag();
		}

		selectedItem = null;
		selectedItem = items.get(position);

		// Position 0 ignores its item completely, even a null one.
		if(position == 0) {
			if(holder.textView != null) {
				holder.textView.setText(context.getText(StringIds.soc_group_all));
				holder.textView.setContentDescription(context.getText(StringIds.soc_group_all));
			}

			if(holder.iconView != null) {
				ViewStyleUtils.setBackgroundResource(context, holder.iconView, drawable.pin_all);
			}
		} else if(selectedItem != null) {
			if(holder.textView != null) {
				holder.textView.setText(selectedItem.getName() != null ? selectedItem.getName() : "");
				holder.textView.setContentDescription(selectedItem.getName() != null ? selectedItem.getName() : "");
			}

			// iconView is not null-checked here, and the image comes from the group's own resource
			// id.
			ViewStyleUtils.setBackgroundResource(context, holder.iconView, selectedItem.getImageResId());
		}

		return convertView;
	}
}
