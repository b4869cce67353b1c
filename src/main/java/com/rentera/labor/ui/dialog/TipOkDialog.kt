/*
 * A single-button variant of the tip dialog that shows HTML-rendered text and one button. The
 * button's caption is set by setRight before Init reads it. Tapping the button closes the dialog,
 * then reports the tapped view to viewClick with a null payload.
 */
package com.rentera.labor.ui.dialog

import android.text.Html
import android.view.View
import android.widget.TextView
import com.rentera.frame.tool.DensityTool
import com.rentera.frame.tool.DisplayTool
import com.rentera.frame.tool.dialog.BaseDialog
import com.rentera.labor.R

class TipOkDialog(var text: String) : BaseDialog() {
    protected var rightStr = ""
    fun setRight(right: String) {
        rightStr = right
    }

    override fun Init(view: View) { // 对话框数据处理
        val layoutParent = view.findViewById<View>(R.id.layoutParent)
        val layoutParams = layoutParent.layoutParams
        // The dialog is 100dp narrower than the screen, the same as the two-button tip dialog.
        layoutParams.width = DisplayTool.getScreenWidth(mContext!!) - DensityTool.dp2px(mContext!!, 100f)
        layoutParent.layoutParams = layoutParams
        val textTip = view.findViewById<TextView>(R.id.textTip)
        val textRight = view.findViewById<TextView>(R.id.textRight)
        textRight.text = getStr(rightStr)
        textTip.text = Html.fromHtml(text)
        textRight.setOnClickListener {
            dismiss()
            if (viewClick != null) viewClick!!.onViewClick(it, null)
        }
    }

    override fun layoutId() = R.layout.dialog_tip_ok
}
