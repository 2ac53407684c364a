/*
 * Holds one row of the attendance report: Gson fills student_name and attendance from the JSON
 * keys of those names, the attendance staying a string as sent, while sno has no annotation and is
 * set through setSno.
 */
package com.fenvobex.www.alig.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One student's attendance in a report row.
 */
public class TodayModel {
    private long sno;

    @SerializedName("student_name")
    @Expose
    private String student_name;

    @SerializedName("attendance")
    @Expose
    private String attendance;

    public long getSno() {
        return sno;
    }

    public void setSno(long sno) {
        this.sno = sno;
    }

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public String getAttendance() {
        return attendance;
    }

    public void setAttendance(String attendance) {
        this.attendance = attendance;
    }
}
