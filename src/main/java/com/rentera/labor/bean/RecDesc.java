/*
 * A recursive node with a title and content; list starts empty so it can hold nested entries.
 */
package com.rentera.labor.bean;

import java.util.ArrayList;
import java.util.List;

public class RecDesc {

    public String title;
    public String content;
    public List<RecDesc> list=new ArrayList<>();
}
