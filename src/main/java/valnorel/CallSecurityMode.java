/*
 * Security modes a call can be in, the first being no security.
 */
package valnorel;

public enum CallSecurityMode {
	E_CALL_SECURITY_NONE,
	E_CALL_SECURITY_ZRTP_UNCOFRIMED,
	E_CALL_SECURITY_ZRTP_SRTP,
	E_CALL_SECURITY_SDES_SRTP
}
