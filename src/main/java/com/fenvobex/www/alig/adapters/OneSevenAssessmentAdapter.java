package com.fenvobex.www.alig.adapters;

import android.content.Context;
import android.view.View;

import com.fenvobex.www.alig.R;
import com.fenvobex.www.alig.models.InterestModelAssignMentTwo;

import java.util.List;

/**
 * One row per student of every other class: a score Spinner for each of the columns a to g over
 * the model's mList. The score picked is stored in the model's first to seventh selection.
 */
public class OneSevenAssessmentAdapter extends ListRowAdapter<InterestModelAssignMentTwo> {
    public OneSevenAssessmentAdapter(List<InterestModelAssignMentTwo> data, Context context) {
        super(data, context, R.layout.assessment_submit_row_seven);
    }

    @Override
    protected void bind(View convertView, final InterestModelAssignMentTwo dataModel) {
        setText(convertView, R.id.tv_srno, dataModel.getSrNo());
        setText(convertView, R.id.tv_name, dataModel.getBeneficiary_name());
        List<String> scores = dataModel.getmList();
        OneFourAssessmentAdapter.bindScore(convertView.findViewById(R.id.spinner_a), scores, dataModel.getFirstSpinnerSelection(), dataModel::setFirstSpinnerSelection);
        OneFourAssessmentAdapter.bindScore(convertView.findViewById(R.id.spinner_b), scores, dataModel.getSecondSpinnerSelection(), dataModel::setSecondSpinnerSelection);
        OneFourAssessmentAdapter.bindScore(convertView.findViewById(R.id.spinner_c), scores, dataModel.getThirdSpinnerSelection(), dataModel::setThirdSpinnerSelection);
        OneFourAssessmentAdapter.bindScore(convertView.findViewById(R.id.spinner_d), scores, dataModel.getFourthSpinnerSelection(), dataModel::setFourthSpinnerSelection);
        OneFourAssessmentAdapter.bindScore(convertView.findViewById(R.id.spinner_e), scores, dataModel.getFifthSpinnerSelection(), dataModel::setFifthSpinnerSelection);
        OneFourAssessmentAdapter.bindScore(convertView.findViewById(R.id.spinner_f), scores, dataModel.getSixSpinnerSelection(), dataModel::setSixSpinnerSelection);
        OneFourAssessmentAdapter.bindScore(convertView.findViewById(R.id.spinner_g), scores, dataModel.getSeventhSpinnerSelection(), dataModel::setSeventhSpinnerSelection);
    }
}
