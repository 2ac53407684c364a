/*
 * A menu screen for student management. onCreateView inflates the layout and registers this
 * fragment as the click listener on ten tiles. onClick maps the clicked tile's id to an activity
 * and starts it. The profile tile starts no activity and only shows a short toast.
 */
package com.fenvobex.www.alig.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.fenvobex.www.alig.R;
import com.fenvobex.www.alig.activities.CommunityReportActivity;
import com.fenvobex.www.alig.activities.InterestReportActivity;
import com.fenvobex.www.alig.activities.StudentAssignReportShowActivity;
import com.fenvobex.www.alig.activities.StudentAssignReportSubmitActivity;
import com.fenvobex.www.alig.activities.StudentAttendanceActivity;
import com.fenvobex.www.alig.activities.StudentAttendanceReportActivity;
import com.fenvobex.www.alig.activities.StudentCommunityActivity;
import com.fenvobex.www.alig.activities.StudentInterestActivity;
import com.fenvobex.www.alig.activities.StudentListActivity;

public class StudentManagementFragment extends Fragment implements View.OnClickListener {

    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the layout params of the XML root are not resolved
        // against the container.
        view = inflater.inflate(R.layout.frag_student_managent,null);
        // This has to run after view is assigned, because it looks up every tile inside that view.
        getViewID();
        return view;
    }

    /**
     * Each of these ids must exist in frag_student_managent. Otherwise findViewById returns null
     * and setting the listener throws.
     */
    private void getViewID(){
        view.findViewById(R.id.ll_student_attendance).setOnClickListener(this);
        view.findViewById(R.id.ll_attendance_report).setOnClickListener(this);
        view.findViewById(R.id.ll_student_assesment).setOnClickListener(this);
        view.findViewById(R.id.ll_assesment_report).setOnClickListener(this);
        view.findViewById(R.id.ll_student_interest).setOnClickListener(this);
        view.findViewById(R.id.ll_interest_report).setOnClickListener(this);
        view.findViewById(R.id.ll_student_community).setOnClickListener(this);
        view.findViewById(R.id.ll_student_community_report).setOnClickListener(this);
        view.findViewById(R.id.ll_student_list).setOnClickListener(this);
        view.findViewById(R.id.ll_student_profile).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The clicked view's id picks the screen to open. An id not listed here matches no case,
        // and the click does nothing.
        switch (view.getId()){

            case R.id.ll_student_attendance:
                // Each tile starts its screen with an explicit Intent built from the host
                // activity.
                startActivity(new Intent(getActivity(), StudentAttendanceActivity.class));
                break;

            case R.id.ll_attendance_report:
                startActivity(new Intent(getActivity(), StudentAttendanceReportActivity.class));
                break;

            case R.id.ll_student_assesment:
                startActivity(new Intent(getActivity(), StudentAssignReportSubmitActivity.class));
                break;

            case R.id.ll_assesment_report:
                startActivity(new Intent(getActivity(), StudentAssignReportShowActivity.class));
                break;

            case R.id.ll_student_interest:
                startActivity(new Intent(getActivity(), StudentInterestActivity.class));
                break;

            case R.id.ll_interest_report:
                startActivity(new Intent(getActivity(), InterestReportActivity.class));
                break;

            case R.id.ll_student_community:
                startActivity(new Intent(getActivity(), StudentCommunityActivity.class));
                break;

            case R.id.ll_student_community_report:
                startActivity(new Intent(getActivity(), CommunityReportActivity.class));
                break;

            case R.id.ll_student_list:
                startActivity(new Intent(getActivity(), StudentListActivity.class));
                break;

            case R.id.ll_student_profile:
                // This tile opens no screen and only shows a short toast.
                Toast.makeText(getActivity(), "Comming Soon............", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
