/*
 * Shows a caller-supplied list of quiz titles, one list_row_layout cell per item, with the item's
 * toString text and an icon picked from the language given at construction. The list reference is
 * kept rather than copied, so the count and rows follow whatever the caller later puts in it.
 */
package com.zalvetro.programmingquizzes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class QuizListAdapter extends BaseAdapter
{
	private ArrayList topics = new ArrayList();
	private String language;
	public QuizListAdapter(ArrayList quizTitles, String lang)
	{
		topics = quizTitles;
		language=lang;
	}
	
	@Override
	public int getCount() 
	{
		return topics.size();
	}

	@Override
	public Object getItem(int index) 
	{
		return topics.get(index);
	}

	@Override
	public long getItemId(int position) 
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		View row=convertView;
		if(row==null)
		{
			LayoutInflater inflater = LayoutInflater.from(parent.getContext());
			row = inflater.inflate(R.layout.list_row_layout, parent, false);
		}
		TextView quizTitle=(TextView) row.findViewById(R.id.item_text);
		ImageView quizImage = (ImageView) row.findViewById(R.id.item_image);
		quizTitle.setText(topics.get(position).toString());
		// Matching ignores case. For any other language the image is left as the inflated layout
		// or the recycled row had it.
		if(language.equalsIgnoreCase("Java"))
			quizImage.setImageResource(R.drawable.java_icon);
		else if(language.equalsIgnoreCase("C#"))
			quizImage.setImageResource(R.drawable.c_sharp_icon);		
		return row;
	}
}
