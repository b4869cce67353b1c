package com.rentera.labor.bean;

/**
 * program: labor
 * description:消息表
 */
public class SystemMessage {
    public int id;
    public int type; //类型：1点赞  2关注 3 评论  4 回复评论 5 分享 6 推荐 7 报名招聘 8收到录用
    public int fz;  //分组：
    public String createTime;
    public String updateTime;
    public int accountId;
    public String name;
    public String excerpt;           //摘要
    /**
     * A string id. idsType says whether it names a job (1) or a topic (2).
     */
    public String ids;
    public int idsType;  ////ids 类型 1：招聘  2：话题
    /**
     * Four strings are declared on this line. The trailing note describes image only.
     */
    public String image,content,commentId,issuer;//头像
    /**
     * Both are ints, so an unset isRead reads as 0.
     */
    public int issuerId,isRead;//未读已经读
}
