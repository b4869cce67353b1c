package com.rentera.labor.bean;

/**
 * Job detail. Unlike JobsList, salary is an int here, and the area is kept both as names (shi, qu)
 * and as string ids (shiId, quId).
 */
public class Recruitment {
    public String sheng;
    public int salaryType; //结算方式  1 月 2 日 3 小时
    public int salary;//工资
    public  int id, nums; //人数/日常/长期
    public String endTime;
    public String createTime;
    public String address;
    public String name;
    public String factoryName;
    public String eTime; //结束时间
    /**
     * Nested tag holder, null until assigned.
     */
    public RecTags recTags;


    public boolean isCollect;


    /**
     * Six tag ids kept as separate ints. An unset one reads as 0.
     */
    public int tagfiveId;
    public int tagfourId;
    public int tagoneId;

    /**
     * A single JobSelectType, null until assigned.
     */
    public JobSelectType label;
    public String qu;//区

    public int tagsixId;
    public int tagthreeId;
    public int tagtwoId;


    public  int type;//1：日常 2：长期
    public  int state;//0创建，1待审核，2拒绝，3通过 4.隐藏
    public  int longType;//1:长久； 2:短期
        /**
         * Area ids are strings. The matching names are in shi and qu.
         */
        public String quId;//区
    public String shiId;//市

    public  int women ,man;
    public String shi;//市
    public  int isShare;//是否开启招工费分享 0不开启 1开启',
    public  int billingCycle;
    public int shareMoneyType;//分享方式：1:前n人 2：自由领 3：定向分享',
    public double shareMoney;//分享金额',
    public String simpleName; //(搜索招聘表对应用人单位简称)",
}
