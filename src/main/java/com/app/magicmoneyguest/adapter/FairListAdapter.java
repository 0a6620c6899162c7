/*
 * Feeds a ListView from a list of fair events, one row per event with its name, a distance
 * followed by " miles away", and a selection mark. The list given to the constructor is kept by
 * reference, so count, item lookup and binding all read the caller's list as it is at call time.
 * Rows are recycled through a ViewHolder stored in each view's tag. Every bind sets the text and
 * the mark's visibility again, so a reused row never shows the previous event's state.
 */
package com.app.magicmoneyguest.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.model.ClsFairEvents;
import com.app.magicmoneyguest.utilities.Utility;

import java.util.ArrayList;

public class FairListAdapter extends BaseAdapter {

    private LayoutInflater inflater = null;
    private ArrayList<ClsFairEvents> clsFairEventsArrayList = new ArrayList<>();
    private Context mContext;

    public FairListAdapter(Context context, ArrayList<ClsFairEvents> clsFairevents) {
        clsFairEventsArrayList = clsFairevents;
        mContext = context;
        // The inflater is fetched once here so getView can inflate new rows without asking the
        // context each time.
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return clsFairEventsArrayList.size();
    }

    @Override
    public ClsFairEvents getItem(int position) {
        return clsFairEventsArrayList.get(position);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A null convertView means no recycled row is available, so a row is inflated and its
        // holder saved in the tag. Later calls for a reused row then skip the findViewById
        // lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_fair, null);
            holder = new ViewHolder();

            holder.txtFairName = convertView.findViewById(R.id.txtFairName);
            holder.txtFairDistance = convertView.findViewById(R.id.txtFairDistance);
            holder.imgSelected = convertView.findViewById(R.id.imgSelected);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ClsFairEvents clsFair = clsFairEventsArrayList.get(position);
        holder.txtFairName.setText(clsFair.getFairName());

        holder.txtFairDistance.setText(Utility.roundDoubleValue(clsFair.getDistance(), 2) + " miles away");

        if (clsFair.isSelected()) {
            holder.imgSelected.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the mark's space, so the row layout stays the same
            // for selected and unselected events.
            holder.imgSelected.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    private class ViewHolder {
        TextView txtFairDistance, txtFairName;
        ImageView imgSelected;
    }
}
