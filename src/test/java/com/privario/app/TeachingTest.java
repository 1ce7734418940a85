/*
 * Submits question and answer pairs through the teaching screen under Robolectric against the test
 * server. It checks the form rules, the daily teaching count, the teach task state, and what the
 * screen does on success, on reaching the daily limit and on failure. A failure is produced by
 * pointing the JVM proxy port away from the server for one test.
 */
package com.privario.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.lannelix.koz.R;
import com.privario.app.activity.TeachingActivity;
import com.privario.app.apputils.SecretaryUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class TeachingTest extends KozTestBase {
	/**
	 * FIFTY is exactly 50 characters, the most a question or answer may hold; one more character
	 * trips the length check.
	 */
	private static final String FIFTY = "一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十";

	private static TeachingActivity submit(String question, String answer) {
		TeachingActivity teaching = Robolectric.buildActivity(TeachingActivity.class).setup().get();
		type(teaching, R.id.teaching_text_editor_question, question);
		type(teaching, R.id.teaching_text_editor_answer, answer);
		// The toast is cleared just before the tap, so that the later idleUntil waits for the
		// toast this submit produces, not an old one.
		ShadowToast.reset();
		tap(teaching, "提交");
		return teaching;
	}

	@Test
	public void aTaughtPairIsStoredAndCounted() {
		TeachingActivity teaching = submit("早安", FIFTY);
		idleUntil(() -> ShadowToast.getLatestToast() != null);
		assertEquals("提交成功", toastText());
		// One success counts one teaching and marks teach_task as done but unclaimed (state 0).
		// Both fields are cleared and the screen stays open for another.
		assertEquals(1, SecretaryUtil.getTeachTimes());
		assertEquals(0, SecretaryUtil.getPresentState("teach_task"));
		assertEquals("", text(teaching, R.id.teaching_text_editor_question));
		assertEquals("", text(teaching, R.id.teaching_text_editor_answer));
		assertFalse(teaching.isFinishing());
	}

	@Test
	public void theLastTeachingOfTheDayClosesTheScreen() {
		// Two teachings are counted beforehand, so this submit is the day's last. It ends with a
		// dialog, and the dialog's negative button closes the screen.
		SecretaryUtil.plusTeachTimes();
		SecretaryUtil.plusTeachTimes();
		TeachingActivity teaching = submit("晚安", "好夢");
		idleUntil(() -> ShadowToast.getLatestToast() != null);
		assertEquals("今天的添加次數已達到最大值，明天再繼續吧~", alertMessage());
		latestAlert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(teaching.isFinishing());
	}

	@Test
	public void theFormIsCheckedBeforeSending() {
		// The checks run in this order: empty fields, then length, then the network. Only a valid
		// form reaches the network check.
		submit("", "答句");
		assertEquals("問句和答句都不能為空哦~", toastText());
		submit(FIFTY + "一", "答句");
		assertEquals("問句和答句每個都不能超過50個字哦~", toastText());
		TeachingActivity teaching = submit("問句", "答句");
		shadowOf((ConnectivityManager) teaching.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		tap(teaching, "提交");
		assertEquals("網絡未連接", toastText());
	}

	@Test
	public void aFailedSubmitIsToldAndNotCounted() {
		// Pointing the proxy at port 9 makes the request fail, so the failure toast shows and
		// nothing is counted.
		System.setProperty("http.proxyPort", "9");
		try {
			submit("問句", "答句");
			idleUntil(() -> ShadowToast.getLatestToast() != null);
			assertEquals("提交失敗", toastText());
			assertEquals(0, SecretaryUtil.getTeachTimes());
		} finally {
			// The proxy port is set back to the test server's port even if an assertion fails, so
			// that later tests still reach the server.
			System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
		}
	}
}
