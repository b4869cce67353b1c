package com.rentera.labor.bean;

public class MineNowHiring {

    /**
     * name : 招聘名
     * state : 0创建，1待审核，2拒绝，3通过 4.隐藏 5 已过期',
     * day : 过期天数
     * endTime : 到过期时间的小时
     * recommendState : 推荐状态  0: 未推荐；1：推荐:
     * serveTime: 到开始的时间 hotEndTime  推荐结束时间
     */

    public int id;//招聘 ID
    public String name;
    /**
     * Adds state 5 (expired) to the 0 to 4 codes used by JobsList and Recruitment.
     */
    public int state;
    public int day;
    public String endTime;
    public int recommendState;
    public String hotEndTime ;
    /**
     * serveTime is an int, while endTime and hotEndTime are strings.
     */
    public int serveTime;

}
