/*
 * Holds one student of a class: Gson fills id and beneficiary_name from the JSON keys of those
 * names, while srNo and present carry no annotation. StudentListAdapter shows srNo and
 * beneficiary_name; present is a plain flag that is false in each new instance until set.
 */
package com.fenvobex.www.alig.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One student of a class; present is the attendance tick.
 */
public class StudentListModel {
    private long srNo;

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("beneficiary_name")
    @Expose
    private String beneficiary_name;

    private boolean present;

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

    public boolean isPresent() {
        return present;
    }

    public void setPresent(boolean present) {
        this.present = present;
    }
}
