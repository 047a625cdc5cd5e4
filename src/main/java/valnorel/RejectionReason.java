/*
 * Three rejection reason constants, with REJECTION_UNKNOWN last at ordinal two.
 */
package valnorel;

public enum RejectionReason
{
	REJECTION_REJECT,
	REJECTION_DEACTIVATED,
	REJECTION_UNKNOWN
};
