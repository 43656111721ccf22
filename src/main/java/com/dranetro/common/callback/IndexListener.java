/*
 * Reports a new position, and a size change given as the old and new counts.
 */
package com.dranetro.common.callback;

public interface IndexListener {
	
	public void onIndexChanged(int position);
	
	public void onSizeChanged(int oldSize, int newSize);

}
