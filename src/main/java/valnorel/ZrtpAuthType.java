/*
 * Four ZRTP authentication tag type constants.
 */
package valnorel;

public enum ZrtpAuthType {
	E_ZRTP_AUTH_HS32,
	E_ZRTP_AUTH_HS80,
	E_ZRTP_AUTH_SK32,
	E_ZRTP_AUTH_SK64
}
