/*
 * Recording modes for mixed, local, remote or stereo audio, plus unknown.
 */
package valnorel;

public enum RecordingMode {
	E_RECORDING_MIXED,
	E_RECORDING_LOCAL,
	E_RECORDING_REMOTE,
	E_RECORDING_STEREO,
	E_RECORDING_UNKNOWN
}
