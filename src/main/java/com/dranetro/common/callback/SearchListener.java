/*
 * Adds a message, filter text and page selection to the selection and row callbacks.
 */
package com.dranetro.common.callback;

public interface SearchListener extends SelectionListener, RowListener {

	public void onMessage(String message);
		
	public void onFilter(String filter);

	public void onPageSelected(int position);
	
}
