/*
 * Certificate error kinds; each kind after E_SCERR_NONE gets its own single-bit id.
 */
package valnorel;

public enum CertError {
	E_SCERR_NONE(0x00),
	E_SCERR_ISSUER(0x01),
	E_SCERR_CERT(0x02),
	E_SCERR_DATE(0x04),
	E_SCERR_REVOKED(0x08),
	E_SCERR_INTERNAL(0x10),
	E_SCERR_NAME(0x20);

	private final int id;

	CertError(int id) {
		this.id = id;
	}
};
