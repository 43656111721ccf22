/*
 * Callbacks for a row value that is updated at a position, submitted, or cancelled.
 */
package com.dranetro.common.callback;

public interface RowListener {
	
	public void onRowUpdated(int position, String value);

	public void onSubmit(String value);
	
	public void onCancel(String value);

}
