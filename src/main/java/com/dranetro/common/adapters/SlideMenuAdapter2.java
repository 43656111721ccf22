/*
 * Turns a shared list of TextHolder items into the rows of a slide-out menu list. getView asks
 * getItemViewType for the class of each item (AddressInfo, FooterMenuItem, PagingState or anything
 * else) and passes the position to one of four row builders. Each builder inflates its layout only
 * when no recycled row is given, and caches the found child views in a holder stored as the row's
 * tag. Taps on some text views are reported through the PageLoadListener as a numeric code plus
 * the tapped text. The caller's list is held by reference, so setItems, clearItems and outside
 * edits all act on what the adapter shows.
 */
package com.dranetro.common.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dranetro.common.ResourceIds.ColorIds;
import com.dranetro.common.ResourceIds.DrawableIds;
import com.dranetro.common.ResourceIds.LayoutIds;
import com.dranetro.common.ResourceIds.StringIds;
import com.dranetro.common.ResourceIds.ViewIds;
import com.dranetro.common.callback.PageLoadListener;
import com.dranetro.common.model.ViewHolders.LabelHolder;
import com.dranetro.common.model.ViewHolders.MarkerRowHolder;
import com.dranetro.common.model.ViewHolders.SearchRowHolder;
import com.dranetro.common.viewstate.AddressInfo;
import com.dranetro.common.viewstate.PagingState;
import com.dranetro.common.viewstate.TextHolder;
import com.dranetro.common.utils.AppSettings;
import com.dranetro.common.utils.AppUtils;
import com.dranetro.common.utils.ViewStyleUtils;

import java.util.List;

public class SlideMenuAdapter2 extends BaseAdapter { 
	
	private LayoutInflater inflater;
	private Context context;
	/**
	 * May stay null; every click handler checks it before calling, so taps are then ignored.
	 */
	private PageLoadListener listener = null;
	private List<TextHolder> items;
	/**
	 * Only 240 and 160 are treated specially: they make the icon code pass getPageCount to
	 * loadScaledTintedDrawable, and any other value passes getRowCount instead.
	 */
	private int density = 120;
	
	/**
	 * The list is kept as given, not copied, and must be non-null by the time the list view calls
	 * getCount, which calls size() on it directly.
	 */
	public SlideMenuAdapter2(Context context, List<TextHolder> items, int density, PageLoadListener listener) {
		super();
		
		this.context = context;
		this.listener = listener;

        // Obtained once here and used by all four builders to inflate their row layouts.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        
        	this.items = items;
        
        this.density = density;
	}
	
