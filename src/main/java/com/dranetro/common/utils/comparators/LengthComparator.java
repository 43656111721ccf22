package com.dranetro.common.utils.comparators;

import java.util.Comparator;

/**
 * @description A helper class to sort a list of Strings by their length
 */
public class LengthComparator implements Comparator
{
    
    /**
     * Sort a list of Strings by their length
     *
     * @param str1
     * @param str2
     *            
     * @return int
     */
    public int compareByLength(String str1, String str2) {
        // Longer strings sort first, so "abc" comes before "ab". A null argument throws
        // NullPointerException.
        if (str1.length() < str2.length()) {
            return 1;
        } else if (str1.length() > str2.length()) {
            return -1;
        } else {
            return 0;
        }
    }


	@Override
	public int compare(Object str1, Object str2) {
		return compareByLength((String) str1, (String) str2);
	}
}
