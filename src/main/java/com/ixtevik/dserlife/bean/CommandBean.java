package com.ixtevik.dserlife.bean;

/**
 * A command of the loaded model table: its data point id and the value to send (null when the id is only read).
 */
public class CommandBean {
    private final String dp;
    private final Object method;

    public CommandBean(String dp, Object method) {
        this.dp = dp;
        this.method = method;
    }

    public String getDp() {
        return dp;
    }

    public Object getMethod() {
        return method;
    }
}
