/*
 * Handler that turns the engine's progress messages into screen updates for one ResultActivity. It
 * reads only msg.what, and msg.obj when that is 1; any other value is ignored.
 */
package valnorel;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.valnorel.audiolatency.app.R;
import com.valnorel.audiolatency.model.TestInfo;
import com.valnorel.audiolatency.ui.ResultActivity;

public class ResultHandler extends Handler {
	
	final ResultActivity activity;
	
	public ResultHandler(ResultActivity resultActivity) {
		activity = resultActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		
		TestInfo testInfo;
		
		switch(msg.what) {
		// Progress message: obj must be a TestInfo. The heading shows that test's number, and the
		// test is added as a new row.
		case 1:
			testInfo = (TestInfo) msg.obj;
			ResultActivity.getResultText(activity).setText(activity.getString(R.string.progress_dialog_msg, testInfo.getTestNumber()));
			ResultActivity.getAdapter(activity).add(testInfo);
			break;
		// Finishing message: the progress views are hidden, the retest buttons are shown, the
		// verdict text is set and the speakerphone is turned off if it was used.
		case 2:
			ResultActivity.getProgressBar(activity).setVisibility(View.GONE);
			ResultActivity.getDurationText(activity).setVisibility(View.GONE);
			ResultActivity.getNewTestLayout(activity).setVisibility(View.VISIBLE);
			
			String resultMsg = ResultActivity.getResultMessage(activity);
			ResultActivity.getResultText(activity).setText(resultMsg);
			
			if(ResultActivity.isUseSpeaker(activity)) {
				ResultActivity.setSpeakerphone(activity, false);
				ResultActivity.getApp(activity).setUseSpeaker(false);
			}
			
			break;
		}
	}
}
