/*
 * Stand-in for the crash-report library the app was written for: its entry point, with the members
 * the app calls. The served library has other signatures.
 */
package org.acra;

import android.app.Application;

import valnorel.ReportAnnotation;
import valnorel.ReportField;
import valnorel.ReportsCrashesConfigImpl;

public class ACRA {

	/**
	 * The fields a report carries when the config lists none.
	 */
	public static final ReportField[] DEFAULT_REPORT_FIELDS = {
		ReportField.PHONE_MODEL,
		ReportField.ANDROID_VERSION,
		ReportField.PACKAGE_NAME,
		ReportField.APP_VERSION_CODE,
		ReportField.APP_VERSION_NAME,
		ReportField.USER_CRASH_DATE,
		ReportField.STACK_TRACE,
		ReportField.PRODUCT,
		ReportField.DISPLAY,
		ReportField.LOGCAT,
		ReportField.USER_APP_START_DATE,
		ReportField.BRAND,
		ReportField.CUSTOM_DATA
	};

	private static ReportsCrashesConfigImpl config;
	private static ErrorReporter errorReporter;

	/**
	 * Keeps the config of the app class's annotation and makes the one error reporter, which keeps
	 * the app and its start date, the default handler of uncaught exceptions.
	 */
	public static synchronized void init(Application app) {
		config = getNewDefaultConfig(app);
		if(errorReporter == null) {
			errorReporter = new ErrorReporter();
		}
		errorReporter.install(app);
	}

	public static ReportsCrashesConfigImpl getNewDefaultConfig(Application app) {
		return new ReportsCrashesConfigImpl(app.getClass().getAnnotation(ReportAnnotation.class));
	}

	public static void setConfig(ReportsCrashesConfigImpl newConfig) {
		config = newConfig;
	}

	public static ReportsCrashesConfigImpl getConfig() {
		return config;
	}

	public static ErrorReporter getErrorReporter() {
		return errorReporter;
	}
}
