package com.rentera.labor.bean;

/**
 * program: labor
 * description: 开通招到底界面
 */
public class BuyPrivilege {
    /**
     * Phone and day are both kept as text, so any number parsing is left to the caller.
     */
    public String phone;
    public String day;
}
