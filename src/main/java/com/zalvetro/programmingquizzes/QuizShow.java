/*
 * Runs a timed four-option quiz over the questions for the language and category passed in the
 * launching Intent. onCreate binds the views and reads those extras, then copies the bundled asset
 * over the app database file before DBAdapter opens it and fetches the question cursor. Picking an
 * option stores its text in yourAnswer. The Next button or the timer's finish scores that answer
 * against rightAnswer, appends a record to result.txt and moves the cursor on. After the last
 * question a summary is appended and Result replaces this screen.
 */
package com.zalvetro.programmingquizzes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

public class QuizShow extends Activity 
{
	TextView category, question, timerLabel, questionNo;
	Button optionOne, optionTwo, optionThree, optionFour;
	ImageButton prev, next;
	ImageView optionOneArrow, optionTwoArrow, optionThreeArrow, optionFourArrow;
	/**
	 * Text of the current row's correct option. Scoring compares it with the chosen button's text
	 * by exact, case-sensitive equals, so it must match one option string exactly.
	 */
	String rightAnswer;
	Cursor c;
	DBAdapter db;
	String lang, cat, yourAnswer;
	CountDownTimer timer;
	/**
	 * recordPosition is the cursor row on screen, or -1 before any is shown. questionNumber is the
	 * one-based number displayed, so once a question is shown it stays one ahead of
	 * recordPosition.
	 */
	int recordPosition=-1, questionNumber=0, totalQuestions=0, correctAnswers, wrongAnswers;
	
	public void initComponents()
	{		
		category=(TextView) findViewById(R.id.category);
		question=(TextView) findViewById(R.id.question_tv);
		questionNo=(TextView)findViewById(R.id.question_no_label);
		timerLabel=(TextView) findViewById(R.id.timer);
		optionOne=(Button) findViewById(R.id.option_one);
		optionTwo=(Button) findViewById(R.id.option_two);
		optionThree=(Button) findViewById(R.id.option_three);
		optionFour=(Button) findViewById(R.id.option_four);
		optionOneArrow=(ImageView) findViewById(R.id.option_one_arrow);
		optionTwoArrow=(ImageView) findViewById(R.id.option_two_arrow);
		optionThreeArrow=(ImageView) findViewById(R.id.option_three_arrow);
		optionFourArrow=(ImageView) findViewById(R.id.option_four_arrow);
		next=(ImageButton) findViewById(R.id.next_button);
		Intent intent=getIntent();
		// Both extras are read here, so initComponents must run before getQuestions uses lang and
		// cat.
		lang=intent.getStringExtra("lang");
		cat=intent.getStringExtra("cat");
		optionOne.setBackgroundColor(Color.WHITE);
		optionTwo.setBackgroundColor(Color.WHITE);
		optionThree.setBackgroundColor(Color.WHITE);
		optionFour.setBackgroundColor(Color.WHITE);
	}	
	
