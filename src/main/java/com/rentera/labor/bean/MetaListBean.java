/*
 * Config list entry with timestamps, several int ids and key and value strings.
 */
package com.rentera.labor.bean;

public class MetaListBean {

    public String createTime,updateTime;
    public int fileType,ids,id,type;
    public String key,name,value;
    public String value2;


}
