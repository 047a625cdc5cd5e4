/*
 * Application object that keeps state shared by the test screens and sets up crash reporting. The
 * constructor stores the object in a static field, so other classes can reach it through
 * getInstance from the moment the app exists. onCreate configures ACRA, attaches a sender and
 * extra report values, and only then fetches the AudioEngine singleton. The remaining fields are
 * plain get/set slots: ResultActivity writes the counter, latency, handler and speaker flag, and
 * reads the latency back when a run ends.
 */
package com.valnorel.audiolatency;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.os.Handler;

import com.valnorel.audiolatency.app.R;

import org.acra.ACRA;
import org.acra.ReportingInteractionMode;

import valnorel.AudioEngine;
import valnorel.ContextBase;
import valnorel.GoogleFormSender;
import valnorel.ReportAnnotation;
import valnorel.ReportField;
import valnorel.ReportsCrashesConfigImpl;

/**
 * Chooses which fields go into each crash report. The logcat arguments ask for the last 200 lines
 * with timestamps, and TOAST mode shows toast_general_error to the user.
 */
@ReportAnnotation(
	getReportContent = {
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
	}, 
	getLogcatArguments = { "-t", "200", "-v", "time" },
	getInteractionMode = ReportingInteractionMode.TOAST, 
	getToastTextResId = R.string.toast_general_error,
	getFormUri = "")
public class ValnorelALBApp extends Application {
	
	// Null until onCreate runs, so code reached before onCreate must not use it.
	public AudioEngine audioEngine;
	
	// startTest sets this back to 0 at the start of every run.
	private int testCounter = 0;
	// Each ResultActivity stores its ResultHandler here in onCreate, so the newest screen replaces
	// the handler of any earlier one.
	private Handler handler;
	private boolean backPressed = false;
	// buildResultMessage treats 0 as a failed run and uses 50 as the split between its other two
	// messages.
	private int latencyResult = 0;
	// Turned on by startTest when the speaker was chosen, and turned off on back press or when a
	// run finishes.
	private boolean useSpeaker = false;
	
	private ContextBase deviceInfo;
	private String accountName;
	
	private static ValnorelALBApp instance;
	
	public static ValnorelALBApp getInstance() {
		return instance;
	}
	
	public ValnorelALBApp() {
		super();
		// Assigned here rather than in onCreate so that field initializers such as
		// ResultActivity.app already see the instance.
		instance = this;
	}
	
	@Override
	public void onCreate() {
		
		// ACRA is initialised first, because the config, the sender and the custom values below
		// are all applied to it afterwards.
		ACRA.init(this);
		
		ReportsCrashesConfigImpl config = ACRA.getNewDefaultConfig(this);
		config.setSilentReportSuppressed(true);
		ACRA.setConfig(config);
		
        GoogleFormSender crashReportSender = new GoogleFormSender();
        
        ACRA.getErrorReporter().b(crashReportSender);
        
        // custom application data
        ACRA.getErrorReporter().a("revision", "27405");
		
        // Holds an empty string when the device has no matching account, so the report value is
        // never null.
        accountName = fetchAccountName();
        deviceInfo = ContextBase.getInstance(this);
        ACRA.getErrorReporter().a("account_name", accountName);
		ACRA.getErrorReporter().a("device_id", deviceInfo.getDeviceId());
		
		// Reporting is set up before super.onCreate and before the engine is fetched, so a failure
		// in either can still be reported.
		super.onCreate();
		
		audioEngine = AudioEngine.getInstance();
	}

	public int getTestCounter() {
		return testCounter;
	}

	public void setTestCounter(int testCounter) {
		this.testCounter = testCounter;
	}

	public Handler getHandler() {
		return handler;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	public boolean isBackPressed() {
		return backPressed;
	}

	public void setBackPressed(boolean backPressed) {
		this.backPressed = backPressed;
	}

	public int getLatencyResult() {
		return latencyResult;
	}

	public void setLatencyResult(int latencyResult) {
		this.latencyResult = latencyResult;
	}
	
	// Returns the name of the first account of the given type, or "" when the lookup returns null
	// or no accounts.
	private String fetchAccountName() {
		AccountManager manager = AccountManager.get(this); 
		Account[] accounts = manager.getAccountsByType("com.google"); 
		
		String accountName = "";
		if(accounts != null && accounts.length > 0) {
			accountName = accounts[0].name; 
		}
		
		return accountName;
	}

	public boolean isUseSpeaker() {
		return useSpeaker;
	}

	public void setUseSpeaker(boolean useSpeaker) {
		this.useSpeaker = useSpeaker;
	}

}
