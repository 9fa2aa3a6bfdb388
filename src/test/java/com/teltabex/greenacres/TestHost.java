/*
 * launch prepares the environment and returns an unstarted ScareCrow controller, which each test
 * drives through the lifecycle steps it needs. The loopback HttpServer is created once per JVM and
 * reused, while TalreVanSDK's GROW_MOBILE_API_URL field is pointed at it by reflection on every
 * launch. requests and statuses are static and shared by all tests, so tests clear requests and
 * queue statuses before relying on them, and setStatic resets private static state such as
 * counters and timestamps.
 */
package com.teltabex.greenacres;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import com.sun.net.httpserver.HttpServer;
import com.talrevan.TalreVanSDK;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.stream.Collectors;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The device ScareCrow starts on: the push framework is installed, and TalreVanSDK's tracking
 * server is a small HTTP server on loopback, so no run calls the real host.
 */
public final class TestHost {
	/** Request URIs the tracking server received. */
	public static final BlockingQueue<String> requests = new LinkedBlockingQueue<>();
	/** Status codes the tracking server answers with, in order; 200 once none is left. */
	public static final Queue<Integer> statuses = new ConcurrentLinkedQueue<>();
	private static HttpServer server;

	public static ActivityController<ScareCrow> launch() throws Exception {
		pointTrackingAtLoopback();
		// Installing a package under the push framework's name makes it present on the device, so
		// ScareCrow can register for push.
		PackageInfo pushFramework = new PackageInfo();
		pushFramework.packageName = "com.google.android.gsf";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pushFramework);
		return Robolectric.buildActivity(ScareCrow.class);
	}

	public static synchronized void pointTrackingAtLoopback() throws Exception {
		if (server == null) {
			// Port 0 lets the system pick a free port, read back below through getAddress; a
			// backlog of 0 means the system default.
			server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
			server.createContext("/", exchange -> {
				requests.add(exchange.getRequestURI().toString());
				Integer status = statuses.poll();
				// A response length of -1 sends no body, and closing the exchange completes it.
				exchange.sendResponseHeaders(status == null ? 200 : status, -1);
				exchange.close();
			});
			server.start();
		}
		// This runs outside the null check, so every launch sets the field again to the current
		// server's port.
		setStatic(TalreVanSDK.class, "GROW_MOBILE_API_URL",
				"http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/tracking");
	}

	public static void setStatic(Class<?> type, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		// setAccessible allows writing private fields; set with a null target works only because
		// the fields are static.
		field.setAccessible(true);
		field.set(null, value);
	}

	/** Waits up to five seconds for a tag's messages to number at least count. */
	public static List<String> awaitLogs(String tag, int count) throws InterruptedException {
		// At most 50 polls 100 ms apart; whatever is logged by then is returned, even when it is
		// fewer than count.
		for (int i = 0; i < 50 && logs(tag).size() < count; i++) {
			Thread.sleep(100);
		}
		return logs(tag);
	}

	/** The messages logged under a tag, in order. */
	public static List<String> logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
	}
}
