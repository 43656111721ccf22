/*
 * Reports progress toward a maximum, a new min–max range, and the resolved address strings for
 * both ends plus a city.
 */
package com.dranetro.common.callback;

public interface RangeAddressListener {
	
	public void onProgress(int maximum);
	
	public void onRangeChanged(int min, int max);
	
	public void onAddressResolved(String min, String max, String city);

}
