/*
 * Stand-in for the billing SDK's OnPurchaseListener, which no registry serves:
 * the callbacks that IAPListener overrides, answered by the stand-in Purchase.
 */
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {
	void onAfterApply();

	void onAfterDownload();

	void onBeforeApply();

	void onBeforeDownload();

	void onBillingFinish(String errorcode, HashMap mapParam);

	void onInitFinish(String errorcode);

	void onQueryFinish(String s, HashMap hashmap);

	void onUnsubscribeFinish(String s);
}
