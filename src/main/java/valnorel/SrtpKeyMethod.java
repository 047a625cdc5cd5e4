/*
 * SRTP key methods, with E_SRTP_NONE first at ordinal zero.
 */
package valnorel;

public enum SrtpKeyMethod {
	E_SRTP_NONE,
	E_SRTP_SDES,
	E_SRTP_MIKEY,
	E_SRTP_UNKNOWN
}
