/*
 * Feeds a list of plain strings (state names) to an AdapterView, one text row per entry, using the
 * standard holder pattern. getView inflates list_item_state only when no recycled view is offered,
 * keeps the looked-up TextView in the view's tag, and on reuse just rebinds the text. The list is
 * held by reference and never copied.
 */
package com.app.magicmoneyguest.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.magicmoneyguest.R;

import java.util.ArrayList;
import java.util.List;

public class StateAdapter extends BaseAdapter{

    private Context mContext;
    private LayoutInflater inflater = null;
    private List<String> stateArrayList = new ArrayList<>();

    public StateAdapter(Context context, List<String> mStateList) {
        stateArrayList = mStateList;
        mContext = context;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return stateArrayList.size();
    }

    @Override
    public String getItem(int i) {
        return stateArrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so callers cannot tell rows apart by id and must use the
        // position or getItem instead.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means nothing is available to recycle, so the row is inflated once
        // and its TextView lookup is cached in the tag for later reuse.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_state, null);
            holder = new ViewHolder();
            holder.txtStateName = (TextView)convertView.findViewById(R.id.txtStateName);
            convertView.setTag(holder);
        }
        else {
            holder=(ViewHolder) convertView.getTag();
        }

        // Reads straight from the backing list, so a position past its end throws
        // IndexOutOfBoundsException.
        String mStateName = stateArrayList.get(position);
        holder.txtStateName.setText(mStateName);
        return convertView;
    }

    private class ViewHolder{
        TextView txtStateName;
    }
}
