/*
 * Both lists hold six entries and must stay the same length, because AudioEngine reads bufferSizes
 * at positions counted from sampleRates.
 */
package valnorel;

import java.util.Arrays;
import java.util.List;

/**
 * The tests of one run, as two parallel lists: index n-1 holds test n's sample rate in Hz and
 * buffer size in frames.
 */
public final class LatencyStore {
	
	private static final List<Integer> sampleRates = Arrays.asList(48000, 48000, 48000, 44100, 44100, 44100);
	/**
	 * Each pair lasts 40, 20, then 10 ms: 1920/48000 = 0.04 s and 441/44100 = 0.01 s.
	 */
	private static final List<Integer> bufferSizes = Arrays.asList(1920, 960, 480, 1764, 882, 441);
	
	private LatencyStore() {
	}

	public static List<Integer> getSampleRates() {
		return sampleRates;
	}

	public static List<Integer> getBufferSizes() {
		return bufferSizes;
	}
}
