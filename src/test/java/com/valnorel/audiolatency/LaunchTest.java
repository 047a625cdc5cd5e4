/*
 * Robolectric tests of the first two screens. The manifest's launcher hands over to StartActivity
 * on its own, and StartActivity either starts ResultActivity with the speaker box's state or
 * finishes.
 */
package com.valnorel.audiolatency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.valnorel.audiolatency.app.R;
import com.valnorel.audiolatency.ui.ResultActivity;
import com.valnorel.audiolatency.ui.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void splashHandsOverToStartScreen() throws Exception {
		ValnorelALBApp app = (ValnorelALBApp) RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The launcher class comes from the manifest's launch intent, so the test follows whatever
		// activity is declared there.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();

		Intent next = null;
		// SplashThread is a real thread, so the test polls every 100 ms for up to 10 s instead of
		// idling a looper.
		for(int waited = 0; next == null && waited < 10000; waited += 100) {
			Thread.sleep(100);
			next = shadowOf(splash).getNextStartedActivity();
		}
		assertNotNull(next);
		assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void startPassesTheSpeakerBox() {
		// A fresh activity is built for each box state, so both ticked and unticked are checked.
		for(boolean ticked : new boolean[] { false, true }) {
			StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
			((CheckBox) start.findViewById(R.id.use_speaker)).setChecked(ticked);
			start.findViewById(R.id.startButton).performClick();

			Intent next = shadowOf(start).getNextStartedActivity();
			assertEquals(ResultActivity.class.getName(), next.getComponent().getClassName());
			// Defaulting to !ticked makes a missing extra fail the assertion in either state.
			assertEquals(ticked, next.getBooleanExtra("use_speaker", !ticked));
		}
	}

	@Test
	public void exitFinishesStartScreen() {
		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		assertFalse(start.isFinishing());
		start.findViewById(R.id.exitButton).performClick();
		assertTrue(start.isFinishing());
	}
}
