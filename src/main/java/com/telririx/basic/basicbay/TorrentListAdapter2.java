/*
 * Renders each Torrent2 item as a row of two text views, name and seeds, with text size and a dark
 * or light color scheme taken from the item itself. Each call inflates a new row from the layout
 * resource given to the constructor, then fills and styles it.
 */
package com.telririx.basic.basicbay;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class TorrentListAdapter2 extends ArrayAdapter<Torrent2> {

    private Context mContext;
    /**
     * Layout resource inflated for every row; it must contain rowTextView and rowTextView2.
     */
    int mResource;

    public TorrentListAdapter2(@NonNull Context context, int resource, @NonNull ArrayList<Torrent2> objects) {
        super(context, resource, objects);
        mContext = context;
        mResource=resource;
    }



    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        String name = getItem(position).getName();
        String seeds = getItem(position).getSeeds();
        int textSize = getItem(position).getTextSize();
        boolean darkTheme = getItem(position).getDarkTheme();

        LayoutInflater inflator = LayoutInflater.from(mContext);
        // The passed convertView is replaced, so recycled rows are never reused and each call
        // inflates again.
        convertView = inflator.inflate(mResource, parent, false);

        TextView tvName = convertView.findViewById(R.id.rowTextView);
        TextView tvSeeds = convertView.findViewById(R.id.rowTextView2);

        tvName.setTextSize(textSize);
        // Seeds are drawn two units larger, e.g. textSize 14 gives names at 14 sp and seeds at 16
        // sp.
        tvSeeds.setTextSize(textSize+2);

        tvSeeds.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);



        tvName.setText(name);
        tvSeeds.setText(seeds);

        // Both views get the same color pair, so the whole row matches one theme.
        if (darkTheme==true) {
            tvName.setTextColor(0xFFC4C4C4);
            tvName.setBackgroundColor(Color.BLACK);
            tvSeeds.setTextColor(0xFFC4C4C4);
            tvSeeds.setBackgroundColor(Color.BLACK);
        } else {
            tvName.setTextColor(Color.BLACK);
            tvName.setBackgroundColor(Color.WHITE);
            tvSeeds.setTextColor(Color.BLACK);
            tvSeeds.setBackgroundColor(Color.WHITE);
        }

        return convertView;

    }
}
