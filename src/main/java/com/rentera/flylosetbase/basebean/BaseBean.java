/*
 * Common response envelope: success flag, numeric code and description, as in the sample.
 */
package com.rentera.flylosetbase.basebean;

public class BaseBean {
    /**
     * {"ok":true,"code":0,"desc":"OK"}
     */
    public boolean ok;
    public int code;
    public String desc;
}
