/*
 * Lists StudentListModel records in a ListView as an attendance sheet, with one row per student
 * showing a serial number, a name and a present checkbox. Clicking the box writes its new state
 * into the record's present flag, so after marking, the caller's list shows who is present. Row
 * views are recycled through a ViewHolder stored as the view's tag, which saves repeating the
 * lookups on each bind.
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
import com.fenvobex.www.alig.models.StudentListModel;

import java.util.List;

public class StudentAttendanceAdapter extends BaseAdapter {
    private List<StudentListModel> studentModelList;
    Context mContext;
    private LayoutInflater inflater;

    public StudentAttendanceAdapter(List<StudentListModel> studentModelList, Context context) {
        this.studentModelList = studentModelList;
        this.mContext = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return studentModelList.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public Object getItem(int i) {
        return studentModelList.get(i);
    }

    /**
     * This is static because it needs no link to the adapter; it holds the three views found once
     * per inflated row.
     */
    private static class ViewHolder {
        TextView student_name;
        TextView srno;
        CheckBox checkBox;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final StudentListModel dataModel = (StudentListModel) studentModelList.get(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.attendance_custom_row_layout, parent, false);
            viewHolder.srno = convertView.findViewById(R.id.attendance_row_serial_number_label);
            viewHolder.student_name = convertView.findViewById(R.id.attendance_row_student_name_label);
            viewHolder.checkBox =  convertView.findViewById(R.id.attendance_row_attendance_checkbox);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.student_name.setText(dataModel.getBeneficiary_name());
        viewHolder.srno.setText(String.valueOf(dataModel.getSrNo()));
        // The box is set from the model on every bind, so a recycled row does not show the
        // previous student's mark.
        viewHolder.checkBox.setChecked(dataModel.isPresent());

        final ViewHolder holder = viewHolder;
        // The listener is replaced on every bind so that a click updates this position's record,
        // not the record captured by an earlier use of the view. Clicking an unticked box sets
        // present to true.
        viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataModel.setPresent(holder.checkBox.isChecked());
            }
        });
        return convertView;
    }
}
