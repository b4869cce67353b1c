package com.rentera.labor.bean;

/**
 * User profile. The area, counters and nested business account are each kept in their own fields.
 */
public class UserData {
    public String phone;// 手机号码
    public String avatar;//头像
    public String position;// 头衔
    public int type;// 用户类型  1. 求职者 2.商家
    public String age;// 年龄
    /**
     * Seven counters declared together. Each defaults to 0.
     */
    public int recCount, countAboutMe, MyTopicCount, followMeCount, myFollowCount,countMyCollectRec,countMyRec;//我的招聘 详见用户个人信息详情
    public int idAuthentication;//忽略
    /**
     * Area names and ids are all strings.
     */
    public String sheng, shi, qu, quId, shiId, shengId;//省    市   区  详见基础配置
    public boolean isExistBandingTag;//是否存在已绑定的标签 默认为true 如果为false 则前往填写基本信息界面
    /**
     * An Integer, so an absent value stays null instead of becoming 0.
     */
    public Integer  education;//学历  详见基础配置 余下忽略
    public String desc;
    public String realName;
    public String nick;// 名字
    public int sex;    //1 男  2 女
    /**
     * An Integer, so an absent value stays null instead of becoming 0.
     */
    public Integer  occupation;//工种  详见基础配置
    public String address;
    public String callPhone;
    public String interviewerAddress;
    public String cartAvatar;
    public int isMember;   //会员权益
    public int id;//忽略

    public String birth;
    public String nation;
    public String mobile;
    public String qrCode;
    public String invitationCode;
    public String hobby;
    /**
     * Nested business account, null until assigned.
     */
    public AccountBusiness accountBusiness;
    public String simpleName;

}
