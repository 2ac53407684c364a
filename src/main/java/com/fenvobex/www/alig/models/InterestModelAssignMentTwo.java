/*
 * Same shape as InterestModelAssignMent but with seven spinner positions instead of four: Gson
 * fills only id and beneficiary_name by annotation, while srNo, mList and the positions are set
 * through accessors. Every position starts at 0 and mList starts as a fresh empty ArrayList per
 * instance, so a new object begins with an empty list rather than null.
 */
package com.fenvobex.www.alig.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class InterestModelAssignMentTwo {
    private long srNo;

    @SerializedName("id")
    @Expose
    private String id;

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

    /**
     * Hands back the stored list itself, so adding to it changes this object's list.
     */
    public List<String> getmList() {
        return mList;
    }

    public void setmList(List<String> mList) {
        this.mList = mList;
    }

    /**
     * Initialized at declaration, so each instance owns its own list; two models share one only if
     * setmList is given the same list.
     */
    private List<String> mList = new ArrayList<String>();

    public long getSrNo() {
        return srNo;
    }

    public void setSrNo(long srNo) {
        this.srNo = srNo;
    }

    /**
     * Positions take any int without checks; setFirstSpinnerSelection(3) then
     * getFirstSpinnerSelection() returns 3, and negative values pass through too.
     */
    private int firstSpinnerSelection = 0;

    public int getFirstSpinnerSelection() {
        return firstSpinnerSelection;
    }

    public void setFirstSpinnerSelection(int firstSpinnerSelection) {
        this.firstSpinnerSelection = firstSpinnerSelection;
    }

    public int getSecondSpinnerSelection() {
        return secondSpinnerSelection;
    }

    public void setSecondSpinnerSelection(int secondSpinnerSelection) {
        this.secondSpinnerSelection = secondSpinnerSelection;
    }

    public int getThirdSpinnerSelection() {
        return thirdSpinnerSelection;
    }

    public void setThirdSpinnerSelection(int thirdSpinnerSelection) {
        this.thirdSpinnerSelection = thirdSpinnerSelection;
    }

    public int getFourthSpinnerSelection() {
        return fourthSpinnerSelection;
    }

    public void setFourthSpinnerSelection(int fourthSpinnerSelection) {
        this.fourthSpinnerSelection = fourthSpinnerSelection;
    }

    public int getFifthSpinnerSelection() {
        return fifthSpinnerSelection;
    }

    public void setFifthSpinnerSelection(int fifthSpinnerSelection) {
        this.fifthSpinnerSelection = fifthSpinnerSelection;
    }

    public int getSixSpinnerSelection() {
        return sixSpinnerSelection;
    }

    public void setSixSpinnerSelection(int sixSpinnerSelection) {
        this.sixSpinnerSelection = sixSpinnerSelection;
    }

    public int getSeventhSpinnerSelection() {
        return seventhSpinnerSelection;
    }

    public void setSeventhSpinnerSelection(int seventhSpinnerSelection) {
        this.seventhSpinnerSelection = seventhSpinnerSelection;
    }

    /**
     * These six fields are declared after the accessors but, like the first, start at 0 before any
     * setter runs.
     */
    private int secondSpinnerSelection = 0;
    private int thirdSpinnerSelection = 0;
    private int fourthSpinnerSelection = 0;

    private int fifthSpinnerSelection = 0;
    private int sixSpinnerSelection = 0;
    private int seventhSpinnerSelection = 0;

    /**
     * mList is printed through ArrayList's own toString, so a list holding "a" and "b" shows as
     * [a, b], followed by all seven positions.
     */
    @Override
    public String toString() {
        return "InterestModelAssignMentTwo{" +
                "srNo=" + srNo +
                ", id='" + id + '\'' +
                ", beneficiary_name='" + beneficiary_name + '\'' +
                ", mList=" + mList +
                ", firstSpinnerSelection=" + firstSpinnerSelection +
                ", secondSpinnerSelection=" + secondSpinnerSelection +
                ", thirdSpinnerSelection=" + thirdSpinnerSelection +
                ", fourthSpinnerSelection=" + fourthSpinnerSelection +
                ", fifthSpinnerSelection=" + fifthSpinnerSelection +
                ", sixSpinnerSelection=" + sixSpinnerSelection +
                ", seventhSpinnerSelection=" + seventhSpinnerSelection +
                '}';
    }
}
