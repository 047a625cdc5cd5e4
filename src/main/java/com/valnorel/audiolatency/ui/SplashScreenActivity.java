/*
 * Shows a splash layout with no title bar and starts a SplashThread on this activity; nothing else
 * here moves the app on.
 */
package com.valnorel.audiolatency.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.valnorel.audiolatency.app.R;

import valnorel.SplashThread;

/**
 * Launcher screen. SplashThread opens StartActivity after about 2 seconds and finishes it.
 */
public class SplashScreenActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android refuses to add window features once
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splash_screen_layout);
		
		new SplashThread(this).start();
	}
	
}
