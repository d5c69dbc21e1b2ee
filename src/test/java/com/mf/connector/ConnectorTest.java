/*
 * Tests Connector against the Purchase stub under Robolectric. Each test builds a fresh Connector,
 * whose init answer is posted to the main looper, and captures System.out so the printed billing
 * reports can be checked. printed() idles the looper before it reads, so posted toasts and dialog
 * changes have happened first. tearDown restores stdout and resets Purchase.paid and Connector's
 * poll state, because both are static and would otherwise carry into the next test.
 */
package com.mf.connector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Looper;

import com.mf.MTSJMM.mm.IAPHandler;
import com.mf.MTSJMM.mm.IAPListener;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import mm.purchasesdk.Purchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConnectorTest {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private PrintStream stdout;
	private Activity activity;
	private ProgressDialog dialog;

	@Before
	public void setUp() {
		stdout = System.out;
		// Autoflush is on, so everything printed is already in the buffer when printed() reads it.
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		new Connector(activity);
		// This is the dialog that Connector opened while it waits for init; later tests check that
		// it gets dismissed.
		dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
	}

	@After
	public void tearDown() {
		System.setOut(stdout);
		Purchase.paid = false;
		Connector.SMSEnd();
	}

	private String printed() {
		shadowOf(Looper.getMainLooper()).idle();
		return out.toString(StandardCharsets.UTF_8);
	}

	private IAPListener listener() {
		// Builds the listener by hand around Connector.ms so tests can call the query and
		// unsubscribe callbacks directly, which the Purchase stub never calls.
		return new IAPListener(activity, Connector.ms, new IAPHandler(activity, Connector.ms));
	}

	@Test
	public void setUpWaitsForInitAnswer() {
		assertTrue(dialog.isShowing());
		assertEquals("请稍候...", shadowOf(dialog).getMessage());
		// Before idling, the posted init result has not run and the dialog is still up. Idling
		// delivers it, which shows the toast and closes the dialog.
		printed();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("初始化结果："));
		assertFalse(dialog.isShowing());
	}

	@Test
	public void unpaidOrderOfLastItemFails() {
		// 12 is the highest item number that is accepted, and because paid is false the stub
		// answers unpaid.
		Connector.ConnectorSMS(12, false);
		assertTrue(printed().contains("订购结果："));
		assertEquals(12, Connector.GetSMSID());
		// 2 marks a failed order, while 1 marks a paid or cheated one.
		assertEquals(2, Connector.GetIsSucceed());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void paidOrderOfFirstItemSucceeds() {
		Purchase.paid = true;
		Connector.ConnectorSMS(1, false);
		// Item 1 maps to MMPayCode[0], so item numbers start at 1.
		assertTrue(printed().contains("Paycode:" + NoteInfo.MMPayCode[0]));
		assertEquals(1, Connector.GetIsSucceed());
	}

	@Test
	public void orderOfWrongNumberFails() {
		// 0 and 13 lie just outside the accepted range of 1 to 12.
		for (int i : new int[] { 0, 13 }) {
			Connector.ConnectorSMS(i, false);
			printed();
			assertEquals("Order fail.", ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void cheatGrantsWithoutOrder() {
		// With true, billing is skipped: no order result is printed, yet the poll still reports
		// success.
		Connector.ConnectorSMS(5, true);
		assertFalse(printed().contains("订购结果："));
		assertEquals(1, Connector.GetIsSucceed());
	}

	@Test
	public void smsEndResetsPoll() {
		Connector.ConnectorSMS(5, true);
		Connector.SMSEnd();
		assertEquals(0, Connector.GetSMSID());
		assertEquals(0, Connector.GetIsSucceed());
	}

	@Test
	public void showYiGouMaiNotifies() {
		Connector.ShowYiGouMai();
		printed();
		assertEquals("此产品只可购买一次!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void queryAnswerReportsAndDismisses() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("LeftDay", "3");
		map.put("OrderId", "O1");
		map.put("Paycode", "P1");
		listener().onQueryFinish("1050000", map);
		assertFalse(dialog.isShowing());
		// A second answer with another code and a null map follows the first. The expected text
		// shows that the success line built from the first map is followed by a newline and the
		// general query result line.
		listener().onQueryFinish("1050001", null);
		assertTrue(printed().contains("查询成功,该商品已购买,剩余时间 ： 3,OrderID ： O1,Paycode:P1\n查询结果："));
	}

	@Test
	public void unsubscribeAnswerReportsAndDismisses() {
		listener().onUnsubscribeFinish("1060000");
		assertFalse(dialog.isShowing());
		assertTrue(printed().contains("退订结果："));
	}
}
