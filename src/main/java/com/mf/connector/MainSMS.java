/*
 * Wraps the purchase SDK: the constructor registers the app ID and key, initializes with an
 * IAPListener and shows a progress dialog that the listener dismisses later. SMSID and IsSucceed
 * are static and shared with Connector, so only one purchase is tracked at a time. ShowEnter
 * orders the pay code for SMSID, and CallBack records the outcome.
 */
package com.mf.connector;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.mf.MTSJMM.mm.IAPHandler;
import com.mf.MTSJMM.mm.IAPListener;

import mm.purchasesdk.Purchase;

public class MainSMS {
	public static int SMSID = 0;// 购买第几个道具
	public static int IsSucceed = 0;// 是否成功 0还没购买，1成功购买，2购买失败
	public String[] mPayCode;// paycode
	public String APPID;
	public String APPKEY;
	private Context context;
	/**
	 * Posting through this handler lets ShowEnter be called from any thread while the order runs
	 * on the main looper.
	 */
	Handler SMSHandler = new Handler(Looper.getMainLooper());
	private ProgressDialog mProgressDialog;// 进度条
	private IAPListener mListener;
	public static Purchase purchase;

	public MainSMS(Context _context, String aId, String aKey, String[] _acode) {
		context = _context;
		mPayCode = _acode;
		APPID = aId;
		APPKEY = aKey;

		mProgressDialog = new ProgressDialog(context);
		mProgressDialog.setIndeterminate(true);
		mProgressDialog.setMessage("请稍候...");

		// The context must be an Activity for this cast and the one in IAPListener.
		IAPHandler iapHandler = new IAPHandler((Activity) context, this);
		mListener = new IAPListener(context, this,iapHandler);
		purchase = Purchase.getInstance();
		try {
			purchase.setAppInfo(APPID, APPKEY);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		try {
			purchase.init(context, mListener);
		} catch (Exception e) {
			e.printStackTrace();
			// If init throws, returning here skips showing the progress dialog.
			return;
		}

		showProgressDialog();
	}

	public void ShowEnter() {
		
		SMSHandler.post(new Runnable() {
			@Override
			public void run() {
				try {
					// SMSID is 1-based: SMSID 3 selects mPayCode[2], while 0 or a value above the
					// array length throws inside the try and shows "Order fail.".
					Log.v("aaaa"+SMSID, "SSSS"+mPayCode[SMSID-1]);
					purchase.order(context, mPayCode[SMSID - 1], mListener);
				} catch (Exception e) {
					Toast.makeText(context, "Order fail.", Toast.LENGTH_SHORT)
							.show();
					e.printStackTrace();
				}
			}
		});
	}
	
	private void showProgressDialog() {
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(context);
			mProgressDialog.setIndeterminate(true);
			mProgressDialog.setMessage("请稍候.....");
		}

		if (!mProgressDialog.isShowing()) {
			mProgressDialog.show();
		}
	}

	public void dismissProgressDialog() {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}

	/**
	 * Maps true to 1 and false to 2, leaving 0 to mean no result yet.
	 */
	public void CallBack(boolean _b) {
		if (_b) {
			MainSMS.IsSucceed = 1;
		} else {
			MainSMS.IsSucceed = 2;
		}
	}
}
