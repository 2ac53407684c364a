package com.fenvobex.www.alig.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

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

    /**
     * Adds a model for each entry of the login's teacher_school_map, in order. A missing key throws
     * and leaves the entries added before it in the list.
     */
    public static void addSchools(JSONArray schools, List<SwichAccountDialog> into) throws JSONException {
        for (int k = 0; k < schools.length(); k++) {
            JSONObject school = schools.getJSONObject(k);
            SwichAccountDialog model = new SwichAccountDialog();
            model.setId(school.getString("id"));
            model.setSchool_name(school.getString("school_name"));
            model.setSchool_type(school.getString("school_type"));
            model.setDistrict(school.getString("district"));
            model.setState(school.getString("state"));
            into.add(model);
        }
    }
}
