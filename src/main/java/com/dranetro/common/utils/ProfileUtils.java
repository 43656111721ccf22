package com.dranetro.common.utils;

import android.content.Context;

import com.dranetro.common.ResourceIds.ArrayIds;
import com.dranetro.common.ResourceIds.DrawableIds;
import com.dranetro.common.ResourceIds.StringIds;
import com.dranetro.common.adapters.FooterMenuItem;
import com.dranetro.common.search.CountRecord;
import com.dranetro.common.utils.helpers.AddressFormatter;
import com.dranetro.common.model.LoginInfo;
import com.dranetro.common.viewstate.AddressInfo;
import com.dranetro.common.viewstate.ModelCarrier;
import com.dranetro.common.viewstate.ModelWrapper;
import com.dranetro.common.viewstate.PagingState;
import com.dranetro.common.viewstate.RequestItem;
import com.dranetro.common.viewstate.TextHolder;
import com.dranetro.gsimobilewslib.model.entities.JobPosting;
import com.dranetro.gsimobilewslib.model.entities.OfficeLocation;
import com.dranetro.gsimobilewslib.services.requests.SearchRequest;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ProfileUtils {
	
	// counts the entries of the list that are neither null nor blank
	public static int countNonEmpty(final List<String> str) {
		int count = 0;
		
		// A null or empty list counts as 0, and whitespace-only entries count as empty.
		if ((str != null) && (str.size() > 0)) {
			for (String s : str) {
				if (s != null) {
					if (!"".equals(s.trim())) {
						count++;
					}
					
				}
				
			}
		}
		
		return count;
	}
	
	/**
	 * Utility method to create a PagingState or FooterMenuItem for use in navigating 
	 * search result lists.
	 * 
	 * @param type is 0=PagingState, any other value=FooterMenuItem
	 * @param query is the query string
	 * @param counts are the counts: index zero is page number,
	 * 	index 1 is page count, index 2 is row count, index 3 is total size, index 4 is page 
	 * 	size
	 * @param text is a display message to present to the user
	 * @return the created TextHolder object
	 */
	public static TextHolder createListItem(final int type, final String query, 
			final int[] counts, final String text) {
     	// FooterMenuItem is assigned to a PagingState, so both branches share the setters below.
     	// counts must hold at least five entries or an ArrayIndexOutOfBoundsException is thrown; a
     	// null counts throws a NullPointerException.
     	PagingState ps = null;
    	TextHolder th = null;
		
		if (type == 0) {
			ps = new PagingState();
			th = ps;
		} else {
			ps = new FooterMenuItem();
			th = ps;
		}

		ps.setQuery(query);
		
		ps.setPageNumber(counts[0]);
		ps.setPageCount(counts[1]);
		ps.setRowCount(counts[2]);
		ps.setTotalCount(counts[3]);
		ps.setPageSize(counts[4]);
		
		ps.setText(text);
		
     	// The start index is always reset to 0, whatever the page number in counts.
     	ps.setStartIndex(0);
     	
     	return th;
	}
	
	/**
	 * Utility method to create an AddressInfo object from an OfficeLocation, for use on 
	 * popups and details in the UI.
	 * 
	 * @param parent is the calling Context
	 * @param ol is the OfficeLocation to base the object on
	 * @return the created AddressInfo object, or null if ol is null
	 */
	public static AddressInfo createAddressInfo(final Context parent, final OfficeLocation ol) {
		AddressInfo ai = null;
		
		if (ol == null) {
			return ai;
		} else {
			ai = new AddressInfo();
		}

		// The AddressInfo fields carry other data here: street holds the center name, city the
		// office name, state the formatted address, country the phone and zip the email.
		if ((AppSettings.getInstance().getUserAgent() != null) && 
				!("".equals(AppSettings.getInstance().getUserAgent().trim()))) {
			ai.setStreet(AppSettings.getInstance().getUserAgent());
		} else {
			ai.setStreet(AppUtils.getResourceString(parent, StringIds.service_center_name));
		}
		
		// The trim drops the joining space when either part is missing: a null office with office
		// name "North" gives "North", and both null give "".
		ai.setCity((((ol.getOfficeName() != null) ? ol.getOfficeName() : "") + " " + 
				((ol.getOffice() != null) ? ol.getOffice() : "")).trim());
		
		ai.setState(AddressFormatter.formatAddress(ol, false, false, false));
		
		// the phone number is only set when the device can place calls
		if ((ol.getPhone() != null) && !("".equals(ol.getPhone().trim())) && 
				(DeviceUtils.hasPhoneService(parent))) {
			ai.setCountry(ol.getPhone().trim());
		}
		
		// Zip is never null; a missing email becomes "".
		ai.setZip((ol.getEmail() != null) ? ol.getEmail() : "");
		
		return ai;
	}
	
	/**
	 * Utility method to get the copyright text.  Uses the current year.
	 * @param context is the calling Context.
	 * @return the formatted copyright string.
	 */
	public static String getCopyrightText(final Context context) {
		int yr = 2016;

		Calendar cal = Calendar.getInstance();
		if (cal != null) {
			yr = cal.get(Calendar.YEAR);
		}
		
		String cop = AppUtils.getResourceString(context, StringIds.menu_copyright);
		
		if (cop != null) {
			// A resource without the placeholder is returned unchanged; a missing resource yields
			// "".
			if (cop.contains("%s")) {
				// the year shown is never earlier than 2016
				cop = String.format(cop, Integer.valueOf((yr >= 2016) ? yr : 2016));
			}
		} else {
			cop = "";
		}
		
		return cop;
	}
	
	// set color on first or second part of the name
	public static String formatHighlightedName(final Context ctx, final String name, 
			final boolean render) {
		String formatted = "";
		String cc = "";
		String parta = "";
		String partb = "";
		boolean doit = render;
		
		if ((name != null) && !("".equals(name.trim()))) {
			cc = AppUtils.getResourceString(ctx, StringIds.ccHighlight);

			// A missing or blank ccHighlight resource falls back to "blue".
			if ((cc == null) || ("".equals(cc.trim()))) {
				cc = "blue";
			}
			
			// render some hard-coded names differently...
			if (name.toLowerCase().contains("personas")) {
				doit = true;
			}
			
			// split on the first space, or on a dash that comes after the start of the name
			if (name.contains(" ")) {
				if (!name.contains("-")) {
					parta = name.substring(0, name.indexOf(" "));
					partb = name.substring(name.indexOf(" ") + 1, name.length());
				} else {
					// Inside this branch the name holds a dash, so indexOf is at least 0. A dash
					// in the first four characters is ignored and the split falls back to the
					// first space: "Ab-cd ef" gives "Ab-cd" and "ef".
					if (name.indexOf("-") < 4) {
						parta = name.substring(0, name.indexOf(" "));
						partb = name.substring(name.indexOf(" ") + 1, name.length());
					} else {
						// With two or more dashes the first part keeps the first dash; with
						// exactly one the dash is dropped, so "Sales - Retail" gives "Sales " and
						// " Retail".
						if (name.indexOf("-") != name.lastIndexOf("-")) {
							parta = name.substring(0, name.indexOf("-") + 1);
							partb = name.substring(name.indexOf("-") + 1, name.length());
						} else {
							parta = name.substring(0, name.lastIndexOf("-"));
							partb = name.substring(name.lastIndexOf("-") + 1, name.length());
						}
					}
				}
			} else {
				parta = name;
			}
			
			// When rendering is requested or the name contains "personas", the highlight color
			// goes on the first part; otherwise it goes on the second. A space always separates
			// the two font tags.
			if (doit) {
				parta = "<font color='" + cc + "'>" + parta + "</font> ";
				partb = "<font color='black'>" + partb + "</font>";
				formatted = parta + partb;
			} else {
				parta = "<font color='black'>" + parta + "</font> ";
				partb = "<font color='" + cc + "'>" + partb + "</font>";
				formatted = parta + partb;
			}
		}
		
		return formatted;
	}
	
	// utility to get list of pin icons for legend and markers
	public static ArrayList<Integer> getPinIconIds(final int itemcount, 
			final boolean isOnestop, final boolean hasPe) {
		// The order here is shared with getPinTitles and getPinDescriptions, which add entries
		// under the same itemcount, hasPe and isOnestop conditions, so one index names the same
		// icon, title and description in all three. The fixed part is 24 entries; with itemcount
		// of 1 and both flags set the list holds 27.
		final ArrayList<Integer> img = new ArrayList<Integer>();
		
		// Only an itemcount of exactly 1 adds the leading center icon; any other count, including
		// 0, leaves it out.
		if (itemcount == 1) {
			img.add(Integer.valueOf(DrawableIds.onestopcenter));
		}
				
		if (hasPe) {
			img.add(Integer.valueOf(DrawableIds.pin_management_pe));
		}
		
		img.add(Integer.valueOf(DrawableIds.pin_management));
		img.add(Integer.valueOf(DrawableIds.pin_business));
			
		img.add(Integer.valueOf(DrawableIds.pin_computer));
		img.add(Integer.valueOf(DrawableIds.pin_architecture));
		img.add(Integer.valueOf(DrawableIds.pin_lifesci));
		img.add(Integer.valueOf(DrawableIds.pin_community));
		img.add(Integer.valueOf(DrawableIds.pin_legal));
		img.add(Integer.valueOf(DrawableIds.pin_education));
		img.add(Integer.valueOf(DrawableIds.pin_arts));
		img.add(Integer.valueOf(DrawableIds.pin_healthcare));
		img.add(Integer.valueOf(DrawableIds.pin_healthsupport));
		img.add(Integer.valueOf(DrawableIds.pin_protective));
		img.add(Integer.valueOf(DrawableIds.pin_food));
		img.add(Integer.valueOf(DrawableIds.pin_building));
		img.add(Integer.valueOf(DrawableIds.pin_personal));
		img.add(Integer.valueOf(DrawableIds.pin_sales));
		img.add(Integer.valueOf(DrawableIds.pin_officeadmin));
		img.add(Integer.valueOf(DrawableIds.pin_farming));
		img.add(Integer.valueOf(DrawableIds.pin_construction));
		img.add(Integer.valueOf(DrawableIds.pin_installation));
		img.add(Integer.valueOf(DrawableIds.pin_manufacturing));
		img.add(Integer.valueOf(DrawableIds.pin_transport));		
		img.add(Integer.valueOf(DrawableIds.pin_military));
		img.add(Integer.valueOf(DrawableIds.pin_unclassified));

		if (isOnestop) {
			img.add(Integer.valueOf(DrawableIds.pin_multi));
		}

		return img;
	}
	
	// legend titles, in the same order as the icons of getPinIconIds
	public static ArrayList<String> getPinTitles(final Context ctx, final int itemcount, 
			final boolean isOnestop, boolean hasPe) {
		// Keep additions and their order in step with getPinIconIds, or legend titles will sit
		// beside the wrong pins.
		final ArrayList<String> legend = new ArrayList<String>();
		String str = null;

		if (itemcount == 1) {
			if ((AppSettings.getInstance().getUserAgent() != null) && 
					!("".equals(AppSettings.getInstance().getUserAgent().trim()))) {
				str = AppSettings.getInstance().getUserAgent();
			} else {
				// Same fallback as the street in createAddressInfo, so the legend and the popup
				// name the center alike.
				str = ctx.getString(StringIds.service_center_name);
			}
			
			legend.add(str);
		}
 
		if (hasPe) {
			legend.add(ctx.getString(StringIds.preferred_employers));
		}
		
    	legend.add(ctx.getString(StringIds.soc_group_11));	    			
    	legend.add(ctx.getString(StringIds.soc_group_13));
    	legend.add(ctx.getString(StringIds.soc_group_15));
    	legend.add(ctx.getString(StringIds.soc_group_17));
    	legend.add(ctx.getString(StringIds.soc_group_19));
    	legend.add(ctx.getString(StringIds.soc_group_21));
    	legend.add(ctx.getString(StringIds.soc_group_23));
    	legend.add(ctx.getString(StringIds.soc_group_25));
    	legend.add(ctx.getString(StringIds.soc_group_27));
    	legend.add(ctx.getString(StringIds.soc_group_29));
    	legend.add(ctx.getString(StringIds.soc_group_31));
    	legend.add(ctx.getString(StringIds.soc_group_33));
    	legend.add(ctx.getString(StringIds.soc_group_35));
    	legend.add(ctx.getString(StringIds.soc_group_37));
    	legend.add(ctx.getString(StringIds.soc_group_39));
    	legend.add(ctx.getString(StringIds.soc_group_41));
    	legend.add(ctx.getString(StringIds.soc_group_43));
    	legend.add(ctx.getString(StringIds.soc_group_45));
    	legend.add(ctx.getString(StringIds.soc_group_47));
    	legend.add(ctx.getString(StringIds.soc_group_49));
    	legend.add(ctx.getString(StringIds.soc_group_51));
    	legend.add(ctx.getString(StringIds.soc_group_53));
    	legend.add(ctx.getString(StringIds.soc_group_55));
    	legend.add(ctx.getString(StringIds.soc_group_unclassified));
		
		if (isOnestop) {
			legend.add(ctx.getString(StringIds.multi_pin_title));
		}
		
		return legend;
	}
	
	/**
	 * Utility method to add a ModelCarrier item for each stored model to the
	 * passed in list.
	 * @param ctx is the provided Context
	 * @param data is the list to add to
	 */
	public static void addPersonaItems(final Context ctx, final List<TextHolder> data) {
		final List<JobPosting> jl = DataAccess.listModels(ctx);
		
		for (JobPosting jp : jl) {
			data.add(new ModelCarrier(jp));
		}
	}
	
	// A utility method to get the list of custom web categories and URLs from the stringArrays.
	// Handles cases where the two arrays are not equal in length.
	public static ArrayList<LoginInfo> getCustomWebCategories(final Context ctx) {
		final String[] catarr = AppUtils.getStringArrayResource(ctx, ArrayIds.custom_content_webcategories);
		final String[] urlarr = AppUtils.getStringArrayResource(ctx, ArrayIds.custom_content_weburls);
		final ArrayList<LoginInfo> crcat = new ArrayList<LoginInfo>();
		
		// Both arrays must be non-empty or the result is empty. Categories past the end of the URL
		// array get an empty URL, extra URLs are ignored, and a null category is skipped along
		// with the URL at its index.
		if ((catarr != null) && (catarr.length > 0) && (urlarr != null) && (urlarr.length > 0)) {
			for (int i = 0; i < catarr.length; i++) {
				if (catarr[i] != null) {
					if (i >= urlarr.length) {
						crcat.add(new LoginInfo(catarr[i], "",  false));
					} else {
						crcat.add(new LoginInfo(catarr[i], urlarr[i], false));
					}
				}
				
			}
		}
		
		return crcat;
	}
	
    public static ArrayList<String> getPinDescriptions(final Context ctx, final int itemcount, 
    		final boolean isOnestop, final boolean hasPe) {
    	final ArrayList<String> plainlegend = new ArrayList<String>();
    	
		if (itemcount == 1) {
			plainlegend.add(ctx.getString(StringIds.one_stop_legend_description));
		}
		
	    if (hasPe) {
	    	plainlegend.add(ctx.getString(StringIds.preferred_employers_description));
	    }
	    
    	plainlegend.add("O*NET-SOC " + 11);	    			
    	plainlegend.add("O*NET-SOC " + 13);
    	plainlegend.add("O*NET-SOC " + 15);
    	plainlegend.add("O*NET-SOC " + 17);
    	plainlegend.add("O*NET-SOC " + 19);
    	plainlegend.add("O*NET-SOC " + 21);
    	plainlegend.add("O*NET-SOC " + 23);
    	plainlegend.add("O*NET-SOC " + 25);
    	plainlegend.add("O*NET-SOC " + 27);
    	plainlegend.add("O*NET-SOC " + 29);
    	plainlegend.add("O*NET-SOC " + 31);
    	plainlegend.add("O*NET-SOC " + 33);
    	plainlegend.add("O*NET-SOC " + 35);
    	plainlegend.add("O*NET-SOC " + 37);
    	plainlegend.add("O*NET-SOC " + 39);
    	plainlegend.add("O*NET-SOC " + 41);
    	plainlegend.add("O*NET-SOC " + 43);
    	plainlegend.add("O*NET-SOC " + 45);
    	plainlegend.add("O*NET-SOC " + 47);
    	plainlegend.add("O*NET-SOC " + 49);
    	plainlegend.add("O*NET-SOC " + 51);
    	plainlegend.add("O*NET-SOC " + 53);
    	plainlegend.add("O*NET-SOC " + 55);
    	// The 0 entry lines up with pin_unclassified and soc_group_unclassified in the other two
    	// lists.
    	plainlegend.add("O*NET-SOC " + 0);
	    
		if (isOnestop) {
			plainlegend.add(ctx.getString(StringIds.multi_pindescription));
		}
    	
    	return plainlegend;
    }
	
	// build up list to display on my locations page
    public static void addServiceRequestItems(final Context ctx, final List<TextHolder> data) {
		final List<SearchRequest> jl = DataAccess.listRequests(ctx, true);
		
		// A null or empty request list leaves data unchanged.
		if ((jl != null) && (jl.size() > 0)) {
			for (SearchRequest sr : jl) {
				RequestItem ri = new RequestItem(sr);
				
				// load the stored response for the request to get its count
				CountRecord cr = DataAccess.loadResponse(ctx, sr);
				// cr may be null
				if (cr != null) {
					// The request's index field carries its stored result count, or 0 when no
					// response is stored.
					ri.setIndex(Integer.valueOf(cr.getCount()));
				} else {
					ri.setIndex(Integer.valueOf(0));
				}

				data.add(ri);
			}
		}
	}
	
	/**
	 * Utility method to add a ModelWrapper item for each filtered stored model to the
	 * passed in list.
	 * @param ctx is the provided Context
	 * @param data is the list to add to
	 */
	public static void addSavedPersonaItems(final Context ctx, final List<TextHolder> data) {
		final List<JobPosting> jl = DataAccess.listModelsFiltered(ctx, true);
		
		for (JobPosting jp : jl) {
			data.add(new ModelWrapper(jp));
		}
	}

}
