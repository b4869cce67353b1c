package com.rentera.labor.bean;

/**
 * id and tagId are separate fields, and so are tagName and name.
 */
public class Tags {
    public int id,tagId;
    public String tagName;
    public String image;
    public  String name;
}
