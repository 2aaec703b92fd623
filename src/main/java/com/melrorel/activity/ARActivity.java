/*
 * Activity stub whose AR availability check always answers false.
 */
package com.melrorel.activity;

import android.content.Context;

public class ARActivity extends BaseActivity {

	public static boolean canStartAR(Context context) {
		return false;
	}

    public void loadAR() {
    }
}
