/*
 * Gson-mapped student id, name and a third string field, with no accessors, so only reflection
 * reads or writes them.
 */
package com.fenvobex.www.alig.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StudentInterestModel {

    private long srNo;
    @SerializedName("student_id")
    @Expose
    private String student_id;

    @SerializedName("student_name")
    @Expose
    private String student_name;
    @SerializedName("a")
    @Expose
    private String a;

}
