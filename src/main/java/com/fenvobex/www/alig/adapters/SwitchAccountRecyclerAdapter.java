/*
 * Lists SwichAccountDialog entries in a RecyclerView, with each row showing a school name, its
 * district and state, and a letter icon made from the first character of the name. ButterKnife
 * fills each holder's annotated views when the holder is built. A click on a row passes its
 * adapter position to the onDestroyDialog callback given to the adapter, and the owner then acts
 * on the chosen entry.
 */
package com.fenvobex.www.alig.adapters;

import android.content.Context;
import android.util.Log;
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

public class SwitchAccountRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "SwitchAccountRecyclerAd";
    /**
     * The empty default list is replaced by the list passed to the constructor.
     */
    private List<SwichAccountDialog> mList = new ArrayList<>(0);
    private Context context;
    /**
     * This callback is shared by every row; the holder's click listener reads this field.
     */
    private onDestroyDialog onDestroyDialog;


    public SwitchAccountRecyclerAdapter(Context context, List<SwichAccountDialog> mList, onDestroyDialog onDestroyDialog) {
        this.context = context;
        this.mList = mList;
        this.onDestroyDialog=onDestroyDialog;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.switch_user_item_layout, parent, false);
        return new SwitchAccountViewHolder(view,onDestroyDialog);
    }

    /**
     * The entry is picked by holder.getAdapterPosition() rather than position; the cast holds
     * because onCreateViewHolder only builds SwitchAccountViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((SwitchAccountViewHolder) holder).bindData(mList.get(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class SwitchAccountViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.switch_profile_image_view)
        MaterialLetterIcon switch_account_id;
        @BindView(R.id.switch_school_type_label)
        TextView schoolname;
        @BindView(R.id.city_Name)
        TextView city_Name;


        /**
         * ButterKnife.bind must run here, before any bindData call, because it sets the three
         * annotated fields that bindData writes to.
         */
        public SwitchAccountViewHolder(View itemView, onDestroyDialog onDestroyDialog) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        public void bindData(final SwichAccountDialog switchAccountResponse) {

            Log.d(TAG, "bindData: "+switchAccountResponse.toString());

            schoolname.setText(switchAccountResponse.getSchool_name());
            // District and state are joined with " , "; for example, Nashik and Maharashtra give
            // "Nashik , Maharashtra".
            city_Name.setText(switchAccountResponse.getDistrict() + " , " + switchAccountResponse.getState());
            // substring(0, 1) takes the first character as the icon letter; an empty school name
            // throws StringIndexOutOfBoundsException here.
            switch_account_id.setLetter(switchAccountResponse.getSchool_name().substring(0, 1));

            // The listener is set on each bind and reads getAdapterPosition at click time, so it
            // reports the row's current position, which is RecyclerView.NO_POSITION (-1) while the
            // row is being removed.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDestroyDialog.destroy(getAdapterPosition());
                }
            });



        }

        @Override
        public void onClick(View v) {
            itemView.setOnClickListener(this);
        }
    }

    /**
     * Implemented by the adapter's owner; destroy receives the adapter position of the clicked
     * row.
     */
    public interface  onDestroyDialog{
        void destroy(int position);


    }
}
