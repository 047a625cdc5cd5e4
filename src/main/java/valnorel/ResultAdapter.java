/*
 * List adapter that draws one row for each finished test. getView inflates a row only when no
 * recycled view is given and stores its views in a ResultViewHolder tag; bindView then fills that
 * holder. For each test, the row shows the sample rate and buffer length looked up from
 * LatencyStore by test number. It then shows either the latency with a success icon or the error
 * message with a failure icon.
 */
package valnorel;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnorel.audiolatency.app.R;
import com.valnorel.audiolatency.model.TestInfo;
import com.valnorel.audiolatency.ui.ResultActivity;

import java.text.DecimalFormat;
import java.util.List;

public class ResultAdapter extends ArrayAdapter<TestInfo> {
	
	final ResultActivity activity;
	
	public ResultAdapter(ResultActivity resultActivity, Context context, int resource, List<TestInfo> objects) {
		super(context, resource, objects);
		activity = resultActivity;
	}

	@Override
	public View getView(int position, View rowView, ViewGroup parent) {
		// Recycled rows already carry their holder as a tag, so inflation and the findViewById
		// calls happen only for new rows.
		if (rowView == null) {
			LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			rowView = inflater.inflate(R.layout.result_adapter_item, parent, false);
			ResultViewHolder viewHolder = new ResultViewHolder();
			viewHolder.statusIcon = (ImageView) rowView.findViewById(R.id.testStatusIcon);
			viewHolder.resultText = (TextView) rowView.findViewById(R.id.testResult);
			viewHolder.valuesText = (TextView) rowView.findViewById(R.id.testTestedValues);
			viewHolder.counterText = (TextView) rowView.findViewById(R.id.testCounter);
			rowView.setTag(viewHolder);
		}
		bindView(rowView, position);
		return rowView;
	}
	
	public void bindView(View view, int position) {
		// The tag must be the holder set in getView, so this method only works on rows that
		// getView created.
		ResultViewHolder viewHolder = (ResultViewHolder) view.getTag();
		TestInfo testResult = getItem(position);
		
		viewHolder.counterText.setText(testResult.getTestNumber() + ".");
		// Test numbers start at 1, so test n reads index n - 1, and n must lie within the stores'
		// lists. The cast to double comes before the division; without it, 44100 / 1000 would give
		// 44 instead of 44.1.
		double currentSampleRate = (double) LatencyStore.getSampleRates().get(testResult.getTestNumber() - 1) / 1000;
		// Buffer length in milliseconds, equal to samples divided by rate, times 1000. For
		// example, 240 / 48000 * 1000 = 5.0 and 256 / 44100 * 1000 ≈ 5.80.
		double currentBufferSize = ((double) LatencyStore.getBufferSizes().get(testResult.getTestNumber() - 1) / LatencyStore.getSampleRates().get(testResult.getTestNumber() - 1)) * 1000;
		// The "##.#" pattern keeps at most one decimal and drops a trailing zero, so 5.0 prints as
		// "5" and 5.80 as "5.8".
		String currentBufferSizeString = new DecimalFormat("##.#").format(currentBufferSize);
		String testedValues = activity.getString(R.string.sample_rate, currentSampleRate) + "kHz\n" 
					   		+ activity.getString(R.string.buffer_size, currentBufferSizeString + " ms");
		
		viewHolder.resultText.setText(testedValues);
		
		Drawable resultImage;
		// A latency of 0 marks a failed test, shown with its error message, the failure icon and
		// red text. A successful test takes back the row's own colour, which the counter keeps, as
		// a reused row may have shown a failure.
		if(testResult.getLatency() == 0) {
			viewHolder.valuesText.setText(testResult.getErrorMsg());
			resultImage = activity.getResources().getDrawable(R.drawable.ic_test_result_failure);
			viewHolder.resultText.setTextColor(Color.RED);
		} else {
			viewHolder.valuesText.setText(activity.getString(R.string.audio_latency, testResult.getLatency()));
			resultImage = activity.getResources().getDrawable(R.drawable.ic_test_result_success);
			viewHolder.resultText.setTextColor(viewHolder.counterText.getTextColors());
		}
		viewHolder.statusIcon.setImageDrawable(resultImage);
	}
	
}
