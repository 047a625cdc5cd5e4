package valnorel;

import android.media.AudioFormat;
import android.media.AudioTrack;

/**
 * Stand-in for the Java face of the native audio engine, whose library and audio hardware these
 * machines lack. A loopback test takes one output and one input buffer when the host's audio
 * track can play the buffer, and fails as unsupported when it can't.
 */
public abstract class EngineCore {

	/**
	 * Runs one loopback test and reports it through notifyEvent35 before it returns. The native
	 * engine may throw RetryException; this stand-in never does.
	 */
	public void u1(int sampleRate, int bufferSize, int timeout, int id) throws RetryException {
		setState(id, bufferSize, "PROTO_MISC", "loopback", 1, "E_LAYER_WRAPPER");
		int minBytes = AudioTrack.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
		if(minBytes <= 0 || minBytes > bufferSize * 2) {
			notifyEvent35(id, LibResult.E_LIBRESULT_UNSUPPORTED, 0);
			return;
		}
		int roundTrip = 2 * bufferSize * 1000 / sampleRate;
		if(roundTrip > timeout) {
			notifyEvent35(id, LibResult.E_LIBRESULT_WAIT, 0);
		} else {
			notifyEvent35(id, LibResult.E_LIBRESULT_OK, roundTrip);
		}
	}

	/**
	 * The state is kept current at every u1, so there is nothing to fetch.
	 */
	protected void G8(int id) {
	}

	public abstract void notifyEvent35(int id, LibResult result, int value);

	protected abstract void setState(int id, int bufferSize, String protocol, String name, int channels, String protocolLayer);
}
