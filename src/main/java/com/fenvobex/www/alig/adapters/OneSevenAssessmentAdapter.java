/*
 * Builds the seven-score entry rows of the assessment form. ListRowAdapter reuses row views and
 * calls bind for each position; bind sets the serial number and name, then gives each of the seven
 * Spinners the model's mList, its stored score and a ScoreListener tied to that model and column.
 * A pick is parsed as an int and written back to the model, so the scores live in the list of
 * models rather than in the recycled row views.
 */
package com.fenvobex.www.alig.adapters;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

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
        // Each Spinner gets a fresh listener on every bind, so a recycled row view writes to the
        // model of the position it now shows, not to the one it showed before.
        List<String> scores = dataModel.getmList();
        bindScore(convertView, R.id.spinner_a, scores, dataModel.getFirstSpinnerSelection(), new ScoreListener(dataModel, 0));
        bindScore(convertView, R.id.spinner_b, scores, dataModel.getSecondSpinnerSelection(), new ScoreListener(dataModel, 1));
        bindScore(convertView, R.id.spinner_c, scores, dataModel.getThirdSpinnerSelection(), new ScoreListener(dataModel, 2));
        bindScore(convertView, R.id.spinner_d, scores, dataModel.getFourthSpinnerSelection(), new ScoreListener(dataModel, 3));
        bindScore(convertView, R.id.spinner_e, scores, dataModel.getFifthSpinnerSelection(), new ScoreListener(dataModel, 4));
        bindScore(convertView, R.id.spinner_f, scores, dataModel.getSixSpinnerSelection(), new ScoreListener(dataModel, 5));
        bindScore(convertView, R.id.spinner_g, scores, dataModel.getSeventhSpinnerSelection(), new ScoreListener(dataModel, 6));
    }

    /** Stores the score picked in one column (0 for a) of the row's model. */
    private static class ScoreListener implements AdapterView.OnItemSelectedListener {
        private final InterestModelAssignMentTwo model;
        private final int column;

        ScoreListener(InterestModelAssignMentTwo model, int column) {
            this.model = model;
            this.column = column;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The item is the String from mList; Integer.parseInt throws NumberFormatException if
            // an entry is not a whole number.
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
                case 3:
                    model.setFourthSpinnerSelection(score);
                    break;
                case 4:
                    model.setFifthSpinnerSelection(score);
                    break;
                case 5:
                    model.setSixSpinnerSelection(score);
                    break;
                // Column 6 is the seventh Spinner, g; bind only passes columns 0 to 6, and any
                // other value would also land here.
                default:
                    model.setSeventhSpinnerSelection(score);
            }
        }

        /**
         * With nothing selected, the model keeps its stored score.
         */
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
}
