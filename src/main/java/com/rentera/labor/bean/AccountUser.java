package com.rentera.labor.bean;

/**
 * The counters are ints, so a missing count reads as 0 rather than null.
 */
public class AccountUser {
    public int sex; //1 男  2 女
    public String avatar;//头像
    public int  countAboutMe;//关于我的系统消息
    public int MyTopicCount;//推荐到我的话题
    public int followMeCount;//关注我的人
    public int   countMyRec;//我的招聘
    public int   countMyCollectRec;//收藏的招聘
    public String nick;// 名字

}
