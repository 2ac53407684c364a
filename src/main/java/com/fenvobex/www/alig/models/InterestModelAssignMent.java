/*
 * Holds a beneficiary's id and name from JSON together with four spinner positions and a list of
 * strings kept on the object. The positions start at 0 and change only through their setters.
 * mList starts as an empty ArrayList per instance, so getmList does not return null unless
 * setmList is given null.
 */
package com.fenvobex.www.alig.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class InterestModelAssignMent {
    private long srNo;

    /**
     * Returns the stored list itself, not a copy, so items a caller adds show up on this object.
     */
    public List<String> getmList() {
        return mList;
    }

    /**
     * Replaces the list reference outright; passing null here makes getmList return null.
     */
    public void setmList(List<String> mList) {
        this.mList = mList;
    }

    private List<String> mList = new ArrayList<String>();

    @SerializedName("id")
    @Expose
    private String id;

    public long getSrNo() {
        return srNo;
    }

    public void setSrNo(long srNo) {
        this.srNo = srNo;
    }

    /**
     * Spinner positions are plain ints with no range check; a setter accepts any value, such as
     * -1, and the getter gives it back unchanged.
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

    private int secondSpinnerSelection = 0;
    private int thirdSpinnerSelection = 0;
    private int fourthSpinnerSelection = 0;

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
     * toString leaves out mList and prints only srNo, id, name and the four positions.
     */
    @Override
    public String toString() {
        return "InterestModelAssignMent{" +
                "srNo=" + srNo +
                ", id='" + id + '\'' +
                ", beneficiary_name='" + beneficiary_name + '\'' +
                ", firstSpinnerSelection=" + firstSpinnerSelection +
                ", secondSpinnerSelection=" + secondSpinnerSelection +
                ", thirdSpinnerSelection=" + thirdSpinnerSelection +
                ", fourthSpinnerSelection=" + fourthSpinnerSelection +
                '}';
    }
}
