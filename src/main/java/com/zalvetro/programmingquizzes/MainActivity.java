package com.zalvetro.programmingquizzes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;

public class MainActivity extends Activity 
{
	/**
	 * Must list languages in the same order as IconAdapter, because the clicked grid position
	 * indexes this list to pick the language.
	 */
	private ArrayList<String> languages = new ArrayList<String>();
	GridView gridView;
	IconAdapter iconAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		languages.add("Java");
		languages.add("C#");
		
		gridView = (GridView) findViewById(R.id.gridView1);
		// The adapter builds its own language list and is not given this one.
		iconAdapter = new IconAdapter();
	
		gridView.setAdapter(iconAdapter);		
		
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) 
			{				
				// Only a name held in languages can match. The chosen name goes to QuizList under
				// the "language" extra.
				if(languages.get(position).equals("C/C++"))
				{
					Intent quizIntent=new Intent(MainActivity.this, QuizList.class);
					quizIntent.putExtra("language", "C/C++");
					startActivity(quizIntent);
				}	
				else if(languages.get(position).equals("PHP"))
				{
					Intent quizIntent=new Intent(MainActivity.this, QuizList.class);
					quizIntent.putExtra("language", "PHP");
					startActivity(quizIntent);
				}
				else if(languages.get(position).equals("Java"))
				{
					Intent quizIntent=new Intent(MainActivity.this, QuizList.class);
					quizIntent.putExtra("language", "Java");
					startActivity(quizIntent);
				}
				else if(languages.get(position).equals("C#"))
				{
					Intent quizIntent=new Intent(MainActivity.this, QuizList.class);
					quizIntent.putExtra("language", "C#");
					startActivity(quizIntent);
				}
			}		
        });		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
}
