/*
 * Checks the app's rules by calling the static helpers directly, with no screen: registration and
 * gold, daily task rewards, goodwill hearts, the hunger and potion timers, hex-stored preferences
 * and request signing. Each test starts from the state KozTestBase prepares, in which a user is
 * already registered and holds 100 gold, so every expected number is counted from there.
 */
package com.privario.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.privario.app.apputils.AppApplication;
import com.privario.app.apputils.CommonUtil;
import com.privario.app.apputils.Constants;
import com.privario.app.apputils.PhoneUtil;
import com.privario.app.apputils.SecretaryUtil;
import com.privario.framework.Sign;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

public class RulesTest extends KozTestBase {

	@Test
	public void registrationStoresAUserIdAndGivesGold() {
		String first = SecretaryUtil.getUserId();
		assertFalse(CommonUtil.isEmpty(first));
		assertEquals(100, SecretaryUtil.getGold());
		// Asking for the status again sets off a second registration, which runs in the
		// background. The test waits until a different user id is stored, and the gold then holds
		// a further 100 on top of the first.
		PhoneUtil.getStatus("again");
		idleUntil(() -> !first.equals(SecretaryUtil.getUserId()));
		assertEquals(200, SecretaryUtil.getGold());
	}

	@Test
	public void goldNeverGoesBelowZero() {
		// A spend larger than the balance is refused and leaves the balance as it was (101 against
		// 100 gives false, still 100). Spending exactly the balance is allowed and leaves 0.
		assertFalse(SecretaryUtil.minusGold(101));
		assertEquals(100, SecretaryUtil.getGold());
		assertTrue(SecretaryUtil.minusGold(100));
		assertEquals(0, SecretaryUtil.getGold());
	}

	@Test
	public void aTaskIsDoneOnceAndClaimedOnce() {
		// Task states traced here: -1 is not done (drawing gives nothing, gold stays 100), 0 is
		// done but unclaimed, and 1 is claimed. The first draw after finishing adds 200 (100 to
		// 300). The second finish and draw change neither the state nor the gold.
		SecretaryUtil.resetDailyTask();
		SecretaryUtil.drawPresent("food_task");
		assertEquals(-1, SecretaryUtil.getPresentState("food_task"));
		assertEquals(100, SecretaryUtil.getGold());
		SecretaryUtil.taskFinish("food_task");
		assertEquals(0, SecretaryUtil.getPresentState("food_task"));
		SecretaryUtil.drawPresent("food_task");
		SecretaryUtil.taskFinish("food_task");
		SecretaryUtil.drawPresent("food_task");
		assertEquals(1, SecretaryUtil.getPresentState("food_task"));
		assertEquals(300, SecretaryUtil.getGold());
	}

	@Test
	public void heartsStepWithGoodwill() {
		// Each pair is goodwill and the hearts it should show, taken on both sides of the tested
		// boundaries. Below 300 the bands are 50 wide (49 gives 0, 50 gives 5). Above that they
		// widen: 300 and 399 both give 30.
		int[][] steps = { { 49, 0 }, { 50, 5 }, { 299, 25 }, { 300, 30 }, { 399, 30 },
				{ 400, 35 }, { 649, 40 }, { 650, 45 }, { 799, 45 }, { 800, 50 } };
		for (int[] step : steps) {
			SecretaryUtil.setGoodwill(step[0]);
			assertEquals("goodwill " + step[0], step[1], SecretaryUtil.getGoodwillHeart());
		}
		SecretaryUtil.setGoodwill(30);
		// Goodwill is held at 0 rather than going negative: 30 minus 50 leaves 0, not -20.
		SecretaryUtil.minusGoodwill(50);
		assertEquals(0, SecretaryUtil.getGoodwill());
	}

	@Test
	public void hungerComesAfterEightHoursAndThePotionLastsTheHour() {
		int now = CommonUtil.getCurrentTime();
		// CommonUtil.getCurrentTime counts in the same units as the eight-step hunger limit. A
		// meal 7 units ago is not yet hunger; 8 units ago is.
		PhoneUtil.saveInt("food_time", now - 7);
		assertFalse(SecretaryUtil.isHungryStatus());
		PhoneUtil.saveInt("food_time", now - 8);
		assertTrue(SecretaryUtil.isHungryStatus());
		// Status codes as asserted: "2" hungry, "1" under the potion, "0" normal. Feeding first
		// clears hunger, so only the potion decides the next two results.
		assertEquals("2", SecretaryUtil.getStatus());

		SecretaryUtil.setFoodTime();
		assertFalse(SecretaryUtil.isDrunkStatus());
		SecretaryUtil.setDrunkTime();
		assertEquals("1", SecretaryUtil.getStatus());
		// Moving the potion's start one unit back ends its effect, and the status returns to "0".
		PhoneUtil.saveInt("drunk_time", now - 1);
		assertEquals("0", SecretaryUtil.getStatus());
	}

	@Test
	public void preferencesAreStoredAsHex() {
		assertTrue(PhoneUtil.saveString("user_name", "公主"));
		SharedPreferences stored = AppApplication.getAppContext()
				.getSharedPreferences(Constants.APP_SP, Context.MODE_PRIVATE);
		// The key and the value are both written to the APP_SP preferences as uppercase hex of
		// their bytes. Reading the raw file therefore needs the hex key, and loadString decodes
		// the value back.
		assertEquals("E585ACE4B8BB", stored.getString("757365725F6E616D65", null));
		assertEquals("公主", PhoneUtil.loadString("user_name"));
		// A value of only blank space is refused with false, and the stored name is kept.
		assertFalse(PhoneUtil.saveString("user_name", " "));
		assertEquals("公主", PhoneUtil.loadString("user_name"));
		// Missing keys give null for strings and 0 for ints.
		assertNull(PhoneUtil.loadString("robot_name"));
		assertEquals(0, PhoneUtil.loadInt("teach_times"));
	}

	@Test
	public void theSignCoversEveryParameterAndTheKey() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("question", "你好");
		params.put("user_id", "7");
		String sign = Sign.buildParams(params, "6B6579");
		// The same parameters give the same sign whatever the map's iteration order. Changing the
		// key or any single value changes the sign.
		assertEquals(sign, Sign.buildParams(new TreeMap<String, Object>(params), "6B6579"));
		assertNotEquals(sign, Sign.buildParams(params, "6B6578"));
		params.put("user_id", "8");
		assertNotEquals(sign, Sign.buildParams(params, "6B6579"));
	}
}
