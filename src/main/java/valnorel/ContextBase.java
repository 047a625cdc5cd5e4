/*
 * A process-wide holder of the application context, whose getDeviceId reads ANDROID_ID from
 * Settings.Secure on every call.
 */
package valnorel;

import android.content.Context;
import android.provider.Settings;

/**
 * The app's context with the device facts that crash reports carry. It holds the context rather
 * than extending ContextWrapper, whose own getDeviceId (API 34) returns an int.
 */
public class ContextBase {

	private static ContextBase instance;

	private final Context base;

	public ContextBase(Context base) {
		this.base = base;
	}

	/**
	 * One instance for the app, made from the application context on its first call.
	 */
	public static synchronized ContextBase getInstance(Context context) {
		// Keeping only the application context means an activity passed in is never held beyond
		// its own life.
		Context app = context.getApplicationContext();
		// A different application context, as when a fresh Application is created, replaces the
		// stored instance.
		if(instance == null || instance.base != app) {
			instance = new ContextBase(app);
		}
		return instance;
	}

	public String getDeviceId() {
		return Settings.Secure.getString(base.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
