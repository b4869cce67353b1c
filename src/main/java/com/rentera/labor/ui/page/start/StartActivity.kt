/*
 * Runs the launch screen. It loads a blurred start image as the background, then either shows a
 * consent panel or waits three seconds before moving on. A stored version above zero skips the
 * panel. Otherwise, declining closes this page, and accepting hides the panel and starts the same
 * timer. When the timer ends, to() picks the next page from the saved user and from the stored and
 * installed versions. It relies on the SaveTool created in InitView.
 */
package com.rentera.labor.ui.page.start

import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.rentera.frame.base.BaseControllerActivity
import com.rentera.frame.controller.PageEnum
import com.rentera.frame.controller.StartTool
import com.rentera.frame.mgr.AppManager
import com.rentera.frame.tool.SystemTool
import com.rentera.frame.tool.glide.BlurTransformation
import com.rentera.frame.tool.shared.SaveTool
import com.rentera.frame.utils.StringUtils
import com.rentera.labor.R
import com.rentera.labor.bean.Account
import com.rentera.labor.databinding.ActivityStartBinding
import com.rentera.labor.ui.page.main.MainFgm
import com.rentera.labor.utils.MyLinkMovementMethod
import com.rentera.net.gson.GsonTool

class StartActivity : BaseControllerActivity<ActivityStartBinding>() {


    override fun layoutId(): Int {
        return R.layout.activity_start
    }

    var saveTool: SaveTool? = null
    private var timer: CountDownTimer? = null
    override fun InitView() {
        saveTool = SaveTool(this)
        Glide.with(this).load(R.mipmap.icon_start).apply(RequestOptions.bitmapTransform(BlurTransformation(this, 25, 3))).into(binding.imageBg)
        // to() writes the installed version only on its saved-user and newer-version paths. Until
        // one of those runs, each launch shows the consent panel again.
        if (saveTool!!.getVersion() > 0) {
            binding.linearAgreement.visibility = View.GONE
            initTimer()
        } else {
            binding.linearAgreement.visibility = View.VISIBLE
            showAgreement()
        }
        initClick()


    }

    protected fun initClick() {
        binding.text1.setOnClickListener {

            // Declining stores nothing, so the panel appears again on the next launch.
            finish()
        }
        binding.text2.setOnClickListener {

            binding.linearAgreement.visibility = View.GONE
            initTimer()
        }
    }

    private fun showAgreement() {
        val text1 = "\u3000\u3000感谢使用${getString(R.string.app_name)}。\n\u3000\u3000请您阅读并同意"
        val text2 = "<用户协议>"
        val text3 = "和"
        val text4 = "<隐私政策>"
        val text5 = "请您阅读并同意。"
        // The five pieces are joined in order, so each span's offsets can be computed from the
        // summed lengths of the pieces before it.
        val string = SpannableString(text1 + text2 + text3 + text4 + text5)
        val agreementSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val bundle = Bundle()
                // Both spans open the same Agreement page and differ only in the type and title
                // put in the bundle: 0 here, 1 for privacy.
                bundle.putInt("type", 0)
                bundle.putString("title", "工乐多劳务版用户协议")
                StartTool.start(this@StartActivity, PageEnum.Agreement, bundle)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = resources.getColor(R.color.color65D5D2)
                ds.isUnderlineText = false
                ds.isLinearText = false
            }
        }
        val privacySpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val bundle = Bundle()
                bundle.putInt("type", 1)
                bundle.putString("title", "工乐多劳务版隐私政策")
                StartTool.start(this@StartActivity, PageEnum.Agreement, bundle)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = resources.getColor(R.color.color65D5D2)
                ds.isUnderlineText = false
                ds.isLinearText = false
            }
        }
        // A movement method is set so the clickable spans receive taps; a plain TextView does not
        // dispatch span clicks.
        binding.textDesc.movementMethod = MyLinkMovementMethod.getInstance()
        // The agreement span starts at text1.length and ends after text2, so it covers exactly
        // that bracketed piece of six characters. The privacy span covers text4 in the same way,
        // starting after text3.
        string.setSpan(agreementSpan, text1.length, (text1 + text2).length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        string.setSpan(privacySpan, (text1 + text2 + text3).length, (text1 + text2 + text3 + text4).length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.textDesc.text = string

    }

    private fun initTimer() {
        // Only onFinish matters here: it calls to() after 3 seconds. The 1-second ticks do
        // nothing. Leaving the page first cancels it.
        timer = object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {

                to()
            }
        }.start()
    }

    override fun onDestroy() {
        // Cancelling stops onFinish from starting another page and finishing this one after it has
        // been destroyed.
        timer?.cancel()
        super.onDestroy()
    }

    fun to() {

        var version = saveTool!!.getVersion()

        var current = SystemTool.getLocalVersion(this)

        //判断本地是否保存过用户
        var userJson = saveTool!!.getUser();
        if (!StringUtils.isEmpty(userJson)) {
            // When getBean yields an Account, it becomes the current account and the app goes
            // straight to Main. The stored version is updated and the version comparison is
            // skipped. A null result falls through to the version check.
            var user = GsonTool.getBean(userJson!!, Account::class.java)
            user?.let {
                Account.setInstance(user)
                StartTool.start(this, PageEnum.Main)
                saveTool!!.putVersion(current)
                finish()
                return
            }
        }
        // If the installed version is newer than the stored one, the code records it and opens
        // Login without a bundle, closing this page.
        if (current > version) {

            saveTool!!.putVersion(current)
            StartTool.start(this, PageEnum.Login)
            finish()
        } else {

            // With no usable saved user and an installed version no newer than the stored one,
            // navigation goes through toOther. That path does not update the stored version.
            toOther();
        }


    }

    private fun toOther() {
        // Finishes MainFgm through AppManager, then opens Login with type 0, unlike the
        // bundle-less Login start in to().
        AppManager.getAppManager().finishActivityFragment(MainFgm::class.java)
        val bundle = Bundle()
        bundle.putInt("type", 0)
        StartTool.start(this, PageEnum.Login, bundle)
        finish()


    }
}
