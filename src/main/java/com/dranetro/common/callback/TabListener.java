/*
 * A single callback that reports the newly chosen tab position.
 */
package com.dranetro.common.callback;

public interface TabListener {
	
	public void onTabChanged(int position);

}
