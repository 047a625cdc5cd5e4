/*
 * Ways DTMF can be sent, plus a constant for an unknown mode.
 */
package valnorel;

public enum DtmfMode {
	E_DTMF_MEDIA_INBAND,
	E_DTMF_MEDIA_OUTBAND,
	E_DTMF_SIGNALLING_OUTBAND,
	E_DTMF_UNKNOWN
}
