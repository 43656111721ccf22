package com.dranetro.vaworks;

import android.os.Bundle;

import com.dranetro.common.MainScreenActivity;

public class MainActivity extends MainScreenActivity {

	/** 
	 * Initialize the activity.
	 * 
	 * @param savedInstanceState Bundle that stores the activity's previous frozen state. When an activity is 
	 *                          recreated after it was previously destroyed, the Bundle contains the most recent 
	 *                          data it supplied in onSaveInstanceState(Bundle). Otherwise, it is null.
	 */
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		// Passes the state straight through. All startup behaviour comes from MainScreenActivity,
		// since this override adds nothing.
		super.onCreate(savedInstanceState);
	}

}
