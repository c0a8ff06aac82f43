/*
 * Supplies one list row per DrawerDetails entry, showing its unit and name, and draws the row
 * whose name matches the name given at construction (ignoring case) with its background and text
 * colors swapped against the other rows. getView inflates a new row on every call, loads both
 * fonts from assets, and fills the row from the item at that position. getCount, getItem and
 * getItemId all index the same list, and the position doubles as the id.
 */
package com.rendatra.unitplus.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rendatra.unitplus.R;
import com.rendatra.unitplus.getter_setter.DrawerDetails;

import java.util.List;

public class NavigationDrawerAdapter extends BaseAdapter {

    /**
     * Name of the highlighted row, set only by the constructor in this file; every item whose name
     * matches it ignoring case is highlighted, and a null value matches none.
     */
    String selectedName;

    private Context mContext;
    /**
     * Held by reference, not copied, so the adapter always reads the caller's current list
     * contents.
     */
    private List<DrawerDetails> drawerDetailsList;

    public NavigationDrawerAdapter(Context context, List<DrawerDetails> drawerDetailsList, String name) {
        mContext = context;
        this.drawerDetailsList = drawerDetailsList;
        selectedName = name;
    }

    @Override
    public int getCount() {
        return drawerDetailsList.size();
    }

    @Override
    public Object getItem(int position) {
        return drawerDetailsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // convertView is never reused, so each call builds a fresh row and creates both typefaces
        // again.
        View view = View.inflate(mContext, R.layout.list_item_drawer, null);

        Typeface face = Typeface.createFromAsset(mContext.getAssets(), "fonts/dosis_regular.ttf");
        Typeface face1 = Typeface.createFromAsset(mContext.getAssets(), "fonts/dosis_semibold.ttf");

        TextView unit = view.findViewById(R.id.unit);
        TextView name = view.findViewById(R.id.value);

        LinearLayout linearLayout = view.findViewById(R.id.UnitLayout);

        // Selected rows take the background color the other rows use for text, and text in the
        // color the others use as background.
        if (drawerDetailsList.get(position).getName().equalsIgnoreCase(selectedName)) {
            // Set background color
            linearLayout.setBackgroundColor(Color.parseColor("#d54e52"));

            // UNIT TEXT COLOR
            unit.setTextColor(Color.parseColor("#ffffff"));

            // NAME TEXT COLOR
            name.setTextColor(Color.parseColor("#ffffff"));
        } else {
            // Set background color
            linearLayout.setBackgroundColor(Color.parseColor("#ffffff"));

            // UNIT TEXT COLOR
            unit.setTextColor(Color.parseColor("#d54e52"));

            // NAME TEXT COLOR
            name.setTextColor(Color.parseColor("#d54e52"));
        }

        // UNIT SETTER
        unit.setText(drawerDetailsList.get(position).getUnit());

        // NAME SETTER
        name.setText(drawerDetailsList.get(position).getName());

        // The unit is shown in the semibold face and the name in the regular one.
        unit.setTypeface(face1);
        name.setTypeface(face);

        return view;
    }
}
