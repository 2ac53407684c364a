/*
 * Holds one school of the teacher: SwitchAccountDialogFragment reads id, school_name, school_type,
 * district and state out of each teacher_school_map entry and sets them here. The @SerializedName
 * keys match the same JSON names, so Gson can fill it as well. A tap in the list stores id as the
 * session's school_id and shows school_name in the toolbar.
 */
package com.fenvobex.www.alig.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One school of the teacher, from the login's teacher_school_map.
 */
public class SwichAccountDialog {
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("school_name")
    @Expose
    private String school_name;

    @SerializedName("school_type")
    @Expose
    private String school_type;

    @SerializedName("district")
    @Expose
    private String district;

    @SerializedName("state")
    @Expose
    private String state;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getSchool_type() {
        return school_type;
    }

    public void setSchool_type(String school_type) {
        this.school_type = school_type;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
