/*
 * Shows a list of InterestModel records in a ListView as an editable form, where each row has a
 * serial number, a name and four checkboxes that mirror and update the record's four interest
 * flags. getView loads the flags into the boxes and attaches click listeners that write each box's
 * state back into the same record object. As a result, the caller's list holds the user's choices
 * and can be read after editing. Rows are recycled through a ViewHolder kept in each view's tag.
 */
package com.fenvobex.www.alig.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fenvobex.www.alig.R;
import com.fenvobex.www.alig.models.InterestModel;

import java.util.ArrayList;
import java.util.List;

public class InterestAdapter extends BaseAdapter {
    private List<InterestModel> dataSet;
    private Context mContext;

    private List<InterestModel> interestModelList = new ArrayList<>();
    InterestModel interestModel = new InterestModel();
    private LayoutInflater inflater;

    public InterestAdapter(List<InterestModel> data, Context context) {
        this.dataSet = data;
        this.mContext = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return dataSet.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public Object getItem(int i) {
        return dataSet.get(i);
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // This is final so that the click listeners below can capture this row's record.
        final InterestModel dataModel = (InterestModel) dataSet.get(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.student_interest_submit_list, parent, false);
            viewHolder.tv_srno = convertView.findViewById(R.id.tv_srno);
            viewHolder.tv_name = convertView.findViewById(R.id.tv_name);
            viewHolder.checkbox1 = convertView.findViewById(R.id.checkbox1);
            viewHolder.checkbox2 = convertView.findViewById(R.id.checkbox2);
            viewHolder.checkbox3 = convertView.findViewById(R.id.checkbox3);
            viewHolder.checkbox4 = convertView.findViewById(R.id.checkbox4);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tv_name.setText(dataModel.getBeneficiary_name());
        viewHolder.tv_srno.setText(String.valueOf(dataModel.getSrNo()));

        // The boxes are set from the model before the listeners are attached; setChecked does not
        // fire an OnClickListener, so binding never writes back to the model.
        viewHolder.checkbox1.setChecked(dataModel.isInterest1());
        viewHolder.checkbox2.setChecked(dataModel.isInterest2());
        viewHolder.checkbox3.setChecked(dataModel.isInterest3());
        viewHolder.checkbox4.setChecked(dataModel.isInterest4());

        // A final copy of the holder, so the anonymous listeners can capture it.
        final ViewHolder holder = viewHolder;

        // Listeners are replaced on every getView call, because a recycled row would otherwise
        // keep a listener bound to the record it showed before. The click has already toggled the
        // box, so isChecked gives the new state; for example, ticking an empty box stores true in
        // interest1.
        viewHolder.checkbox1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataModel.setInterest1(holder.checkbox1.isChecked());
            }
        });
        viewHolder.checkbox2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataModel.setInterest2(holder.checkbox2.isChecked());
            }
        });
        viewHolder.checkbox3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataModel.setInterest3(holder.checkbox3.isChecked());

            }
        });
        viewHolder.checkbox4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataModel.setInterest4(holder.checkbox4.isChecked());
            }
        });


        return convertView;
    }

    /**
     * Caches one row's views; checkbox1 to checkbox4 map to interest1 to interest4.
     */
    private class ViewHolder {
        TextView tv_srno;
        TextView tv_name;
        CheckBox checkbox1, checkbox2, checkbox3, checkbox4;
    }
}
