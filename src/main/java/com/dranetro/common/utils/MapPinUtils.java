package com.dranetro.common.utils;

import android.content.Context;

import com.dranetro.common.ResourceIds.DrawableIds;
import com.dranetro.common.model.pin.PinLevelCounts;
import com.dranetro.gsimobilewslib.model.entities.JobPosting;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import java.util.List;

/**
 * Map utilities class providing methods for choosing the map pin icons shown for job postings.
 *
 */
public class MapPinUtils {

	/**
	 * Determines which map pin to display on the Map based on geo resolution level
	 * and the occupation group taken from the posting's ONET code
	 * @param context The current application context
	 * @param pin The job information coupled with the pin
	 * @param resolution The resolution
	 * @param bFromPinRecord When true, the largest pin level is used instead of the resolution
	 * @return The drawable resource id of the pin
	 */
	public static int getPinLevel(Context context, JobPosting pin, int resolution, boolean bFromPinRecord) {
		// The group is the first two digits of the ONET code, so "15-1132.00" gives 15. Codes of 3
		// characters or fewer, or with a non-numeric start, leave the group at 0.
		Integer group = 0;
		if(pin.getOnetCode() != null && !"".equals(pin.getOnetCode().trim()) && (pin.getOnetCode().length() > 3)) {
			try {
				group = Integer.valueOf(pin.getOnetCode().substring(0, 2));	
			}catch(NumberFormatException nfex) {
				nfex.printStackTrace();
			}
		}
		
		// Group 0 resolves to the unclassified pins, as in getPinLevelForRecord.
		PinLevelCounts pinLevelCounts = OccupationPins.resolveGroup(context, group);
		
		int resolutionValue = resolution;
		// A record pin always uses level 4, the largest.
		if(bFromPinRecord) {
			resolutionValue = 4;
		}
		return getCountByLevel(pinLevelCounts, resolutionValue, JobApplyUtils.isVosOrPe(pin.getSource()));
	}
	
	/**
	 * As in getPinLevel, group 0 is still resolved, so postings without a usable ONET code also
	 * get counts. Level 4 is used when bFromPinRecord is true, otherwise the given resolution.
	 */
	private static int getPinLevelForRecord(Context context, JobPosting pin, boolean bFromPinRecord, int resolution) {
		Integer group = 0;
		int resolutionValue = 4;
		if(pin.getOnetCode() != null && !"".equals(pin.getOnetCode().trim()) && (pin.getOnetCode().length() > 3)) {
			try {
				group = Integer.valueOf(pin.getOnetCode().substring(0, 2));
			}catch(NumberFormatException nfex) {
				nfex.printStackTrace();
			}
		}
		
		PinLevelCounts pinLevelCounts = null;
		if(group > 0) {
			pinLevelCounts = OccupationPins.resolveGroup(context, group);
		}else {
			group = 0;
			pinLevelCounts = OccupationPins.resolveGroup(context, group);
		}
		resolutionValue = (bFromPinRecord) ? resolutionValue : resolution;
		
		return (JobApplyUtils.isVosOrPe(pin.getSource()) ? 
				getCountByLevel(pinLevelCounts, resolutionValue, true) : getCountByLevel(pinLevelCounts, resolutionValue, false));
	}
	
	/**
	 * Callers use the returned value as a drawable resource id. bFiltered is true for
	 * direct-source postings. An unknown resolution falls back to the unfiltered level-three
	 * value.
	 */
	private static int getCountByLevel(PinLevelCounts pinLevelCounts, int resolution, boolean bFiltered) {
		int nCount = 0;
		switch(resolution) {
			case 1: 
				nCount = (bFiltered) ? pinLevelCounts.getLevelOneFiltered() : pinLevelCounts.getLevelOne();
				break;
			case 2: 
				nCount = (bFiltered) ? pinLevelCounts.getLevelTwoFiltered() : pinLevelCounts.getLevelTwo();
				break;
			case 3:
				nCount = (bFiltered) ? pinLevelCounts.getLevelThreeFiltered() : pinLevelCounts.getLevelThree();
				break;
			case 4:
				nCount = (bFiltered) ? pinLevelCounts.getLevelFourFiltered() : pinLevelCounts.getLevelFour();
				break;
			default:
				nCount = pinLevelCounts.getLevelThree();
				break;
		}
		return nCount;
	}
	
