/*
 * Response envelope whose data is a plain typed list, without any paging fields.
 */
package com.rentera.flylosetbase.basebean;

import java.util.List;

public class ListBean<T> extends BaseBean {

    public List<T> data;
}
