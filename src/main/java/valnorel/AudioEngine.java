/*
 * A lazily made singleton runs the tests as a chain. u1 starts a test and records the timeout, and
 * notifyEvent35 scores the finished test and raises the app's best score and test counter.
 * notifyEvent35 then calls startNext for the following index, which calls u1 again. Ids are
 * positions in LatencyStore, so a run stops after as many tests as there are sample rates. A busy
 * engine is retried through the app's handler after the stored timeout. Only timeout is kept here
 * between calls; scores and counters live in ValnorelALBApp.
 */
package valnorel;

import com.valnorel.audiolatency.ValnorelALBApp;
import com.valnorel.audiolatency.app.R;
import com.valnorel.audiolatency.model.TestInfo;

import java.util.Map;

/**
 * The app's one engine. Each finished test goes to the app's handler as message 1 and starts the
 * next LatencyStore entry; after the last one, message 2 ends the run. The other callbacks report
 * nothing this app uses.
 */
public class AudioEngine extends AudioEngineBase {

	/**
	 * Made on the first getInstance call and kept afterwards; the private constructor stops
	 * anything else from making one.
	 */
	private static AudioEngine instance;

	/**
	 * Set by every u1 call and reused for two things: the timeout of each following test and the
	 * delay before retrying a busy engine. It is 0 until the first u1 call.
	 */
	private int timeout;

	private AudioEngine() {
	}

	/**
	 * Synchronized so that two threads asking at the same moment cannot each create an instance.
	 */
	public static synchronized AudioEngine getInstance() {
		if(instance == null) {
			instance = new AudioEngine();
		}
		return instance;
	}

	/**
	 * Keeps the run's timeout for the tests that follow this one.
	 */
	@Override
	public void u1(int sampleRate, int bufferSize, int timeout, int id) throws RetryException {
		// Stored before calling the base, so startNext has the value even when super.u1 throws
		// RetryException.
		this.timeout = timeout;
		super.u1(sampleRate, bufferSize, timeout, id);
	}

	/**
	 * Ends test id. A failed test scores 0; a round trip of value ms scores the percent of devices
	 * it beats, 100 - value / 2 and at least 1. The run's latency result is the best score.
	 */
	@Override
	public void notifyEvent35(int id, LibResult result, int value) {
		// Runs once per finished test, and id is the index that was passed to u1.
		ValnorelALBApp app = ValnorelALBApp.getInstance();
		// The counter holds the number of tests done so far: after id 2 it is 3.
		app.setTestCounter(id + 1);

		int score = 0;
		String errorMsg = null;
		if(result == LibResult.E_LIBRESULT_OK) {
			// For example, value 40 gives 100 - 20 = 80, and value 41 also gives 80 because of
			// integer division. Value 250 gives -25, which is raised to 1, so any success
			// outscores a failure.
			score = Math.max(1, 100 - value / 2);
		} else {
			// The failure text carries the LibResult's enum name, and the score stays 0.
			errorMsg = app.getString(R.string.test_failed, result.name());
		}
		// Takes the maximum, so the best single test decides the result: scores 60, 0 and 80 leave
		// 80, and a failure never lowers the stored value.
		app.setLatencyResult(Math.max(app.getLatencyResult(), score));
		// The TestInfo carries the raw value, not the score, together with the 1-based test
		// number.
		app.getHandler().obtainMessage(1, new TestInfo(id + 1, value, errorMsg)).sendToTarget();

		// With six entries, id 5 is the last test: 6 < 6 is false, so message 2 is sent instead of
		// starting another test.
		if(id + 1 < LatencyStore.getSampleRates().size()) {
			// The next test starts from inside this callback and reuses the timeout recorded by
			// the last u1 call.
			startNext(id + 1);
		} else {
			app.getHandler().obtainMessage(2).sendToTarget();
		}
	}

	/**
	 * Passes index both as the LatencyStore position and as the id of the new test.
	 */
	private void startNext(final int index) {
		try {
			// Calling the overridden u1 records the same timeout again, so every retry waits just
			// as long.
			u1(LatencyStore.getSampleRates().get(index), LatencyStore.getBufferSizes().get(index), timeout, index);
		} catch (RetryException e) {
			// The engine is busy: try again after one timeout, from the app's handler so that the
			// stack does not grow with each try.
			ValnorelALBApp.getInstance().getHandler().postDelayed(new Runnable() {
				@Override
				public void run() {
					startNext(index);
				}
			}, timeout);
		}
	}

	/**
	 * None of these empty callbacks touches the run, so any change to how tests are scored or
	 * chained belongs in notifyEvent35.
	 */
	@Override
	public void notifyEvent01(int id) {
	}

	@Override
	public void notifyEvent02(int id, int value) {
	}

	@Override
	public void notifyEvent03(int id, int value, int i) {
	}

	@Override
	public void notifyEvent04(int id, int value, int i, int count, float fraction) {
	}

	@Override
	public void notifyEvent05(int id, int value, int code, int count, int offset, int length, String text) {
	}

	@Override
	public void notifyEvent06(int id, int value, int code, int count, byte[] data) {
	}

	@Override
	public void notifyEvent07(int id, int value, int code, int count, byte[] data, int i) {
	}

	@Override
	public void notifyEvent08(int id, int value, int code, String text, String anyMsg, String displayName) {
	}

