/*
 * Holds the four values of one stored token row, _id, today, token and token_type, with a getter
 * and setter for each; the fields are package-private, so code in the database package can also
 * set them directly.
 */
package com.fenvobex.www.alig.database;

/**
 * Plain holder for one row of DatabaseHandler's student (token) table.
 */
public class DataModel {
    int _id;
    String today, token, token_type;

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public String getToday() {
        return today;
    }

    public void setToday(String today) {
        this.today = today;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken_type() {
        return token_type;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }
}
