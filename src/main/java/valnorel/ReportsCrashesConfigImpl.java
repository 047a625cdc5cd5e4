/*
 * Holds report settings that override a wrapped ReportAnnotation. Every override field starts as
 * null, meaning unset. Each getter returns its field when it is set, otherwise asks the wrapped
 * object, and returns a fixed built-in default only when there is no wrapped object. Of the
 * override fields, only silentReportSuppressed can be changed from outside the class, through its
 * setter. annotationType is the one getter with no default, so it needs a non-null wrapped object.
 */
package valnorel;

import java.lang.annotation.Annotation;

import org.acra.ReportingInteractionMode;

/*
 * Report configuration. A value set on this object takes precedence; an unset
 * value is taken from the wrapped configuration object, or falls back to a
 * built-in default when there is none.
 */
public class ReportsCrashesConfigImpl implements ReportAnnotation {
		
	/**
	 * Override fields use boxed types so that null can mean "not set"; a set value, even false or
	 * 0, takes precedence over the wrapped object.
	 */
	private String[] additionalSharedPreferences = null;
	private String[] excludeMatchingSharedPreferencesKeys = null;
	private Integer connectionTimeout = null;
	private ReportField[] reportContent = null;
	private Boolean deleteUnapprovedReports = null;
	private Boolean reportSendingEnabled = null;
	private Integer maxSendAttempts = null;
	private Boolean includeDeviceInfo = null;
	private String reportEmailAddress = null;
	private String reportSubject = null;
	private String reportTitle = null;
	private String dialogTitle = null;
	private Boolean promptSuppressed = null;
	private String[] logcatArguments = null;
	private String dialogText = null;
	private Integer maxNumberOfRetries = null;
	private ReportingInteractionMode interactionMode = null;
	/**
	 * Wrapped configuration used for any unset field. It may be null, in which case each getter
	 * except annotationType returns its built-in default.
	 */
	private ReportAnnotation mReportsCrashes = null;	
	private Integer toastTextResId = null;
	private Integer dialogTitleResId = null;
	private Integer dialogIconResId = null;
	private Integer dialogPositiveButtonResId = null;
	private Integer dialogNegativeButtonResId = null;
	private Integer dialogCommentPromptResId = null;
	private Integer notificationIconResId = null;
	private Integer notificationTitleResId = null;
	private Integer notificationTextResId = null;
	private Integer notificationContentTitleResId = null;
	private Integer notificationTickerResId = null;
	private Integer dialogEmailPromptResId = null;
	private String dialogEmailHint = null;
	private Integer socketTimeoutMillis = null;
	private Boolean silentReportSuppressed = null;
	private Boolean connectionRequired = null;		
	private String[] formFieldNames = null;
	private String formKey = null;
	private Integer maxReportsPerSend = null;
	private String formUri = null;
	private Boolean sendToGoogleForm = null;
	
	/**
	 * Constructor of ReportsCrashesConfigImpl.
	 * 
	 * @param configObject configuration used for values not set on this object
	 */
	public ReportsCrashesConfigImpl(ReportAnnotation configObject) {
		// The reference is kept, not copied, so later changes in what the wrapped object returns
		// show up on the next getter call.
		this.mReportsCrashes = configObject;
	}
	
	/**
	 * Passing null clears the override, so isSilentReportSuppressed again defers to the wrapped
	 * object or its default of false.
	 */
	public void setSilentReportSuppressed(Boolean silentReportSuppressed) {
		this.silentReportSuppressed = silentReportSuppressed;
	}
	
	@Override
	public String[] getAdditionalSharedPreferences() {
		// A set array is returned itself, so a caller that writes into it changes this
		// configuration. With nothing set and no wrapped object, each call returns a new empty
		// array.
		return additionalSharedPreferences != null ? additionalSharedPreferences
				: (mReportsCrashes != null ? mReportsCrashes.getAdditionalSharedPreferences() : new String[0]);
	}

	@Override
	public String[] getExcludeMatchingSharedPreferencesKeys() {
		return excludeMatchingSharedPreferencesKeys != null ? excludeMatchingSharedPreferencesKeys
				: (mReportsCrashes != null ? mReportsCrashes.getExcludeMatchingSharedPreferencesKeys() : new String[0]);
	}

	@Override
	public Class<? extends Annotation> annotationType() {
		// There is no fallback here: with a null wrapped object this throws NullPointerException.
		return mReportsCrashes.annotationType();
	}

