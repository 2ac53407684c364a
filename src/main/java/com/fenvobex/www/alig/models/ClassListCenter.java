/*
 * Gson-mapped pair of a batch name and its mapping id, shaped like ClassList but read from the
 * batch_name key instead of class_name.
 */
package com.fenvobex.www.alig.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClassListCenter {
    @SerializedName("batch_name")
    @Expose
    private String batch_name;
    /**
     * Uses the same mapping_id JSON key as ClassList and is likewise never parsed here.
     */
    @SerializedName("mapping_id")
    @Expose
    private String mapping_id;

    public String getBatch_name() {
        return batch_name;
    }

    public void setBatch_name(String batch_name) {
        this.batch_name = batch_name;
    }

    public String getMapping_id() {
        return mapping_id;
    }

    public void setMapping_id(String mapping_id) {
        this.mapping_id = mapping_id;
    }

    @Override
    public String toString() {
        return "ClassListCenter{" +
                "batch_name='" + batch_name + '\'' +
                ", mapping_id='" + mapping_id + '\'' +
                '}';
    }
}
