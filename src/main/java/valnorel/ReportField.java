/*
 * Keys of CrashReportData; their declaration order is the order in which a report's fields are
 * iterated.
 */
package valnorel;

/**
 * The fields a crash report can carry.
 */
public enum ReportField {
	PHONE_MODEL,
	ANDROID_VERSION,
	PACKAGE_NAME,
	APP_VERSION_CODE,
	APP_VERSION_NAME,
	USER_CRASH_DATE,
	STACK_TRACE,
	PRODUCT,
	DISPLAY,
	LOGCAT,
	USER_APP_START_DATE,
	BRAND,
	CUSTOM_DATA,
	IS_SILENT
}
