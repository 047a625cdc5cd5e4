/*
 * Robolectric tests that start ResultActivity with the use_speaker extra and drain the main
 * looper, so every queued result reaches the list. They then check the rows, the summary text, the
 * speaker state and back handling. Results depend on the host's AudioTrack minimum buffer, which
 * one test raises and then restores.
 */
package com.valnorel.audiolatency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.valnorel.audiolatency.app.R;
import com.valnorel.audiolatency.ui.ResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioTrack;

import valnorel.EngineState;

@RunWith(RobolectricTestRunner.class)
public class LatencyRunTest {

	/**
	 * idle() runs the handler messages posted while the activity starts, so by the time this
	 * returns every result and the end of the run have been handled.
	 */
	private static ResultActivity run(boolean useSpeaker) {
		Intent intent = new Intent().putExtra("use_speaker", useSpeaker);
		ResultActivity activity = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static AudioManager audio(ResultActivity activity) {
		return activity.getSystemService(AudioManager.class);
	}

	@Test
	public void headsetRunListsEveryTestAndTheSummary() {
		ResultActivity activity = run(false);
		ListView list = (ListView) activity.findViewById(R.id.resultList);
		ListAdapter adapter = list.getAdapter();
		assertEquals(6, adapter.getCount());

		// Expected value per row, where 0 means failed; rows 3 and 6, the 10 ms buffers, fail on
		// this host.
		int[] latencies = { 80, 40, 0, 80, 40, 0 };
		for(int i = 0; i < 6; i++) {
			View row = adapter.getView(i, null, list);
			assertEquals((i + 1) + ".", text(row, R.id.testCounter));
			// Rows follow LatencyStore order: three at 48 kHz, then three at 44.1 kHz.
			String rate = i < 3 ? "48.0" : "44.1";
			// i % 3 maps 0, 1 and 2 to the 40, 20 and 10 ms buffers.
			String buffer = i % 3 == 0 ? "40 ms" : (i % 3 == 1 ? "20 ms" : "10 ms");
			assertEquals(activity.getString(R.string.sample_rate, Double.parseDouble(rate)) + "kHz\n"
					+ activity.getString(R.string.buffer_size, buffer), text(row, R.id.testResult));
			ImageView icon = (ImageView) row.findViewById(R.id.testStatusIcon);
			if(latencies[i] == 0) {
				// The failure text names the LibResult, here E_LIBRESULT_UNSUPPORTED, and the row
				// turns red and shows the failure icon.
				assertEquals(activity.getString(R.string.test_failed, "E_LIBRESULT_UNSUPPORTED"), text(row, R.id.testTestedValues));
				assertEquals(Color.RED, ((TextView) row.findViewById(R.id.testResult)).getCurrentTextColor());
				assertEquals(R.drawable.ic_test_result_failure, shadowOf(icon.getDrawable()).getCreatedFromResId());
			} else {
				assertEquals(activity.getString(R.string.audio_latency, latencies[i]), text(row, R.id.testTestedValues));
				assertEquals(R.drawable.ic_test_result_success, shadowOf(icon.getDrawable()).getCreatedFromResId());
			}
		}
		// The list reuses the failed row 3 for the successful row 1.
		View reused = adapter.getView(0, adapter.getView(2, null, list), list);
		// The adapter must reset the red color on a recycled view, not only set it for failures.
		assertNotEquals(Color.RED, ((TextView) reused.findViewById(R.id.testResult)).getCurrentTextColor());
		// The best score of 80 comes from the value 40: 100 - 40 / 2.
		assertEquals(activity.getString(R.string.better_then, 80), text(activity.getWindow().getDecorView(), R.id.completeTestTest));
		// Once the run has ended, the progress bar is gone and the new-test layout is visible.
		assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.newTestLayout).getVisibility());
	}

	@Test
	public void engineStateFollowsTheTestItRuns() {
		ResultActivity activity = run(false);
		// Asks for the state of id 5, the last test of a run.
		EngineState state = ResultActivity.getApp(activity).audioEngine.getStateFor(5);
		assertEquals(5, state.id);
		assertEquals("loopback", state.name);
	}

	@Test
	public void speakerIsOnOnlyDuringSpeakerRuns() {
		ResultActivity activity = run(true);
		AudioManager audio = audio(activity);
		// A speaker run has already ended by the time run returns, so the speaker is back off.
		assertFalse(audio.isSpeakerphoneOn());

		activity.findViewById(R.id.testAgainHeadSet).performClick();
		// A click clears the list at once, and the new results arrive only when the looper is
		// idled.
		assertEquals(0, ResultActivity.getAdapter(activity).getCount());
		assertFalse(audio.isSpeakerphoneOn());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(6, ResultActivity.getAdapter(activity).getCount());
		assertFalse(audio.isSpeakerphoneOn());

		activity.findViewById(R.id.testAgainSpeaker).performClick();
		assertEquals(0, ResultActivity.getAdapter(activity).getCount());
		// The speaker goes on as soon as a speaker run starts and goes off again once its six
		// results are in.
		assertTrue(audio.isSpeakerphoneOn());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(6, ResultActivity.getAdapter(activity).getCount());
		assertFalse(audio.isSpeakerphoneOn());
	}

	@Test
	public void backDuringSpeakerRunTurnsSpeakerOff() {
		ResultActivity activity = run(false);
		activity.findViewById(R.id.testAgainSpeaker).performClick();
		assertTrue(audio(activity).isSpeakerphoneOn());

		activity.onBackPressed();
		// Pressing back during a run marks the app and turns the speaker off straight away.
		assertTrue(ResultActivity.getApp(activity).isBackPressed());
		assertFalse(audio(activity).isSpeakerphoneOn());
	}

	@Test
	public void summaryRule() {
		ResultActivity activity = run(false);
		ValnorelALBApp app = ResultActivity.getApp(activity);
		app.setLatencyResult(0);
		// The threshold is 50: 30 gives worse_than 70 (100 - 30), 49 gives 51, and 50 already
		// gives better_then 50, while 0 gives bad_result.
		assertEquals(activity.getString(R.string.bad_result), ResultActivity.getResultMessage(activity));
		app.setLatencyResult(30);
		assertEquals(activity.getString(R.string.worse_than, 70), ResultActivity.getResultMessage(activity));
		app.setLatencyResult(49);
		assertEquals(activity.getString(R.string.worse_than, 51), ResultActivity.getResultMessage(activity));
		app.setLatencyResult(50);
		assertEquals(activity.getString(R.string.better_then, 50), ResultActivity.getResultMessage(activity));
	}

	@Test
	public void runWithEveryTestFailedEndsInBadResult() {
		// Raising the host's minimum buffer to 1048576 makes every test fail. Each row is still
		// listed, and with no success the best score stays 0, which gives bad_result.
		ShadowAudioTrack.setMinBufferSize(1 << 20);
		try {
			ResultActivity activity = run(false);
			assertEquals(6, ResultActivity.getAdapter(activity).getCount());
			assertEquals(activity.getString(R.string.bad_result), ResultActivity.getResultText(activity).getText().toString());
		} finally {
			// the host's default, which the other runs rely on
			ShadowAudioTrack.setMinBufferSize(1024);
		}
	}
}
