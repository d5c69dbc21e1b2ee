/*
 * Static entry point the game uses to buy an item by its 1-based number and then poll the result.
 * One instance must be constructed first, since that creates the shared MainSMS and main-thread
 * Handler. ConnectorSMS starts a purchase, GetIsSucceed is polled until it leaves 0, and SMSEnd
 * clears the state.
 */
package com.mf.connector;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

public class Connector {
	static Context context;
	public static MainSMS ms;

	public static Handler mHandler;
	public static Runnable run;

	public Connector(Context con) {
		context=con;
		
		Log.v("包名：", context.getPackageName()+"");
		
		ms = new MainSMS(con, NoteInfo.MMappId, NoteInfo.MMappKey, NoteInfo.MMPayCode);
		mHandler = new Handler(Looper.getMainLooper());// main thread
	}

	public static void ConnectorSMS(int _i, boolean isCheat) {
		MainSMS.IsSucceed = 0;
		MainSMS.SMSID = _i;
		
		// When isCheat is true, no order is placed and the result is set to 1 at once.
		if (isCheat) {
			MainSMS.IsSucceed = 1;
		} else {
			ms.ShowEnter();
		}
	}

	public static int GetIsSucceed() {
		return MainSMS.IsSucceed;
	}

	public static int GetSMSID() {
		return MainSMS.SMSID;
	}

	public static void SMSEnd() {
		MainSMS.IsSucceed = MainSMS.SMSID = 0;
	}

	public static void ShowYiGouMai() {
		mHandler.post(new Runnable() {
			
			@Override
			public void run() {
				Toast.makeText(context, "此产品只可购买一次!", Toast.LENGTH_SHORT).show();
			}
		});
	}
}
