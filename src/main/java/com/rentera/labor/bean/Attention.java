package com.rentera.labor.bean;

/**
 * Pairs the followed user's id with that user's details. accountUser stays null until assigned.
 */
public class Attention {
    public int ids;// 关注用户的 ID
    public AccountUser accountUser;  //当前关注的人员信息
}
