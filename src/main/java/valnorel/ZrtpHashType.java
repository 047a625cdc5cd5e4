/*
 * Four ZRTP hash type constants, with E_ZRTP_HASH_S256 at ordinal zero.
 */
package valnorel;

public enum ZrtpHashType {
	E_ZRTP_HASH_S256,
	E_ZRTP_HASH_S384,
	E_ZRTP_HASH_N256,
	E_ZRTP_HASH_N384
}
