/*
 * Holds the app ID, app key and the twelve pay codes that Connector passes to MainSMS; the pay
 * code at index i serves item number i+1.
 */
package com.mf.connector;

public class NoteInfo {
	// MM应用ID和合作码
	public final static String MMappId = "YOUR_MM_APP_ID";
	public final static String MMappKey = "YOUR_MM_APP_KEY";
	public final static String[] MMPayCode = { "YOUR_MM_PAYCODE_01",
			"YOUR_MM_PAYCODE_02", "YOUR_MM_PAYCODE_03", "YOUR_MM_PAYCODE_04",
			"YOUR_MM_PAYCODE_05", "YOUR_MM_PAYCODE_06", "YOUR_MM_PAYCODE_07",
			"YOUR_MM_PAYCODE_08", "YOUR_MM_PAYCODE_09", "YOUR_MM_PAYCODE_10",
			"YOUR_MM_PAYCODE_11", "YOUR_MM_PAYCODE_12"};
	
}
