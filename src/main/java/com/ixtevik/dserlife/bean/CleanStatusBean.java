package com.ixtevik.dserlife.bean;

/**
 * EventBus event: the reported clean mode (e.g. clean_auto, smart).
 */
public class CleanStatusBean {
    private final String cleanStatus;

    public CleanStatusBean(Object value) {
        cleanStatus = String.valueOf(value);
    }

    public String getCleanStatus() {
        return cleanStatus;
    }
}
