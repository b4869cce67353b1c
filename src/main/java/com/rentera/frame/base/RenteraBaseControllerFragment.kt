/*
 * Base for bound fragments that reads login state from the shared Account singleton and checks
 * each successful network reply for session-expiry codes. Code 2, and code 3 unless showCode3 is
 * off, shows a re-login toast and runs logoutToLogin, which clears the stored and in-memory
 * account before opening the login page.
 */
package com.rentera.frame.base

import android.view.View
import android.widget.TextView

import androidx.viewbinding.ViewBinding

import com.rentera.flylosetbase.basebean.BaseBean
import com.rentera.frame.controller.PageEnum
import com.rentera.frame.controller.StartTool
import com.rentera.frame.mgr.AppManager
import com.rentera.frame.tool.ToastTool
import com.rentera.frame.tool.shared.SaveTool
import com.rentera.labor.R
import com.rentera.labor.bean.Account
import com.rentera.labor.ui.page.account.LoginFgm
import com.rentera.labor.ui.page.main.MainFgm
import com.google.gson.JsonElement

import io.rong.imkit.RongIM

abstract class RenteraBaseControllerFragment<T : ViewBinding> : BaseControllerFragment<T>() {

    /**
     * With no account set, both this and sessionId give the string "null", not an empty string.
     */
    val accountId get() = Account.instance?.id.toString()
    val sessionId get() = Account.instance?.sessionId.toString()
    fun islogin() = Account.instance != null && Account.instance!!.id != 0

    override fun Init() {
        super.Init()
        initClick()
    }

    open fun initClick() {

    }

    override fun onNetSuccess(
        urlId: Int, jsonElement: JsonElement, value: String, baseBean: BaseBean, success: Boolean
    ) {
        super.onNetSuccess(urlId, jsonElement, value, baseBean, success)
        if (baseBean.code == 2) {
            showToast("请重新登录")
            logoutToLogin()
        } else if (baseBean.code == 3 && showCode3) {
            showToast("请重新登录")
            logoutToLogin()
        }
    }


    /**
     * Set this to false to stop code 3 replies from forcing a logout; code 2 always forces one.
     */
    var showCode3 = true

    fun logoutToLogin() {
        // requireActivity throws if the fragment is detached, so call this only while it is
        // attached.
        SaveTool(requireActivity()).putUser("")
        Account.setInstance(null)
        RongIM.getInstance().logout()
        // Any existing login page is closed before a fresh one is started, and this fragment
        // finishes last.
        AppManager.getAppManager().finishActivityFragment(MainFgm::class.java)
        AppManager.getAppManager().finishActivityFragment(LoginFgm::class.java)
        StartTool.start(getAct(), PageEnum.Login)
        finish()
    }


    override fun showToast(tip: String) {
        val view = View.inflate(requireActivity(), R.layout.toast_view_1, null)
        val text = view.findViewById<TextView>(com.rentera.net.R.id.text)
        text.text = tip
        ToastTool.showToast(requireContext(), view, 2500)
    }


}
