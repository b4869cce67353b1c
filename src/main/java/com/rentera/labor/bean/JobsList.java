package com.rentera.labor.bean;

import java.util.List;

/**
 * A job list entry. It shares most fields and code meanings with Recruitment, but salary here is a
 * double.
 */
public class JobsList {
    public String sheng;
    public int salaryType; //结算方式  1 月 2 日 3 小时
    public double salary;//工资
    public  int id, nums; //人数/日常/长期
    public String endTime;
    public String createTime;
    public String address;
    public String name;
    public  int type;//1：日常 2：长期
    public  int state;//0创建，1待审核，2拒绝，3通过 4.隐藏
    public  int longType;//1:长久； 2:短期
    /**
     * Both counts are ints, so an unset count reads as 0.
     */
    public  int women ,man;
    public String eTime; //结束时间


    public String qu;//区
    public String factoryName;//厂名/用工单位",
    public String shi;//市
    public  int isShare;//是否开启招工费分享 0不开启 1开启',
    public  int billingCycle;
    public int shareMoneyType;//分享方式：1:前n人 2：自由领 3：定向分享',
    public double shareMoney;//分享金额',
    public  int isTop;// 1置顶 ( 选填选填默认为0)',
    public  int refreshCount;//, 剩余刷新浏览量",
    public  int hasRefreshCount;// 已使用刷新浏览量",
    /**
     * Holds an AccountBusiness, not an AccountUser.
     */
    public AccountBusiness   accountUser;
     /**
      * Null until assigned. No empty list is created here.
      */
     public List<Tags> tags;
    public String simpleName; //(搜索招聘表对应用人单位简称)",
}