	@Override
	public void notifyEvent09(int id, int value, String anyMsg) {
	}

	@Override
	public void notifyEvent10(int id, int value, String anyMsg, int i) {
	}

	@Override
	public void notifyEvent11(int id, int value, String text, String extra, String detail) {
	}

	@Override
	public void notifyEvent12(int id, int value, String text, String extra, String detail, int count, byte[] data) {
	}

	@Override
	public void notifyEvent13(int id, int value, String text, String SIP, String branch, String from, int status) {
	}

	@Override
	public void notifyEvent14(int id, int value, String text, String SIP, boolean enabled, String branch, String from) {
	}

	@Override
	public void notifyEvent15(int id, int value, ContactState eCState, String text) {
	}

	@Override
	public void notifyEvent16(int id, int value, RejectionReason eReason, String anyMsg) {
	}

	@Override
	public void notifyEvent17(int id, long value) {
	}

	@Override
	public void notifyEvent18(int id, long value, int i) {
	}

	@Override
	public void notifyEvent19(int id, long value, int i, int code, byte[] firstData, byte[] secondData, byte[] thirdData, int count, int offset, int length) {
	}

	@Override
	public void notifyEvent20(int id, String text) {
	}

	@Override
	public void notifyEvent21(int id, String text, int i) {
	}

	@Override
	public void notifyEvent22(int id, String text, int i, int count) {
	}

	@Override
	public void notifyEvent23(int id, String text, String extra, String anyMsg) {
	}

	@Override
	public void notifyEvent24(int id, String text, String extra, String detail, String anyMsg) {
	}

	@Override
	public void notifyEvent25(int id, String text, String extra, String detail, String first, String second, String third, byte[] data) {
	}

	@Override
	public void notifyEvent26(int id, String text, boolean firstFlag, boolean secondFlag, boolean thirdFlag, ZrtpSasType eZrtpSasType, String zrtpSasId, ZrtpHashType eZrtpHashType, ZrtpCipherType eZrtpCipherType, ZrtpAuthType eZrtpAuthType, ZrtpKeyAgreement eZrtpKeyAgreement) {
	}

	@Override
	public void notifyEvent27(int i, Map<String, String[]> headers) {
	}

	@Override
	public void notifyEvent28(int i, CodecType codecType) {
	}

	@Override
	public void notifyEvent29(int i, CodecType codecType, CallDirection callDirection) {
	}

	@Override
	public void notifyEvent30(int id, ChannelType type, int packetsDiff) {
	}

	@Override
	public void notifyEvent31(int id, ChannelType type, long d, long jt, long wl, long rl, long ml, long fl, long tl, long mt, long ar, long pr, int ns, int np) {
	}

	@Override
	public void notifyEvent32(int id, ChannelType type, CallSecurityMode callSecurityMode) {
	}

	@Override
	public void notifyEvent33(int id, ChannelType type, NetQuality netQuality) {
	}

	@Override
	public void notifyEvent34(int id, DtmfKey dtmfKey) {
	}

	@Override
	public void notifyEvent36(int id, NatType eNatType) {
	}

	@Override
	public void notifyEvent37(int id, PeerState pstate) {
	}

	@Override
	public void notifyEvent38(DownloadStatus st, String name, String dir, String module, String target, String type, String anyMsg) {
	}

	@Override
	public void notifyEvent39(LibResult result, int first, int second, int third) {
	}

	@Override
	public void notifyEvent40(short[] audio) {
	}

	@Override
	public void requestEvent41(int id) {
	}

	@Override
	public void requestEvent42(int code, int id) {
	}

	@Override
	public void requestEvent43(int code, int id, int i) {
	}

	@Override
	public void requestEvent44(int id, int value, String text) {
	}

	@Override
	public void requestEvent45(int id, String text) {
	}

	@Override
	public void requestEvent46(int id, String text, String extra, String detail) {
	}

	@Override
	public void requestEvent47(int id, Map<String, String[]> headers) {
	}

	@Override
	public void requestEvent48(int i, CodecType codecType) {
	}

	@Override
	public void requestEvent49(int id) {
	}

	@Override
	public void requestEvent50(int id, int newStatus) {
	}

	@Override
	public void requestEvent51(int id, String text, String displayName, String from) {
	}

	@Override
	public void requestEvent52(int id, CodecType codecType) {
	}

	@Override
	public void requestEvent53(int id) {
	}

	@Override
	public void requestEvent54(int id, int value) {
	}

	@Override
	public void requestEvent55(int id, int value, int i) {
	}

	@Override
	public void requestEvent56() {
	}

	@Override
	public void requestEvent57(int id) {
	}

	@Override
	public void requestEvent58(int id, int accountId) {
	}

	@Override
	public void requestEvent59(int id) {
	}

	@Override
	public void requestEvent60(int id, int dest) {
	}

	@Override
	public void requestEvent61(int id) {
	}

	@Override
	public void requestEvent62(int accountId, int id) {
	}

	@Override
	public void requestEvent63(int id, int callId) {
	}

	@Override
	public void requestEvent64(int id) {
	}

	@Override
	public void requestEvent65(int callId) {
	}

	@Override
	public void requestEvent66(int callId) {
	}

	@Override
	public void requestEvent67(int id) {
	}

	@Override
	public void requestEvent68(int callId) {
	}

}
