/*
 * Backs a list whose items are TextHolder objects of several concrete kinds, each drawn by its own
 * row builder. getItemViewType maps LabeledOption to 1, ModelCarrier to 2, ModelWrapper to 3,
 * RequestItem to 4 and ItemValue to 5; anything else, null included, maps to 0, and getView
 * dispatches on that number. Rows of types 2 to 5 store their list position as the row's content
 * description, and their click handlers parse it back and pass it to IndexListener.onIndexChanged.
 * Long clicks on types 2, 3 and 4 call onSizeChanged with a fixed first argument of 0, 3 or 1 and
 * the position. addItem and removeItem change the shared list and notify the list view.
 */
package com.dranetro.common.adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dranetro.common.ResourceIds.LayoutIds;
import com.dranetro.common.ResourceIds.StringIds;
import com.dranetro.common.ResourceIds.ViewIds;
import com.dranetro.common.callback.IndexListener;
import com.dranetro.common.model.ViewHolders.IconRowHolder;
import com.dranetro.common.model.ViewHolders.SiteRowHolder;
import com.dranetro.common.model.ViewHolders;
import com.dranetro.common.viewstate.ItemValue;
import com.dranetro.common.viewstate.LabeledOption;
import com.dranetro.common.viewstate.ModelCarrier;
import com.dranetro.common.viewstate.ModelWrapper;
import com.dranetro.common.viewstate.RequestItem;
import com.dranetro.common.viewstate.TextHolder;
import com.dranetro.common.utils.ViewStyleUtils;
import com.dranetro.gsimobilewslib.services.requests.SearchRequest;

import java.util.ArrayList;

/**
 * An implementation of BaseAdapter that is used as a backing
 * for our slide-me-out ListView.
 * 
 * At any given time, child lists that are assigned to this adapter
 * will have one of several possible states. We denote these states
 * by view type.
 */
public class SlideMenuAdapter extends BaseAdapter {
	private Context context = null;
	private LayoutInflater inflater = null;
	private IndexListener listener = null;
	/**
	 * Replaced by the constructor argument, so the adapter reads and changes the caller's list
	 * rather than a copy.
	 */
	private ArrayList<TextHolder> items = new ArrayList<TextHolder>();
	
	/**
	 * Must stay above the largest number getItemViewType returns, here 5, because ListView
	 * requires every view type to be below this count.
	 */
	private int viewTypeCount = 6;
	
	public SlideMenuAdapter(Context context, ArrayList<TextHolder> items, IndexListener listener) {
		this.context = context;
		this.listener = listener;
		
		inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.items = items;
	}
	
	/**
	 * Type 0 fallback row: inflates blank_row and shows the item's text at 20sp. The holder here
	 * is ViewHolders.TextHolder, which caches the view, while the item is the viewstate TextHolder
	 * that carries the text.
	 */
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		ViewHolders.TextHolder holder;
		
		if (convertView == null) {
			holder = new ViewHolders.TextHolder();
			convertView = inflater.inflate(LayoutIds.blank_row, parent, false);
			holder.textView = (TextView) convertView.findViewById(ViewIds.tvBlank);
			convertView.setTag(holder);
		}
		else {
			holder = (ViewHolders.TextHolder) convertView.getTag();
		}
		
		if(holder.textView != null) {
			holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
			
			// Every element of items is declared a TextHolder, so in effect this test only screens
			// out null entries.
			if(getItem(position) != null && getItem(position) instanceof TextHolder) {
				TextHolder menuItem = (TextHolder) getItem(position);
				holder.textView.setText((menuItem.getText() != null) ? menuItem.getText() : "");
			}
		}
		
