/*
 * Tests start-up: the welcome screen passing to the main screen only once it is drawn, the
 * first-start defaults shown on the main screen, the character view drawing the background with
 * the costume over it, and the daily reset on the first start of a new day. Each test reads stored
 * values through SecretaryUtil and checks the views and toasts the user would see.
 */
package com.privario.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.RatingBar;

import com.lannelix.koz.R;
import com.privario.app.activity.MainActivity;
import com.privario.app.activity.WelcomeActivity;
import com.privario.app.apputils.PhoneUtil;
import com.privario.app.apputils.SecretaryUtil;
import com.privario.live.base.LAppDefine;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class LaunchTest extends KozTestBase {

	@Test
	public void welcomeFadesInThenOpensTheMainScreen() {
		ActivityController<WelcomeActivity> controller = Robolectric
				.buildActivity(WelcomeActivity.class).create().start().resume();
		WelcomeActivity welcome = controller.get();
		// While the welcome screen is only resumed nothing has been started; the hand-off waits
		// until it is made visible.
		assertNull(shadowOf(welcome).peekNextStartedActivity());
		controller.visible(); // the fade runs as the screen is drawn
		Intent next = shadowOf(welcome).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(welcome.isFinishing());
	}

	@Test
	public void firstStartShowsTheMainScreen() {
		ActivityController<MainActivity> controller = Robolectric
				.buildActivity(MainActivity.class).create().start().resume();
		MainActivity main = controller.get();
		// A first start sets default names, owns costume_00 and bg_00, gives 100 gold and grants
		// 50 goodwill, which the toast reports.
		assertEquals("koko", SecretaryUtil.getRobotName());
		assertEquals("公主", SecretaryUtil.getUserName());
		assertFalse(SecretaryUtil.isHungryStatus());
		assertTrue(SecretaryUtil.isOwned("costume_00") && SecretaryUtil.isOwned("bg_00"));
		assertEquals("好感度+50", toastText());
		assertEquals("100", text(main, R.id.lb_gold));
		// The 50 goodwill appears on the small rating bar as 0.5.
		assertEquals(0.5f, ((RatingBar) main.findViewById(R.id.small_ratingbar)).getRating(), 0);

		View mask = main.findViewById(R.id.img_mask);
		// The mask covers the screen until the activity becomes visible.
		assertEquals(View.VISIBLE, mask.getVisibility());
		controller.visible();
		assertEquals(View.GONE, mask.getVisibility());

		tap(main, R.id.lb_gold);
		// Tapping the gold label or the goodwill area shows an alert with the current value.
		assertEquals("您的當前金幣為：100", alertMessage());
		tap(main, R.id.rl_goodwill);
		assertEquals("您的當前好感度為：50", alertMessage());
	}

	@Test
	public void characterStandsOverTheCurrentBackground() throws Exception {
		MainActivity main = startMain();
		// The top-left area must show bg00's colour and the centre the costume_00 texture's
		// colour, so the background is drawn and the model is drawn over it.
		assertEquals(BitmapFactory.decodeResource(main.getResources(), R.drawable.bg00).getPixel(0, 0),
				pixel(main, 0.1f, 0.1f));
		assertEquals(BitmapFactory.decodeStream(RuntimeEnvironment.getApplication().getAssets()
				.open(LAppDefine.TEXTURE_PATHS[0])).getPixel(0, 0), pixel(main, 0.5f, 0.5f));
	}

	@Test
	public void aNewDayResetsTheDailyTasksOnce() {
		// A past login date makes this start count as a new day.
		PhoneUtil.saveInt("login_date", 20000101);
		PhoneUtil.saveInt("teach_times", 3);
		PhoneUtil.saveInt("food_task", 1);
		PhoneUtil.saveInt("login_task", 1);
		SecretaryUtil.setGoodwill(100);
		startMain();
		assertEquals(0, SecretaryUtil.getTeachTimes());
		assertEquals(-1, SecretaryUtil.getPresentState("food_task"));
		assertEquals(0, SecretaryUtil.getPresentState("login_task"));
		// The new day clears teach_times, sets food_task to -1 (not done) and login_task to 0
		// (done but not claimed), and adds 50 goodwill: 100 becomes 150.
		assertEquals(150, SecretaryUtil.getGoodwill());

		ShadowToast.reset();
		startMain();
		// A second start on the same day adds no goodwill and shows no toast.
		assertEquals(150, SecretaryUtil.getGoodwill());
		assertNull(ShadowToast.getLatestToast());
	}
}
