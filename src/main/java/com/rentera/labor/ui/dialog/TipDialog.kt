/*
 * Shows a message rendered from HTML with up to two buttons, whose captions come from
 * setLeftRight. Init reads the captions, so setLeftRight must run before it. Either button closes
 * the dialog and then passes the tapped view to viewClick with no payload, so the caller tells
 * left from right by the view's id.
 */
package com.rentera.labor.ui.dialog

import android.text.Html
import android.view.View
import android.widget.TextView
import com.rentera.frame.tool.DensityTool
import com.rentera.frame.tool.DisplayTool
import com.rentera.frame.tool.dialog.BaseDialog
import com.rentera.frame.utils.StringUtils
import com.rentera.labor.R

@Suppress("DEPRECATION")
class TipDialog(var text: String) : BaseDialog() {
    protected var leftStr = ""
    protected var rightStr = ""
    fun setLeftRight(left: String, right: String) {
        leftStr = left
        rightStr = right
    }

    override fun Init(view: View) { // 对话框数据处理
        val layoutParent = view.findViewById<View>(R.id.layoutParent)
        val layoutParams = layoutParent.layoutParams
        // The dialog is 100dp narrower than the screen.
        layoutParams.width = DisplayTool.getScreenWidth(mContext!!) - DensityTool.dp2px(mContext!!, 100f)
        layoutParent.layoutParams = layoutParams
        val textTip = view.findViewById<TextView>(R.id.textTip)
        val textLeft = view.findViewById<TextView>(R.id.textLeft)
        val textRight = view.findViewById<TextView>(R.id.textRight)
        // An empty left caption hides the left button and leaves a single-button prompt.
        if (StringUtils.isEmpty(leftStr)) textLeft.visibility = View.GONE else textLeft.visibility = View.VISIBLE
        textLeft.text = getStr(leftStr)
        textRight.text = getStr(rightStr)
        // text is parsed as HTML, so any markup in it is rendered rather than shown literally.
        textTip.text = Html.fromHtml(text)
        textLeft.setOnClickListener {
            dismiss()
            if (viewClick != null) viewClick!!.onViewClick(it, null)
        }
        textRight.setOnClickListener {
            dismiss()
            if (viewClick != null) viewClick!!.onViewClick(it, null)
        }
    }

    override fun layoutId() = R.layout.dialog_tip
}
