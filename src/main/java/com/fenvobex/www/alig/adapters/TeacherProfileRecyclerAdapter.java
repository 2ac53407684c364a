/*
 * Shows SwichAccountDialog entries in a RecyclerView as display-only rows, each with a school
 * name, its district and state, and a letter icon from the first character of the name.
 * ButterKnife sets each holder's views in its constructor, and onBindViewHolder passes the holder
 * the entry at its adapter position. Unlike the switch-account adapter, it attaches no click
 * handling to the rows.
 */
package com.fenvobex.www.alig.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvobex.www.alig.R;
import com.fenvobex.www.alig.models.SwichAccountDialog;
import com.github.ivbaranov.mli.MaterialLetterIcon;

import java.util.ArrayList;
import java.util.List;

public class TeacherProfileRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private List<SwichAccountDialog> mList = new ArrayList<>(0);
    private Context context;

    public TeacherProfileRecyclerAdapter(Context context, List<SwichAccountDialog> mList) {
        this.context = context;
        this.mList = mList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.teacher_profile_item_layout_, parent, false);
        return new SwitchAccountViewHolder(view);
    }

    /**
     * The cast is valid because onCreateViewHolder creates only SwitchAccountViewHolder; the entry
     * is chosen by getAdapterPosition.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((SwitchAccountViewHolder) holder).bindData(mList.get(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class SwitchAccountViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.switch_profile_image_view)
        MaterialLetterIcon switch_account_id;
        @BindView(R.id.switch_school_type_label)
        TextView schoolname;
        @BindView(R.id.city_name)
        TextView city_name;
        public SwitchAccountViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
        public void bindData(SwichAccountDialog switchAccountResponse) {
            schoolname.setText(switchAccountResponse.getSchool_name());
            // District and state are joined with " | "; for example, Nashik and Maharashtra give
            // "Nashik | Maharashtra".
            city_name.setText(switchAccountResponse.getDistrict() + " | " + switchAccountResponse.getState());
            // The icon letter is the first character of the school name; an empty name makes
            // substring throw StringIndexOutOfBoundsException.
            switch_account_id.setLetter(switchAccountResponse.getSchool_name().substring(0, 1));
        }
    }
}
