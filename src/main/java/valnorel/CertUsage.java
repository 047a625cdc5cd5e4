/*
 * Four certificate usage constants, distinguished only by name and declared order.
 */
package valnorel;

public enum CertUsage {
	E_SCUSR_CLIENT_ONLY,
	E_SCUSR_COMMON,
	E_SCUSR_DEDICATED,
	E_SCUSR_GENERATE
};
