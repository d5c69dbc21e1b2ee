/*
 * Starts the app under Robolectric and checks that its Application is MyApplication under package
 * com.mf.MTSJMM.mm and that startup logged something under the Helper tag.
 */
package com.mf.MTSJMM.mm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
	@Test
	public void appStartInstallsHelper() {
		assertEquals(MyApplication.class, RuntimeEnvironment.getApplication().getClass());
		assertEquals("com.mf.MTSJMM.mm", RuntimeEnvironment.getApplication().getPackageName());
		// In the shown code only Helper.install logs under this tag, so a nonempty log means
		// startup called it.
		assertFalse(ShadowLog.getLogsForTag("Helper").isEmpty());
	}
}
