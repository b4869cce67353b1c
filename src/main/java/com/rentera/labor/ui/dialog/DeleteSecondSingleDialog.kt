/*
 * Confirmation dialog sized to the screen width minus 100dp. Each of its two text buttons
 * dismisses it and passes the tapped view, with null data, to the click callback. setLeftRight
 * must be called before the view is built, because Init reads leftStr once to decide whether the
 * left button is shown.
 */
package com.rentera.labor.ui.dialog

import android.view.View
import android.widget.TextView
import com.rentera.frame.tool.DensityTool
import com.rentera.frame.tool.DisplayTool
import com.rentera.frame.tool.dialog.BaseDialog
import com.rentera.frame.utils.StringUtils
import com.rentera.labor.R

class DeleteSecondSingleDialog : BaseDialog() {

    protected var leftStr = ""
    protected var rightStr = ""
    fun setLeftRight(left: String, right: String) {
        leftStr = left
        rightStr = right
    }

    override fun Init(view: View) {
        val layoutParent = view.findViewById<View>(R.id.layoutParent)
        var params = layoutParent.layoutParams
        val width = DisplayTool.getScreenWidth(mContext!!)
        params.width = width - DensityTool.dp2px(mContext!!, 100f)
        layoutParent.layoutParams = params

        val textLeft = view.findViewById<TextView>(R.id.textLeft)
        val textConfirm = view.findViewById<TextView>(R.id.textConfirm)

        // An empty left label, which is the default, hides the left button and leaves only the
        // confirm button.
        if (StringUtils.isEmpty(leftStr)) {
            textLeft.visibility = View.GONE
        } else {
            textLeft.visibility = View.VISIBLE
        }

        textLeft.setOnClickListener { v ->
            dismiss()
            viewClick?.onViewClick(v, null)
        }


        // Both buttons pass null data, so receivers tell them apart by the view's id.
        textConfirm.setOnClickListener { v ->
            dismiss()
            viewClick?.onViewClick(v, null)
        }

    }

    override fun layoutId(): Int {
        return R.layout.dialog_delete_second_single
    }
}
