package com.fenvobex.www.alig.adapters;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.fenvobex.www.alig.R;
import com.fenvobex.www.alig.models.InterestModelAssignMent;

import java.util.List;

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
        bindScore(convertView, R.id.spinner_a, scores, dataModel.getFirstSpinnerSelection(), new ScoreListener(dataModel, 0));
        bindScore(convertView, R.id.spinner_b, scores, dataModel.getSecondSpinnerSelection(), new ScoreListener(dataModel, 1));
        bindScore(convertView, R.id.spinner_c, scores, dataModel.getThirdSpinnerSelection(), new ScoreListener(dataModel, 2));
        bindScore(convertView, R.id.spinner_d, scores, dataModel.getFourthSpinnerSelection(), new ScoreListener(dataModel, 3));
    }

    /** Stores the score picked in one column (0 for a) of the row's model. */
    private static class ScoreListener implements AdapterView.OnItemSelectedListener {
        private final InterestModelAssignMent model;
        private final int column;

        ScoreListener(InterestModelAssignMent model, int column) {
            this.model = model;
            this.column = column;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            int score = Integer.parseInt((String) parent.getItemAtPosition(position));
            switch (column) {
                case 0:
                    model.setFirstSpinnerSelection(score);
                    break;
                case 1:
                    model.setSecondSpinnerSelection(score);
                    break;
                case 2:
                    model.setThirdSpinnerSelection(score);
                    break;
                default:
                    model.setFourthSpinnerSelection(score);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
}
