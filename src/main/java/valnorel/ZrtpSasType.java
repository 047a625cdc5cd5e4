/*
 * Two short authentication string type constants, with E_ZRTP_SAS_B32 first.
 */
package valnorel;

// ZRTP

public enum ZrtpSasType {
	E_ZRTP_SAS_B32,
	E_ZRTP_SAS_B256
}