	//Copies the bundled database from the assets folder into the app's databases folder
	public void GetDatabase()
	{
		// The databases folder may not exist before any database has been opened, so it is created
		// first, otherwise FileOutputStream would fail. The copy runs on every onCreate and
		// overwrites the file. A failure is only printed, and onCreate still goes on to open the
		// database.
		String destDir=getDatabasePath("MyDB").getParent()+"/";
		String destPath=destDir+"MyDB";
		File directory=new File(destDir);
		directory.mkdirs();
		InputStream myInput;
		OutputStream myOutput;
		try 
		{
			myInput = getBaseContext().getAssets().open("quizCategories");
			myOutput =new FileOutputStream(destPath);
			CopyDB(myInput,myOutput);
		}
		catch (FileNotFoundException e) 
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
	
	//Copying the table from Assets Folder to the actual path on the device
	public void CopyDB(InputStream inputStream, OutputStream outputStream) throws IOException 
	{
		byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at end of stream, which ends the loop. Each pass writes only the bytes
		// actually read, so a short final chunk of, say, 300 bytes is not padded with stale buffer
		// data.
		while ((length = inputStream.read(buffer)) > 0)
			outputStream.write(buffer, 0, length);
		inputStream.close();
		outputStream.close();
	}
	
		
	/**
	 * Reads the cursor's current row by column index: 0 is the question, 1 to 4 the options, 5 the
	 * correct answer and 6 the category, so getQuestions must return columns in that order.
	 * Callers set questionNumber to the row position first, so the increment makes it position
	 * plus one, and row 0 shows as Question 1.
	 */
	public void DisplayQuestion(Cursor c)
	{
		questionNumber++;
		category.setText(c.getString(6));
		question.setText(c.getString(0));
		optionOne.setText(c.getString(1));
		optionTwo.setText(c.getString(2));
		optionThree.setText(c.getString(3));
		optionFour.setText(c.getString(4));
		rightAnswer=c.getString(5);		
		questionNo.setText("Question "+questionNumber+" of "+totalQuestions);		
		optionOne.setBackgroundColor(Color.WHITE);
		optionTwo.setBackgroundColor(Color.WHITE);
		optionThree.setBackgroundColor(Color.WHITE);
		optionFour.setBackgroundColor(Color.WHITE);	
		optionOneArrow.setImageResource(R.drawable.arrow);
		optionTwoArrow.setImageResource(R.drawable.arrow);
		optionThreeArrow.setImageResource(R.drawable.arrow);
		optionFourArrow.setImageResource(R.drawable.arrow);
	
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quiz_show_layout);	
		initComponents();
		GetDatabase();		
		db=new DBAdapter(this);
		db.open();
		c=db.getQuestions(lang, cat); 
		
		// On an empty cursor moveToFirst fails and nothing is shown, so totalQuestions and
		// questionNumber both stay 0. The first timer finish then already counts as the last
		// question and opens Result.
		if ((recordPosition==-1)&&c.moveToFirst())
		{
			totalQuestions=c.getCount();		
			recordPosition=c.getPosition();
			
			questionNumber=recordPosition;
			DisplayQuestion(c);		
		}		
		
		next.setOnClickListener(new View.OnClickListener() 
		{			
			@Override
			public void onClick(View v)
			{
				// yourAnswer is null until an option is tapped and is reset after each advance, so
				// Next cannot skip an unanswered question; only the timer can.
				if(yourAnswer!=null)
				{					
					if(yourAnswer.equals(rightAnswer))
						correctAnswers++;
					else
						wrongAnswers++;
					saveText();					
					// questionNumber equals totalQuestions only after the last row's answer is
					// scored, so the summary is appended and Result opened in place of this screen.
					if(questionNumber==totalQuestions)
					{
						saveResult();
						timer.cancel();							
						QuizShow.this.startActivity(new Intent(QuizShow.this,Result.class));
						QuizShow.this.finish();
					}
					else if(c.moveToPosition(recordPosition+1))
					{
						// Example with 3 rows: after row 0 is scored the cursor moves to 1,
						// questionNumber becomes 1, and DisplayQuestion raises it to 2, showing
						// Question 2 of 3.
						recordPosition=c.getPosition();
						questionNumber=recordPosition;					 
						yourAnswer=null;
						DisplayQuestion(c);
						// Starts a fresh 60-second count for the new question.
						timer.start();
					}			
				}
				else
				{	 
					AlertDialog alertDialog = new AlertDialog.Builder(QuizShow.this).create();   		 
					alertDialog.setTitle("Error"); 		 
					alertDialog.setMessage("Please Answer The Question."); 
					alertDialog.setButton("OK", new DialogInterface.OnClickListener() 
					{ 
						public void onClick(DialogInterface dialog, int which) 
					   { 
					   } 
					});    
					alertDialog.setIcon(R.drawable.warn); 
					alertDialog.show(); 
				}
			}
		});	
		
		optionOne.setOnClickListener(new View.OnClickListener() 
		{			
			@Override
			public void onClick(View v) 
			{
				// The button's own text becomes the answer, so scoring depends on the option text
				// rather than on which button was pressed.
				yourAnswer=optionOne.getText().toString();
				optionOne.setBackgroundResource(R.drawable.gradient_bg_hover);
				optionTwo.setBackgroundColor(Color.WHITE);
				optionThree.setBackgroundColor(Color.WHITE);
				optionFour.setBackgroundColor(Color.WHITE);
				optionOneArrow.setImageResource(R.drawable.arrow_green);
				optionTwoArrow.setImageResource(R.drawable.arrow);
				optionThreeArrow.setImageResource(R.drawable.arrow);
				optionFourArrow.setImageResource(R.drawable.arrow);
			}
		});	
		
		optionTwo.setOnClickListener(new View.OnClickListener() 
		{			
			@Override
			public void onClick(View v) 
			{
				yourAnswer=optionTwo.getText().toString();
				optionOne.setBackgroundColor(Color.WHITE);
				optionTwo.setBackgroundResource(R.drawable.gradient_bg_hover);
				optionThree.setBackgroundColor(Color.WHITE);
				optionFour.setBackgroundColor(Color.WHITE);
				optionOneArrow.setImageResource(R.drawable.arrow);
				optionTwoArrow.setImageResource(R.drawable.arrow_green);
				optionThreeArrow.setImageResource(R.drawable.arrow);
				optionFourArrow.setImageResource(R.drawable.arrow);
			}
		});	
		
		optionThree.setOnClickListener(new View.OnClickListener() 
		{			
			@Override
			public void onClick(View v) 
			{
				yourAnswer=optionThree.getText().toString();
				optionOne.setBackgroundColor(Color.WHITE);
				optionTwo.setBackgroundColor(Color.WHITE);
				optionThree.setBackgroundResource(R.drawable.gradient_bg_hover);
				optionFour.setBackgroundColor(Color.WHITE);
				optionOneArrow.setImageResource(R.drawable.arrow);
				optionTwoArrow.setImageResource(R.drawable.arrow);
				optionThreeArrow.setImageResource(R.drawable.arrow_green);
				optionFourArrow.setImageResource(R.drawable.arrow);
			}
		});	
		
		optionFour.setOnClickListener(new View.OnClickListener() 
		{			
			@Override
			public void onClick(View v) 
			{
				yourAnswer=optionFour.getText().toString();
				optionOne.setBackgroundColor(Color.WHITE);
				optionTwo.setBackgroundColor(Color.WHITE);
				optionThree.setBackgroundColor(Color.WHITE);
				optionFour.setBackgroundResource(R.drawable.gradient_bg_hover);
				optionOneArrow.setImageResource(R.drawable.arrow);
				optionTwoArrow.setImageResource(R.drawable.arrow);
				optionThreeArrow.setImageResource(R.drawable.arrow);
				optionFourArrow.setImageResource(R.drawable.arrow_green);
			}
		});	
		db.close();		
		
		
		   // Created after the listeners, which only read the timer field when clicked, by which
		   // point it is set. It ticks each second over 60 seconds.
		   timer=new CountDownTimer(60000,1000)
		   {
			@Override
			public void onTick(long millisUntilFinished) 
			{
				// The % 60 keeps the label within 0 to 59; for example, 45,300 ms left gives 45.
				int seconds = (int) (millisUntilFinished / 1000) % 60 ;
				timerLabel.setVisibility(View.VISIBLE);
				timerLabel.setText(String.valueOf(seconds));
			}
			
	    	@Override
			public void onFinish()
			{
				   timer.cancel();				
					if(yourAnswer!=null)
					{
						if(yourAnswer.equals(rightAnswer))
							correctAnswers++;
						else
							wrongAnswers++;
					}
					else
					{
						// An unanswered question is logged as Not Attempted and counted wrong,
						// whereas the Next button refuses to advance in that case.
						yourAnswer="Not Attempted";
						wrongAnswers++;
					}
					saveText();
					// Same end-of-quiz test as the Next handler, so a timeout on the last question
					// also writes the summary and opens Result.
					if(questionNumber==totalQuestions)
					{
						saveResult();
						timer.cancel();							
						QuizShow.this.startActivity(new Intent(QuizShow.this,Result.class));
						QuizShow.this.finish();
					}
					else if(c.moveToPosition(recordPosition+1))
					{
						recordPosition=c.getPosition();
						questionNumber=recordPosition;					 
						yourAnswer=null;
						timer.cancel();
						DisplayQuestion(c);
						timer.start();				
					}			
			}					
		   };
		   timer.start();	   
	}	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	
	public void saveText()
	{
		try
		{
			String fileName = "result.txt";
			// questionNumber is 1 only while the first question is scored, so the file is cleared
			// once per quiz and every later record appends to it.
			if(questionNumber==1)
			{
				// Opening without append truncates the results of an earlier quiz
				OutputStreamWriter outputStreamWriter = new OutputStreamWriter(openFileOutput(fileName, Context.MODE_PRIVATE));
				outputStreamWriter.write("");
				outputStreamWriter.close();
			}
			
			// Each record is three labelled lines followed by a blank line.
			OutputStreamWriter outputStreamWriter = new OutputStreamWriter(openFileOutput(fileName, Context.MODE_APPEND));
		      
			outputStreamWriter.append("Question No.: "+questionNumber);
			outputStreamWriter.append('\n');
			
			outputStreamWriter.append("Your Answer: "+yourAnswer);
			outputStreamWriter.append('\n');
			
			outputStreamWriter.append("Right Answer: "+rightAnswer);
			outputStreamWriter.append('\n');
			outputStreamWriter.append('\n');
			
			outputStreamWriter.close();
		}
		catch (IOException e)
		{}
	}
	
	/**
	 * Appends one summary line after the last record, with no trailing newline.
	 */
	public void saveResult()
	{
		try
		{
			String fileName = "result.txt";
			
			OutputStreamWriter outputStreamWriter = new OutputStreamWriter(openFileOutput(fileName, Context.MODE_APPEND));
		      
			outputStreamWriter.write("You have attempted "+totalQuestions+" questions. Your "+correctAnswers+" answers were right and "+wrongAnswers+" were wrong.");
			outputStreamWriter.close();
		}
		catch (IOException e)
		{}
	}
	
	@Override 
	   public void onBackPressed() 
	   { 
		// Back leaves the quiz without writing a summary. Cancelling first stops a pending
		// onFinish from scoring further.
		timer.cancel();
		QuizShow.this.finish();
	   }

	@Override
	protected void onDestroy()
	{
		// The timer would otherwise go on scoring and logging for a screen that has closed, as after
		// a rotation, and the question cursor is only needed while the screen is open.
		timer.cancel();
		c.close();
		super.onDestroy();
	}
}
