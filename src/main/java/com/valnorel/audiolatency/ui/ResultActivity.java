/*
 * Screen that runs one latency test and lists its results as they arrive. onCreate reads the
 * "use_speaker" extra, gives the app its ResultHandler, builds the adapter over the results list,
 * hides the retest buttons and then calls startTest. startTest resets the app's counter and
 * latency, switches the speakerphone on if asked, and passes the first sample rate and buffer size
 * to the engine, retrying through the handler when it throws RetryException. The handler then adds
 * rows and finishes the run, and the static accessors at the end let the listener, adapter and
 * handler classes reach the private fields.
 */
package com.valnorel.audiolatency.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valnorel.audiolatency.ValnorelALBApp;
import com.valnorel.audiolatency.app.R;
import com.valnorel.audiolatency.model.TestInfo;

import java.util.ArrayList;

import valnorel.HeadsetRetestListener;
import valnorel.LatencyStore;
import valnorel.ResultAdapter;
import valnorel.ResultHandler;
import valnorel.RetryException;
import valnorel.SpeakerRetestListener;

public class ResultActivity extends Activity {
	
	/**
	 * Read during field initialization, so it relies on ValnorelALBApp having set its instance in
	 * its constructor.
	 */
	private ValnorelALBApp app = ValnorelALBApp.getInstance();
	
	/**
	 * The adapter is built on this list, so adding or clearing through the adapter changes it
	 * directly.
	 */
	private ArrayList<TestInfo> results = new ArrayList<TestInfo>();
	
	private TextView resultText;
	private TextView durationText;
	private ResultAdapter adapter;
	private ListView resultList;
	private ProgressBar progressBar;
	
	private LinearLayout newTestLayout;
	private Button headsetRetestButton;
	private Button speakerRetestButton;
	
	private Intent intent;
	
	/**
	 * Taken from the intent in onCreate, and rewritten by the retest listeners before they
	 * restart.
	 */
	private boolean useSpeaker = false;
	
	/**
	 * Created while the activity is constructed, so the Handler binds to the main looper and
	 * handleMessage runs on the thread that owns the views.
	 */
	private Handler handler = new ResultHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.result_activity_layout);
		
		intent = getIntent();
		app.setHandler(handler);
		// Defaults to false when the extra is missing.
		useSpeaker = intent.getBooleanExtra("use_speaker", false);
		
		resultText = (TextView) findViewById(R.id.completeTestTest);
		// Shows test 0 until the first result message updates the count.
		resultText.setText(getString(R.string.progress_dialog_msg, 0));
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		progressBar.setVisibility(View.VISIBLE);
		
		resultList = (ListView) findViewById(R.id.resultList);
		adapter = new ResultAdapter(this, this, R.layout.result_adapter_item, results);
		// With notify-on-change set, every add or clear through the adapter refreshes the list at
		// once.
		adapter.setNotifyOnChange(true);
		
		resultList.setAdapter(adapter);
		
		newTestLayout = (LinearLayout) findViewById(R.id.newTestLayout);
		headsetRetestButton = (Button) findViewById(R.id.testAgainHeadSet);
		headsetRetestButton.setOnClickListener(new HeadsetRetestListener(this));
		
		speakerRetestButton = (Button) findViewById(R.id.testAgainSpeaker);
		speakerRetestButton.setOnClickListener(new SpeakerRetestListener(this));
		
		// The retest buttons stay hidden until the handler's finishing message shows them.
		newTestLayout.setVisibility(View.GONE);
		
		durationText = (TextView) findViewById(R.id.testDuration);
		durationText.setVisibility(View.VISIBLE);
		
		// Called last, after every view and the handler are ready, because results and retries go
		// through them.
		startTest();
	}
	
	private void startTest() {

		// Both values are reset so that a retest does not carry the previous run's latency into
		// buildResultMessage.
		app.setTestCounter(0);
		app.setLatencyResult(0);
		
		// Check callspeaker use
		if(useSpeaker) {
			app.setUseSpeaker(true);
			setSpeakerphoneOn(true);
		}
		
		// Index 0 selects the first entry of both lists. timeout is passed to the engine and is
		// also used as the retry delay in milliseconds.
		int index = 0;
		int timeout = 1000;
		try {
			int sampleRate = LatencyStore.getSampleRates().get(index);
			int bufSize = LatencyStore.getBufferSizes().get(index);
			app.audioEngine.u1(sampleRate, bufSize, timeout, index);
		} catch (RetryException e) {
			// The engine is busy: try again after one timeout, from the message loop so that the
			// stack does not grow with each try.
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					startTest();
				}
			}, timeout);
			return;
		}
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The speakerphone is switched off and the flag cleared, so leaving the screen mid-run
		// does not keep audio routed to the speaker.
		app.setBackPressed(true);

		if(useSpeaker) {
			setSpeakerphoneOn(false);
			app.setUseSpeaker(false);
		}
	}
	
	/**
	 * Builds the closing message from the stored latency. For example, 0 gives bad_result, 72
	 * gives better_then with 72, and 30 gives worse_than with 70, since 100 - 30 = 70. A negative
	 * value matches no branch and keeps the bad_result set at the start.
	 */
	private String buildResultMessage() {
		int latencyResult = app.getLatencyResult();

		String resultMsg = getString(R.string.bad_result);
		if(latencyResult == 0) {
			resultMsg = getString(R.string.bad_result);
		} else if (latencyResult >= 50) {
			resultMsg = getString(R.string.better_then, latencyResult);
		} else if (latencyResult < 50 && latencyResult > 0) {
			resultMsg = getString(R.string.worse_than, 100 - latencyResult);
		}
		
		return resultMsg;
	}
	
	private void setSpeakerphoneOn(boolean isOn) {
		// The speakerphone setting is system-wide, so each place that turns it on must also turn
		// it off.
		AudioManager audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
		audioManager.setSpeakerphoneOn(isOn);
	}
	
	/*-*************** ACCESS INTERFACE ******************************/
	
	public static ValnorelALBApp getApp(ResultActivity activity) {
		return activity.app;
	}
	
	public static TextView getResultText(ResultActivity activity) {
		return activity.resultText;
	}
	
	public static ProgressBar getProgressBar(ResultActivity activity) {
		return activity.progressBar;
	}
	
	public static ResultAdapter getAdapter(ResultActivity activity) {
		return activity.adapter;
	}
	
	public static LinearLayout getNewTestLayout(ResultActivity activity) {
		return activity.newTestLayout;
	}
	
	public static TextView getDurationText(ResultActivity activity) {
		return activity.durationText;
	}
	
	public static void setUseSpeaker(ResultActivity activity, boolean useSpeaker) {
		activity.useSpeaker = useSpeaker;
	}
	
	public static boolean isUseSpeaker(ResultActivity activity) {
		return activity.useSpeaker;
	}
	
	public static String getResultMessage(ResultActivity activity) {
		return activity.buildResultMessage();
	}
	
	public static void setSpeakerphone(ResultActivity activity, boolean isOn) {
		activity.setSpeakerphoneOn(isOn);
	}
	
	/**
	 * Only reruns startTest. The retest listeners clear the list and reset the views around this
	 * call.
	 */
	public static void restartTest(ResultActivity activity) {
		activity.startTest();
	}
	
}
