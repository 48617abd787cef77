package com.dorvirix.billing.vo;

/**
 * One privilege of the pro version: icon and name, plus a description that the full item layout
 * shows.
 */
public class PrivilegeItem {
    private final int icon;
    private final int name;
    private final int desc;

    public PrivilegeItem(int icon, int name, int desc) {
        this.icon = icon;
        this.name = name;
        this.desc = desc;
    }

    public int getIcon() {
        return icon;
    }

    public int getName() {
        return name;
    }

    public int getDesc() {
        return desc;
    }
}
