/*
 * Stand-in for the crash-report library the app was written for: how a crash is shown to the
 * user. Only the named modes.
 */
package org.acra;

/**
 * Lacks ACRA's NOTIFICATION and DIALOG modes.
 */
public enum ReportingInteractionMode {
	SILENT,
	TOAST
}
