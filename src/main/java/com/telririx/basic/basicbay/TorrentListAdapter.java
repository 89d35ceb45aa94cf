/*
 * Adapter that turns each Torrent item into a list row. getView reads the item's name, seeds,
 * upload, size and uploader text, along with the item's own text size and dark-theme flag. It
 * inflates the row layout given to the constructor and fills five text views from these values.
 * The name is drawn at the item's text size and the other four lines at eight sp less, and every
 * view gets explicit colours for either theme.
 */
package com.telririx.basic.basicbay;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class TorrentListAdapter extends ArrayAdapter<Torrent> {
    private Context mContext;
    int mResource;
    String tempInfo [] = new String[7];
    /**
     * The resource is the row layout id that getView inflates for each row, so that layout must
     * contain the five text view ids looked up there.
     */
    public TorrentListAdapter(@NonNull Context context, int resource, @NonNull ArrayList<Torrent> objects){
        super(context, resource, objects);
        this.mContext = context;
        this.mResource = resource;
    }
    @NonNull
    @Override
    public View getView( int position,@Nullable View convertView,@NonNull ViewGroup parent){
        String name = getItem(position).getName();
        String seeds = getItem(position).getSeeds();
        int textSize = getItem(position).getTextSize();
        boolean darkTheme = getItem(position).getDarkTheme();
        String uploaded = getItem(position).getUploaded();
        String size =  getItem(position).getSize();
        String uploader = getItem(position).getUploader();

        LayoutInflater inflater = LayoutInflater.from(mContext);
        convertView = inflater.inflate(mResource, parent, false);
        TextView tvName = convertView.findViewById(R.id.rowTextView);
        TextView tvSeeds = convertView.findViewById(R.id.rowTextView2);
        TextView tvUpload = convertView.findViewById(R.id.textViewUploaded);
        TextView tvSize = convertView.findViewById(R.id.textViewSize);
        TextView tvUploader = convertView.findViewById(R.id.textViewUploader);

        tvName.setTextSize(textSize);
        // The secondary lines are eight sp smaller than the name: with the default size 16 they
        // are 8, and with the smallest spinner size 14 they are 6.
        tvSeeds.setTextSize(textSize-8);
        tvName.setText(name);
        tvSeeds.setText(seeds);
        tvUpload.setTextSize(textSize-8);
        tvSize.setTextSize(textSize-8);
        tvUploader.setTextSize(textSize-8);
        tvUpload.setText(uploaded);
        tvSize.setText(size);
        tvUploader.setText(uploader);
        // Both branches set the text and background colour of every view, so a row's look depends
        // only on its item's flag: light grey on black when it is set, black on white otherwise.
        if(darkTheme) {
            tvName.setTextColor(0xFFC4C4C4);
            tvName.setBackgroundColor(Color.BLACK);

            tvSeeds.setTextColor(0xFFC4C4C4);
            tvSeeds.setBackgroundColor(Color.BLACK);

            tvUpload.setTextColor(0xFFC4C4C4);
            tvUpload.setBackgroundColor(Color.BLACK);

            tvSize.setTextColor(0xFFC4C4C4);
            tvSize.setBackgroundColor(Color.BLACK);

            tvUploader.setTextColor(0xFFC4C4C4);
            tvUploader.setBackgroundColor(Color.BLACK);
        }else{
            tvName.setTextColor(Color.BLACK);
            tvName.setBackgroundColor(Color.WHITE);

            tvSeeds.setTextColor(Color.BLACK);
            tvSeeds.setBackgroundColor(Color.WHITE);

            tvUpload.setTextColor(Color.BLACK);
            tvUpload.setBackgroundColor(Color.WHITE);

            tvSize.setTextColor(Color.BLACK);
            tvSize.setBackgroundColor(Color.WHITE);

            tvUploader.setTextColor(Color.BLACK);
            tvUploader.setBackgroundColor(Color.WHITE);
        }

        return convertView;

    }


}
