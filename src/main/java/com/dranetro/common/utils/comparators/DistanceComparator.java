package com.dranetro.common.utils.comparators;

import com.dranetro.common.utils.GeoMath;
import com.dranetro.gsimobilewslib.model.entities.OfficeLocation;

import java.util.Comparator;

/**
 * @description A helper class to organize a list of OfficeLocations into a sorted list based on their distance from a search location
 */
public class DistanceComparator implements Comparator
{
    /**
     * Both values at zero means no origin. The default constructor leaves them that way, and every
     * valid comparison then returns 0.
     */
    private transient double originLat = 0;
    private transient double originLng = 0;
    

    public DistanceComparator()
    {
        // Default Constructor
    }

    
    public DistanceComparator(double originLat, double originLng)
    {
        this.originLat = originLat;
        this.originLng = originLng;
    }
    
    
    /**
     * Organize a list of OfficeLocations into a sorted list based on their distance from a search location
     *
     * @param officeLocation1
     * @param officeLocation2
     *            
     * @return int
     *         
     */
    public int compareByDistance(OfficeLocation officeLocation1, OfficeLocation officeLocation2) {

    	// Null locations sort last, then null or blank latitudes, then null or blank longitudes.
    	// Two missing latitudes compare equal without looking at longitude.
    	int compareDistances = 0;
 
    	//NULL VALUE CHECKS
    	if(officeLocation1 == null && officeLocation2 == null)
            return 0;
    	
    	else if(officeLocation1 != null && officeLocation2 == null)
            return -1;
    	
    	else if(officeLocation1 == null && officeLocation2 != null)
            return 1;
    	
    	//EMPTY LATITUDE CHECKS
    	else if(officeLocation1.getLatitude() != null && officeLocation2.getLatitude() == null)
    		return -1;
    	
    	else if(officeLocation1.getLatitude() == null && officeLocation2.getLatitude() != null)
    		return 1;
    	
    	else if(officeLocation1.getLatitude() == null && officeLocation2.getLatitude() == null)
            return 0;
    	
    	else if(!"".equals(officeLocation1.getLatitude().trim()) && "".equals(officeLocation2.getLatitude().trim()))
            return -1;
    	
    	else if("".equals(officeLocation1.getLatitude().trim()) && !"".equals(officeLocation2.getLatitude().trim()))
            return 1;
         
    	else if("".equals(officeLocation1.getLatitude().trim()) && "".equals(officeLocation2.getLatitude().trim()))
            return 0;
    	
    	//EMPTY LONGITUDE CHECKS
    	else if(officeLocation1.getLongitude() != null && officeLocation2.getLongitude() == null)
    		return -1;
    	
    	else if(officeLocation1.getLongitude() == null && officeLocation2.getLongitude() != null)
    		return 1;
    	
    	else if(officeLocation1.getLongitude() == null && officeLocation2.getLongitude() == null)
            return 0;
    	
    	else if(!"".equals(officeLocation1.getLongitude().trim()) && "".equals(officeLocation2.getLongitude().trim()))
            return -1;
    	
    	else if("".equals(officeLocation1.getLongitude().trim()) && !"".equals(officeLocation2.getLongitude().trim()))
            return 1;
         
    	else if("".equals(officeLocation1.getLongitude().trim()) && "".equals(officeLocation2.getLongitude().trim()))
            return 0;
    	
    	//NO NULL OR EMPTY VALUE(s) CHECK
    	else if(officeLocation1.getLatitude().equals(officeLocation2.getLatitude()) && officeLocation1.getLongitude().equals(officeLocation2.getLongitude()))
            return 0;
    	
    	
    	// With no origin, distinct valid locations all compare equal, so a stable sort keeps their
    	// input order.
    	if (originLat == 0 && originLng == 0)
    		return 0;
    	
    	
    	// Coordinates are parsed only here, so a non-numeric latitude or longitude throws
    	// NumberFormatException out of the sort. Distances are in miles.
    	final double distance1 = GeoMath.haversineMiles(originLat, originLng,
                Double.valueOf(officeLocation1.getLatitude()),
                Double.valueOf(officeLocation1.getLongitude()));
    	
        final double distance2 = GeoMath.haversineMiles(originLat, originLng,
                Double.valueOf(officeLocation2.getLatitude()),
                Double.valueOf(officeLocation2.getLongitude()));
        
    	// Identical coordinate strings already returned 0 above. Equal numbers written
    	// differently, such as "1" and "1.0", reach this point and still compare 0.
    	if (distance1 == distance2)
    		compareDistances = 0;
    	else if (distance1 < distance2)
    		compareDistances = -1;
    	else if (distance1 > distance2)
    		compareDistances = 1;

        return compareDistances;
    }


    /**
     * Organize a list of OfficeLocations into a sorted list based on their distance from a search location
     *
     * @param officeLocation1
     * @param officeLocation2
     *            
     * @return int
     *         
     */
	@Override
	public int compare(Object officeLocation1, Object officeLocation2) {
		// Both arguments must be OfficeLocation or null, or a ClassCastException is thrown.
		return compareByDistance((OfficeLocation) officeLocation1, (OfficeLocation) officeLocation2);
	}
}
