/*
 * Plain data holder for a business account's name, company name, ids and avatar.
 */
package com.rentera.labor.bean;

public class AccountBusiness {
    public String nick;// 名字
    public String simpleName;//公司名字
    public int id;
    public int accountId;
    public String avatar;//头像
}
