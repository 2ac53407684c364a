/*
 * Adapts a list of StudentAssessmentCollectionTwo records to a ListView, with one read-only row
 * per record showing a serial number, a name and seven text columns filled from getA through getG.
 * The adapter keeps the caller's list by reference, so the caller edits that list and then calls
 * notifyDataSetChanged to redraw. getView inflates a row only when no recycled view is offered. It
 * caches the row's text views in a ViewHolder stored as the row's tag, so later calls skip the
 * findViewById lookups.
 */
package com.fenvobex.www.alig.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenvobex.www.alig.R;
import com.fenvobex.www.alig.models.StudentAssessmentCollectionTwo;

import java.util.List;

public class AssignmentBottomListViewRecordShow extends BaseAdapter  {
    private List<StudentAssessmentCollectionTwo> dataSet;
    private Context mContext;

    private LayoutInflater inflater;

    public AssignmentBottomListViewRecordShow(List<StudentAssessmentCollectionTwo> data, Context context) {
        this.dataSet = data;
        this.mContext = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The size is read from the shared list on every call, so records the caller adds appear
        // once the list refreshes.
        return dataSet.size();
    }

    @Override
    public long getItemId(int i) {
        // The row id is just the position, so an id does not follow its record when rows are
        // inserted or removed.
        return i;
    }

    @Override
    public Object getItem(int i) {
        return dataSet.get(i);
    }

    /**
     * Every row has the same layout, so there is one view type whatever the row count; getView
     * sets every field of a recycled row.
     */
    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // This is the record for this row; the list passes a position from 0 to getCount() - 1.
        final StudentAssessmentCollectionTwo dataModel = (StudentAssessmentCollectionTwo) dataSet.get(position);
        AssignmentBottomListViewRecordShow.ViewHolder viewHolder;
        // A null convertView means no row is free to recycle, so a new row is inflated using
        // parent for its layout params without attaching it; otherwise the holder saved in the tag
        // is reused.
        if (convertView == null) {
            viewHolder = new AssignmentBottomListViewRecordShow.ViewHolder();
            convertView = inflater.inflate(R.layout.assessment_report_layout_show_view_two, parent, false);
            viewHolder.tv_srno = convertView.findViewById(R.id.showsr15);
            viewHolder.tv_name = convertView.findViewById(R.id.showasssignname);
            viewHolder.check1 = convertView.findViewById(R.id.showwhichtimeA);
            viewHolder.check2 = convertView.findViewById(R.id.showwhichtimeB);
            viewHolder.check3 = convertView.findViewById(R.id.showwhichtimeC);
            viewHolder.check4 = convertView.findViewById(R.id.showwhichtimeD);
            viewHolder.check5 = convertView.findViewById(R.id.showwhichtimeE);
            viewHolder.check6=convertView.findViewById(R.id.showwhichtimeF);
            viewHolder.check7=convertView.findViewById(R.id.showwhichtimeG);
            // The tag ties the holder to this row view, so the else branch can recover it when the
            // view comes back for recycling.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (AssignmentBottomListViewRecordShow.ViewHolder) convertView.getTag();
        }
        // Every field is rewritten on each call, because a recycled row still shows the text of
        // the record it last held.
        viewHolder.tv_name.setText(dataModel.getName());
        // String.valueOf turns the serial number into text before display; for example, 7 shows as
        // "7".
        viewHolder.tv_srno.setText(String.valueOf(dataModel.getSno()));
        viewHolder.check1.setText(dataModel.getA());
        viewHolder.check2.setText(dataModel.getB());
        viewHolder.check3.setText(dataModel.getC());
        viewHolder.check4.setText(dataModel.getD());
        viewHolder.check5.setText(dataModel.getE());
        viewHolder.check6.setText(dataModel.getF());
        viewHolder.check7.setText(dataModel.getG());

        // Return the completed view to render on screen
        return convertView;
    }
    /**
     * Caches the nine text views of one row; check1 to check7 show values A to G in that order.
     */
    private class ViewHolder {
        TextView tv_srno;
        TextView tv_name;
        TextView check1;
        TextView check2;
        TextView check3;
        TextView check4;
        TextView check5;
        TextView check6;
        TextView check7;
    }
}
