/*
 * First screen of the test flow. onCreate inflates the layout and attaches StartClickListener to
 * the start button and ExitClickListener to the exit button. The speaker checkbox is exposed
 * through a static accessor so that StartClickListener can read its state when it opens
 * ResultActivity.
 */
package com.valnorel.audiolatency.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;

import com.valnorel.audiolatency.app.R;

import valnorel.ExitClickListener;
import valnorel.StartClickListener;

public class StartActivity extends Activity {
	
	private Button startButton;
	private Button exitButton; 
	private CheckBox speakerCheckBox;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.start_activity_layout);
		
		speakerCheckBox = (CheckBox) findViewById(R.id.use_speaker);
		
		startButton = (Button) findViewById(R.id.startButton);
		startButton.setOnClickListener(new StartClickListener(this));
		
		exitButton = (Button) findViewById(R.id.exitButton);
		exitButton.setOnClickListener(new ExitClickListener(this));
		
	}
	
	public static CheckBox getSpeakerCheckBox(StartActivity startActivity) {
		return startActivity.speakerCheckBox;
	}
	
}
