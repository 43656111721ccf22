/*
 * Reports a loaded page number, its title, and whether the page was found.
 */
package com.dranetro.common.callback;

public interface PageLoadListener {
	
	public void onPageLoaded(int mPage, String title, boolean found);
	
}
