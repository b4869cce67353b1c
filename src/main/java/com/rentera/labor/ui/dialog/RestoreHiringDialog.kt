/*
 * Shows a dialog for choosing a hiring deadline. Tapping the time row opens SelectTimeWheelDialog,
 * and the value it returns is written into the time text. Submit hands that text to viewClick and
 * closes the dialog, while stop closes it without calling the listener.
 */
package com.rentera.labor.ui.dialog

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.rentera.frame.tool.DensityTool
import com.rentera.frame.tool.DisplayTool
import com.rentera.frame.tool.ToastTool
import com.rentera.frame.tool.dialog.BaseDialog
import com.rentera.frame.utils.StringUtils
import com.rentera.labor.R

/**
 * The restore hiring dialog.
 */
class RestoreHiringDialog : BaseDialog() {
    override fun layoutId(): Int {
        return R.layout.dialog_restore_hiring
    }

    override fun Init(view: View) {
        val ll_layout = view.findViewById<View>(R.id.layoutParent)
        val params = ll_layout.layoutParams
        // The width is the screen width less DensityTool.dp2px(mContext, 40f), leaving that margin
        // across both sides, and mContext must be set before Init runs.
        params.width = DisplayTool.getScreenWidth(mContext!!) - DensityTool.dp2px(mContext!!, 40f)
        ll_layout.layoutParams = params
        val stop = view.findViewById<TextView>(R.id.textStop)
        val time = view.findViewById<TextView>(R.id.textTime)
        val timeLayout = view.findViewById<LinearLayout>(R.id.linearTime)
        val submit = view.findViewById<Button>(R.id.buttonSubmit)
        stop.setOnClickListener { dismiss() }
        submit.setOnClickListener { v: View ->
            val t = time!!.text.toString().trim()
            // If the time is empty or only whitespace, a toast is shown and the handler returns
            // without dismissing, so the dialog stays open until a time is chosen.
            if (StringUtils.isEmpty(t)) {
                ToastTool.showToast(mContext, "请先选择招聘截止时间")
                return@setOnClickListener
            }
            if (viewClick != null) {
                viewClick!!.onViewClick(v, t)
            }
            dismiss()
        }
        timeLayout.setOnClickListener {
            val timeDialog = SelectTimeWheelDialog()
            timeDialog.show(mContext)
            timeDialog.setViewClick(object : BaseDialog.ViewClick {
                override fun onViewClick(v: View, obj: Any?) {
                    // The picker's result is made into text with toString and shown here, and
                    // submit later reads it back from this view.
                    val t = obj.toString()
                    time.text = t
                }
            })
        }
    }
}