		return convertView;
	}
	
	/**
	 * ArrayList.remove(Object) drops only the first element equal to item and does nothing if none
	 * matches; the list view is notified either way.
	 */
	public void removeItem(TextHolder item) {
		items.remove(item);
		notifyDataSetChanged();
	}
	
	/**
	 * Type 1 row for a LabeledOption: the label is the title and the description is the subtitle,
	 * and ViewStyleUtils picks the icon background from the option's count.
	 */
	public View getMapPinRowView(int index, View convertView, ViewGroup parent) {
		
		IconRowHolder holder;
		
		if (convertView == null) {
			holder = new IconRowHolder();
			convertView = inflater.inflate(LayoutIds.slide_menu_map_pin_item, parent, false);
			holder.iconView = (ImageView) convertView.findViewById(ViewIds.imgPin);
			holder.titleView = (TextView) convertView.findViewById(ViewIds.tvIndustryGroup);
			holder.subtitleView = (TextView) convertView.findViewById(ViewIds.tvPinDescription);
			convertView.setTag(holder);
		}
		else {
			holder = (IconRowHolder) convertView.getTag();
		}
		
		// Set on each bind; map pin rows are transparent, while the employer, search and news rows
		// use an opaque light grey.
		convertView.setBackgroundColor(Color.TRANSPARENT);
		
		// The cast holds because getView routes only type 1, a LabeledOption, here.
		LabeledOption lo = (LabeledOption) getItem(index);
		
		if (holder.titleView != null) {
			holder.titleView.setText((lo.getLabel() != null) ? lo.getLabel() : "");
			holder.titleView.setContentDescription((lo.getLabel() != null) ? lo.getLabel() : "");
		}
		
		if (holder.subtitleView != null) {
			holder.subtitleView.setText((lo.getDescription() != null) ? lo.getDescription() : "");
			holder.subtitleView.setContentDescription((lo.getDescription() != null) ? lo.getDescription() : "");
		}
		
		if (holder.iconView != null) {
			ViewStyleUtils.setBackgroundResource(context, holder.iconView, lo.getCount());
		}
		
		return convertView;
	}
	
	/**
	 * Appends at the end; notifying makes the list view query the count and rows again.
	 */
	public void addItem(TextHolder item) {
		items.add(item);
		notifyDataSetChanged();
	}
	
	/**
	 * Type 2 row for a ModelCarrier: the model's job title goes in nameView and its employer in
	 * phoneView, with null values shown as empty text.
	 */
	public View getEmployerRowView(int position, View convertView, ViewGroup parent) {
		SiteRowHolder holder;
		
		if (convertView == null) {
			holder = new SiteRowHolder();
			convertView = inflater.inflate(LayoutIds.slidemenu_inner_listitem, parent, false);
			holder.contentLayout = (RelativeLayout) convertView.findViewById(ViewIds.rlFirstChild);
			holder.nameView = (TextView) convertView.findViewById(ViewIds.tvChildEmployer);
			holder.addressView = (TextView) convertView.findViewById(ViewIds.tvChildEmployerPostDate);
			holder.phoneView = (TextView) convertView.findViewById(ViewIds.tvChildJobSource);
			convertView.setTag(holder);
		}
		else {
			holder = (SiteRowHolder) convertView.getTag();
		}
		
		convertView.setBackgroundColor(0xFFfafafa);
		
		ModelCarrier mapper = (ModelCarrier) getItem(position);
		
		holder.nameView.setText(((mapper.getModel().getJobTitle() != null) ? mapper.getModel().getJobTitle() : ""));
		
		if (holder.phoneView != null) {
			holder.phoneView.setText((mapper.getModel().getEmployer() != null) ? mapper.getModel().getEmployer() : "");
			holder.phoneView.setContentDescription((mapper.getModel().getEmployer() != null) ? mapper.getModel().getEmployer() : "");
		}

		// The position is written and the listeners are attached again on every bind, so a
		// recycled row reports its current position: a row last bound at position 7 holds "7", and
		// a click calls onIndexChanged(7).
		convertView.setContentDescription(String.valueOf(position));
		
		convertView.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The non-blank test keeps Integer.valueOf from running on a missing
					// description, and no callback is made without a listener.
					if (v.getContentDescription() != null && !"".equals(v.getContentDescription().toString().trim())
							&& listener != null) {
						
						listener.onIndexChanged(Integer.valueOf(v.getContentDescription().toString()));
					}
				}
			});
		
		convertView.setOnLongClickListener(new OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {

				if (v.getContentDescription() != null && !"".equals(v.getContentDescription().toString().trim())
						&& listener != null) {
					
					// The first argument 0 marks a long click on this row kind; the alternate
					// employer and search rows pass 3 and 1.
					listener.onSizeChanged(0, Integer.valueOf(v.getContentDescription().toString()));
				}
				
				// Returning true consumes the long click, so the click handler does not also fire
				// for it.
				return true;
			}
		});
		
		return convertView;
	}
	
	/**
	 * Type 3 row for a ModelWrapper, laid out like the type 2 row; title and employer are written
	 * only when non-null, and a long click reports kind 3.
	 */
	public View getAltEmployerRowView(int position, View convertView, ViewGroup parent) {
		SiteRowHolder holder;
		
		if (convertView == null) {
			holder = new SiteRowHolder();
			convertView = inflater.inflate(LayoutIds.slidemenu_inner_listitem, parent, false);
			holder.contentLayout = (RelativeLayout) convertView.findViewById(ViewIds.rlFirstChild);
			holder.nameView = (TextView) convertView.findViewById(ViewIds.tvChildEmployer);
			holder.addressView = (TextView) convertView.findViewById(ViewIds.tvChildEmployerPostDate);
			holder.phoneView = (TextView) convertView.findViewById(ViewIds.tvChildJobSource);
			convertView.setTag(holder);
		}
		else {
			holder = (SiteRowHolder) convertView.getTag();
		}
		
		convertView.setBackgroundColor(0xFFfafafa);
		
		ModelWrapper wrapper = (ModelWrapper) getItem(position);
		
		if (wrapper.getModel().getJobTitle() != null) {
			holder.nameView.setText(wrapper.getModel().getJobTitle());
			holder.nameView.setContentDescription(wrapper.getModel().getJobTitle());
		}
		if (wrapper.getModel().getEmployer() != null) {
			holder.phoneView.setText(wrapper.getModel().getEmployer());
			holder.phoneView.setContentDescription(wrapper.getModel().getEmployer());
		}
		
		convertView.setContentDescription(String.valueOf(position));
		
		convertView.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (v.getContentDescription() != null && !"".equals(v.getContentDescription().toString().trim())
							&& listener != null) {
						
						listener.onIndexChanged(Integer.valueOf(v.getContentDescription().toString()));
					}
				}
			});
		
		convertView.setOnLongClickListener(new OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				
				if (v.getContentDescription() != null && !"".equals(v.getContentDescription().toString().trim())
						&& listener != null) {
					
					listener.onSizeChanged(3, Integer.valueOf(v.getContentDescription().toString()));
				}
				
				return true;
			}
		});
		
		return convertView;
	}
	
	/**
	 * Type 4 row for a RequestItem: the search keywords are the title, the since date and search
	 * period form the second line, and the third view holds the item's own index.
	 */
	public View getSearchRowView(int position, View convertView, ViewGroup parent) {
		SiteRowHolder holder;
		
		if (convertView == null) {
			holder = new SiteRowHolder();
			convertView = inflater.inflate(LayoutIds.slidemenu_inner_listitem, parent, false);
			holder.contentLayout = (RelativeLayout) convertView.findViewById(ViewIds.rlFirstChild);
			holder.nameView = (TextView) convertView.findViewById(ViewIds.tvChildEmployer);
			holder.addressView = (TextView) convertView.findViewById(ViewIds.tvChildEmployerPostDate);
			holder.phoneView = (TextView) convertView.findViewById(ViewIds.tvChildJobSource);
			convertView.setTag(holder);
		}
		else {
			holder = (SiteRowHolder) convertView.getTag();
		}
		
		convertView.setBackgroundColor(0xFFfafafa);

		RequestItem item = (RequestItem) getItem(position);
		
		SearchRequest req = item.getRequest();
		
		// Missing, blank or "No_keywords" keywords are shown as the localized no-keyword label
		String content = null;
		// The placeholder carries a leading asterisk, and the No_keywords match ignores case.
		// Null, "  " and "no_KEYWORDS" all give "*" plus the localized label, while "nurse" is
		// shown as is.
		if (req.getKeywords() == null || "".equals(req.getKeywords().trim())) {
			content = "*" + context.getString(StringIds.no_keyword);
		} else if (req.getKeywords() != null && !req.getKeywords().equalsIgnoreCase("No_keywords")) {
			content = req.getKeywords();
		} else if (req.getKeywords() != null && req.getKeywords().equalsIgnoreCase("No_keywords")) {
			content = "*" + context.getString(StringIds.no_keyword);
		} else {
			content = "*" + context.getString(StringIds.no_keyword);
		}
		
		if (holder.nameView != null) {
			holder.nameView.setText(content);
			holder.nameView.setContentDescription(content);
		}
		// The second line is written only when both parts exist, joined by one space.
		if (holder.phoneView != null && req.getSinceDate() != null && req.getSearchPeriod() != null) {
			holder.phoneView.setText(req.getSinceDate() + " " + req.getSearchPeriod());
			holder.phoneView.setContentDescription(req.getSinceDate() + " " + req.getSearchPeriod());
		}
		
		if (holder.addressView != null) {
			// This is the RequestItem's stored index, separate from the list position that goes
			// into the row's content description.
			holder.addressView.setText(String.valueOf(item.getIndex()));
			holder.addressView.setContentDescription(String.valueOf(item.getIndex()));
		}

		convertView.setContentDescription(String.valueOf(position));
		
		convertView.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (v.getContentDescription() != null && !"".equals(v.getContentDescription().toString().trim())
							&& listener != null) {
						
						listener.onIndexChanged(Integer.valueOf(v.getContentDescription().toString()));
					}
				}
			});
		
		convertView.setOnLongClickListener(new OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				if (v.getContentDescription() != null && !"".equals(v.getContentDescription().toString().trim())
						&& listener != null) {
					
					// Long clicks on search rows report kind 1 with the position.
					listener.onSizeChanged(1, Integer.valueOf(v.getContentDescription().toString()));
				}
				
				return true;
			}
		});
		
		return convertView;
	}	

	/**
	 * Type 5 row for an ItemValue: only the value is shown, the two secondary text views are
	 * hidden and the border layout is made visible. These rows respond to clicks but have no
	 * long-click handler.
	 */
	public View getNewsRowView(int position, View convertView, ViewGroup parent) {
		SiteRowHolder holder;
		
		if (convertView == null) {
			holder = new SiteRowHolder();
			convertView = inflater.inflate(LayoutIds.slidemenu_inner_listitem, parent, false);
			holder.contentLayout = (RelativeLayout) convertView.findViewById(ViewIds.rlFirstChild);
			holder.nameView = (TextView) convertView.findViewById(ViewIds.tvChildEmployer);
			holder.addressView = (TextView) convertView.findViewById(ViewIds.tvChildEmployerPostDate);
			holder.phoneView = (TextView) convertView.findViewById(ViewIds.tvChildJobSource);
			
			// llNewsBorder is looked up only for news rows; the other builders leave rowLayout
			// unset.
			holder.rowLayout = (LinearLayout) convertView.findViewById(ViewIds.llNewsBorder);
			
			convertView.setTag(holder);
		}
		else {
			holder = (SiteRowHolder) convertView.getTag();
		}
		
		convertView.setBackgroundColor(0xFFfafafa);

		ItemValue iv = (ItemValue) getItem(position);
		
		if (holder.nameView != null) {
			holder.nameView.setText((iv.getValue() != null) ? iv.getValue() : "");
			holder.nameView.setContentDescription((iv.getValue() != null) ? iv.getValue() : "");
		}
		
		if (holder.addressView != null) {
			holder.addressView.setVisibility(View.GONE);
		}
		
		if (holder.phoneView != null) {
			holder.phoneView.setVisibility(View.GONE);
		}
		
		if (holder.rowLayout != null) {
			holder.rowLayout.setVisibility(View.VISIBLE);
		}

		convertView.setContentDescription(String.valueOf(position));
		
		convertView.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (v.getContentDescription() != null && !"".equals(v.getContentDescription().toString().trim())
							&& listener != null) {
						
						listener.onIndexChanged(Integer.valueOf(v.getContentDescription().toString()));
					}
				}
			});
		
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

	/**
	 * Tests run in order and the first match wins; null items fall through to 0. Each test calls
	 * getItem again, so the answer depends only on the element now at that position.
	 */
	@Override
	public int getItemViewType(int position) {
				
		return (getItem(position) != null && getItem(position) instanceof LabeledOption ) ? 1 
				: (getItem(position) != null && getItem(position) instanceof ModelCarrier) ? 2
				: (getItem(position) != null && getItem(position) instanceof ModelWrapper) ? 3
				: (getItem(position) != null && getItem(position) instanceof RequestItem) ? 4
				: (getItem(position) != null && getItem(position) instanceof ItemValue) ? 5 : 0 ;
	}

	@Override
	public int getViewTypeCount() {
		return viewTypeCount;
	}

	@Override
	public boolean isEnabled(int position) {
		// Defers to BaseAdapter, which treats every row as enabled, header rows included.
		return super.isEnabled(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// ListView hands back only a convertView of the same view type, which is why each builder
		// can cast the tag to its own holder class without checking.
		return (getItemViewType(position) == 1) ? getMapPinRowView(position, convertView, parent)
				: (getItemViewType(position) == 2) ? getEmployerRowView(position, convertView, parent)
				: (getItemViewType(position) == 3) ? getAltEmployerRowView(position, convertView, parent)
				: (getItemViewType(position) == 4) ? getSearchRowView(position, convertView, parent)
				: (getItemViewType(position) == 5) ? getNewsRowView(position, convertView, parent) : getHeaderView(position, convertView, parent);
	}
}
