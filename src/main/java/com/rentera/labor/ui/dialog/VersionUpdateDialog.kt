/*
 * Shows an update prompt with an HTML message and caller-set button labels, in a panel as wide as
 * the screen minus 100dp. Touching outside does not cancel it. setLeftRight and data must be set
 * before Init runs, since Init reads them once to decide which buttons appear and what they show.
 */
package com.rentera.labor.ui.dialog

import android.text.Html
import android.view.View
import android.widget.TextView
import com.rentera.frame.tool.DensityTool
import com.rentera.frame.tool.DisplayTool
import com.rentera.frame.tool.dialog.BaseTouchDialog
import com.rentera.frame.utils.StringUtils
import com.rentera.labor.R
import com.rentera.labor.bean.VersionBean

class VersionUpdateDialog( var text: String) : BaseTouchDialog() {
    override fun layoutId(): Int {
        return R.layout.dialog_version
    }

    override fun Init(view: View) {
        builder?.myDialog?.setCanceledOnTouchOutside(false)
        val layoutParent = view.findViewById<View>(R.id.layoutParent)
        var layoutParams = layoutParent.layoutParams
        layoutParams.width = DisplayTool.getScreenWidth(mContext!!) - DensityTool.dp2px(mContext!!, 100f)
        layoutParent.layoutParams = layoutParams
        val textTip = view.findViewById<TextView>(R.id.textTip)
        val textLeft = view.findViewById<TextView>(R.id.textLeft)
        val textRight = view.findViewById<TextView>(R.id.textRight)


        if (StringUtils.isEmpty(leftStr)) {
            textLeft.visibility = View.GONE
        } else {
            textLeft.visibility = View.VISIBLE
        }

        textLeft.setText(getStr(leftStr))
        textRight.setText(getStr(rightStr))
        textTip.text = Html.fromHtml(text)
        // A data state of 1 hides the left button even when it has a label, so the right button is
        // the only way forward. A null data value leaves the label rule in force.
        if (data?.state == 1) {
            textLeft.visibility = View.GONE
        }
        textLeft.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The left button only dismisses the dialog and sends nothing to viewClick.
                dismiss()
            }
        })
        textRight.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The right button reports to viewClick but does not dismiss, so the dialog stays
                // open until the listener closes it.
                viewClick?.onViewClick(view, null)
            }
        })
    }

    protected var leftStr: String = ""
    protected var rightStr: String = ""

    fun setLeftRight(left: String, right: String) {
        leftStr = left
        rightStr = right
    }

    @JvmField
    var data: VersionBean? = null
}
