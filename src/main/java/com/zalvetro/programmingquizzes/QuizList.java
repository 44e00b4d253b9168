package com.zalvetro.programmingquizzes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Lists the quizzes of the language chosen on the main screen. Each title must be a category that
 * the bundled database holds for that language, since QuizShow selects its questions by it.
 */
public class QuizList extends Activity 
{
	private ArrayList<String> quizTitles = new ArrayList<String>();
	TextView languageName;
	ListView list;
	String language;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quiz_list_layout);
		
		language=getIntent().getStringExtra("language");
		if(language.equals("Java"))
		{
			quizTitles.add("Basics");
			quizTitles.add("Collections");
		}
		else if(language.equals("C#"))
		{
			quizTitles.add("Basics");
			quizTitles.add("LINQ");
		}
		
		languageName=(TextView) findViewById(R.id.language_name);
		languageName.setText(language);
		list=(ListView) findViewById(R.id.list);
		list.setAdapter(new QuizListAdapter(quizTitles, language));
		
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) 
			{
				Intent quizIntent=new Intent(QuizList.this, QuizShow.class);
				quizIntent.putExtra("lang", language);
				quizIntent.putExtra("cat", quizTitles.get(position));
				startActivity(quizIntent);
			}
		});
	}
}
