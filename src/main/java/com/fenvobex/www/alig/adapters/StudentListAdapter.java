/*
 * Fills the class's student list: ListRowAdapter recycles each row view and calls bind, which
 * writes the long serial number and the name into student_name_row, the same layout
 * InterestReportAdapter uses.
 */
package com.fenvobex.www.alig.adapters;

import android.content.Context;
import android.view.View;

import com.fenvobex.www.alig.R;
import com.fenvobex.www.alig.models.StudentListModel;

import java.util.List;

/**
 * One row per student of the chosen class: serial number and name.
 */
public class StudentListAdapter extends ListRowAdapter<StudentListModel> {
    public StudentListAdapter(List<StudentListModel> data, Context context) {
        super(data, context, R.layout.student_name_row);
    }

    @Override
    protected void bind(View row, StudentListModel dataModel) {
        setText(row, R.id.sno, dataModel.getSrNo());
        setText(row, R.id.s_name, dataModel.getBeneficiary_name());
    }
}
