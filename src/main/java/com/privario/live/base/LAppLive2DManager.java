package com.privario.live.base;

import android.app.Activity;
import android.media.AudioAttributes;
import android.media.SoundPool;

import com.lannelix.koz.R;
import com.privario.app.apputils.SecretaryUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Drives the character view: which costume it wears, which background it stands over, and the
 * mood sounds.
 */
public class LAppLive2DManager {
	/**
	 * Indexed by the stored background number, so it holds backgrounds 0 to 6; a larger number
	 * throws.
	 */
	private static final int[] BACK_IMAGES = { R.drawable.bg00, R.drawable.bg01,
			R.drawable.bg02, R.drawable.bg03, R.drawable.bg04, R.drawable.bg05,
			R.drawable.bg06 };
	private static final String[] SOUNDS = { "sound_normal", "sound_happy", "sound_unhappy" };

	private LAppView view;
	private SoundPool soundPool;
	private Map<String, Integer> soundIds = new HashMap<String, Integer>();

	/**
	 * Must run before any other method, since they all use view or soundPool.
	 */
	public LAppView createView(Activity activity) {
		view = new LAppView(activity, this);
		// One stream, so at most one mood sound plays at a time.
		soundPool = new SoundPool.Builder().setMaxStreams(1)
				.setAudioAttributes(new AudioAttributes.Builder()
						.setUsage(AudioAttributes.USAGE_GAME).build()).build();
		for (String name : SOUNDS) {
			// Sounds are found by raw resource name, so the names in SOUNDS must match files in
			// res/raw.
			int resId = activity.getResources().getIdentifier(name, "raw",
					activity.getPackageName());
			soundIds.put(name, soundPool.load(activity, resId, 1));
		}
		return view;
	}

	/**
	 * num is the costume number; it is remembered as the current costume and the view loads its
	 * model on the next frame.
	 */
	public void changeModel(int num) {
		// Stored first so the reload reads the new number.
		SecretaryUtil.setCurrentClothes(num);
		view.reloadModel();
	}

	public void changeBackground(int num) {
		SecretaryUtil.setCurrentBg(num);
		view.invalidate();
	}

	public int getBackImageId() {
		return BACK_IMAGES[SecretaryUtil.getCurrentBg()];
	}

	public void soundEvent(String name) {
		// A name not in SOUNDS plays nothing.
		Integer soundId = soundIds.get(name);
		if (soundId != null) {
			soundPool.play(soundId, 1f, 1f, 1, 0, 1f);
		}
	}

	public void onResume() {
		view.onResume();
	}

	public void onPause() {
		view.onPause();
	}
}
