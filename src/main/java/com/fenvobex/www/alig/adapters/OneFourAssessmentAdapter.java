package com.fenvobex.www.alig.adapters;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.fenvobex.www.alig.R;
import com.fenvobex.www.alig.models.InterestModelAssignMent;

import java.util.List;
import java.util.function.IntConsumer;

/**
 * One row per student of a "Class 1" to "Class 4" class: a score Spinner for each of the columns a
 * to d over the model's mList ("1" to "5"). The score picked is stored in the model's first to
 * fourth selection.
 */
public class OneFourAssessmentAdapter extends ListRowAdapter<InterestModelAssignMent> {
    public OneFourAssessmentAdapter(List<InterestModelAssignMent> data, Context context) {
        super(data, context, R.layout.assessment_submit_row_four);
    }

    @Override
    protected void bind(View convertView, final InterestModelAssignMent dataModel) {
        setText(convertView, R.id.tv_srno, dataModel.getSrNo());
        setText(convertView, R.id.tv_name, dataModel.getBeneficiary_name());
        List<String> scores = dataModel.getmList();
        bindScore(convertView.findViewById(R.id.spinner_a), scores, dataModel.getFirstSpinnerSelection(), dataModel::setFirstSpinnerSelection);
        bindScore(convertView.findViewById(R.id.spinner_b), scores, dataModel.getSecondSpinnerSelection(), dataModel::setSecondSpinnerSelection);
        bindScore(convertView.findViewById(R.id.spinner_c), scores, dataModel.getThirdSpinnerSelection(), dataModel::setThirdSpinnerSelection);
        bindScore(convertView.findViewById(R.id.spinner_d), scores, dataModel.getFourthSpinnerSelection(), dataModel::setFourthSpinnerSelection);
    }

    /**
     * Shows the stored score (the first option while none is stored) and stores the score of each
     * option picked.
     */
    static void bindScore(Spinner spinner, final List<String> scores, int stored, final IntConsumer store) {
        spinner.setOnItemSelectedListener(null);
        spinner.setAdapter(new ArrayAdapter<>(spinner.getContext(), android.R.layout.simple_spinner_dropdown_item, scores));
        spinner.setSelection(Math.max(0, scores.indexOf(String.valueOf(stored))));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                store.accept(Integer.parseInt(scores.get(position)));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
}
