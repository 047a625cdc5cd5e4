/*
 * Keys a DTMF tone can stand for; DTMF_UNKNOWN and DTMF_COUNT come last.
 */
package valnorel;

public enum DtmfKey {
	DTMF_0,
	DTMF_1,
	DTMF_2,
	DTMF_3,
	DTMF_4,
	DTMF_5,
	DTMF_6,
	DTMF_7,
	DTMF_8,
	DTMF_9,
	DTMF_ASTERISK,
	DTMF_POUND,
	DTMF_A,
	DTMF_B,
	DTMF_C,
	DTMF_D,
	DTMF_BS,
	DTMF_UNKNOWN,
	DTMF_COUNT;
}
