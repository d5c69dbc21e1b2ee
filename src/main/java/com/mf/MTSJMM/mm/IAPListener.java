/*
 * Receives the purchase SDK's callbacks and turns each status code into a readable result text.
 * Billing results set the shared purchase flag through MainSMS.CallBack. Every finished order,
 * query or unsubscribe closes MainSMS's progress dialog. Init results go to the IAPHandler as
 * message 10000, while billing, query and unsubscribe texts are only printed to standard output.
 */
package com.mf.MTSJMM.mm;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.util.Log;

import com.mf.connector.MainSMS;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class IAPListener implements OnPurchaseListener {
	private IAPHandler iapHandler;
	private Activity context;
	private final String TAG = "IAPListener";
	private MainSMS SMSCon;

	/**
	 * The context must be an Activity, or the cast fails here.
	 */
	public IAPListener(Context context,MainSMS _smscon, IAPHandler iapHandler) {
		super();
		this.context = (Activity) context;
		this.iapHandler = iapHandler;
		this.SMSCon=_smscon;
	}

	@Override
	public void onAfterApply() {
		
	}

	@Override
	public void onAfterDownload() {
	}

	@Override
	public void onBeforeApply() {
	}

	@Override
	public void onBeforeDownload() {
	}

	/**
	 * Success text is built up field by field: for example, a map holding OrderId "A1" and no
	 * other non-blank field gives "订购结果：订购成功,OrderID ： A1".
	 */
	@Override
	public void onBillingFinish(String errorcode, HashMap mapParam) {
		Log.d(TAG, "billing finish, status code = " + errorcode);
		String result="订购结果：订购成功";
		Message msg = iapHandler.obtainMessage(10001);
		// Any of these three codes counts as success; the literal is the receiver, so a null
		// errorcode falls to the failure branch instead of throwing.
		if ("1030000".equalsIgnoreCase(errorcode)||
				"1020000".equalsIgnoreCase(errorcode)||
				"1090003".equalsIgnoreCase(errorcode)){
			if(mapParam!=null){
				String 	LeftDays =  (String) mapParam.get("LeftDay");
				if(LeftDays!=null && LeftDays.trim().length() != 0){
					result += ","+"剩余时间 ： "+LeftDays;
				}
				String 	aOrderid =  (String) mapParam.get("OrderId");
				if(aOrderid!=null && aOrderid.trim().length() != 0){
					result += ","+"OrderID ： "+aOrderid;
				}			
				String 	aPaycode =  (String) mapParam.get("Paycode");
				if(aPaycode!=null && aPaycode.trim().length() != 0){
					result += ","+"Paycode:"+aPaycode;
				}
				String 	aTradeID =  (String) mapParam.get("TradeID");
				if(aTradeID!=null && aTradeID.trim().length() != 0){
					result += ","+"tradeID:"+aTradeID;
				}
				String 	aOrderType =  (String) mapParam.get("OrderType");
				if(aOrderType!=null && aOrderType.trim().length() != 0){
					result += ","+"ORDERTYPE:"+aOrderType;
				}
			}
			
			// Success sets MainSMS.IsSucceed to 1 and failure below sets it to 2, which the game
			// reads through Connector.GetIsSucceed.
			SMSCon.CallBack(true);
		}else {
			result="订购结果："+Purchase.getReason(errorcode);
			SMSCon.CallBack(false);
		}
		
		// The dialog is closed for both outcomes.
		SMSCon.dismissProgressDialog();
		System.out.println(result);
	}

	@Override
	public void onInitFinish(String errorcode) {
		Log.d(TAG, "Init finish, status code = " + errorcode);
        // This is the only callback here that sends its message, carrying the reason text to
        // IAPHandler.
        Message msg = iapHandler.obtainMessage(10000);
        String aError = "初始化结果："+Purchase.getReason(errorcode);
        msg.obj = aError;
		msg.sendToTarget();
	}

	@Override
	public void onQueryFinish(String s, HashMap hashmap) {
		Log.d(TAG, "license finish, status code = " + s);
		Message msg = iapHandler.obtainMessage(10002);
		String result = "查询成功,该商品已购买";
		// Only status 1050000 reports a prior purchase; LeftDay, OrderId and Paycode are then
		// appended when present and non-blank.
		if (s.compareTo("1050000") == 0) {
			String aLeftDays =  (String) hashmap.get("LeftDay");
			if(aLeftDays!=null && aLeftDays.trim().length() != 0){
				result += ","+"剩余时间 ： "+aLeftDays;
			}
			
			String 	aOrderid =  (String) hashmap.get("OrderId");
			if(aOrderid!=null && aOrderid.trim().length() != 0){
				result += ","+"OrderID ： "+aOrderid;
			}			
			String 	aPaycode =  (String) hashmap.get("Paycode");
			if(aPaycode!=null && aPaycode.trim().length() != 0){
				result += ","+"Paycode:"+aPaycode;
			}
			
		}else{
			result = "查询结果："+Purchase.getReason(s);
		}
		System.out.println(result);
		SMSCon.dismissProgressDialog();
	}

	/**
	 * Unsubscribing changes no purchase state; it only prints the reason and closes the dialog.
	 */
	@Override
	public void onUnsubscribeFinish(String s) {
		String result="退订结果："+Purchase.getReason(s);
		System.out.println(result);
		SMSCon.dismissProgressDialog();
	}
}