	@Override
	public int getConnectionTimeout() {
		// The result is unboxed to int; with neither an override nor a wrapped object it is 3000.
		return connectionTimeout != null ? connectionTimeout
				: (mReportsCrashes != null ? mReportsCrashes.getConnectionTimeout() : 3000);
	}

	@Override
	public ReportField[] getReportContent() {
		// If this object serves as ACRA's config, the empty default makes
		// GoogleFormSender.buildEntries use ACRA.DEFAULT_REPORT_FIELDS instead.
		return reportContent != null ? reportContent
				: (mReportsCrashes != null ? mReportsCrashes.getReportContent() : new ReportField[0]);
	}

	@Override
	public boolean isDeleteUnapprovedReports() {
		// Defaults to true when there is no override and no wrapped object.
		return deleteUnapprovedReports != null ? deleteUnapprovedReports
				: (mReportsCrashes != null ? mReportsCrashes.isDeleteUnapprovedReports() : true);
	}

	@Override
	public boolean isReportSendingEnabled() {
		return reportSendingEnabled != null ? reportSendingEnabled
				: (mReportsCrashes != null ? mReportsCrashes.isReportSendingEnabled() : true);
	}

	@Override
	public int getMaxSendAttempts() {
		// Built-in default of 5 send attempts.
		return maxSendAttempts != null ? maxSendAttempts
				: (mReportsCrashes != null ? mReportsCrashes.getMaxSendAttempts() : 5);
	}

	@Override
	public boolean isIncludeDeviceInfo() {
		// Device info is off by default.
		return includeDeviceInfo != null ? includeDeviceInfo
				: (mReportsCrashes != null ? mReportsCrashes.isIncludeDeviceInfo() : false);
	}

	@Override
	public String getReportEmailAddress() {
		return reportEmailAddress != null ? reportEmailAddress
				: (mReportsCrashes != null ? mReportsCrashes.getReportEmailAddress() : "");
	}

	@Override
	public String getReportSubject() {
		return reportSubject != null ? reportSubject
				: (mReportsCrashes != null ? mReportsCrashes.getReportSubject() : "");
	}

	@Override
	public String getReportTitle() {
		return reportTitle != null ? reportTitle
				: (mReportsCrashes != null ? mReportsCrashes.getReportTitle() : "ACRA-NULL-STRING");
	}

	@Override
	public String getDialogTitle() {		
		return dialogTitle != null ? dialogTitle
				: (mReportsCrashes != null ? mReportsCrashes.getDialogTitle() : "ACRA-NULL-STRING");
	}

	@Override
	public boolean isPromptSuppressed() {
		return promptSuppressed != null ? promptSuppressed
				: (mReportsCrashes != null ? mReportsCrashes.isPromptSuppressed() : false);
	}

	@Override
	public String[] getLogcatArguments() {
		return logcatArguments != null ? logcatArguments
				: (mReportsCrashes != null ? mReportsCrashes.getLogcatArguments() : new String[] { "-t", "100", "-v", "time"});
	}

	@Override
	public String getDialogText() {
		return dialogText != null ? dialogText
				: (mReportsCrashes != null ? mReportsCrashes.getDialogText() : "");
	}

	@Override
	public int getMaxNumberOfRetries() {
		// GoogleFormSender.send reads this value through ACRA.getConfig() and passes it to
		// HttpSender; the built-in default is 3.
		return maxNumberOfRetries != null ? maxNumberOfRetries
				: (mReportsCrashes != null ? mReportsCrashes.getMaxNumberOfRetries() : 3);
	}

	@Override
	public ReportingInteractionMode getInteractionMode() {
		return interactionMode != null ? interactionMode
				: (mReportsCrashes != null ? mReportsCrashes.getInteractionMode() : ReportingInteractionMode.SILENT);
	}

	@Override
	public int getToastTextResId() {
		// 0 is never a valid Android resource id, so it stands for "no resource" in this getter
		// and in the other resource-id getters that default to 0.
		return toastTextResId != null ? toastTextResId
				: (mReportsCrashes != null ? mReportsCrashes.getToastTextResId() : 0);
	}

	@Override
	public int getDialogTitleResId() {
		return dialogTitleResId != null ? dialogTitleResId
				: (mReportsCrashes != null ? mReportsCrashes.getDialogTitleResId() : 0);
	}

	@Override
	public int getDialogIconResId() {
		return dialogIconResId != null ? dialogIconResId
				: (mReportsCrashes != null ? mReportsCrashes.getDialogIconResId() :  android.R.drawable.ic_dialog_alert);
	}

