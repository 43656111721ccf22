/*
 * Groups callback interfaces; Listener returns one string result through onResult.
 */
package com.dranetro.common;

/**
 * Listener interface
 */
public class Listeners {

	public interface Listener {
		
		void onResult(String resultString);
	}
}
