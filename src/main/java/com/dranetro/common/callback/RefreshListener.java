/*
 * A single callback with no arguments that asks the implementer to refresh.
 */
package com.dranetro.common.callback;

public interface RefreshListener {
	
	public void onRefresh();

}
