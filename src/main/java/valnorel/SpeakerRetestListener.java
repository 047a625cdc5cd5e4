/*
 * Click handler for the speaker retest button. It turns speaker use on, resets the progress text
 * to test 0, empties the result list and restarts the test. It then hides the retest buttons and
 * shows the duration text and progress bar again.
 */
package valnorel;

import android.view.View;

import com.valnorel.audiolatency.app.R;
import com.valnorel.audiolatency.ui.ResultActivity;

public class SpeakerRetestListener implements View.OnClickListener {

	final ResultActivity activity;
	
	public SpeakerRetestListener(ResultActivity resultActivity) {
		activity = resultActivity;
	}
	
	@Override
	public void onClick(View v) {
		// Set before restartTest, because startTest reads this flag to decide whether to turn the
		// speakerphone on.
		ResultActivity.setUseSpeaker(activity, true);
		
		ResultActivity.getResultText(activity).setText(activity.getString(R.string.progress_dialog_msg, 0));
		ResultActivity.getAdapter(activity).clear();
		ResultActivity.restartTest(activity);
		
		ResultActivity.getNewTestLayout(activity).setVisibility(View.GONE);
		ResultActivity.getDurationText(activity).setVisibility(View.VISIBLE);
		ResultActivity.getProgressBar(activity).setVisibility(View.VISIBLE);
	}
}
