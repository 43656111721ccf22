/*
 * A single callback that passes the new name string when it changes.
 */
package com.dranetro.common.callback;

public interface NameChangeListener {
	
	public void onNameChanged(String Name);
	
}