	/**
	 * Binds an AddressInfo to the service-center layout. The mapping goes by code, not view names:
	 * street goes to nameView, city to typeView, state to addressView, country to phoneView and
	 * zip to hoursView, each shown as "" when null. Reusing the tag holder is valid because the
	 * list view only hands back rows built for the same view type, here 3.
	 */
	private View buildServiceCenterRow(int position, View row, ViewGroup parent) {
		SearchRowHolder holder = null;

		if(row == null) {
			holder = new SearchRowHolder();
			row = inflater.inflate(LayoutIds.slide_menu_servicecenter, parent, false);
			
			holder.iconView = (ImageView) row.findViewById(ViewIds.imgServiceCenter);
			holder.nameView = (TextView) row.findViewById(ViewIds.tvServiceCenterTitle);
			holder.typeView = (TextView) row.findViewById(ViewIds.tvSelectedCenterName);
			holder.addressView = (TextView) row.findViewById(ViewIds.tvSelectedServiceCenterAddress);
			holder.hoursView = (TextView) row.findViewById(ViewIds.tvSelectedServiceCenterEmail);
			holder.phoneView = (TextView) row.findViewById(ViewIds.tvSelectedServiceCenterPhone);
			holder.distanceView = (TextView) row.findViewById(ViewIds.tvSelectOffice);
			
			row.setTag(holder);
		} else {
			holder = (SearchRowHolder) row.getTag();
		}

		// The cast holds because getView only routes type 3, which getItemViewType assigns to
		// AddressInfo items.
		AddressInfo selectedCenter = (AddressInfo) items.get(position);

		if(holder.iconView != null) {
			// The icon is loaded only while the ImageView has no src drawable, and it is applied
			// as the background; a null result from loadScaledDrawable leaves the view untouched.
			if(holder.iconView.getDrawable() == null) {
				Drawable icon = null;
				
				icon = ViewStyleUtils.loadScaledDrawable(context, DrawableIds.service_center_small, 0, 1);
				
				if(icon != null) {
					ViewStyleUtils.setBackgroundCompat(holder.iconView, icon);
				}
			}
		}
		//fill in center title
		if(holder.nameView != null) {
			holder.nameView.setText(selectedCenter.getStreet() != null ? selectedCenter.getStreet() : "");
		}
		
		//fill in selected center name
		if(holder.typeView != null) {
			holder.typeView.setText(selectedCenter.getCity() != null ? selectedCenter.getCity() : "");
		}
		//fill in center address
		if(holder.addressView != null) {
			holder.addressView.setText(selectedCenter.getState() != null ? selectedCenter.getState() : "");
		
			// The handler is attached only for a non-blank state value. It reads the view's text
			// at tap time rather than selectedCenter, so it reports whatever is on screen then,
			// and sends nothing if that text is empty.
			if(selectedCenter.getState() != null && !"".equals(selectedCenter.getState().trim())) {
				holder.addressView.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						if(v!=null && v instanceof TextView) {
							TextView sourceView = (TextView) v;
							
							if(sourceView.getText() != null && sourceView.getText().length() > 0) {
								if(listener != null) {
									// Code 4111 carries the state text shown in addressView.
									listener.onPageLoaded(4111, sourceView.getText().toString(), false);
								}
							}
						}
					}
				});
			}
		}
		//fill in center phone
		if(holder.phoneView != null) {
			holder.phoneView.setText(selectedCenter.getCountry() != null ? selectedCenter.getCountry() : "");
		
			if(selectedCenter.getCountry() != null && !"".equals(selectedCenter.getCountry().trim())) {
				holder.phoneView.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						if(v!=null && v instanceof TextView) {
							TextView sourceView = (TextView) v;
							
							if(sourceView.getText() != null && sourceView.getText().length() > 0) {
								if(listener != null) {
									// Code 4110 carries the country text shown in phoneView.
									listener.onPageLoaded(4110, sourceView.getText().toString(), false);
								}
							}
						}
					}
				});
			}
		}
		//fill in center email
		if(holder.hoursView != null) {
			holder.hoursView.setText(selectedCenter.getZip() != null ? selectedCenter.getZip() : "");
			
			if(selectedCenter.getZip() != null && !"".equals(selectedCenter.getZip().trim())) {			
				holder.hoursView.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						if(v!=null && v instanceof TextView) {
							TextView sourceView = (TextView) v;
							
							if(sourceView.getText() != null && sourceView.getText().length() > 0) {
								if(listener != null) {
									// Code 4112 carries the zip text shown in hoursView.
									listener.onPageLoaded(4112, sourceView.getText().toString(), false);
								}
							}
						}
					}
				});
			}
		}
		
		//send to the service center selector
		if(holder.distanceView != null) {
			// The string resource goes through Html.fromHtml, so any markup inside it is rendered
			// rather than shown as text.
			holder.distanceView.setText(Html.fromHtml(AppUtils.getResourceString(context, StringIds.slide_menu_select_office)));
		
			// When getClientColor2 is non-zero, the value of getClientColor1 is used as the text
			// color.
			if(AppSettings.getInstance().getClientColor2() != 0) {
				holder.distanceView.setTextColor(AppSettings.getInstance().getClientColor1());
			}
			
			holder.distanceView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if(listener != null) {
						// Code 22 is sent with an empty string and, unlike the other handlers,
						// does not depend on what the view shows.
						listener.onPageLoaded(22, "", false);
					}
				}
			});
		}

		return row;
	}
	
	/**
	 * Returns true only for a non-blank query that equals, ignoring case, one of the eight English
	 * or Spanish section titles. The whole string must match: "favorites" gives true, while
	 * "Favorites (3)" and " News" give false, because trimming is used only for the blank check.
	 */
	private boolean isSpecialSection(String query) {
		boolean result = false;
		
		if(query != null && !"".equals(query.trim())) {
			if(query.equalsIgnoreCase("Recently Viewed Jobs") || query.equalsIgnoreCase("Empleos Vistos Recientemente")) {
				result = true;
			} else if(query.equalsIgnoreCase("Previous Searches") || query.equalsIgnoreCase("Búsquedas Anteriores")) {
				result = true;
			} else if(query.equalsIgnoreCase("Favorites") || query.equalsIgnoreCase("Favoritos")) {
				result = true;
			} else if(query.equalsIgnoreCase("News") || query.equalsIgnoreCase("Noticias")) {
				result = true;
			}
		}
		
		return result;
	}
	
	/**
	 * Binds a PagingState in one of two modes. When the item has non-blank text and a non-empty
	 * filters array, the row becomes a filter banner that shows the current filter with two
	 * colored parts on a gray background. Otherwise it becomes a category row with the query as
	 * title, an optional count badge, an icon and the client background color.
	 */
	private View buildGroupRow(int position, View row, ViewGroup parent) {
		MarkerRowHolder holder = null;

		if(row == null) {
			holder = new MarkerRowHolder();
			row = inflater.inflate(LayoutIds.slidemenufragment_toplistitem, parent, false);
			holder.iconView = (ImageView) row.findViewById(ViewIds.imgGroupIcon);
			holder.subtitleView = (TextView) row.findViewById(ViewIds.imgCellCount);
			holder.titleView = (TextView) row.findViewById(ViewIds.tvCellGroupName);
			holder.layout = (RelativeLayout) row.findViewById(ViewIds.relGroupItem);
			
			row.setTag(holder);
		} else {
			holder = (MarkerRowHolder) row.getTag();
		}

		// FooterMenuItem is also a PagingState, but getItemViewType routes footers to
		// buildFooterRow, so only plain PagingState items reach this cast.
		PagingState item = (PagingState) getItem(position);
		
		if(item!=null)
		{
			if(null != item.getText() && !"".equals(item.getText().trim()) &&
				item.getFilters()!=null && item.getFilters().length > 0) 
			{
				// Clamps an out-of-range index by writing back into the shared item. For example,
				// with 3 filters and startIndex 5, the index becomes 0 and stays 0 on later binds.
				if(item.getStartIndex() >= item.getFilters().length || item.getStartIndex() < 0) {
					item.setStartIndex(0);
				}
				
				if(item.getFilters()[item.getStartIndex()] != null && !"".equals(item.getFilters()[item.getStartIndex()].trim())) {
					String filterText = "";
					
					// Splits at "Job Seekers": the text before it is shown blue and the rest, from
					// the phrase on, black. For example, "All Job Seekers" gives part1 "All " and
					// part2 "Job Seekers".
					if(item.getFilters()[item.getStartIndex()].contains("Job Seekers")) {
						String part2 = item.getFilters()[item.getStartIndex()].substring(item.getFilters()[item.getStartIndex()].indexOf("Job Seekers"), item.getFilters()[item.getStartIndex()].length());
						String part1 = item.getFilters()[item.getStartIndex()].substring(0, item.getFilters()[item.getStartIndex()].indexOf("Job Seekers"));
								
						filterText = "<font color=\"blue\">" + (part1 == null ? "" : part1) + "</font><font color=\"black\">" + (part2 != null ? part2 : "") + "</font>";
					} else if(item.getFilters()[item.getStartIndex()].contains("Solicitanes de Empleo") && item.getFilters()[item.getStartIndex()].contains("-")) {
						if(item.getFilters()[item.getStartIndex()].length() > item.getFilters()[item.getStartIndex()].indexOf("-")) {
							String part1 = item.getFilters()[item.getStartIndex()].substring(0, item.getFilters()[item.getStartIndex()].indexOf("-") + 1);
							String part2 = item.getFilters()[item.getStartIndex()].substring(item.getFilters()[item.getStartIndex()].indexOf("-") + 1, item.getFilters()[item.getStartIndex()].length());
									
							filterText = "<font color=\"black\">" + (part1 != null ? part1 : "") + "</font><font color=\"blue\">" + (part2 != null ? part2 : "") + "</font>";
						} else {
							filterText = item.getFilters()[item.getStartIndex()];
						}
					} else if(item.getFilters()[item.getStartIndex()].contains("Individuals")) {
						// "Individuals" has 11 characters, so part2 starts right after the word.
						// part1 runs from the start of the string through the end of the word.
						String part2 = item.getFilters()[item.getStartIndex()].substring(item.getFilters()[item.getStartIndex()].indexOf("Individuals") + 11, item.getFilters()[item.getStartIndex()].length());
						String part1 = item.getFilters()[item.getStartIndex()].substring(0, item.getFilters()[item.getStartIndex()].indexOf("Individuals") + 11);
						
						filterText = "<font color=\"blue\">" + (part1 == null ? "" : part1) + "</font><font color=\"black\">" + (part2 != null ? part2 : "") + "</font>";
					} else if(item.getFilters()[item.getStartIndex()].contains("Personas") && item.getFilters()[item.getStartIndex()].contains("con")) {
						if(item.getFilters()[item.getStartIndex()].length() > item.getFilters()[item.getStartIndex()].indexOf("con")) {
							String part2 = item.getFilters()[item.getStartIndex()].substring(item.getFilters()[item.getStartIndex()].indexOf("con"), item.getFilters()[item.getStartIndex()].length());
							String part1 = item.getFilters()[item.getStartIndex()].substring(item.getFilters()[item.getStartIndex()].indexOf("Personas"), item.getFilters()[item.getStartIndex()].indexOf("con"));
									
							filterText = "<font color=\"blue\">" + (part1 == null ? "" : part1) + "</font><font color=\"black\">" + (part2 != null ? part2 : "") + "</font>";
						} else {
							filterText = item.getFilters()[item.getStartIndex()];
						}
					} else {
						// A filter with no known phrase is shown whole, but it still passes
						// through Html.fromHtml, so markup in it is interpreted.
						filterText = item.getFilters()[item.getStartIndex()];		
					}
					
					// titleView is used without a null check here, so the group layout must
					// contain tvCellGroupName.
					holder.titleView.setText(Html.fromHtml(filterText));					
				} else {
					holder.titleView.setText("");
				}
				
				if(holder.layout != null)
				{
					// setColors(int[]) exists only from API 16 (JELLY_BEAN), so older devices get
					// a solid fill. On newer ones the three equal stops give the same flat light
					// gray.
					GradientDrawable gd = new GradientDrawable();
					gd.setShape(GradientDrawable.RECTANGLE);
					gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
					
					if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
						gd.setColor(0xFFF2F2F2);
					} else {
						gd.setColors(new int[] { 0xFFF2F2F2, 0xFFF2F2F2, 0xFFF2F2F2 });
					}
					
					ViewStyleUtils.setBackgroundCompat(holder.layout, gd);
				}
				
				// INVISIBLE hides the badge but keeps its space in the layout.
				if(holder.subtitleView != null) {
					holder.subtitleView.setText("");
					holder.subtitleView.setVisibility(View.INVISIBLE);
				}
			} else {
				if(item.getQuery()!=null)
				{
					// subtitleView is not null-checked in this branch, so the layout must contain
					// imgCellCount.
					if(!isSpecialSection(item.getQuery())) {
						holder.subtitleView.setVisibility(View.INVISIBLE);
					} else {
						// Above 20, the Recently Viewed and Favorites sections show a placeholder
						// string instead of the number, while other special sections still show
						// the count. For example, Favorites with 25 shows the placeholder and News
						// with 25 shows "25". These contains checks are case-sensitive, unlike
						// isSpecialSection, so "favorites" with 25 shows "25".
						if(item.getTotalCount()>20)
						{
							if(item.getQuery().contains("Recently Viewed Jobs") || item.getQuery().contains("Empleos Vistos Recientemente")) {
								holder.subtitleView.setText(AppUtils.getResourceString(context, StringIds.menu_num_placeholder));
							} else if(item.getQuery().contains("Favorites") || item.getQuery().contains("Favoritos")) {
								holder.subtitleView.setText(AppUtils.getResourceString(context, StringIds.menu_num_placeholder));
							} else {
								holder.subtitleView.setText(String.valueOf(item.getTotalCount()));
							}
						}
						else
						{
							holder.subtitleView.setText(String.valueOf(item.getTotalCount()));
						}
						
						//ACCESSIBILITY
						holder.subtitleView.setContentDescription(context.getString(StringIds.smenu_cd_category_count)+" "+String.valueOf(item.getTotalCount()));
						
						holder.subtitleView.setVisibility(View.VISIBLE);
					}
					
					holder.titleView.setText(item.getQuery());
					
					//ACCESSIBILITY
					holder.titleView.setContentDescription(item.getQuery());
				}
				else
				{
					holder.titleView.setText("");
				}

				if(holder.iconView != null) {
					//ACCESSIBILITY
					holder.iconView.setContentDescription(context.getString(StringIds.smenu_cd_category_icon)+" "+(item.getQuery() != null ? item.getQuery() : ""));
					
					// No icon is set unless pageNumber is positive. Page size 17 or 18 tints it
					// white; any other value passes 0 as the tint.
					if(item.getPageNumber() > 0) {
						Drawable icon = null;
						
						if(density == 240 || density == 160) {
							icon = ViewStyleUtils.loadScaledTintedDrawable(context, item.getPageCount(), item.getPageSize() == 17 || item.getPageSize() == 18 ? ColorIds.white : 0, 1);
						} else {
							icon = ViewStyleUtils.loadScaledTintedDrawable(context, item.getRowCount(), item.getPageSize() == 17 || item.getPageSize() == 18 ? ColorIds.white : 0, 1);
						}
						
						ViewStyleUtils.setBackgroundCompat(holder.iconView, icon);
					}
				}
				
				if(holder.layout != null) {
					// When getClientColor1 is non-zero, the value of getClientColor2 is used as
					// the background color.
					if(AppSettings.getInstance().getClientColor1() != 0) {
						holder.layout.setBackgroundColor(AppSettings.getInstance().getClientColor2());
					}
				}
			}
		}

		return row;
	}

	/**
	 * Binds a FooterMenuItem with the query as title and an icon that is always tinted white. It
	 * uses the same holder class as group rows but a separate layout, which has no count badge.
	 */
	private View buildFooterRow(int position, View row, ViewGroup parent) {
		MarkerRowHolder holder = null;

		if(row == null) {
			holder = new MarkerRowHolder();
			row = inflater.inflate(LayoutIds.slidemenufragment_footer, parent, false);
			holder.iconView = (ImageView) row.findViewById(ViewIds.imgGroupIcon);
			holder.titleView = (TextView) row.findViewById(ViewIds.tvCellGroupName);
			holder.layout = (RelativeLayout) row.findViewById(ViewIds.relGroupItem);
			
			row.setTag(holder);
		} else {
			holder = (MarkerRowHolder) row.getTag();
		}

		FooterMenuItem item = (FooterMenuItem) getItem(position);
		
		if(item!=null) {
			if(holder.titleView != null) {
				holder.titleView.setText(item.getQuery() != null ? item.getQuery() : "");
				holder.titleView.setContentDescription(item.getQuery());
			}

			if(holder.iconView != null) {
				//ACCESSIBILITY
				holder.iconView.setContentDescription(context.getString(StringIds.smenu_cd_category_icon)+" "+(item.getQuery() != null ? item.getQuery() : ""));
				
				if(item.getPageNumber() > 0) {
					Drawable icon = null;
					
					if(density == 240 || density == 160) {
						icon = ViewStyleUtils.loadScaledTintedDrawable(context, item.getPageCount(), ColorIds.white, 1);
					} else {
						icon = ViewStyleUtils.loadScaledTintedDrawable(context, item.getRowCount(), ColorIds.white, 1);
					}
					
					ViewStyleUtils.setBackgroundCompat(holder.iconView, icon);
				}
			}
			
			if(holder.layout != null) {
				// Logs getClientColor2, which is the value applied as the background below.
				Log.d("SMCA", "getView --- UI color 1:" + AppSettings.getInstance().getClientColor2());
				
				if(AppSettings.getInstance().getClientColor1() != 0) {
					holder.layout.setBackgroundColor(AppSettings.getInstance().getClientColor2());
				}
			}
		}

		return row;
	}
	
	/**
	 * Used for type 0, which covers null items and any item that is not an AddressInfo or a
	 * PagingState. It shows the item's text in white 14sp.
	 */
	private View buildBlankRow(int position, View row, ViewGroup parent) {
		LabelHolder holder = null;

		if(row == null) {
			holder = new LabelHolder();
			row = inflater.inflate(LayoutIds.blank_row, parent, false);
			holder.textView = (TextView) row.findViewById(ViewIds.tvBlank);
			
			row.setTag(holder);
		} else {
			holder = (LabelHolder) row.getTag();
		}

		if(holder.textView != null) {
			holder.textView.setTextColor(Color.WHITE);
			holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			
			String text = "";
			
			// A null entry, or null text, ends up as an empty label, so null items in the list are
			// allowed.
			if(items.get(position) != null) {
				text = items.get(position).getText();
			}
			
			holder.textView.setText(text == null ? "" : text);
			// The spoken description is a fixed string whatever text is shown.
			holder.textView.setContentDescription(context.getString(StringIds.cd_empty_space));
		}

		return row;
	}	
	
	/**
	 * Returns the live list, so changes made through it change the rows the adapter shows.
	 */
	public List<TextHolder> getItems() {
		return items;
	}

	/**
	 * Only swaps the reference and does not call notifyDataSetChanged, so the caller must do that
	 * for the list to redraw.
	 */
	public void setItems(List<TextHolder> itemList) {
		items = itemList;
	}
	
	/**
	 * Empties the caller's list in place and returns false only when no list is set.
	 */
	public boolean clearItems() {
		boolean deleted = false;
		
		if(items != null) {
			items.clear();
			deleted = true;
		}
		
		return deleted;
	}	

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int index) {
		return items.get(index);
	}

	@Override
	public long getItemId(int position) {
		// Uses the position as the id, so ids change whenever items are inserted or removed.
		return position;
	}
	
	@Override
	public int getItemViewType(int position) {
		// The order of checks matters. FooterMenuItem extends PagingState, so it must be tested
		// before PagingState, or footers would be drawn as group rows. A null item or any other
		// class gives 0, the blank row.
		int type = 0;
	
		Object item = getItem(position);
		
		if(item!=null && item instanceof AddressInfo)
		{
			type = 3;
		}
		else if(item!=null && (item instanceof FooterMenuItem))
		{
			type = 2;
		}
		else if(item!=null && (item instanceof PagingState))
		{
			type = 1;
		}
		
		return type;
	}
	
	@Override
	public int getViewTypeCount() {
		// Must stay larger than the highest type returned by getItemViewType (3), because the list
		// view keeps a recycle pool for each type index.
		return 4;
	}
	
	@Override
	public View getView(int position, View row, ViewGroup parent) {
		View rowView = null;
		
		switch(getItemViewType(position)) {
			case 1:
				rowView = buildGroupRow(position, row, parent);
				break;
			case 2:
				rowView = buildFooterRow(position, row, parent);
				break;
			case 3:
				rowView = buildServiceCenterRow(position, row, parent);
				break;
			default:
				rowView = buildBlankRow(position, row, parent);
				break;
		}
		
		return rowView;
	}
}
