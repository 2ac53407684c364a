package com.fenvobex.www.alig.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One student's seven assessment scores in the report: a to d as in the four-column
 * StudentAssessmentCollectionOne, plus e to g.
 */
public class StudentAssessmentCollectionTwo extends StudentAssessmentCollectionOne {
    @SerializedName("e")
    @Expose
    private String e;

    @SerializedName("f")
    @Expose
    private String f;

    @SerializedName("g")
    @Expose
    private String g;

    public String getE() {
        return e;
    }

    public void setE(String e) {
        this.e = e;
    }

    public String getF() {
        return f;
    }

    public void setF(String f) {
        this.f = f;
    }

    public String getG() {
        return g;
    }

    public void setG(String g) {
        this.g = g;
    }
}
