/*
 * A single callback that reports a changed item by position, with its text and an int checks
 * value.
 */
package com.dranetro.common.callback;

public interface ItemChangeListener {

	public void onItemChanged(int position, String item, int checks);

}
