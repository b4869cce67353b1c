package com.rentera.frame.http.api

import com.rentera.net.base.BaseEnum

/**
 * Account requests. The code and password requests share id 101 with login, as their pages
 * handle them.
 */
enum class AccountEnum private constructor(private var id: Int, private var url: String) : BaseEnum {
    gongleduoaccountgetVerificationCode(100, "/api/gongleduo/account/getVerificationCode"),
    gongleduoaccountchangePasswordByMobileVerificationCode(101, "/api/gongleduo/account/changePasswordByMobileVerificationCode"),
    gongleduoaccountloginByMobil(101, "/api/gongleduo/account/loginByMobil");

    override fun getId(): Int {
        return id
    }

    override fun getUrl(): String {
        return url
    }
}
