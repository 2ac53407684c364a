/*
 * Looks up the student name and status views of one attendance report row and keeps them in fields
 * for later binding.
 */
package com.fenvobex.www.alig.ViewHolder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvobex.www.alig.R;
import com.fenvobex.www.alig.adapters.AttendanceReportAdapter;
import com.fenvobex.www.alig.models.TodayModel;

public class AttendanceReportViewHolder {
    private TextView studentName;
    AttendanceReportAdapter attendanceAdapter;
    RecyclerView status;
    /**
     * itemView must be the inflated row layout holding both ids; findViewById returns null for an
     * id the layout lacks, leaving that field null.
     */
    public AttendanceReportViewHolder(View itemView) {
        studentName = itemView.findViewById(R.id.attendance_report_row_student_name_label);
        status=itemView.findViewById(R.id.attendance_report_row_status_label);
    }

    public void bindData(Context context, final TodayModel studentAttendanceModel) {


    }
}
