/*
 * Adds selection by position to the selection-change callback.
 */
package com.dranetro.common.callback;

public interface SelectionListener extends SelectionChangeListener {

	public void onSelected(int mPosition);
	
}
