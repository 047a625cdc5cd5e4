/*
 * Thread that waits about two seconds in 100 ms steps, then opens StartActivity in a new task and
 * finishes the splash screen. The finally block means an interrupt cuts the wait short but still
 * leads on to the start screen.
 */
package valnorel;

import android.content.Intent;

import com.valnorel.audiolatency.ui.SplashScreenActivity;
import com.valnorel.audiolatency.ui.StartActivity;

public class SplashThread extends Thread {
	
	final SplashScreenActivity splashActivity;
	
	public SplashThread(SplashScreenActivity activity) {
		splashActivity = activity;
	}
	
	@Override
	public void run() {
		int waited = 0;
		try {
			while (waited < 2000) {
				sleep(100);
				waited += 100;
			}
		} catch(InterruptedException e) {
			// do nothing
		} finally {
			Intent i = new Intent(splashActivity.getApplicationContext(),
					StartActivity.class);
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			splashActivity.startActivity(i);
			splashActivity.finish();
		}
	}
}
