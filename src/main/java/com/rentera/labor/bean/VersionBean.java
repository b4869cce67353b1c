package com.rentera.labor.bean;

/**
 * type, state and versionNum are ints. versionName holds the version as formatted text.
 */
public class VersionBean {
    public int id;
    public String name;
    public String desc;
    public String url;

    public int size;
    ///1.Apk  2.My.AppUpgrade.exe 3.ios
    public int state;

    ////1:补丁版本 2:小版本 3:大版本
    public int type;
             //",版本号变更加 1
    public int versionNum;
           ////        格式为：主版本号+次版本号+语句版本号+补丁版本号;
    public String versionName;
    public String updateTime;
             //",最后修改时间
    public String createTime;

    ///是否发行版本 True 发行 默认 False
    public String isPublish;
}
