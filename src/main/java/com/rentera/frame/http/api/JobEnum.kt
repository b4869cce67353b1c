/*
 * Declares the job and recruitment endpoints as BaseEnum constants, each pairing a numeric id with
 * a path starting at /api; callers read both through getId and getUrl.
 */
package com.rentera.frame.http.api

import com.rentera.net.base.BaseEnum

/**
 * The private constructor means these 16 constants are the only instances; ids run from 301 to 316
 * in declaration order with none repeated.
 */
enum class JobEnum private constructor(private var id: Int, private var url: String) : BaseEnum {
    gongleduolabelone(301, "/api/gongleduo/label/one"),
    gongleduorecruitmentsave(302,"/api/gongleduo/recruitment/save"),
    gongleduolabelchoiceLabel(303,"/api/gongleduo/label/choiceLabel"),
    gongleduolabelnext(304,"/api/gongleduo/label/next"),
    gongleduotagtagByType(305,"/api/gongleduo/tag/tagByType"),
    gongleduorecruitmentpage(306,"/api/gongleduo/recruitment/page"),
    gongleduorecruitmentget(307,"/api/gongleduo/recruitment/get"),
    gongleduorecruitmentpageMyRecruitment(308,"/api/gongleduo/recruitment/pageMyRecruitment"),
    gongleduorecruitmentcopy(309,"/api/gongleduo/recruitment/copy"),
    gongleduointeractioninteraction(310,"/api/gongleduo/interaction/interaction"),
    gongleduointeractionmyCollectPage(311,"/api/gongleduo/interaction/myCollectPage"),
    gongleduorecruitmentupdate(312,"/api/gongleduo/recruitment/update"),
    gongleduorecruitmentdelete(313,"/api/gongleduo/recruitment/delete"),
    gongleduotagtagByLabel(314,"/api/gongleduo/tag/tagByLabel"),
    gongleduotagdelete(315,"/api/gongleduo/tag/delete"),
    gongleduotagtagAndLabel(316,"/api/gongleduo/tag/tagAndLabel");

    /**
     * Returns the fixed id given to the constant, e.g. 306 for gongleduorecruitmentpage.
     */
    override fun getId(): Int {
        return id
    }

    override fun getUrl(): String {
        return url
    }
}
