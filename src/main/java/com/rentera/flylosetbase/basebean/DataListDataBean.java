package com.rentera.flylosetbase.basebean;

import java.util.List;

public class DataListDataBean<T> {

    /**
     * pageNumber : 1
     * pageSize : 10
     * totalPage : 0
     * totalRow : 0
     * firstPage : true
     * lastPage : true
     * list : []
     */


    public List<T> list;
    /**
     * In the sample, an empty result still reports pageNumber 1 with totalPage 0.
     */
    public int pageNumber;
    public int pageSize;
    public int totalPage;
    public int totalRow;
    public boolean firstPage;
    public boolean lastPage;


}
