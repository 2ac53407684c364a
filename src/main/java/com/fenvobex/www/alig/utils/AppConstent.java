package com.fenvobex.www.alig.utils;

/**
 * Shared constants. The session keys are also the keys of the login response's Data object.
 */
public class AppConstent {
    /** The Status the server answers with when a call succeeds. */
    public static final String Sueess = "Success";
    public static final String msg = "Please check your network";
    public static final String msgdate = "Please select date";

    public static final String auth_code = "auth_code";
    public static final String alig_type = "alig_type";
    public static final String school_id = "school_id";
    public static final String mobile = "mobile";
    public static final String name = "name";
    public static final String email = "email";
    public static final String id = "id";
    public static final String gender = "gender";
    public static final String role_id = "role_id";
    public static final String created_at = "created_at";
}
