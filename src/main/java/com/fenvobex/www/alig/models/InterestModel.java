/*
 * Holds a beneficiary's id and name from JSON plus four local yes/no interest flags and a number
 * srNo that no annotation maps. The flags start false and change only through their setters.
 */
package com.fenvobex.www.alig.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InterestModel {
    private long srNo;

    @SerializedName("id")
    @Expose
    private String id;

    public long getSrNo() {
        return srNo;
    }

    public void setSrNo(long srNo) {
        this.srNo = srNo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBeneficiary_name() {
        return beneficiary_name;
    }

    public void setBeneficiary_name(String beneficiary_name) {
        this.beneficiary_name = beneficiary_name;
    }

    @SerializedName("beneficiary_name")
    @Expose
    private String beneficiary_name;

    boolean isInterest1 = false;

    public boolean isInterest1() {
        return isInterest1;
    }

    public void setInterest1(boolean interest1) {
        isInterest1 = interest1;
    }

    public boolean isInterest2() {
        return isInterest2;
    }

    public void setInterest2(boolean interest2) {
        isInterest2 = interest2;
    }

    public boolean isInterest3() {
        return isInterest3;
    }

    public void setInterest3(boolean interest3) {
        isInterest3 = interest3;
    }

    public boolean isInterest4() {
        return isInterest4;
    }

    public void setInterest4(boolean interest4) {
        isInterest4 = interest4;
    }

    boolean isInterest2 = false;
    boolean isInterest3 = false;
    boolean isInterest4 = false;

    @Override
    public String toString() {
        return "InterestModel{" +
                "srNo=" + srNo +
                ", id='" + id + '\'' +
                ", beneficiary_name='" + beneficiary_name + '\'' +
                ", isInterest1=" + isInterest1 +
                ", isInterest2=" + isInterest2 +
                ", isInterest3=" + isInterest3 +
                ", isInterest4=" + isInterest4 +
                '}';
    }
}
