/*
 * Holds one student's report row for AssignmentTopListViewRecordShow, which shows sno, name and a
 * to d. Gson maps the key student_name to name and the keys a to d to the scores, which stay
 * strings as sent. StudentAssessmentCollectionTwo extends it with e to g, so code written for this
 * type also accepts the seven-score rows.
 */
package com.fenvobex.www.alig.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One student's four assessment scores, a to d, in the report.
 */
public class StudentAssessmentCollectionOne {
    private long sno;

    @SerializedName("student_name")
    @Expose
    private String name;

    @SerializedName("a")
    @Expose
    private String a;

    @SerializedName("b")
    @Expose
    private String b;

    @SerializedName("c")
    @Expose
    private String c;

    @SerializedName("d")
    @Expose
    private String d;

    public long getSno() {
        return sno;
    }

    public void setSno(long sno) {
        this.sno = sno;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getA() {
        return a;
    }

    public void setA(String a) {
        this.a = a;
    }

    public String getB() {
        return b;
    }

    public void setB(String b) {
        this.b = b;
    }

    public String getC() {
        return c;
    }

    public void setC(String c) {
        this.c = c;
    }

    public String getD() {
        return d;
    }

    public void setD(String d) {
        this.d = d;
    }
}
