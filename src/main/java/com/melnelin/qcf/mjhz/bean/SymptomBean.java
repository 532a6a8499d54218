/*
 * LitePal row for one day's log, stored through DataSupport. The String fields start as empty
 * strings, the lists start as null, and the period flag starts as false.
 */
package com.melnelin.qcf.mjhz.bean;

import org.litepal.crud.DataSupport;

import java.util.List;

/**
 * What the user recorded for one day (unpadded y-M-d); "" means nothing picked.
 */
public class SymptomBean extends DataSupport {
    private String date = "";
    /**
     * Defaults to false, so a new record does not mark a period day.
     */
    private boolean period;
    private String flow = "";
    private String mood = "";
    /**
     * Unlike the String fields, this list starts as null rather than empty, so it must be checked
     * before iterating.
     */
    private List<String> symptoms;
    private String leucorrhea = "";
    private String sex = "";
    /**
     * Also null until set, like symptoms.
     */
    private List<String> medicines;
    private String notes = "";

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isPeriod() {
        return period;
    }

    public void setPeriod(boolean period) {
        this.period = period;
    }

    public String getFlow() {
        return flow;
    }

    public void setFlow(String flow) {
        this.flow = flow;
    }

    public String getMood() {
        return mood;
    }

    public void setMood(String mood) {
        this.mood = mood;
    }

    public List<String> getSymptoms() {
        return symptoms;
    }

    public void setSymptoms(List<String> symptoms) {
        this.symptoms = symptoms;
    }

    public String getLeucorrhea() {
        return leucorrhea;
    }

    public void setLeucorrhea(String leucorrhea) {
        this.leucorrhea = leucorrhea;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public List<String> getMedicines() {
        return medicines;
    }

    public void setMedicines(List<String> medicines) {
        this.medicines = medicines;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }
}
