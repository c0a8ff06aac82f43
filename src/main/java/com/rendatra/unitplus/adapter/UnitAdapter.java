/*
 * Builds one list row per UnitDetails item, showing the item's name in white text in the regular
 * font and an image found among the app's drawables by a name derived from the item's name.
 * Backgrounds alternate between two drawables by position. getView inflates a new row for each
 * call, and the other adapter methods index the list directly, with the position as id.
 */
package com.rendatra.unitplus.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rendatra.unitplus.R;
import com.rendatra.unitplus.getter_setter.UnitDetails;

import java.util.List;

public class UnitAdapter extends BaseAdapter {

    private Context mContext;
    private List<UnitDetails> unitDetailsList;

    public UnitAdapter(Context context, List<UnitDetails> unitDetailsList) {
        mContext = context;
        this.unitDetailsList = unitDetailsList;
    }

    @Override
    public int getCount() {
        return unitDetailsList.size();
    }

    @Override
    public Object getItem(int position) {
        return unitDetailsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view = View.inflate(mContext, R.layout.list_item_home, null);

        Typeface face = Typeface.createFromAsset(mContext.getAssets(), "fonts/dosis_regular.ttf");

        ImageView unitImg = view.findViewById(R.id.imageview);

        final TextView unitName = view.findViewById(R.id.Name);

        LinearLayout linearLayout = view.findViewById(R.id.LinearLayout);

        unitName.setText(unitDetailsList.get(position).getName());

        // Runs on every call whatever the position, writing the color of the list's first item
        // only.
        unitDetailsList.get(0).setColor("#ffffff");

        // LINE-ITEM COLOR
        unitName.setTextColor(Color.parseColor("#ffffff"));

        // LAYOUT DRAWABLE
        if (position % 2 == 0) {
            // Even positions (0, 2, 4) take rect2 and odd positions take rect1, so neighbouring
            // rows alternate.
            linearLayout.setBackgroundResource(R.drawable.rect2);
        } else {
            linearLayout.setBackgroundResource(R.drawable.rect1);
        }

        // Spaces become underscores, the result is lowercased and prefixed with "w", so "Fuel
        // Consumption" gives "wfuel_consumption"; other characters are kept. getIdentifier returns
        // 0 when no drawable of that name exists in the package, and getDrawable then throws
        // Resources.NotFoundException, so each name needs a matching drawable.
        String drawableName = "w" + unitDetailsList.get(position).getName().replaceAll(" ", "_").toLowerCase();


        // IMAGE
        unitImg.setBackgroundDrawable(mContext.getResources().getDrawable(mContext.getResources().getIdentifier(drawableName,
                "drawable", mContext.getPackageName())));

        // FONT
        unitName.setTypeface(face);

        return view;
    }
}
