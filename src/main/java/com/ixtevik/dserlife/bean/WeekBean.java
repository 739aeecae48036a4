package com.ixtevik.dserlife.bean;

/**
 * A day of the week in the repeat picker, and whether it is chosen.
 */
public class WeekBean {
    private final String name;
    private boolean check;

    public WeekBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
