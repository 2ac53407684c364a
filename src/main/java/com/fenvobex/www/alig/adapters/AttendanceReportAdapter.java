/*
 * Binds a list of TodayModel records to a RecyclerView, with one row per student showing a serial
 * number, a name and an attendance value. RecyclerView builds a ProductViewHolder for each visible
 * row through onCreateViewHolder, which looks up the three text views once. It then calls
 * onBindViewHolder to fill those views for each position.
 */
package com.fenvobex.www.alig.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvobex.www.alig.R;
import com.fenvobex.www.alig.models.TodayModel;

import java.util.List;

public class AttendanceReportAdapter extends RecyclerView.Adapter<AttendanceReportAdapter.ProductViewHolder> {

    private Context mCtx;
    private List<TodayModel> todayModel;

    public AttendanceReportAdapter(List<TodayModel> todayModel, Context mCtx) {
        this.mCtx = mCtx;
        this.todayModel = todayModel;
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        // Inflated against the parent without attaching, so the row root keeps its layout_*
        // attributes.
        View view = inflater.inflate(R.layout.attendance_list, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, int position) {
        // Each bind rewrites all three views because holders are reused for other positions; the
        // list is read by reference, so a change only appears after a notify call on the adapter.
        holder.name.setText(todayModel.get(position).getStudent_name());
        holder.present.setText(todayModel.get(position).getAttendance());
        holder.sno.setText(String.valueOf(todayModel.get(position).getSno()));
    }

    @Override
    public int getItemCount() {
        return todayModel.size();
    }

    class ProductViewHolder extends RecyclerView.ViewHolder {
        TextView name,sno,present;

        public ProductViewHolder(View itemView) {
            super(itemView);
            name=itemView.findViewById(R.id.attendance_report_header_column_one);
            // present is found by the fourth report column id, so the attendance value sits in
            // that column.
            present=itemView.findViewById(R.id.attendance_report_header_column_four);
            sno=itemView.findViewById(R.id.sno);
        }
    }

}
