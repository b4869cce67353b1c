/*
 * Maps each page name to the class of the fragment that shows it, so callers such as
 * StartTool.start can name a destination by enum constant instead of by class. Each of the 26
 * constants points to a different fragment class.
 */
package com.rentera.frame.controller

import com.rentera.labor.ui.page.account.ForgetPwdFgm
import com.rentera.labor.ui.page.account.LoginFgm
import com.rentera.labor.ui.page.account.SetPwdFgm
import com.rentera.labor.ui.page.common.AgreementFgm
import com.rentera.labor.ui.page.common.EditCardFgm
import com.rentera.labor.ui.page.common.PostJobEgFgm
import com.rentera.labor.ui.page.directaction.EditLabelsFgm
import com.rentera.labor.ui.page.directaction.JobsAddLabelsFgm
import com.rentera.labor.ui.page.directaction.JobsDetailFgm
import com.rentera.labor.ui.page.directaction.JobsLabelFgm
import com.rentera.labor.ui.page.directaction.JobsLabelsFgm
import com.rentera.labor.ui.page.directaction.JobsTypeFgm
import com.rentera.labor.ui.page.directaction.PostJobsFgm
import com.rentera.labor.ui.page.main.MainFgm
import com.rentera.labor.ui.page.message.SystemMessageDetailFgm
import com.rentera.labor.ui.page.message.SystemMessageFgm
import com.rentera.labor.ui.page.mine.CollectFgm
import com.rentera.labor.ui.page.mine.EditInfoFgm
import com.rentera.labor.ui.page.mine.MineCardFgm
import com.rentera.labor.ui.page.mine.MineFollowFgm
import com.rentera.labor.ui.page.mine.MineNowHiringFgm
import com.rentera.labor.ui.page.mine.ServicesHomePageFgm
import com.rentera.labor.ui.page.mine.SettingFgm
import com.rentera.labor.ui.page.nowhiring.HotRecommendFgm
import com.rentera.labor.ui.page.nowhiring.SquareTopFgm
import com.rentera.labor.ui.page.secondhandsingle.SendSecondHandSingleFgm

/**
 * value is typed Class<*>, so the compiler does not check that an entry is a fragment class.
 */
enum class PageEnum(val value: Class<*>) {
    /**
     * Declaration order fixes each constant's ordinal: Main is 0 and EditLabels is 25. Inserting
     * or reordering entries shifts the ordinals of the constants after them, while appending at
     * the end keeps existing ordinals.
     */
    Main(MainFgm::class.java),
    EditInfo(EditInfoFgm::class.java),
    Login(LoginFgm::class.java),
    ForgetPwd(ForgetPwdFgm::class.java),
    SetPwd(SetPwdFgm::class.java),
    EditCard(EditCardFgm::class.java),
    PostJobs(PostJobsFgm::class.java),
    /**
     * JobsLabel and JobsLabels differ by one letter but open different fragments.
     */
    JobsLabel(JobsLabelFgm::class.java),
    JobsLabels(JobsLabelsFgm::class.java),
    JobsType(JobsTypeFgm::class.java),
    JobsDetail(JobsDetailFgm::class.java),
    SendSecondHandSingle(SendSecondHandSingleFgm::class.java),
    HotRecommend(HotRecommendFgm::class.java),
    SquareTop(SquareTopFgm::class.java),
    Collect(CollectFgm::class.java),
    MineFollow(MineFollowFgm::class.java),
    MineNowHiring(MineNowHiringFgm::class.java),
    ServicesHomePage(ServicesHomePageFgm::class.java),
    Setting(SettingFgm::class.java),
    SystemMessage(SystemMessageFgm::class.java),
    SystemMessageDetail(SystemMessageDetailFgm::class.java),
    MineCard(MineCardFgm::class.java),
    JobsAddLabels(JobsAddLabelsFgm::class.java),
    PostJobEg(PostJobEgFgm::class.java),
    Agreement(AgreementFgm::class.java),
    /**
     * No trailing semicolon is needed because the enum declares no members after its constants.
     */
    EditLabels(EditLabelsFgm::class.java)
}
