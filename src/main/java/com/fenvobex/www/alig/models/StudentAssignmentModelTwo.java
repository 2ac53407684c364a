/*
 * Plain holder of an id, an assessment name and a month, all strings, set and read through
 * accessors; it carries no Gson annotations.
 */
package com.fenvobex.www.alig.models;

public class StudentAssignmentModelTwo {
    private String Id;
    private String Assessment_Name__c;

    public String getAssessmentMonth() {
        return assessmentMonth;
    }

    public void setAssessmentMonth(String assessmentMonth) {
        this.assessmentMonth = assessmentMonth;
    }

    private String assessmentMonth;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        // Assigns the capitalized field Id; the parameter name differs in case, so no this. prefix
        // is needed.
        Id = id;
    }

    public String getAssessment_Name__c() {
        return Assessment_Name__c;
    }

    public void setAssessment_Name__c(String assessment_Name__c) {
        Assessment_Name__c = assessment_Name__c;
    }

    /**
     * toString shows only Id and Assessment_Name__c; assessmentMonth does not appear in the
     * output.
     */
    @Override
    public String toString() {
        return "StudentAssignmentModelTwo{" +
                "Id='" + Id + '\'' +
                ", Assessment_Name__c='" + Assessment_Name__c + '\'' +
                '}';
    }
}
