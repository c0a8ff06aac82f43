/*
 * Lists conversion results, one row per ResultDetails item, with the result text and its unit side
 * by side. getView inflates a new row on each call and sets the result in the semibold font and
 * the unit in the regular font, while the count, item and id come straight from the list, the id
 * being the position.
 */
package com.rendatra.unitplus.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rendatra.unitplus.R;
import com.rendatra.unitplus.getter_setter.ResultDetails;

import java.util.List;

public class ResultAdapter extends BaseAdapter {

    private Context mContext;
    private List<ResultDetails> resultDetailsList;


    public ResultAdapter(Context context, List<ResultDetails> resultDetailsList) {
        mContext = context;
        this.resultDetailsList = resultDetailsList;
    }

    @Override
    public int getCount() {
        return resultDetailsList.size();
    }

    @Override
    public Object getItem(int i) {
        return resultDetailsList.get(i);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every visible row is inflated anew and both typefaces are
        // created again from assets per call.
        View view = View.inflate(mContext, R.layout.list_item_results, null);

        Typeface face = Typeface.createFromAsset(mContext.getAssets(), "fonts/dosis_regular.ttf");
        Typeface face1 = Typeface.createFromAsset(mContext.getAssets(), "fonts/dosis_semibold.ttf");

        TextView result = view.findViewById(R.id.value);
        TextView unit = view.findViewById(R.id.unit);

        // The result and unit strings are shown as stored, with no formatting applied here.
        result.setText(resultDetailsList.get(position).getResult());
        unit.setText(resultDetailsList.get(position).getUnit());

        result.setTypeface(face1);
        unit.setTypeface(face);

        return view;
    }
}