	/**
	 * Gets the default pin icon for the specified level
	 * @param level The pin level
	 * @return The pin icon
	 */
	public static BitmapDescriptor getPinIconForLevel(int level) {
		// Levels 1 to 4 map to the regular, small, default and large icons. Any other level gets
		// the small icon.
		BitmapDescriptor marker = null;
		switch(level) {
			case 1:
				marker = BitmapDescriptorFactory.fromResource(DrawableIds.pin_onestopcenter);
				break;
			case 2:
				marker = BitmapDescriptorFactory.fromResource(DrawableIds.pin_onestopcenter_small);
				break;
			case 3:
				marker = BitmapDescriptorFactory.fromResource(DrawableIds.pin_onestopcenter_default);
				break;
			case 4:
				marker = BitmapDescriptorFactory.fromResource(DrawableIds.pin_onestopcenter_large);
				break;
			default:
				marker = BitmapDescriptorFactory.fromResource(DrawableIds.pin_onestopcenter_small);
				break;
			
		}
		return marker;
	}
	
	/**
	 * Gets the most appropriate map marker icon for the pin 
	 * @param context The current application context
	 * @param pins The pin content
	 * @param occupationId The job id of the pin to highlight
	 * @param bIsForMapLocation true to pick the single pin via getPinLevel, otherwise via getPinLevelForRecord
	 * @param resolution The current map resolution
	 * @return The map marker icon
	 */
	public static BitmapDescriptor getMarkerIcon(Context context, List<JobPosting> pins, String occupationId, boolean bIsForMapLocation, int resolution) {
		BitmapDescriptor marker = null;
		// pins.get(0) throws on an empty list, so this is reached only with at least one posting.
		JobPosting pin = pins.get(0);
		boolean bMarkClosest = false;
		// The match is case-insensitive on the job id. It makes clusters use the large multi pin
		// and passes true as bMarkClosest for single pins.
		if(occupationId != null) {
			for(JobPosting curPin : pins) {
				//A pin whose job id matches is rendered with the large icon
				if(occupationId.equalsIgnoreCase(curPin.getJobId())) {
					bMarkClosest = true;
					break;
				}
			}
		}
		
		//The list must not be empty.
		if(pins.size() > 1) {
			if(bMarkClosest) {
				marker = BitmapDescriptorFactory.fromResource(DrawableIds.pin_multi_large);
			}else {
				// Resolution 1 gives the regular cluster icon, 2 the small one and 3 the default
				// one. Any other value gives the large icon.
				switch(resolution) {
					case 1:
						marker = BitmapDescriptorFactory.fromResource(DrawableIds.pin_multi);
						break;
					case 2:
						marker = BitmapDescriptorFactory.fromResource(DrawableIds.pin_multi_small);
						break;
					case 3:
						marker = BitmapDescriptorFactory.fromResource(DrawableIds.pin_multi_default);
						break;
					default:
						marker = BitmapDescriptorFactory.fromResource(DrawableIds.pin_multi_large);
						break;
				}
			}
		}else {
			// A matched single posting gets bMarkClosest true, which forces level 4.
			marker = (bIsForMapLocation) ? BitmapDescriptorFactory.fromResource(MapPinUtils.getPinLevel(context, pin, resolution, bMarkClosest)) : 
				BitmapDescriptorFactory.fromResource(MapPinUtils.getPinLevelForRecord(context, pin, bMarkClosest, resolution));
		}
		return marker;
	}
}
