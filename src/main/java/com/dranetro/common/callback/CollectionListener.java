/*
 * Receives notice of removed or added string batches, and of a single item updated at an index.
 */
package com.dranetro.common.callback;

public interface CollectionListener {
	
	public void onRemoved(String[] items);
	
	public void onAdded(String[] values);
	
	public void onUpdated(int index, String item);

}
