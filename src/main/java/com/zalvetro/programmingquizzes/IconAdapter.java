/*
 * Supplies a grid with one cell per language name, pairing each name with the icon at the same
 * index. The constructor fills the name list and the icon array in step. getCount sizes the grid
 * from the names, and getView inflates a row_grid cell when none is recycled and binds both.
 */
package com.zalvetro.programmingquizzes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class IconAdapter extends BaseAdapter
{
	

	private ArrayList<String> languages = new ArrayList<String>();
	  /**
	   * Only slots 0 and 1 are filled, and getCount caps positions at the name count, so the other
	   * slots are never read.
	   */
	  int[] icons = new int[5];
	@Override
	public int getCount() {
		return languages.size();
	}

	
    
     
    public IconAdapter() 
    {
    	languages.add("Java");
    	languages.add("C#");
    	
    	icons[0]=R.drawable.java_icon;
    	icons[1]=R.drawable.c_sharp_icon;
    }

	@Override
	public Object getItem(int index)
	{		
		return languages.get(index);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		View row = convertView;
		if (row == null)
		{
			LayoutInflater inflater = LayoutInflater.from(parent.getContext());
			row = inflater.inflate(R.layout.row_grid, parent, false);
		}

		ImageView languageImage = (ImageView) row.findViewById(R.id.item_image);
		TextView languageLabel = (TextView) row.findViewById(R.id.item_text);
		
		languageImage.setImageResource(icons[position]);
		languageLabel.setText(languages.get(position));

		return row;
	}

}
