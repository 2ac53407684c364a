/*
 * Holds one student's attendance summary as read from JSON by Gson, with plain getters and setters
 * and a toString for logging. Every count and id arrives as a String, so any arithmetic on the day
 * counts has to parse them first.
 */
package com.fenvobex.www.alig.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AttendanceModel {
    long sno;
    @SerializedName("total_days")
    @Expose
    private String total_days;
    @SerializedName("student_id")
    @Expose
    private String student_id;

    public long getSno() {
        return sno;
    }

    public void setSno(long sno) {
        this.sno = sno;
    }

    /**
     * Returned as the raw text received; Integer.parseInt("20") gives 20, and a non-numeric value
     * would throw NumberFormatException there, not here.
     */
    public String getTotal_days() {
        return total_days;
    }

    public void setTotal_days(String total_days) {
        this.total_days = total_days;
    }

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    @SerializedName("student_name")
    @Expose
    private String student_name;


    /**
     * The present and absent counts are stored separately from total_days and are never checked
     * against it in this class.
     */
    public String getNo_of_days_present() {
        return no_of_days_present;
    }

    public void setNo_of_days_present(String no_of_days_present) {
        this.no_of_days_present = no_of_days_present;
    }

    @SerializedName("no_of_days_present")
    @Expose
    private String no_of_days_present;

    public String getNo_of_days_absent() {
        return no_of_days_absent;
    }

    public void setNo_of_days_absent(String no_of_days_absent) {
        this.no_of_days_absent = no_of_days_absent;
    }

    @SerializedName("no_of_days_absent")
    @Expose
    private String no_of_days_absent;

    /**
     * toString lists all six fields, including sno, which does not come from an annotated JSON
     * key.
     */
    @Override
    public String toString() {
        return "AttendanceModel{" +
                "sno=" + sno +
                ", total_days='" + total_days + '\'' +
                ", student_id='" + student_id + '\'' +
                ", student_name='" + student_name + '\'' +
                ", no_of_days_present='" + no_of_days_present + '\'' +
                ", no_of_days_absent='" + no_of_days_absent + '\'' +
                '}';
    }
}
