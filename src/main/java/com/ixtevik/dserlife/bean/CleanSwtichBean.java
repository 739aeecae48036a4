package com.ixtevik.dserlife.bean;

/**
 * EventBus event: the clean switch as reported (Boolean on D900, "1"/"0" on D400).
 */
public class CleanSwtichBean {
    private final Object status;

    public CleanSwtichBean(Object status) {
        this.status = status;
    }

    public Object getStatus() {
        return status;
    }
}
