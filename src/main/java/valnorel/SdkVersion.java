/*
 * Reads the platform SDK level once, when the class loads, and falls back to Integer.MAX_VALUE if
 * that read throws.
 */
package valnorel;

import android.os.Build;

public class SdkVersion {

	private SdkVersion() {
	}

	private static final int sdkVersion;

	static {
		int tmpSdkVersion;
		try {
			tmpSdkVersion = Build.VERSION.SDK_INT;
		} catch (Exception e) {
			tmpSdkVersion = Integer.MAX_VALUE;
		}
		sdkVersion = tmpSdkVersion;
	}

}
