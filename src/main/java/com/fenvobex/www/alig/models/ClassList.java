/*
 * Gson-mapped pair of a class name and its mapping id, with accessors and a toString for logging.
 */
package com.fenvobex.www.alig.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClassList {
    @SerializedName("class_name")
    @Expose
    private String class_name;
    /**
     * Kept as a String exactly as sent under the mapping_id key; nothing here parses it, so a
     * numeric id stays text.
     */
    @SerializedName("mapping_id")
    @Expose
    private String mapping_id;


    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getMapping_id() {
        return mapping_id;
    }

    public void setMapping_id(String mapping_id) {
        this.mapping_id = mapping_id;
    }

    @Override
    public String toString() {
        return "ClassList{" +
                "class_name='" + class_name + '\'' +
                ", mapping_id='" + mapping_id + '\'' +
                '}';
    }
}
