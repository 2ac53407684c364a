/*
 * Wraps a DatePickerDialog in a DialogFragment; setListener must be called before the dialog is
 * created, because onCreateDialog hands the listener held at that moment to the DatePickerDialog.
 */
package com.fenvobex.www.alig.utils;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

/**
 * A date picker opened on today; the date set is handed to the listener.
 */
public class MonthYearPickerDialog extends DialogFragment {
    private DatePickerDialog.OnDateSetListener listener;

    public void setListener(DatePickerDialog.OnDateSetListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is 0-based, as DatePickerDialog expects, so the picker opens on today's
        // date.
        return new DatePickerDialog(requireContext(), listener, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }
}
