/*
 * Drives the memory search screen under Robolectric against the test server. Memories are taught
 * first, then searched for, listed, and deleted through each row's confirm dialog, with a toast
 * checked for each outcome. The helpers build a fresh screen for every search and read or click
 * rows through views taken from the list's adapter.
 */
package com.privario.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.lannelix.koz.R;
import com.privario.app.activity.SearchMemoryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SearchMemoryTest extends KozTestBase {

	private static SearchMemoryActivity search(String question) {
		SearchMemoryActivity screen = Robolectric.buildActivity(SearchMemoryActivity.class).setup().get();
		type(screen, R.id.settings_edit_text, question);
		tap(screen, "搜索");
		return screen;
	}

	private static ListView list(SearchMemoryActivity screen) {
		return (ListView) screen.findViewById(R.id.list_memory);
	}

	/**
	 * Clicking a row opens a confirm dialog, and its positive button sends the delete. Idling the
	 * main looper then runs the work posted back to the screen.
	 */
	private static void deleteRow(ListView list, int position) {
		list.getAdapter().getView(position, null, list).performClick();
		latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void taughtMemoriesAreFoundAndDeleted() {
		// Both memories are taught in traditional characters. Rows show the question and answer in
		// simplified ones, with the expression named after the radio button that was chosen.
		teach("今天天氣好嗎", "天氣很好", R.id.radioButtonHappy);
		teach("明天天氣呢", "會下雨", R.id.radioButtonUnhappy);
		SearchMemoryActivity screen = search("天氣");
		idleUntil(() -> list(screen).getAdapter().getCount() == 2);
		assertEquals(View.VISIBLE, list(screen).getVisibility());
		assertEquals("問句：今天天气好吗\n答句：天气很好\n表情：開心",
				text(list(screen).getAdapter().getView(0, null, list(screen)), R.id.lb_title));

		ShadowToast.reset();
		// Deleting row 0 leaves only the second memory, which moves up to row 0.
		deleteRow(list(screen), 0);
		idleUntil(() -> list(screen).getAdapter().getCount() == 1);
		assertEquals("刪除成功", toastText());
		assertEquals("問句：明天天气呢\n答句：会下雨\n表情：不開心",
				text(list(screen).getAdapter().getView(0, null, list(screen)), R.id.lb_title));
	}

	@Test
	public void noHitsHideTheList() {
		// A search with no hits hides the list rather than showing it empty.
		SearchMemoryActivity screen = search("沒有教過");
		idleUntil(() -> list(screen).getVisibility() == View.GONE);
	}

	@Test
	public void deletingAGoneMemoryFails() {
		teach("再見", "拜拜", R.id.radioButtonNormal);
		SearchMemoryActivity screen = search("再");
		idleUntil(() -> list(screen).getAdapter().getCount() == 1);
		// This row view is kept from before the delete, so clicking it later targets a memory the
		// server no longer has. That second delete ends with the failure toast.
		View row = list(screen).getAdapter().getView(0, null, list(screen));
		deleteRow(list(screen), 0);
		idleUntil(() -> list(screen).getVisibility() == View.GONE);
		ShadowToast.reset();
		row.performClick();
		latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idleUntil(() -> ShadowToast.getLatestToast() != null);
		assertEquals("刪除失敗", toastText());
	}

	@Test
	public void searchingNeedsTextAndNetwork() {
		// The empty-text toast is checked without idling, so that check happens on the tap itself,
		// ahead of any network use.
		SearchMemoryActivity screen = search("");
		assertEquals("請輸入要查找的問句~", toastText());
		// With no active network, a valid search stops at the not-connected toast.
		shadowOf((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		type(screen, R.id.settings_edit_text, "天氣");
		tap(screen, "搜索");
		assertEquals("網絡未連接", toastText());
	}
}
