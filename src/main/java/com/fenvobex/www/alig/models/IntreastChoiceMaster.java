/*
 * Carries one id and title pair, filled by Gson from the JSON keys "id" and "title", with a plain
 * getter and setter for each and no other logic.
 */
package com.fenvobex.www.alig.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One title of a master list (interest, community or assessment).
 */
public class IntreastChoiceMaster {
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("title")
    @Expose
    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
