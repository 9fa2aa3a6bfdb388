/*
 * Runs ScareCrow through its whole lifecycle once with ShadowLog printing to standard output, then
 * prints the first request the loopback tracking server received within ten seconds, or null if
 * none arrives in that time.
 */
package com.teltabex.greenacres;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the game in its host: ScareCrow through create, start, resume, pause, stop and destroy
 * with the shipped settings, printing what it logs. Run it as the README says; it is not a test.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		ShadowLog.stream = System.out;
		TestHost.launch().setup().pause().stop().destroy();
		System.out.println("tracking server received: " + TestHost.requests.poll(10, java.util.concurrent.TimeUnit.SECONDS));
	}
}
