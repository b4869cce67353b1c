/*
 * Shows a dialog with a title, an HTML-formatted message and up to two buttons. Callers set the
 * button labels through setLeftRight before the view is built, because Init reads leftStr and
 * rightStr only once. Either button closes the dialog and then reports the tapped view to
 * viewClick with null data, so the listener tells the buttons apart by the view.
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

class TipTitleDialog(var title: String, var text: String) : BaseDialog() {
    override fun layoutId(): Int {
        return R.layout.dialog_tip_title
    }


    override fun Init(view: View) {
        val layoutParent = view.findViewById<View>(R.id.layoutParent)
        var layoutParams = layoutParent.layoutParams
        // The width is the screen width minus 100dp. For example, a 1080px screen at density 3
        // gives 1080 - 300 = 780px.
        layoutParams.width = DisplayTool.getScreenWidth(mContext!!) - DensityTool.dp2px(mContext!!, 100f)
        layoutParent.layoutParams = layoutParams
        val textTitle = view.findViewById<TextView>(R.id.textTitle)
        val textTip = view.findViewById<TextView>(R.id.textTip)
        val textLeft = view.findViewById<TextView>(R.id.textLeft)
        val textRight = view.findViewById<TextView>(R.id.textRight)

        val viewLine = view.findViewById<View>(R.id.viewLine)

        // An empty left label hides the left button and its divider line, leaving only the right
        // button.
        if (StringUtils.isEmpty(leftStr)) {
            textLeft.visibility = View.GONE
            viewLine.visibility = View.GONE
        } else {
            textLeft.visibility = View.VISIBLE
            viewLine.visibility = View.VISIBLE
        }

        textLeft.setText(getStr(leftStr))
        textRight.setText(getStr(rightStr))
        textTitle.text = title
        textTip.text = Html.fromHtml(text)

        textLeft.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Dismiss runs before the callback, so the listener is invoked while the dialog is
                // already closing.
                dismiss()
                viewClick?.onViewClick(view, null)
            }
        })
        textRight.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dismiss()
                viewClick?.onViewClick(view, null)
            }
        })

    }

    /**
     * Both labels default to empty, so without setLeftRight the left button and divider stay
     * hidden.
     */
    protected var leftStr: String = ""
    protected var rightStr: String = ""

    fun setLeftRight(left: String, right: String) {
        leftStr = left
        rightStr = right
    }
}
