/*
 * Maps top-level occupation group identifiers to PinLevelCounts objects, each bundling a localized
 * group name with eight pin drawable resource ids. getGroup builds a new object on every call for
 * each of the 23 odd identifiers from 11 to 55, and returns null for any other value. resolveGroup
 * is the lookup that never yields null: for a null, zero or unmatched identifier it returns an
 * unclassified entry, which is created lazily and then cached in a static field. That cached entry
 * is shared by every caller, and its name is the string resolved through whichever Context first
 * caused it to be built.
 */
package com.dranetro.common.utils;

import android.content.Context;

import com.dranetro.common.ResourceIds;
import com.dranetro.common.model.pin.PinLevelCounts;

public class OccupationPins {
	/**
	 * Holds the unclassified entry once it has been built and stays null until the first fallback.
	 * Nothing shown clears it, so the name string resolved on first use is kept for all later
	 * calls.
	 */
	private static PinLevelCounts defaultGroup = null;
	
	/**
	 * Get the cached pin data for unclassified occupations, used when no
	 * known top level group applies.
	 */
	private static PinLevelCounts getUnclassifiedGroup(Context ctx) {
		// Only the first call reads the string resource through ctx; every later call returns the
		// cached object and does not use ctx.
		if (defaultGroup == null) {
			// The group id is null here, while real groups carry their number. The plain
			// pin_unclassified drawable fills the small, default and base normal slots, and
			// pin_unclassified_pe_default fills both the small and default pe slots; only the
			// large pair and the base pe slot get distinct images.
			defaultGroup = new PinLevelCounts(
					null,
					AppUtils.getResourceString(ctx, ResourceIds.StringIds.soc_group_unclassified),
					ResourceIds.drawable.pin_unclassified,
					ResourceIds.drawable.pin_unclassified_pe_default,
					ResourceIds.drawable.pin_unclassified,
					ResourceIds.drawable.pin_unclassified_pe_default,
					ResourceIds.drawable.pin_unclassified_large,
					ResourceIds.drawable.pin_unclassified_pe_large,
					ResourceIds.drawable.pin_unclassified,
					ResourceIds.drawable.pin_unclassified_pe);
		}
		// Every fallback gets this same object rather than a copy, so any change a caller makes to
		// it is seen by every later unclassified lookup.
		return defaultGroup;
	}
	
