/*
 * Shared base for the Robolectric UI tests. Each test class gets its own ChatServer on a free
 * port, made the HTTP proxy so the app's requests reach it. Before each test, the base waits for
 * the user id that the application's registration stores. Helpers type and tap, and read toasts,
 * alerts, speech, list rows and character-view pixels. Results that arrive while the looper runs
 * are awaited with idleUntil, which polls instead of idling only once.
 */
package com.privario.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lannelix.koz.R;
import com.privario.app.activity.MainActivity;
import com.privario.app.activity.TeachingActivity;
import com.privario.app.apputils.CommonUtil;
import com.privario.app.apputils.PhoneUtil;
import com.privario.app.apputils.SecretaryUtil;
import com.privario.app.apputils.StringManager;
import com.privario.app.widget.SpeakDialog;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import chatserver.ChatServer;

/**
 * Runs each test against its class's own chat server stand-in, reached through the proxy setting,
 * after the registration that the application starts has been answered.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class KozTestBase {
	/**
	 * Whichever of the three hungry lines is said, tests only check that it is one of them.
	 */
	protected static final List<String> HUNGRY = Arrays.asList(StringManager.WORDS_HUNGRY_00,
			StringManager.WORDS_HUNGRY_01, StringManager.WORDS_HUNGRY_02);

	protected static ChatServer server;

	@BeforeClass
	public static void startServer() throws IOException {
		// Port 0 asks for any free port; getPort reads back the port actually bound.
		server = new ChatServer(0);
		// These system properties make plain-HTTP URL connections go through the local server,
		// whatever host they name.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@Before
	public void awaitRegistration() {
		// Robolectric creates the application for each test, and its onCreate registers only when
		// no user id is stored; this waits until the reply has saved one.
		idleUntil(() -> SecretaryUtil.getUserId() != null);
	}

	/** Runs the main looper until done holds, as replies come back from the server. */
	protected static void idleUntil(BooleanSupplier done) {
		// Gives up and fails the test after 10 seconds.
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			// idle runs every main-looper task that is due; the 5 ms sleep leaves time for replies
			// to be posted before done is checked again.
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	protected static MainActivity startMain() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	protected static void hungry() {
		// Sets food_time 8 units of CommonUtil.getCurrentTime before now; after that, tests expect
		// the hungry lines.
		PhoneUtil.saveInt("food_time", CommonUtil.getCurrentTime() - 8);
	}

	/** Teaches the chat server through the teaching screen, as the user does. */
	protected static void teach(String question, String answer, int mood) {
		TeachingActivity teaching = Robolectric.buildActivity(TeachingActivity.class).setup().get();
		type(teaching, R.id.teaching_text_editor_question, question);
		type(teaching, R.id.teaching_text_editor_answer, answer);
		// mood is the id of one of the teaching screen's mood radio buttons.
		teaching.findViewById(mood).performClick();
		// Resetting first means the wait below ends on the toast from this submit, not an earlier
		// one.
		ShadowToast.reset();
		tap(teaching, "提交");
		idleUntil(() -> ShadowToast.getLatestToast() != null);
	}

	protected static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	protected static void tap(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	/** Taps the button that shows this word. */
	protected static void tap(Activity activity, String word) {
		find(activity.getWindow().getDecorView(), word).performClick();
	}

	/**
	 * Searches depth-first from the given view for the first TextView, buttons included, whose
	 * text equals word; it returns null when none matches, and the caller's tap then throws
	 * NullPointerException.
	 */
	private static View find(View view, String word) {
		if (view instanceof TextView && word.equals(((TextView) view).getText().toString())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), word);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	protected static String toastText() {
		// The app's toasts use a custom layout, so their text is read from its tvTextToast view.
		return text(ShadowToast.getLatestToast().getView(), R.id.tvTextToast);
	}

	protected static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	protected static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	protected static Dialog latestDialog() {
		return ShadowDialog.getLatestDialog();
	}

	protected static AlertDialog latestAlert() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	protected static String alertMessage() {
		return shadowOf(latestAlert()).getMessage().toString();
	}

	/** What the character says, once the speak dialog shows. */
	protected static String speech() {
		// Polls until the newest dialog is a SpeakDialog that is showing, then returns what it
		// says.
		idleUntil(() -> latestDialog() instanceof SpeakDialog && latestDialog().isShowing());
		return ((SpeakDialog) latestDialog()).getSay();
	}

	/** Row position of the list in a choose dialog, bound as the list binds it. */
	protected static View row(Dialog dialog, int position) {
		ListView list = (ListView) dialog.findViewById(R.id.grid);
		// With no view to recycle, the adapter builds a new row on each call, so a button's label
		// read after a click reflects the current state.
		return list.getAdapter().getView(position, null, list);
	}

	/** The colour the character view shows at (x, y), as fractions of its size. */
	protected static int pixel(Activity main, float x, float y) {
		// The character view is the first child of live2DLayout.
		View view = ((FrameLayout) main.findViewById(R.id.live2DLayout)).getChildAt(0);
		Bitmap picture = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
				Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(picture));
		// Fractions become pixels by truncation: on a 720-pixel-wide view, x = 0.5 gives column
		// 360.
		return picture.getPixel((int) (x * view.getWidth()), (int) (y * view.getHeight()));
	}
}
