/*
 * Reads result.txt from the app's private files line by line into one string and shows it in the
 * result TextView once the screen is created.
 */
package com.zalvetro.programmingquizzes;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Shows result.txt as QuizShow wrote it: one entry per question, then the summary line.
 */
public class Result extends Activity 
{
	TextView resultText;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.results_layout);
		resultText=(TextView) findViewById(R.id.result_tv);
		
		StringBuilder text=new StringBuilder();
		try
		{
			BufferedReader reader=new BufferedReader(new InputStreamReader(openFileInput("result.txt")));
			String line;
			// readLine drops line endings, so each line gets '\n' added back; any non-empty text
			// therefore ends in a newline, whether or not the file does.
			while((line=reader.readLine())!=null)
				text.append(line).append('\n');
			reader.close();
		}
		catch (IOException e)
		{}
		// If result.txt can't be opened or read, the catch leaves the text as far as it got, empty
		// when the file is missing.
		resultText.setText(text);
	}
}
