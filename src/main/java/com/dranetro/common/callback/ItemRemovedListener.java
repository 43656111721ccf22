/*
 * A single callback that reports the removal of the item at a given position.
 */
package com.dranetro.common.callback;

public interface ItemRemovedListener {
	
	public void onItemRemoved(int iPosition);

}
