/*
 * Click handler that opens ResultActivity and passes the speaker checkbox state as the boolean
 * extra "use_speaker".
 */
package valnorel;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.valnorel.audiolatency.ui.ResultActivity;
import com.valnorel.audiolatency.ui.StartActivity;

public class StartClickListener implements View.OnClickListener {

	final StartActivity startActivity;
	
	public StartClickListener(StartActivity activity) {
		startActivity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(startActivity, ResultActivity.class);
		
		CheckBox speakerCheckBox = StartActivity.getSpeakerCheckBox(startActivity);
		// The key must match the one ResultActivity.onCreate reads. When the key is missing, that
		// side falls back to false.
		intent.putExtra("use_speaker", speakerCheckBox.isChecked());
		
		startActivity.startActivity(intent);
	}

}
