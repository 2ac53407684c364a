package com.fenvobex.www.alig.utils;

/**
 * The attendance report's end-date picker.
 */
public class MonthYearPickerDialogTo extends MonthYearPickerDialog {
}
