/*
 * Secure protocol constants, with E_SECURE_UNKNOWN declared last.
 */
package valnorel;

public enum SecureProtocol {
	E_SECURE_SSLv23,
	E_SECURE_TLSv1,
	E_SECURE_UNKNOWN
};
