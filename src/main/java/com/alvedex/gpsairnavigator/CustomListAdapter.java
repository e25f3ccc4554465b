/*
 * Shows one list row per entry of linha1, paired by position with a line from linha2, an image
 * resource id from flags and a style code from colorArray. Only linha1 goes to the ArrayAdapter
 * superclass, so its size sets the row count, and getView reads the other three lists at the same
 * index.
 */
package com.alvedex.gpsairnavigator;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class CustomListAdapter extends ArrayAdapter<String> {

    private final Activity context;
    private ArrayList<String> linha1 = new ArrayList<String>();
    private ArrayList<String> linha2 = new ArrayList<String>();
    private ArrayList<Integer> flags = new ArrayList<Integer>();

    /**
     * Style code per row: each of 0 to 4 picks a background and a title colour in getView.
     */
    ArrayList<Integer> colorArray = new ArrayList<Integer>();




    public CustomListAdapter(Activity context, ArrayList<String> linha1, ArrayList<String> linha2, ArrayList<Integer> flags, ArrayList<Integer> colorArray) { // Here I am passing the  Title name, Description and Image as String and Integer
        super(context, R.layout.my_listviewnova2, linha1);
        this.context = context;
        this.linha1 = linha1;
        this.linha2 = linha2;
        this.flags = flags;
        this.colorArray= colorArray;
    }


    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Inflates a fresh row on every call rather than reusing the view argument; with a null
        // parent, the inflated row itself is returned.
        View rowView=context.getLayoutInflater().inflate(R.layout.my_listviewnova2, null,true);

        TextView txtTitle = rowView.findViewById(R.id.downloadsItem1);
        ImageView imageView = rowView.findViewById(R.id.icon);
        TextView extratxt = rowView.findViewById(R.id.downloadsItem2);

        // Example: code 2 gives a green background with white title text. A code outside 0 to 4
        // matches no branch, so the row keeps the layout's own colours.
        if (colorArray.get(position)==0) {
            rowView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            txtTitle.setTextColor(Color.RED);
        }
        else if(colorArray.get(position)==1){
            rowView.setBackgroundColor(Color.parseColor("#FFFA55"));
            txtTitle.setTextColor(Color.BLUE);
        }
        else if(colorArray.get(position)==2){
            rowView.setBackgroundColor(Color.parseColor("#4CC552"));
            txtTitle.setTextColor(Color.WHITE);
        }
        else if(colorArray.get(position)==3){
            rowView.setBackgroundColor(Color.parseColor("#ded3de"));
            txtTitle.setTextColor(Color.BLUE);
        }
        else if(colorArray.get(position) == 4) {
            rowView.setBackgroundColor(Color.parseColor("#ADD886"));
            txtTitle.setTextColor(Color.RED);
        }

        txtTitle.setText(linha1.get(position));
        imageView.setImageResource(flags.get(position));
        extratxt.setText(linha2.get(position));
        return rowView;
    }
}
