/*
 * Static helpers for beginning, animating, hiding and committing support-library fragment
 * transactions and for clearing the back stack. Commit and pop read an allowStateLoss flag
 * together with the device API level to choose what to do.
 */
package com.dranetro.common.fragments;

import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

public class FragmentTransactions {

	// FragmentManager
	public static FragmentTransaction beginTransaction(FragmentManager fm){
		return fm.beginTransaction();
	}//end beginTransaction

	// FragmentTransaction
	public static FragmentTransaction setCustomAnimations(FragmentTransaction ft, int enter, int exit){
		return ft.setCustomAnimations(enter, exit);
	}//end setCustomAnimations

	// FragmentTransaction
	public static FragmentTransaction hideFragment(FragmentTransaction ft, Fragment frag){
		return ft.hide(frag);
	}//end hideFragment

	// commit
	public static int commitTransaction(FragmentTransaction ft, boolean allowStateLoss){
		int transaction;
		// A null transaction does not throw. The method returns 4004 instead of a value from
		// commit.
		if(ft!=null){

			if(allowStateLoss){

				// commitAllowingStateLoss is used only on Honeycomb and later. Older devices get a
				// plain commit even when state loss is allowed.
				if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
					Log.d("FUtils","handleCommit - allow state loss");
					transaction = ft.commitAllowingStateLoss();
				}else{
					transaction = ft.commit();
				}

			}else{
				transaction = ft.commit();
			}

		}//end if
		else
			transaction = 4004; // no transaction to commit

		return transaction;

	}//end commitTransaction

	// stacks
	public static void popBackStackIfNeeded(FragmentManager fm, boolean allowStateLoss){
		// The whole back stack is popped only when allowStateLoss is true and the API level is at
		// least Honeycomb. A null name with POP_BACK_STACK_INCLUSIVE removes every entry; in all
		// other cases nothing happens.
		if(allowStateLoss){

			if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB)
				fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

		}//end if
	}//end popBackStackIfNeeded
}
