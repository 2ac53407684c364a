/*
 * Holds one attendance record: an integer id, a batch id and a date as strings, and an integer
 * status. Set them through the four-argument constructor or through the setters after the empty
 * one.
 */
package com.fenvobex.www.alig.database;

public class AttendanceModel {
    int id;
    String batchID,currentDate;
    int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBatchID() {
        return batchID;
    }

    public void setBatchID(String batchID) {
        this.batchID = batchID;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public AttendanceModel(int id, String batchID, String currentDate, int status) {
        this.id = id;
        this.batchID = batchID;
        this.currentDate = currentDate;
        this.status = status;
    }

    /**
     * The list readers in DatabaseHandler create records with this constructor and then fill every
     * field through the setters, one cursor column at a time.
     */
    public AttendanceModel(){

    }

}
