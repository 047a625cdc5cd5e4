/*
 * Five timer role constants, with E_TIMER_DISABLED declared last.
 */
package valnorel;

public enum TimerRole {
	E_TIMER_UAC,
	E_TIMER_UAS,
	E_TIMER_LOCAL,
	E_TIMER_REMOTE,
	E_TIMER_DISABLED
};
