/*
 * Stand-in for the billing SDK's loader helper, which no registry serves. The SDK
 * stand-in is on the class path already, so there is nothing to load: it only logs.
 */
package com.secneo.mmb;

import android.content.Context;
import android.util.Log;

public class Helper {
	public static void install(Context context) {
		Log.i("Helper", "install " + context.getPackageName() + ": nothing to load");
	}
}
