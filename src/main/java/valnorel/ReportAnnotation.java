/*
 * Runtime retention lets the settings be read from the application class by reflection. Every
 * element has a default, so an empty annotation is still valid.
 */
package valnorel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.acra.ReportingInteractionMode;

/**
 * Crash report settings on the application class. Each default is the value that
 * ReportsCrashesConfigImpl falls back to when nothing is wrapped.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ReportAnnotation {
	String[] getAdditionalSharedPreferences() default {};
	String[] getExcludeMatchingSharedPreferencesKeys() default {};
	/**
	 * Matches HttpSender's own connection default of 3000 ms; the socket timeout below matches its
	 * 5000 ms, and the retry count matches its 3.
	 */
	int getConnectionTimeout() default 3000;
	/**
	 * Empty by default, so a configuration with nothing wrapped lists no fields.
	 */
	ReportField[] getReportContent() default {};
	boolean isDeleteUnapprovedReports() default true;
	boolean isReportSendingEnabled() default true;
	int getMaxSendAttempts() default 5;
	boolean isIncludeDeviceInfo() default false;
	String getReportEmailAddress() default "";
	String getReportSubject() default "";
	/**
	 * Annotation elements cannot default to null, so a fixed marker string is used where no title
	 * is set.
	 */
	String getReportTitle() default "ACRA-NULL-STRING";
	String getDialogTitle() default "ACRA-NULL-STRING";
	boolean isPromptSuppressed() default false;
	/**
	 * Asks logcat for the last 100 lines with timestamps; the app's configuration raises this to
	 * 200.
	 */
	String[] getLogcatArguments() default { "-t", "100", "-v", "time" };
	String getDialogText() default "";
	int getMaxNumberOfRetries() default 3;
	ReportingInteractionMode getInteractionMode() default ReportingInteractionMode.SILENT;
	/**
	 * 0 is never a valid Android resource id, so it marks each resource setting as unset.
	 */
	int getToastTextResId() default 0;
	int getDialogTitleResId() default 0;
	int getDialogIconResId() default android.R.drawable.ic_dialog_alert;
	int getDialogPositiveButtonResId() default 0;
	int getDialogNegativeButtonResId() default 0;
	int getDialogCommentPromptResId() default 0;
	int getNotificationIconResId() default android.R.drawable.stat_notify_error;
	int getNotificationTitleResId() default 0;
	int getNotificationTextResId() default 0;
	int getNotificationContentTitleResId() default 0;
	int getNotificationTickerResId() default 0;
	int getDialogEmailPromptResId() default 0;
	String getDialogEmailHint() default "";
	int getSocketTimeoutMillis() default 5000;
	boolean isSilentReportSuppressed() default false;
	boolean isConnectionRequired() default true;
	String[] getFormFieldNames() default {};
	String getFormKey() default "";
	int getMaxReportsPerSend() default 100;
	String getFormUri() default "https://docs.google.com/spreadsheet/formResponse?formkey=%s&ifq";
	boolean isSendToGoogleForm() default false;
}
