/*
 * Plain fields only: two ints and the key, name, value and value2 strings.
 */
package com.rentera.labor.bean;

/**
 * description:根据 key 获取配置表信息
 */
public class MetaByKey {
    public int fileType,id;
    public String key,name,value,value2;
}