	/**
	 * Get the pin data of a top level SOC group identifier (the odd numbers 11 to 55).
	 * Returns null for any other identifier.
	 */
	public static PinLevelCounts getGroup(Context ctx, int group) {
		// Stays null when no case matches, because the default branch assigns nothing; that null
		// is what resolveGroup checks for.
		PinLevelCounts item = null;
		
		// Every case uses the same argument order: its own number as the id, the localized
		// soc_group name, then the drawables with the suffixes small, pe_small, default,
		// pe_default, large, pe_large, then the plain and pe base images.
		switch (group) {
		// For example, getGroup(ctx, 11) returns id 11 with the soc_group_11 name and the
		// pin_management images, while getGroup(ctx, 12) matches no case and returns null.
		case 11: // Management
			item = new PinLevelCounts(11, 
					AppUtils.getResourceString(ctx, ResourceIds.StringIds.soc_group_11),
					ResourceIds.drawable.pin_management_small,
					ResourceIds.drawable.pin_management_pe_small,
					ResourceIds.drawable.pin_management_default,
					ResourceIds.drawable.pin_management_pe_default,
					ResourceIds.drawable.pin_management_large,
					ResourceIds.drawable.pin_management_pe_large,
					ResourceIds.drawable.pin_management, 
					ResourceIds.drawable.pin_management_pe);
			// Each break is required; without it control falls into the next case, and item is
			// overwritten with the next group's object.
			break;
		case 13:
			item = new PinLevelCounts(13, 
					AppUtils.getResourceString(ctx, ResourceIds.StringIds.soc_group_13),
					ResourceIds.drawable.pin_business_small,
					ResourceIds.drawable.pin_business_pe_small,
					ResourceIds.drawable.pin_business_default,
					ResourceIds.drawable.pin_business_pe_default,
					ResourceIds.drawable.pin_business_large,
					ResourceIds.drawable.pin_business_pe_large,
					ResourceIds.drawable.pin_business,
					ResourceIds.drawable.pin_business_pe);
			break;
		// Only odd identifiers have cases, so 14 or 16 between these groups fall through to the
		// default branch.
		case 15:
			item = new PinLevelCounts(15, 
					AppUtils.getResourceString(ctx, ResourceIds.StringIds.soc_group_15),
					ResourceIds.drawable.pin_computer_small,
					ResourceIds.drawable.pin_computer_pe_small,
					ResourceIds.drawable.pin_computer_default,
					ResourceIds.drawable.pin_computer_pe_default,
					ResourceIds.drawable.pin_computer_large,
					ResourceIds.drawable.pin_computer_pe_large,
					ResourceIds.drawable.pin_computer,
					ResourceIds.drawable.pin_computer_pe);
			break;
		case 17:
			item = new PinLevelCounts(17, 
					AppUtils.getResourceString(ctx, ResourceIds.StringIds.soc_group_17),
					ResourceIds.drawable.pin_architecture_small,
					ResourceIds.drawable.pin_architecture_pe_small,
					ResourceIds.drawable.pin_architecture_default,
					ResourceIds.drawable.pin_architecture_pe_default,
					ResourceIds.drawable.pin_architecture_large,
					ResourceIds.drawable.pin_architecture_pe_large,
					ResourceIds.drawable.pin_architecture,
					ResourceIds.drawable.pin_architecture_pe);
			break;
		case 19:
			item = new PinLevelCounts(19, 
					AppUtils.getResourceString(ctx, ResourceIds.StringIds.soc_group_19),
					ResourceIds.drawable.pin_lifesci_small,
					ResourceIds.drawable.pin_lifesci_pe_small,
					ResourceIds.drawable.pin_lifesci_default,
					ResourceIds.drawable.pin_lifesci_pe_default,
					ResourceIds.drawable.pin_lifesci_large,
					ResourceIds.drawable.pin_lifesci_pe_large,
					ResourceIds.drawable.pin_lifesci,
					ResourceIds.drawable.pin_lifesci_pe);
			break;
		case 21:
			item = new PinLevelCounts(21, 
					AppUtils.getResourceString(ctx, ResourceIds.StringIds.soc_group_21),
					ResourceIds.drawable.pin_community_small,
					ResourceIds.drawable.pin_community_pe_small,
					ResourceIds.drawable.pin_community_default,
					ResourceIds.drawable.pin_community_pe_default,
					ResourceIds.drawable.pin_community_large,
					ResourceIds.drawable.pin_community_pe_large,
					ResourceIds.drawable.pin_community,
					ResourceIds.drawable.pin_community_pe);
			break;
		case 23:
			item = new PinLevelCounts(23, 
					AppUtils.getResourceString(ctx, ResourceIds.StringIds.soc_group_23),
					ResourceIds.drawable.pin_legal_small,
					ResourceIds.drawable.pin_legal_pe_small,
					ResourceIds.drawable.pin_legal_default,
					ResourceIds.drawable.pin_legal_pe_default,
					ResourceIds.drawable.pin_legal_large,
					ResourceIds.drawable.pin_legal_pe_large,
					ResourceIds.drawable.pin_legal,
					ResourceIds.drawable.pin_legal_pe);
			break;
		case 25:
			item = new PinLevelCounts(25, 
					AppUtils.getResourceString(ctx, ResourceIds.StringIds.soc_group_25),
					ResourceIds.drawable.pin_education_small,
					ResourceIds.drawable.pin_education_pe_small,
					ResourceIds.drawable.pin_education_default,
					ResourceIds.drawable.pin_education_pe_default,
					ResourceIds.drawable.pin_education_large,
					ResourceIds.drawable.pin_education_pe_large,
					ResourceIds.drawable.pin_education,
					ResourceIds.drawable.pin_education_pe);
			break;
		case 27:
			item = new PinLevelCounts(27, 
					AppUtils.getResourceString(ctx, ResourceIds.StringIds.soc_group_27),
					ResourceIds.drawable.pin_arts_small,
					ResourceIds.drawable.pin_arts_pe_small,
					ResourceIds.drawable.pin_arts_default,
					ResourceIds.drawable.pin_arts_pe_default,
					ResourceIds.drawable.pin_arts_large,
					ResourceIds.drawable.pin_arts_pe_large,
					ResourceIds.drawable.pin_arts,
					ResourceIds.drawable.pin_arts_pe);
			break;
		case 29:
			item = new PinLevelCounts(29, 
					AppUtils.getResourceString(ctx, ResourceIds.StringIds.soc_group_29),
					ResourceIds.drawable.pin_healthcare_small,
					ResourceIds.drawable.pin_healthcare_pe_small,
					ResourceIds.drawable.pin_healthcare_default,
					ResourceIds.drawable.pin_healthcare_pe_default,
					ResourceIds.drawable.pin_healthcare_large,
					ResourceIds.drawable.pin_healthcare_pe_large,
					ResourceIds.drawable.pin_healthcare,
					ResourceIds.drawable.pin_healthcare_pe);
			break;
		// Groups 29 and 31 use separate healthcare and healthsupport image sets, so neighbouring
		// identifiers do not share drawables.
		case 31:
			item = new PinLevelCounts(31, 
					AppUtils.getResourceString(ctx, ResourceIds.StringIds.soc_group_31),
					ResourceIds.drawable.pin_healthsupport_small,
					ResourceIds.drawable.pin_healthsupport_pe_small,
					ResourceIds.drawable.pin_healthsupport_default,
					ResourceIds.drawable.pin_healthsupport_pe_default,
					ResourceIds.drawable.pin_healthsupport_large,
					ResourceIds.drawable.pin_healthsupport_pe_large,
					ResourceIds.drawable.pin_healthsupport,
					ResourceIds.drawable.pin_healthsupport_pe);
			break;
		case 33:
			item = new PinLevelCounts(33, 
					AppUtils.getResourceString(ctx, ResourceIds.StringIds.soc_group_33),
					ResourceIds.drawable.pin_protective_small,
					ResourceIds.drawable.pin_protective_pe_small,
					ResourceIds.drawable.pin_protective_default,
					ResourceIds.drawable.pin_protective_pe_default,
					ResourceIds.drawable.pin_protective_large,
					ResourceIds.drawable.pin_protective_pe_large,
					ResourceIds.drawable.pin_protective,
					ResourceIds.drawable.pin_protective_pe);
			break;
		case 35:
			item = new PinLevelCounts(35, 
					AppUtils.getResourceString(ctx, ResourceIds.StringIds.soc_group_35),
					ResourceIds.drawable.pin_food_small,
					ResourceIds.drawable.pin_food_pe_small,
					ResourceIds.drawable.pin_food_default,
					ResourceIds.drawable.pin_food_pe_default,
					ResourceIds.drawable.pin_food_large,
					ResourceIds.drawable.pin_food_pe_large,
					ResourceIds.drawable.pin_food,
					ResourceIds.drawable.pin_food_pe);
			break;
		case 37:
			item = new PinLevelCounts(37, 
					AppUtils.getResourceString(ctx, ResourceIds.StringIds.soc_group_37),
					ResourceIds.drawable.pin_building_small,
					ResourceIds.drawable.pin_building_pe_small,
					ResourceIds.drawable.pin_building_default,
					ResourceIds.drawable.pin_building_pe_default,
					ResourceIds.drawable.pin_building_large,
					ResourceIds.drawable.pin_building_pe_large,
					ResourceIds.drawable.pin_building,
					ResourceIds.drawable.pin_building_pe);
			break;
		case 39:
			item = new PinLevelCounts(39, 
					AppUtils.getResourceString(ctx, ResourceIds.StringIds.soc_group_39),
					ResourceIds.drawable.pin_personal_small,
					ResourceIds.drawable.pin_personal_pe_small,
					ResourceIds.drawable.pin_personal_default,
					ResourceIds.drawable.pin_personal_pe_default,
					ResourceIds.drawable.pin_personal_large,
					ResourceIds.drawable.pin_personal_pe_large,
					ResourceIds.drawable.pin_personal,
					ResourceIds.drawable.pin_personal_pe);
			break;
		case 41:
			item = new PinLevelCounts(41, 
					AppUtils.getResourceString(ctx, ResourceIds.StringIds.soc_group_41),
					ResourceIds.drawable.pin_sales_small,
					ResourceIds.drawable.pin_sales_pe_small,
					ResourceIds.drawable.pin_sales_default,
					ResourceIds.drawable.pin_sales_pe_default,
					ResourceIds.drawable.pin_sales_large,
					ResourceIds.drawable.pin_sales_pe_large,
					ResourceIds.drawable.pin_sales,
					ResourceIds.drawable.pin_sales_pe);
			break;
		case 43:
			item = new PinLevelCounts(43, 
					AppUtils.getResourceString(ctx, ResourceIds.StringIds.soc_group_43),
					ResourceIds.drawable.pin_officeadmin_small,
					ResourceIds.drawable.pin_officeadmin_pe_small,
					ResourceIds.drawable.pin_officeadmin_default,
					ResourceIds.drawable.pin_officeadmin_pe_default,
					ResourceIds.drawable.pin_officeadmin_large,
					ResourceIds.drawable.pin_officeadmin_pe_large,
					ResourceIds.drawable.pin_officeadmin,
					ResourceIds.drawable.pin_officeadmin_pe);
			break;
		case 45:
			item = new PinLevelCounts(45, 
					AppUtils.getResourceString(ctx, ResourceIds.StringIds.soc_group_45),
					ResourceIds.drawable.pin_farming_small,
					ResourceIds.drawable.pin_farming_pe_small,
					ResourceIds.drawable.pin_farming_default,
					ResourceIds.drawable.pin_farming_pe_default,
					ResourceIds.drawable.pin_farming_large,
					ResourceIds.drawable.pin_farming_pe_large,
					ResourceIds.drawable.pin_farming,
					ResourceIds.drawable.pin_farming_pe);
			break;
		case 47:
			item = new PinLevelCounts(47, 
					AppUtils.getResourceString(ctx, ResourceIds.StringIds.soc_group_47),
					ResourceIds.drawable.pin_construction_small,
					ResourceIds.drawable.pin_construction_pe_small,
					ResourceIds.drawable.pin_construction_default,
					ResourceIds.drawable.pin_construction_pe_default,
					ResourceIds.drawable.pin_construction_large,
					ResourceIds.drawable.pin_construction_pe_large,
					ResourceIds.drawable.pin_construction,
					ResourceIds.drawable.pin_construction_pe);
			break;
		case 49:
			item = new PinLevelCounts(49, 
					AppUtils.getResourceString(ctx, ResourceIds.StringIds.soc_group_49),
					ResourceIds.drawable.pin_installation_small,
					ResourceIds.drawable.pin_installation_pe_small,
					ResourceIds.drawable.pin_installation_default,
					ResourceIds.drawable.pin_installation_pe_default,
					ResourceIds.drawable.pin_installation_large,
					ResourceIds.drawable.pin_installation_pe_large,
					ResourceIds.drawable.pin_installation,
					ResourceIds.drawable.pin_installation_pe);
			break;
		case 51:
			item = new PinLevelCounts(51, 
					AppUtils.getResourceString(ctx, ResourceIds.StringIds.soc_group_51),
					ResourceIds.drawable.pin_manufacturing_small,
					ResourceIds.drawable.pin_manufacturing_pe_small,
					ResourceIds.drawable.pin_manufacturing_default,
					ResourceIds.drawable.pin_manufacturing_pe_default,
					ResourceIds.drawable.pin_manufacturing_large,
					ResourceIds.drawable.pin_manufacturing_pe_large,
					ResourceIds.drawable.pin_manufacturing,
					ResourceIds.drawable.pin_manufacturing_pe);
			break;
		case 53:
			item = new PinLevelCounts(53, 
					AppUtils.getResourceString(ctx, ResourceIds.StringIds.soc_group_53),
					ResourceIds.drawable.pin_transport_small,
					ResourceIds.drawable.pin_transport_pe_small,
					ResourceIds.drawable.pin_transport_default,
					ResourceIds.drawable.pin_transport_pe_default,
					ResourceIds.drawable.pin_transport_large,
					ResourceIds.drawable.pin_transport_pe_large,
					ResourceIds.drawable.pin_transport,
					ResourceIds.drawable.pin_transport_pe);
			break;
		// 55 is the highest identifier handled; any larger value, such as 57, reaches the default
		// branch.
		case 55:
			item = new PinLevelCounts(55, 
					AppUtils.getResourceString(ctx, ResourceIds.StringIds.soc_group_55),
					ResourceIds.drawable.pin_military_small,
					ResourceIds.drawable.pin_military_pe_small,
					ResourceIds.drawable.pin_military_default,
					ResourceIds.drawable.pin_military_pe_default,
					ResourceIds.drawable.pin_military_large,
					ResourceIds.drawable.pin_military_pe_large,
					ResourceIds.drawable.pin_military,
					ResourceIds.drawable.pin_military_pe);
			break;
		// Handles 0, negative numbers, even numbers, values below 11 and values above 55. The
		// empty branch leaves item null on purpose, and resolveGroup relies on that.
		default:
			
		}
		
		// Unlike the unclassified entry, matched groups are not cached, so two calls with the same
		// identifier return two separate objects, and each call reads the string resource again.
		return item;
	}
	
	/**
	 * Pin data of the group, falling back to the unclassified group for null, 0 or unknown identifiers.
	 */
	public static final PinLevelCounts resolveGroup(Context ctx, Integer group) {
		// Both branches assign a non-null object before the return, so callers of this method
		// never get null.
		PinLevelCounts gn = null;
		// The null check has to come first: group == 0 unboxes the Integer, and unboxing a null
		// throws NullPointerException. The short-circuit or keeps that from happening.
		if (group == null || group == 0) {
			gn = getUnclassifiedGroup(ctx);
		} else {
			// group is unboxed to int here; it is already known to be non-null and non-zero.
			gn = getGroup(ctx,group);
			// Catches identifiers that getGroup does not know. For example, resolveGroup(ctx, 12)
			// gets null from getGroup and ends up with the shared unclassified entry, just as
			// resolveGroup(ctx, 0) does.
			if (gn == null) gn = getUnclassifiedGroup(ctx);
		}
		// The result is either a fresh group object or the shared cached unclassified one, so
		// callers cannot assume they own it.
		return gn;
	}
}
