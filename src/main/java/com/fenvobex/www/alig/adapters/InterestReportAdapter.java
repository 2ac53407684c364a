package com.fenvobex.www.alig.adapters;

import android.content.Context;
import android.view.View;

import com.fenvobex.www.alig.R;
import com.fenvobex.www.alig.models.InterestModelInterestReport;

import java.util.List;

/**
 * One row per student who has the chosen interest or community option: serial number and name.
 */
public class InterestReportAdapter extends ListRowAdapter<InterestModelInterestReport> {
    public InterestReportAdapter(List<InterestModelInterestReport> data, Context context) {
        super(data, context, R.layout.student_name_row);
    }

    @Override
    protected void bind(View row, InterestModelInterestReport dataModel) {
        setText(row, R.id.sno, dataModel.getSrNo());
        setText(row, R.id.s_name, dataModel.getStudent_name());
    }
}
