/*
 * Runs the start-up path under Robolectric and reports what the main screen ends up showing, with
 * no assertions. Each screen is built from the class named in an intent, the launch intent first
 * and then the one the welcome screen starts, so a change to the launcher or to where it leads is
 * followed without editing this code.
 */
package com.privario.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.RatingBar;
import android.widget.Toast;

import com.lannelix.koz.R;
import com.privario.app.apputils.SecretaryUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts koz as its host would: the launcher that the manifest names, then the screen it opens.
 * Prints what the main screen shows and writes its picture to target/koz-main.png. Run it with
 * mvn test -Dtest=KozStart.
 */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class KozStart extends KozTestBase {

	@Test
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity welcome = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
		// Moves the main looper's clock on by 1.5 s, so the welcome screen's pending work,
		// including starting the next screen, has run before its intent is read.
		ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
		Intent next = shadowOf(welcome).getNextStartedActivity();
		Activity main = Robolectric.buildActivity(activityClass(next), next).setup().get();
		// Another 4 s of looper time lets the main screen's delayed work run before anything is
		// printed.
		ShadowLooper.idleMainLooper(4000, TimeUnit.MILLISECONDS);

		System.out.println("screen:   " + main.getClass().getSimpleName()
				+ (welcome.isFinishing() ? " (welcome finished)" : ""));
		System.out.println("gold:     " + text(main, R.id.lb_gold));
		System.out.println("hearts:   "
				+ ((RatingBar) main.findViewById(R.id.small_ratingbar)).getRating());
		System.out.println("names:    " + SecretaryUtil.getRobotName() + ", "
				+ SecretaryUtil.getUserName());
		// Lists every toast shown since the application started, read through the custom toast
		// layout's text view.
		for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
			System.out.println("toast:    " + text(toast.getView(), R.id.tvTextToast));
		}
		View root = main.getWindow().getDecorView();
		// setup has laid out the window at the configured 360x640 dp and xhdpi, which is 2x, so
		// the bitmap is 720x1280 pixels and never zero-sized.
		Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(),
				Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(picture));
		File png = new File("target/koz-main.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("picture:  " + png.getAbsolutePath());
	}

	private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
		// Loads the class the intent's component names; asSubclass throws ClassCastException if
		// that class is not an Activity.
		return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
	}
}
