/*
 * Holds one student from the interest or community report; Gson fills student_id and student_name
 * from the JSON keys of the same names, while srNo carries no annotation and is the serial number
 * InterestReportAdapter shows in the row.
 */
package com.fenvobex.www.alig.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One student listed by the interest or community report.
 */
public class InterestModelInterestReport {
    private long srNo;

    @SerializedName("student_id")
    @Expose
    private String student_id;

    @SerializedName("student_name")
    @Expose
    private String student_name;

    public long getSrNo() {
        return srNo;
    }

    public void setSrNo(long srNo) {
        this.srNo = srNo;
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
}
