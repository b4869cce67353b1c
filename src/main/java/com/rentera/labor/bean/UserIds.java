package com.rentera.labor.bean;

/**
 * The comment below lists sample values for each field.
 */
public class UserIds {

    /**
     * id : 1
     * accountId : 1
     * name : string
     * nick : string
     * type : 0
     * avatar : string
     * phone : string
     */

    public int id,accountId,type;
    public String name,nick,phone;
    public String avatar;
    public String simpleName;
}