	@Override
	public int getDialogPositiveButtonResId() {
		return dialogPositiveButtonResId != null ? dialogPositiveButtonResId
				: (mReportsCrashes != null ? mReportsCrashes.getDialogPositiveButtonResId() : 0);
	}

	@Override
	public int getDialogNegativeButtonResId() {
		return dialogNegativeButtonResId != null ? dialogNegativeButtonResId
				: (mReportsCrashes != null ? mReportsCrashes.getDialogNegativeButtonResId() : 0);
	}

	@Override
	public int getDialogCommentPromptResId() {
		return dialogCommentPromptResId != null ? dialogCommentPromptResId
				: (mReportsCrashes != null ? mReportsCrashes.getDialogCommentPromptResId() : 0);
	}

	@Override
	public int getNotificationIconResId() {
		return notificationIconResId != null ? notificationIconResId
				: (mReportsCrashes != null ? mReportsCrashes.getNotificationIconResId() : android.R.drawable.stat_notify_error);
	}

	@Override
	public int getNotificationTitleResId() {
		return notificationTitleResId != null ? notificationTitleResId
				: (mReportsCrashes != null ? mReportsCrashes.getNotificationTitleResId() : 0);
	}

	@Override
	public int getNotificationTextResId() {
		return notificationTextResId != null ? notificationTextResId
				: (mReportsCrashes != null ? mReportsCrashes.getNotificationTextResId() : 0);
	}

	@Override
	public int getNotificationContentTitleResId() {
		return notificationContentTitleResId != null ? notificationContentTitleResId
				: (mReportsCrashes != null ? mReportsCrashes.getNotificationContentTitleResId() : 0);
	}

	@Override
	public int getNotificationTickerResId() {
		return notificationTickerResId != null ? notificationTickerResId
				: (mReportsCrashes != null ? mReportsCrashes.getNotificationTickerResId() : 0);
	}

	@Override
	public int getDialogEmailPromptResId() {
		return dialogEmailPromptResId != null ? dialogEmailPromptResId
				: (mReportsCrashes != null ? mReportsCrashes.getDialogEmailPromptResId() : 0);
	}

	@Override
	public String getDialogEmailHint() {
		return dialogEmailHint != null ? dialogEmailHint
				: (mReportsCrashes != null ? mReportsCrashes.getDialogEmailHint() : "");
	}

	@Override
	public int getSocketTimeoutMillis() {
		// The result is unboxed to int; the built-in default is 5000.
		return socketTimeoutMillis != null ? socketTimeoutMillis
				: (mReportsCrashes != null ? mReportsCrashes.getSocketTimeoutMillis() : 5000);
	}

	@Override
	public boolean isSilentReportSuppressed() {
		// Checks the override set through setSilentReportSuppressed first.
		return silentReportSuppressed != null ? silentReportSuppressed
				: (mReportsCrashes != null ? mReportsCrashes.isSilentReportSuppressed() : false);
	}

	@Override
	public boolean isConnectionRequired() {
		// A connection is required by default.
		return connectionRequired != null ? connectionRequired
				: (mReportsCrashes != null ? mReportsCrashes.isConnectionRequired() : true);
	}
	
	@Override
	public String[] getFormFieldNames() {
		return formFieldNames != null ? formFieldNames
				: (mReportsCrashes != null ? mReportsCrashes.getFormFieldNames() : new String[0]);
	}

	@Override
	public String getFormKey() {
		return formKey != null ? formKey
				: (mReportsCrashes != null ? mReportsCrashes.getFormKey() : "");
	}

	@Override
	public int getMaxReportsPerSend() {
		// With no override and no wrapped object, at most 100 reports go in one send.
		return maxReportsPerSend != null ? maxReportsPerSend
				: (mReportsCrashes != null ? mReportsCrashes.getMaxReportsPerSend() : 100);
	}

	@Override
	public String getFormUri() {
		return formUri != null ? formUri
				: (mReportsCrashes != null ? mReportsCrashes.getFormUri() : "https://docs.google.com/spreadsheet/formResponse?formkey=%s&ifq");
	}

	@Override
	public boolean isSendToGoogleForm() {
		// Sending to a Google form is off by default.
		return sendToGoogleForm != null ? sendToGoogleForm
				: (mReportsCrashes != null ? mReportsCrashes.isSendToGoogleForm() : false);
	}
}
