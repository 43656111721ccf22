package com.dranetro.common.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranetro.common.ResourceIds.StringIds;
import com.dranetro.common.ResourceIds.ViewIds;
import com.dranetro.common.model.ViewHolders.LabelHolder;

/**
 * Used to back a list of possible feedback categories, as part of a
 * spinner dropdown box.
 */
public class FeedbackCategoryAdapter extends BaseAdapter {
	private String[] labels = null;
	private Context context = null;
	
	public FeedbackCategoryAdapter(Context context, String[] labels) {
		this.context = context;
		this.labels = labels;
	}
	
	/**
	 * Grabs a view for a spinner item.
	 * @param position index of the label to show
	 * @param convertView view to reuse, or null
	 * @return the row view
	 */
	private View getCategoryView(int position, View convertView) {
		LabelHolder holder;
		
		if (convertView == null) {
			holder = new LabelHolder();
			convertView = createRowLayout();
			holder.textView = (TextView) convertView.findViewById(ViewIds.tvFeedbackCategoryItem);
			convertView.setTag(holder);
		}
		else {
			holder = (LabelHolder) convertView.getTag();
		}
		
		// Nothing is written if labels is null or the position is past its end. A null label is
		// shown as empty text.
		if(holder.textView != null && labels != null && labels.length > position) {
			holder.textView.setText((labels[position] != null) ? labels[position] : "");
			holder.textView.setContentDescription((labels[position] != null) ? labels[position] : "");
		}
		
		return convertView;
	}
	
	/**
	 * Creates a prefab feedback category item.
	 * @return the row layout holding a single TextView
	 */
	private LinearLayout createRowLayout() {
		// The row is built in code, not inflated. Padding values are raw pixels, not
		// density-scaled.
		LinearLayout row = new LinearLayout(context);
		row.setPadding(5, 5, 5, 5);		
		row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		row.setGravity(Gravity.LEFT);

		TextView textView = new TextView(context);
		// This default description is replaced with the label text whenever a label is bound.
		textView.setContentDescription(context.getString(StringIds.fback_cd_item));
		textView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));
		// The id lets getCategoryView find this TextView again with findViewById when a row is
		// reused.
		textView.setId(ViewIds.tvFeedbackCategoryItem);
		textView.setPadding(5, 5, 5, 5);
		
		row.addView(textView);
		
		return row;
	}

	@Override
	public int getCount() {
		// labels must not be null here, because its length is read directly.
		return labels.length;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		// The drop-down list and the closed spinner use the same row view.
		return getCategoryView(position, convertView);
	}

	@Override
	public Object getItem(int position) {
		return labels[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getCategoryView(position, convertView);
	}

}
