/*
 * Turns a message whose what is 10000 into a short toast of its obj, which must be a String, and
 * closes the MainSMS progress dialog; other messages are ignored. It runs on the activity's main
 * looper, so these UI calls are allowed.
 */
package com.mf.MTSJMM.mm;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.mf.connector.MainSMS;

public class IAPHandler extends Handler {
	private Activity context;
	private MainSMS SMSCon;

	public IAPHandler(Activity context, MainSMS _smscon) {
		super(context.getMainLooper());
		this.context = context;
		this.SMSCon = _smscon;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 10000) {
			// 初始化结果给玩家看，关掉进度条
			Toast.makeText(context, (String) msg.obj, Toast.LENGTH_SHORT).show();
			SMSCon.dismissProgressDialog();
		}
	}
}
