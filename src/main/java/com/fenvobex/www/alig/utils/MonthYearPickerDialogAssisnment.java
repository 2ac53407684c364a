package com.fenvobex.www.alig.utils;

/**
 * The assessment report's year picker.
 */
public class MonthYearPickerDialogAssisnment extends MonthYearPickerDialog {
}
