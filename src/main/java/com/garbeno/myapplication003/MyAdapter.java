/*
 * Feeds a ListView from a list of string maps, putting each row's "itemTitle" value into a
 * TextView. getItemViewType sorts rows into two types by splitList membership. ListView uses that
 * type to keep a separate pool of recycled views for each type, and getView uses it to pick which
 * layout to inflate.
 */
package com.garbeno.myapplication003;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garbeno.bangshuxue0401.R;

import java.util.List;
import java.util.Map;

/**
 * Adapter of the contents list. Rows whose map is in splitList are unit rows and get the separator
 * layout; the others are lessons. Every row stays clickable.
 */
public class MyAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<Map<String, String>> mylist;
    /**
     * Membership is tested with contains, which uses Map.equals, so a row counts as a unit row
     * when any map with the same keys and values is in splitList, not only the same object.
     */
    private List<Map<String, String>> splitList;

    public MyAdapter(Context context, List<Map<String, String>> mylist, List<Map<String, String>> splitList) {
        this.inflater = LayoutInflater.from(context);
        this.mylist = mylist;
        this.splitList = splitList;
    }

    @Override
    public int getCount() {
        return mylist.size();
    }

    @Override
    public Object getItem(int position) {
        return mylist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift whenever rows are inserted or removed.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // This must stay 2, because ListView requires every type returned by getItemViewType to
        // lie in 0..count-1, and the types here are 0 and 1.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // contains walks splitList, so each call costs time in proportion to its size.
        return splitList.contains(mylist.get(position)) ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ListView passes in a recycled view only from the same type's pool, so a non-null
        // convertView already has the right layout and needs no type check.
        if (convertView == null) {
            int layout = getItemViewType(position) == 1 ? R.layout.list_split : R.layout.list_item;
            convertView = inflater.inflate(layout, parent, false);
        }
        // Both layouts need a TextView with id itemTitle, or title is null and setText throws. A
        // map without that key gives null, which TextView shows as empty text.
        TextView title = convertView.findViewById(R.id.itemTitle);
        title.setText(mylist.get(position).get("itemTitle"));
        return convertView;
    }
}
