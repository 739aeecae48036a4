package com.ixtevik.dserlife.bean;

/**
 * A clean record as listed: area (m²), cloud uuid, date (ms), duration (min) and record number. The battery level is parsed by the caller but not shown.
 */
public class CleanRecordBean {
    private final int cleanArea;
    private final String uuid;
    private final long cleanDate;
    private final int cleanTime;
    private final long id;

    public CleanRecordBean(int area, String uuid, long gmtCreate, int cleanTime, int battery, long id) {
        this.cleanArea = area;
        this.uuid = uuid;
        this.cleanDate = gmtCreate;
        this.cleanTime = cleanTime;
        this.id = id;
    }

    public int getCleanArea() {
        return cleanArea;
    }

    public String getUuid() {
        return uuid;
    }

    public long getCleanDate() {
        return cleanDate;
    }

    public int getCleanTime() {
        return cleanTime;
    }

    public long getId() {
        return id;
    }
}
