/*
 * After each step, prints the latest toast, the progress dialog's message or "closed", and
 * Connector's polled SMS ID and success flag. A run's output therefore traces one purchase
 * session, from init through each order to SMSEnd.
 */
package com.mf.connector;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The game's part, played under Robolectric: its activity creates the Connector, orders the
 * items given as -Ditems=1,12 and polls the outcome after each. Plain `mvn test` does not run it.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectorExample {
	private void show(String what) {
		// Runs work posted to the main looper first, so toasts and dialog changes from the
		// Connector's callbacks have happened before they are read.
		shadowOf(Looper.getMainLooper()).idle();
		// The cast assumes the latest dialog is the ProgressDialog that Connector opened.
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		System.out.println(what + ": toast " + ShadowToast.getTextOfLatestToast() + ", dialog "
				+ (dialog.isShowing() ? shadowOf(dialog).getMessage() : "closed") + ", GetSMSID "
				+ Connector.GetSMSID() + ", GetIsSucceed " + Connector.GetIsSucceed());
		// Clears the toast so this step's toast is not reported again for the next step.
		ShadowToast.reset();
	}

	@Test
	public void play() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		new Connector(activity);
		System.out.println("new Connector: dialog " + shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage());
		show("init answered");
		// Without -Ditems, only item 1 is ordered. Entries are trimmed, so "1, 12" also works, but
		// an entry that is not a number throws NumberFormatException.
		for (String item : System.getProperty("items", "1").split(",")) {
			Connector.ConnectorSMS(Integer.parseInt(item.trim()), false);
			show("item " + item.trim());
		}
		Connector.SMSEnd();
		show("SMSEnd");
		Connector.ShowYiGouMai();
		show("ShowYiGouMai");
	}
}
