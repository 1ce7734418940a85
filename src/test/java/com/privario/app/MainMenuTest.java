/*
 * Tests the main screen's menu: daily packs, costumes, backgrounds, food and the memory menu with
 * its daily teaching limit, all driven through the dialogs' list rows. Purchases that must be
 * confirmed go through an alert whose positive button confirm presses. Each test begins from the
 * first-start values of 100 gold and 50 goodwill unless it sets others, and works out the gold and
 * goodwill each step leaves. Choices are also checked to survive into a newly started
 * MainActivity.
 */
package com.privario.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.lannelix.koz.R;
import com.privario.app.activity.MainActivity;
import com.privario.app.activity.SearchMemoryActivity;
import com.privario.app.activity.TeachingActivity;
import com.privario.app.apputils.SecretaryUtil;
import com.privario.app.apputils.StringManager;
import com.privario.app.widget.NotesDialog;
import com.privario.app.widget.PresentChooseDialog;
import com.privario.live.base.LAppDefine;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MainMenuTest extends KozTestBase {

	private static Dialog open(MainActivity main, int button) {
		tap(main, button);
		return latestDialog();
	}

	private static Button button(Dialog dialog, int position, int id) {
		// Each call rebinds the row, so a label read after a click shows the new state.
		return (Button) row(dialog, position).findViewById(id);
	}

	private static void confirm() {
		// Presses the newest alert's positive button, then idles so the alert or dialog that
		// follows is showing.
		latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static int texture(int costume) throws Exception {
		// The texture's top-left pixel is the colour the view's centre is compared against.
		return BitmapFactory.decodeStream(RuntimeEnvironment.getApplication().getAssets()
				.open(LAppDefine.TEXTURE_PATHS[costume])).getPixel(0, 0);
	}

	private static int background(MainActivity main, int drawable) {
		return BitmapFactory.decodeResource(main.getResources(), drawable).getPixel(0, 0);
	}

	@Test
	public void theMenuOpensTheNotesAndBackClosesThem() {
		MainActivity main = startMain();
		// The menu container is two levels above the information button and starts hidden.
		View menu = (View) main.findViewById(R.id.imageButtonInformation).getParent().getParent();
		assertEquals(View.GONE, menu.getVisibility());
		// The menu is opened by tapping the button labelled with this word.
		tap(main, "選單");
		assertEquals(View.VISIBLE, menu.getVisibility());
		Dialog notes = open(main, R.id.imageButtonInformation);
		assertTrue(notes instanceof NotesDialog && notes.isShowing());
		notes.findViewById(R.id.btn_back).performClick();
		assertFalse(notes.isShowing());
	}

	@Test
	public void aFinishedPackIsClaimedOnce() {
		MainActivity main = startMain();
		Dialog packs = open(main, R.id.imageButtonPresent);
		assertEquals("每日登錄禮包\n內含500金幣", text(row(packs, 0), R.id.lb_explain));
		button(packs, 0, R.id.btn_draw).performClick();
		// Claiming the login pack adds 500 to 100, which gives 600, and relabels its button as
		// claimed.
		assertEquals(600, SecretaryUtil.getGold());
		assertEquals("金幣+500", toastText());
		assertEquals("已領取", button(packs, 0, R.id.btn_draw).getText().toString());
		// A second click on a claimed pack pays nothing more.
		button(packs, 0, R.id.btn_draw).performClick();
		assertEquals(600, SecretaryUtil.getGold());

		assertEquals("未完成", button(packs, 1, R.id.btn_draw).getText().toString());
		// Pack 1's task is not done, so the click shows an alert and pays nothing.
		button(packs, 1, R.id.btn_draw).performClick();
		assertEquals("您還沒有完成相應的任務哦~", alertMessage());
		assertEquals(600, SecretaryUtil.getGold());
	}

	@Test
	public void aBoughtCostumeIsWornAndRemembered() throws Exception {
		// 600 gold is enough for the 500-gold costume in row 1 and leaves 100.
		SecretaryUtil.setGold(600);
		MainActivity main = startMain();
		Dialog costumes = open(main, R.id.imageButtonCostume);
		// Row 0 is the costume being worn.
		assertEquals("使用中", button(costumes, 0, R.id.btn_buy).getText().toString());
		assertEquals("購買\n500金幣", button(costumes, 1, R.id.btn_buy).getText().toString());
		button(costumes, 1, R.id.btn_buy).performClick();
		confirm();
		assertEquals("購買成功", alertMessage());
		assertEquals(100, SecretaryUtil.getGold());
		// Buying also adds 50 goodwill: 50 becomes 100.
		assertEquals(100, SecretaryUtil.getGoodwill());
		assertTrue(SecretaryUtil.isOwned("costume_02"));

		// Once the costume is owned, the same button wears it: the dialog closes, the current
		// costume becomes 2 and the clothes task is marked done.
		button(costumes, 1, R.id.btn_buy).performClick();
		assertFalse(costumes.isShowing());
		assertEquals(2, SecretaryUtil.getCurrentClothes());
		assertEquals(0, SecretaryUtil.getPresentState("chothes_task"));
		// The centre now matches costume 2's texture, so the view has reloaded its model.
		assertEquals(texture(2), pixel(main, 0.5f, 0.5f));

		MainActivity again = startMain();
		// A newly started main screen wears the stored costume and marks it in use.
		assertEquals(texture(2), pixel(again, 0.5f, 0.5f));
		assertEquals("使用中", button(open(again, R.id.imageButtonCostume), 1, R.id.btn_buy)
				.getText().toString());
	}

	@Test
	public void costumesNeedGoldHeartsAndFood() {
		MainActivity main = startMain();
		Dialog costumes = open(main, R.id.imageButtonCostume);
		// With only 100 gold, the 500-gold costume is refused after confirming and stays unowned.
		button(costumes, 1, R.id.btn_buy).performClick();
		confirm();
		assertEquals("您的金幣值不足~", alertMessage());
		assertEquals(100, SecretaryUtil.getGold());
		assertFalse(SecretaryUtil.isOwned("costume_02"));
		// Confirming the refusal opens the present packs dialog.
		confirm();
		assertTrue(latestDialog() instanceof PresentChooseDialog && latestDialog().isShowing());

		SecretaryUtil.ownCostume("costume_05");
		// Row 2 is refused for too little goodwill, and the costume worn stays 0.
		button(costumes, 2, R.id.btn_buy).performClick();
		assertEquals("您的好感度還沒有達到相應的要求哦~繼續努力吧O(∩_∩)O~", alertMessage());
		assertEquals(0, SecretaryUtil.getCurrentClothes());

		hungry();
		// When hungry, the costume button speaks a hungry line instead of opening the list.
		tap(main, R.id.imageButtonCostume);
		assertTrue(HUNGRY.contains(speech()));
	}

	@Test
	public void aBoughtBackgroundIsUsedAndRemembered() {
		MainActivity main = startMain();
		Dialog backgrounds = open(main, R.id.imageButtonBg);
		button(backgrounds, 1, R.id.btn_buy).performClick();
		confirm();
		// Background row 1 costs 20, so 100 becomes 80, and goodwill stays at 50.
		assertEquals(80, SecretaryUtil.getGold());
		assertEquals(50, SecretaryUtil.getGoodwill());
		// The second tap uses the owned background: current background 1, the background task
		// done, and bg01 drawn behind the character.
		button(backgrounds, 1, R.id.btn_buy).performClick();
		assertEquals(1, SecretaryUtil.getCurrentBg());
		assertEquals(0, SecretaryUtil.getPresentState("bg_task"));
		assertEquals(background(main, R.drawable.bg01), pixel(main, 0.1f, 0.1f));

		MainActivity again = startMain();
		// A newly started main screen draws the stored background.
		assertEquals(background(again, R.drawable.bg01), pixel(again, 0.1f, 0.1f));
	}

	@Test
	public void aMealFeedsOnlyWhenHungry() {
		MainActivity main = startMain();
		Dialog food = open(main, R.id.imageButtonFood);
		// A character who is not hungry refuses food with a line, and no gold is spent.
		button(food, 0, R.id.btn_buy).performClick();
		assertTrue(Arrays.asList(StringManager.WORDS_NOT_HUNGRY_00, StringManager.WORDS_NOT_HUNGRY_01,
				StringManager.WORDS_NOT_HUNGRY_02).contains(speech()));
		assertEquals(100, SecretaryUtil.getGold());

		hungry();
		open(main, R.id.imageButtonFood);
		button(food, 2, R.id.btn_buy).performClick();
		assertTrue(Arrays.asList(StringManager.WORDS_FULL_00, StringManager.WORDS_FULL_01,
				StringManager.WORDS_FULL_02).contains(speech()));
		// When hungry, row 2 costs 20 and gives 20 goodwill: gold 100 becomes 80, goodwill 50
		// becomes 70; it also marks the food task done and ends hunger.
		assertEquals(80, SecretaryUtil.getGold());
		assertEquals(70, SecretaryUtil.getGoodwill());
		assertEquals(0, SecretaryUtil.getPresentState("food_task"));
		assertFalse(SecretaryUtil.isHungryStatus());
	}

	@Test
	public void potionAndGoodwillPackCostGold() {
		MainActivity main = startMain();
		Dialog food = open(main, R.id.imageButtonFood);
		// Row 3 needs no confirming, costs 10 (100 becomes 90) and makes the character drunk.
		button(food, 3, R.id.btn_buy).performClick();
		assertTrue(SecretaryUtil.isDrunkStatus());
		assertEquals(90, SecretaryUtil.getGold());

		button(food, 4, R.id.btn_buy).performClick();
		// Row 4 is confirmed first and needs 100 gold; 90 is refused and goodwill stays 50.
		confirm();
		assertEquals("您的金幣值不足~", alertMessage());
		assertEquals(50, SecretaryUtil.getGoodwill());

		SecretaryUtil.setGold(100);
		button(food, 4, R.id.btn_buy).performClick();
		// With exactly 100 gold it is bought: gold falls to 0, and goodwill goes from 50 to 100.
		confirm();
		assertEquals(0, SecretaryUtil.getGold());
		assertEquals(100, SecretaryUtil.getGoodwill());
		assertEquals("好感度+50", toastText());
	}

	@Test
	public void theMemoryMenuOpensTeachingAndSearch() {
		MainActivity main = startMain();
		tap(main, R.id.imageButtonMemory);
		AlertDialog menu = latestAlert();
		// Item 0 of the memory menu opens teaching and item 1 opens search.
		shadowOf(menu).clickOnItem(0);
		assertEquals(TeachingActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		tap(main, R.id.imageButtonMemory);
		shadowOf(latestAlert()).clickOnItem(1);
		assertEquals(SearchMemoryActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void teachingStopsAtTheDailyLimit() {
		MainActivity main = startMain();
		// At two teachings today, teaching still opens.
		SecretaryUtil.plusTeachTimes();
		SecretaryUtil.plusTeachTimes();
		tap(main, R.id.imageButtonMemory);
		shadowOf(latestAlert()).clickOnItem(0);
		assertTrue(shadowOf(main).getNextStartedActivity() != null);

		// The third reaches the daily limit of three: an alert is shown and no screen starts.
		SecretaryUtil.plusTeachTimes();
		tap(main, R.id.imageButtonMemory);
		shadowOf(latestAlert()).clickOnItem(0);
		assertEquals("今天的添加次數已達到最大值，明天再繼續吧~", alertMessage());
		assertNull(shadowOf(main).getNextStartedActivity());

		hungry();
		// When hungry, the memory button speaks a hungry line instead of opening its menu.
		tap(main, R.id.imageButtonMemory);
		assertTrue(HUNGRY.contains(speech()));
	}
}
