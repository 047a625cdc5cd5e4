/*
 * start follows the same path as a launch: it waits for the splash thread's intent, shows the
 * start screen, then can click Start. show builds each activity, idles the looper and prints the
 * visible view tree.
 */
package com.valnorel.audiolatency;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.valnorel.audiolatency.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a phone's launcher would, with Robolectric as the host, and prints each screen
 * it shows. Run by name, outside the normal test run (see README): with -Dspeaker=true or false it
 * then presses Start with the speaker box set so, and prints the result screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity splash = show(launch);

		Intent next = null;
		// There is no time limit, unlike in LaunchTest, so this waits as long as the splash takes.
		while(next == null) {
			Thread.sleep(100);
			next = shadowOf(splash).getNextStartedActivity();
		}
		System.out.println("splash finished: " + splash.isFinishing());
		Activity start = show(next);

		// Without the property, the run ends after printing the start screen.
		String speaker = System.getProperty("speaker");
		if(speaker != null) {
			((CheckBox) start.findViewById(R.id.use_speaker)).setChecked(Boolean.parseBoolean(speaker));
			// parseBoolean above treats anything but a case-insensitive "true" as false.
			start.findViewById(R.id.startButton).performClick();
			show(shadowOf(start).getNextStartedActivity());
		}
	}

	private static Activity show(Intent intent) throws ClassNotFoundException {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		// Idling first lets the results posted during creation fill the list before it is printed.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("== " + type.getSimpleName());
		print(activity.getWindow().getDecorView(), false);
		return activity;
	}

	private static void print(View view, boolean inRow) {
		// A hidden view skips its whole subtree.
		if(view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Checked before ViewGroup because a ListView is one. Rows come from the adapter, so every
		// row prints even if none has been laid out.
		if(view instanceof ListView) {
			ListView list = (ListView) view;
			for(int i = 0; i < list.getAdapter().getCount(); i++) {
				System.out.print("  row:");
				print(list.getAdapter().getView(i, null, list), true);
				System.out.println();
			}
		} else if(view instanceof ViewGroup) {
			for(int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), inRow);
			}
		} else if(view instanceof CheckBox) {
			System.out.println((((CheckBox) view).isChecked() ? "[x] " : "[ ] ") + ((CheckBox) view).getText());
		} else if(view instanceof TextView) {
			// Newlines become spaces so that a row stays on one line. Inside a row, texts are
			// separated by spaces, and the println after each row ends its line.
			String text = ((TextView) view).getText().toString().replace('\n', ' ');
			System.out.print(inRow ? " " + text : text + "\n");
		}
	}
}
