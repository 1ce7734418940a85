/*
 * Walks the settings screens under Robolectric: opening them from the main screen, the values
 * shown, the help link, editing both names, going back and exiting. Robolectric only records the
 * intents a screen starts, so each edit screen is built directly. The settings screen is then
 * paused and resumed so that it shows the newly saved name.
 */
package com.privario.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lannelix.koz.R;
import com.privario.app.activity.MainActivity;
import com.privario.app.activity.SettingActivity;
import com.privario.app.activity.SettingEditActivityRobot;
import com.privario.app.activity.SettingEditActivityUser;
import com.privario.app.apputils.SecretaryUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class SettingsTest extends KozTestBase {

	/**
	 * Types a name and taps the save button, then checks that the edit screen closes. It does so
	 * for every name tried here, including blank and over-long ones.
	 */
	private static void save(Class<? extends Activity> screen, int field, String name) {
		Activity edit = Robolectric.buildActivity(screen).setup().get();
		type(edit, field, name);
		tap(edit, "保存");
		assertTrue(edit.isFinishing());
	}

	@Test
	public void settingsShowEditAndClose() {
		MainActivity main = startMain();
		tap(main, R.id.imageButtonSetting);
		assertEquals(SettingActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
		SettingActivity settings = controller.get();
		// These values come from the state KozTestBase prepares: robot name, user name, 100 gold
		// and 50 goodwill.
		assertEquals("koko", text(settings, R.id.settings_robot_name));
		assertEquals("公主", text(settings, R.id.settings_user_name));
		assertEquals("100", text(settings, R.id.settings_left_side_gold));
		assertEquals("50", text(settings, R.id.settings_left_side_goodwill));

		tap(settings, R.id.settings_help_base_panel);
		// The help panel starts a view intent for the privacy policy page, not another screen of
		// the app.
		Intent help = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, help.getAction());
		assertEquals("http://www.help-site.example/policy/PrivacyPolicy.html", help.getDataString());

		tap(settings, "修改機器人名稱");
		assertEquals(SettingEditActivityRobot.class.getName(),
				shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
		save(SettingEditActivityRobot.class, R.id.settings_edit_text_robot, "小可");
		// The settings screen shows the new robot name only after this pause and resume, so the
		// name is read again on resume.
		controller.pause().resume();
		assertEquals("小可", text(settings, R.id.settings_robot_name));

		tap(settings, "退出");
		// Exit closes the settings screen and the main screen together.
		assertTrue(settings.isFinishing() && main.isFinishing());
	}

	@Test
	public void namesFallBackWhenBlankAndAreCutAtTen() {
		// A blank robot name is replaced by the default "kozbot", not by the previous name.
		save(SettingEditActivityRobot.class, R.id.settings_edit_text_robot, "  ");
		assertEquals("kozbot", SecretaryUtil.getRobotName());
		// Names are cut to their first ten characters, counted as characters rather than bytes: 12
		// Latin letters keep 10, and 11 Chinese characters keep 10.
		save(SettingEditActivityRobot.class, R.id.settings_edit_text_robot, "abcdefghijKL");
		assertEquals("abcdefghij", SecretaryUtil.getRobotName());
		// An empty user name leaves the stored name as 公主.
		save(SettingEditActivityUser.class, R.id.settings_edit_text_user, "");
		assertEquals("公主", SecretaryUtil.getUserName());
		save(SettingEditActivityUser.class, R.id.settings_edit_text_user, "一二三四五六七八九十壹");
		assertEquals("一二三四五六七八九十", SecretaryUtil.getUserName());
		// Back closes the edit screen without saving. Its field was already filled with the stored
		// name.
		Activity back = Robolectric.buildActivity(SettingEditActivityUser.class).setup().get();
		tap(back, "返回");
		assertTrue(back.isFinishing());
		assertEquals("一二三四五六七八九十", text(back, R.id.settings_edit_text_user));
	}
}
