package com.ixtevik.dserlife.bean;

/**
 * One tile of the control grid: icon and label.
 */
public class CommandItem {
    private final int icon;
    private final String name;

    public CommandItem(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
