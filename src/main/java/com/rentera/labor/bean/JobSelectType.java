/*
 * A tag node that nests itself: child nodes go in tags, and the select and show flags start as
 * false and true.
 */
package com.rentera.labor.bean;

import java.util.ArrayList;
import java.util.List;

public class JobSelectType {
    public int id;
    public int series;
    public Integer parentId;
    public int type;
    public String name;
    public String image;
    public int fz;
    public int num;
    public String createTime;
    public int sort;
    public String desc;
    public String url;
    public int isTop;

    /**
     * Starts as an empty list so children can be added or iterated without a null check.
     */
    public List<JobSelectType> tags = new ArrayList<>();
    public boolean select = false;
    public boolean show =true;


    public JobSelectType(int id, String name) {
        this.id = id;
        this.name = name;
    }

}
