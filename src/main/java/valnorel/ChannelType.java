/*
 * Media channel kinds: one for audio and one for video.
 */
package valnorel;

public enum ChannelType {
	E_CHANNEL_AUDIO,
	E_CHANNEL_VIDEO
}
