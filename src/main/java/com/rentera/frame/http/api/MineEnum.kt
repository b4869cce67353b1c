/*
 * Declares the account, notice, meta, recommendation, token and version endpoints as BaseEnum
 * constants, each holding a numeric id in the 200 range and a path starting at /api, both read
 * back through getId and getUrl.
 */
package com.rentera.frame.http.api

import com.rentera.net.base.BaseEnum

/**
 * The private constructor limits instances to the constants listed below.
 */
enum class MineEnum private constructor(private var id: Int,private var url:String):BaseEnum{
    gongleduoaccountusergetAccountUserInfo(201,"/api/gongleduo/account/user/getAccountUserInfo"),
    gongleduoaccountuserupdateAccountInfo(202,"/api/gongleduo/account/user/updateAccountInfo"),
    gongleduonoticesystemPage(203,"/api/gongleduo/notice/systemPage"),
    gongleduointeractionmyFollowPage(204,"/api/gongleduo/interaction/myFollowPage"),
    gongleduometagetMetaByKey(205,"/api/gongleduo/meta/getMetaByKey"),
    /**
     * Along with recommendmyRecommendPage and usergetToken, this is one of three paths here
     * outside /api/gongleduo.
     */
    recommendsave(206,"/api/recommend/save"),
    gongleduonoticedetail(207,"/api/gongleduo/notice/detail"),
    gongleduointeractionisExist(208,"/api/gongleduo/interaction/isExist"),
    gongleduotagsave(209,"/api/gongleduo/tag/save"),
    recommendmyRecommendPage(210,"/api/recommend/myRecommendPage"),
    usergetToken(210,"/api/user/getToken"),
    gongleduoaccountusergetAccountUserAvatarByIds(211,"/api/gongleduo/account/user/getAccountUserAvatarByIds"),
    gongleduoaccountisInit(212,"/api/gongleduo/account/isInit"),
    gongleduometagetMetaList(213,"/api/gongleduo/meta/getMetaList"),
    gongleduoreportsave(214,"/api/gongleduo/report/save"),
    gongleduoappversiongetAppNewVersion(215,"/api/gongleduo/app/version/getAppNewVersion");
    /**
     * Returns the id exactly as declared; nothing is looked up or derived.
     */
    override fun getId(): Int {
        return id
    }

    override fun getUrl(): String {
        return url
    }
}
