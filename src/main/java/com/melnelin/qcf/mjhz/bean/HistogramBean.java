/*
 * LitePal row class, saved and queried through DataSupport, whose private fields map to table
 * columns read and written through plain getters and setters.
 */
package com.melnelin.qcf.mjhz.bean;

import org.litepal.crud.DataSupport;

/**
 * One past cycle: the y-M-d date its period started, its cycle and period lengths.
 */
public class HistogramBean extends DataSupport {
    private String month;
    /**
     * The int fields default to 0 and the Strings to null when a row is built without setting
     * them.
     */
    private int cycle;
    private int period;
    private int cycleNum;
    private String ovulationFirstDay;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public int getCycle() {
        return cycle;
    }

    public void setCycle(int cycle) {
        this.cycle = cycle;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public int getCycleNum() {
        return cycleNum;
    }

    public void setCycleNum(int cycleNum) {
        this.cycleNum = cycleNum;
    }

    public String getOvulationFirstDay() {
        return ovulationFirstDay;
    }

    public void setOvulationFirstDay(String ovulationFirstDay) {
        this.ovulationFirstDay = ovulationFirstDay;
    }
}
