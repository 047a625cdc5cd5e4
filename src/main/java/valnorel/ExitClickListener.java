/*
 * Click handler that closes the start screen by calling finish on the StartActivity it was given.
 */
package valnorel;

import android.view.View;

import com.valnorel.audiolatency.ui.StartActivity;

public class ExitClickListener implements View.OnClickListener {
	
	final StartActivity startActivity;
	
	public ExitClickListener(StartActivity activity) {
		startActivity = activity;
	}
	
	@Override
	public void onClick(View v) {
		startActivity.finish();
	}

}
