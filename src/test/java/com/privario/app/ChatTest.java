/*
 * Tests chatting on the main screen by driving its views as a user would and reading what the
 * speak dialog says. Cases cover a taught answer and its mood sound, the checks before sending,
 * the no-answer lines for unknown questions and unreadable replies, and the humour button. Answers
 * come from the class's ChatServer, which the teach helper fills through the teaching screen.
 */
package com.privario.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.lannelix.koz.R;
import com.privario.app.activity.MainActivity;
import com.privario.app.apputils.SecretaryUtil;
import com.privario.app.apputils.StringManager;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ChatTest extends KozTestBase {
	/**
	 * Any of the three lines may be picked, so tests check membership, not one fixed string.
	 */
	private static final List<String> NO_ANSWER = Arrays.asList(StringManager.WORDS_NO_ANSWER_00,
			StringManager.WORDS_NO_ANSWER_01, StringManager.WORDS_NO_ANSWER_02);

	private static String say(MainActivity main, String words) {
		type(main, R.id.txt_say, words);
		tap(main, R.id.btn_send);
		return speech();
	}

	@Test
	public void aTaughtQuestionIsAnsweredInTraditionalCharacters() throws Exception {
		// The question is taught in simplified characters but asked in traditional ones, and the
		// answer's robot_name comes back as the robot's name in traditional characters.
		teach("你好吗", "robot_name说话", R.id.radioButtonHappy);
		MainActivity main = startMain();
		tap(main, R.id.lb_say);
		assertEquals(View.VISIBLE, main.findViewById(R.id.txt_say).getVisibility());
		assertEquals("koko說話", say(main, "你好嗎"));
		assertTrue(sounds(main).wasResourcePlayed(R.raw.sound_happy));
		assertFalse(sounds(main).wasResourcePlayed(R.raw.sound_unhappy));
		// An answered chat moves the chat task from -1 (not done) to 0 (done).
		assertEquals(0, SecretaryUtil.getPresentState("chat_task"));
		// The input field is emptied once the message is sent.
		assertEquals("", text(main, R.id.txt_say));
	}

	@Test
	public void sendingNeedsTextFoodAndNetwork() {
		MainActivity main = startMain();
		tap(main, R.id.btn_keyboard);
		assertEquals(View.VISIBLE, main.findViewById(R.id.btn_send).getVisibility());
		tap(main, R.id.btn_send);
		assertEquals("輸入消息不能為空~", toastText());

		// Clearing the active network makes the send give the no-network line.
		shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		assertEquals(StringManager.ERROR_NO_NETWORK, say(main, "在嗎"));

		// The network is still off here, yet the hungry line comes back, so hunger is checked
		// before the network.
		hungry();
		assertTrue(HUNGRY.contains(say(main, "在嗎")));
		assertEquals(-1, SecretaryUtil.getPresentState("chat_task"));
	}

	@Test
	public void anUnknownQuestionGetsTheNoAnswerLine() {
		MainActivity main = startMain();
		// A question never taught gets one of the no-answer lines and leaves the chat task
		// unfinished.
		assertTrue(NO_ANSWER.contains(say(main, "從沒教過的問題")));
		assertEquals(-1, SecretaryUtil.getPresentState("chat_task"));
		// Three seconds later the speak dialog has closed on its own.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertFalse(latestDialog().isShowing());
	}

	@Test
	public void anUnreadableReplyGetsTheNoAnswerLine() throws Exception {
		// Port 0 on the loopback address lets the system choose a free port; every path answers
		// with HTML, which the app cannot read as a JSON reply.
		HttpServer garbled = HttpServer.create(
				new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		garbled.createContext("/", exchange -> {
			byte[] body = "<html>busy</html>".getBytes();
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		garbled.start();
		// Only the proxy port moves, so the app's requests reach this server; the finally block
		// points them back at the class server for the tests that follow.
		System.setProperty("http.proxyPort", String.valueOf(garbled.getAddress().getPort()));
		try {
			MainActivity main = startMain();
			assertTrue(NO_ANSWER.contains(say(main, "你好嗎")));
			assertEquals(-1, SecretaryUtil.getPresentState("chat_task"));
		} finally {
			System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
			garbled.stop(0);
		}
	}

	@Test
	public void humourAsksTheServerOnlyWhenDrunk() throws Exception {
		server.stop();
		startServer(); // a fresh server: the line taught below is the only one it can pick
		teach("妳醉了嗎", "robot_name醉了", R.id.radioButtonNormal);
		// Once drunk, the humour button asks the server for a line instead of giving a tip.
		SecretaryUtil.setDrunkTime();
		MainActivity main = startMain();
		tap(main, R.id.imageButtonHumour);
		assertEquals("koko醉了", speech());
	}

	@Test
	public void humourGivesATipOrTheHungryLine() {
		MainActivity main = startMain();
		tap(main, R.id.imageButtonHumour);
		String tip = speech();
		// Sober and fed, humour yields a non-empty tip that is neither a hungry line nor a
		// no-answer line.
		assertFalse(tip.isEmpty() || HUNGRY.contains(tip) || NO_ANSWER.contains(tip));

		hungry();
		tap(main, R.id.imageButtonHumour);
		assertTrue(HUNGRY.contains(speech()));
	}

	/** The sound pool that the main screen's character plays its moods through. */
	private static org.robolectric.shadows.ShadowSoundPool sounds(MainActivity main) throws Exception {
		// Reads MainActivity's private live2DMgr and then its soundPool by reflection, so the
		// Robolectric shadow can report which raw resources were played.
		Field manager = MainActivity.class.getDeclaredField("live2DMgr");
		manager.setAccessible(true);
		Object live2DMgr = manager.get(main);
		Field pool = live2DMgr.getClass().getDeclaredField("soundPool");
		pool.setAccessible(true);
		return shadowOf((SoundPool) pool.get(live2DMgr));
	}
}
