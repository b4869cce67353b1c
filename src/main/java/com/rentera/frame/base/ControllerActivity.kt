package com.rentera.frame.base

import androidx.fragment.app.Fragment
import com.rentera.frame.controller.PageEnum
import com.rentera.frame.mgr.AppManager
import com.rentera.frame.tool.BarTool
import com.rentera.labor.databinding.ActivityControllerBinding
import com.rentera.labor.R

/**
 * Hosts the page StartTool opens: the PageEnum named by the PAGE extra, with the DATA extra as its
 * arguments (none when StartTool got no Bundle).
 */
class ControllerActivity : BaseControllerActivity<ActivityControllerBinding>() {

    override fun layoutId(): Int {
        return R.layout.activity_controller
    }

    override fun InitSetting() {
        BarTool.setStatusBarMode(this, true)
    }

    override fun InitView() {
        val page = PageEnum.valueOf(intent.getStringExtra(PAGE)!!)
        val fragment = page.value.getDeclaredConstructor().newInstance() as Fragment
        fragment.arguments = intent.getBundleExtra(DATA)
        AppManager.getAppManager().setPage(this, page.value)
        supportFragmentManager.beginTransaction().replace(R.id.frame_layout, fragment).commit()
    }

    companion object {
        const val PAGE = "page"
        const val DATA = "data"
    }
}
