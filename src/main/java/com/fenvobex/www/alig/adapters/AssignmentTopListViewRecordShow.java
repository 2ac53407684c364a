/*
 * Fills the assessment report's four-score rows: ListRowAdapter inflates a row layout only when no
 * view is recycled and calls bind for each position, and bind writes six text cells from one
 * StudentAssessmentCollectionOne.
 */
package com.fenvobex.www.alig.adapters;

import android.content.Context;
import android.view.View;

import com.fenvobex.www.alig.R;
import com.fenvobex.www.alig.models.StudentAssessmentCollectionOne;

import java.util.List;

/**
 * The four-column twin of AssignmentBottomListViewRecordShow: serial number, name, and the values
 * A to D of each StudentAssessmentCollectionOne.
 */
public class AssignmentTopListViewRecordShow extends ListRowAdapter<StudentAssessmentCollectionOne> {
    public AssignmentTopListViewRecordShow(List<StudentAssessmentCollectionOne> data, Context context) {
        super(data, context, R.layout.assessment_report_layout_show_view_one);
    }

    @Override
    protected void bind(View row, StudentAssessmentCollectionOne dataModel) {
        setText(row, R.id.showsr15, dataModel.getSno());
        setText(row, R.id.showasssignname, dataModel.getName());
        // A missing score arrives as null and shows as the text "null", since setText passes every
        // value through String.valueOf.
        setText(row, R.id.showwhichtimeA, dataModel.getA());
        setText(row, R.id.showwhichtimeB, dataModel.getB());
        setText(row, R.id.showwhichtimeC, dataModel.getC());
        setText(row, R.id.showwhichtimeD, dataModel.getD());
    }
}
