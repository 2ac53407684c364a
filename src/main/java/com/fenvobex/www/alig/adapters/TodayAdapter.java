/*
 * Binds AttendanceModel records to a RecyclerView as a monthly summary, with one row per student
 * showing a serial number, a name, total days, days present and days absent. Each
 * ProductViewHolder finds its five text views once when it is created. onBindViewHolder then
 * copies the record at the given position into those views.
 */
package com.fenvobex.www.alig.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvobex.www.alig.R;
import com.fenvobex.www.alig.models.AttendanceModel;

import java.util.List;

public class TodayAdapter extends RecyclerView.Adapter<TodayAdapter.ProductViewHolder> {


    private Context mCtx;
    private List<AttendanceModel> monthlistData;

    public TodayAdapter(List<AttendanceModel> monthlistData, Context mCtx) {
        this.mCtx = mCtx;
        this.monthlistData = monthlistData;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        // With a null root, the row root's layout_* attributes are not applied from the XML;
        // RecyclerView gives the row default layout params when it adds it.
        View view = inflater.inflate(R.layout.attendance_today_list, null);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        AttendanceModel product = monthlistData.get(position);
        // The serial number goes through String.valueOf before display, while the day counts are
        // passed to setText exactly as their getters return them.
        holder.sno.setText(String.valueOf(product.getSno()));
        holder.name.setText(monthlistData.get(position).getStudent_name());
        holder.totaldays.setText(monthlistData.get(position).getTotal_days());
        holder.presentdays.setText(monthlistData.get(position).getNo_of_days_present());
        holder.upsentdays.setText(monthlistData.get(position).getNo_of_days_absent());

    }


    @Override
    public int getItemCount() {
        // The size is read on each call from the list held by reference, so the caller's later
        // edits appear after a notify call.
        return monthlistData.size();
    }

    class ProductViewHolder extends RecyclerView.ViewHolder {

        TextView name,sno,totaldays,presentdays,upsentdays;

        public ProductViewHolder(View itemView) {
            super(itemView);

          sno=itemView.findViewById(R.id.sno);
            name=itemView.findViewById(R.id.s_name);
            totaldays=itemView.findViewById(R.id.s_totaldays);
            presentdays=itemView.findViewById(R.id.s_present_days);
            // upsentdays holds the view for the absent-days count.
            upsentdays=itemView.findViewById(R.id.s_upsent_days);
        }
    }

}
