/*
 * Flat tag record with no children list; here parentId is a String.
 */
package com.rentera.labor.bean;

public class LabelType {

    public int id,fz,num,series,type,sort,isTop;
    public String parentId,name,image,url,createTime,desc;
}
