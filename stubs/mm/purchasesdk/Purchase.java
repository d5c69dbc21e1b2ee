/*
 * Stand-in for the billing SDK's Purchase, which no registry serves. It bills nothing:
 * init answers at once, and every order answers unpaid unless a test sets paid.
 */
package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

public class Purchase {
	private static final String INIT_OK = "1000000";
	private static final String ORDER_PAID = "1020000";
	private static final String ORDER_UNPAID = "1020001";

	/** Set to true by tests alone: orders then answer paid. */
	public static boolean paid = false;

	private static Purchase instance;
	private String appId;
	private int orders;

	public static Purchase getInstance() {
		if (instance == null) {
			instance = new Purchase();
		}
		return instance;
	}

	public void setAppInfo(String appId, String appKey) {
		this.appId = appId;
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(INIT_OK);
	}

	public void order(Context context, String paycode, OnPurchaseListener listener) {
		if (!paid) {
			listener.onBillingFinish(ORDER_UNPAID, null);
			return;
		}
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("Paycode", paycode);
		map.put("OrderId", appId + "-" + (++orders));
		listener.onBillingFinish(ORDER_PAID, map);
	}

	public static String getReason(String code) {
		if (INIT_OK.equals(code)) {
			return "初始化成功";
		} else if (ORDER_PAID.equals(code)) {
			return "订购成功";
		} else if (ORDER_UNPAID.equals(code)) {
			return "未付费，订购失败";
		}
		return "未知代码 " + code;
	}
}
