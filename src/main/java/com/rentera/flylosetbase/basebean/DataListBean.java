/*
 * Response envelope whose data holds a paged list together with its page number, size and totals.
 */
package com.rentera.flylosetbase.basebean;

public class DataListBean<T> extends BaseBean {

    /**
     * {"ok":true,"code":0,"desc":"OK","data":{"pageNumber":1,"pageSize":10,"totalPage":0,"totalRow":0,"firstPage":true,"lastPage":true,"list":[]}}
     */

    public DataListDataBean<T> data;
}
