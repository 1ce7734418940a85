package com.privario.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lannelix.koz.R;
import com.privario.app.apputils.SecretaryUtil;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import chatserver.ChatServer;

/**
 * Runs each test against its class's own chat server stand-in, reached through the proxy setting,
 * after the registration that the application starts has been answered.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class KozTestBase {
	protected static ChatServer server;

	@BeforeClass
	public static void startServer() throws IOException {
		server = new ChatServer(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@Before
	public void awaitRegistration() {
		idleUntil(() -> SecretaryUtil.getUserId() != null);
	}

	/** Runs the main looper until done holds, as replies come back from the server. */
	protected static void idleUntil(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	protected static String toastText() {
		View view = ShadowToast.getLatestToast().getView();
		return ((TextView) view.findViewById(R.id.tvTextToast)).getText().toString();
	}

	protected static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	protected static Dialog latestDialog() {
		return ShadowDialog.getLatestDialog();
	}
}
