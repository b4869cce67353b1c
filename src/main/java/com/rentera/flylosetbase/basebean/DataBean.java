/*
 * Response envelope whose data field holds one typed payload object.
 */
package com.rentera.flylosetbase.basebean;

public class DataBean<T> extends BaseBean {

    public T data;
}
