/*
 * Holds editable card fields as public values with no logic; nick and occupation are typed int,
 * not String.
 */
package com.rentera.labor.bean;

public class EditCard {

    public String address;
    public int isMember;
    public int sex;
    public String realName;
    public String callPhone;
    public String avatar;
    public int id;
    public String cartAvatar;
    public String interviewerAddress;
    public int nick;
    public int occupation;
}
