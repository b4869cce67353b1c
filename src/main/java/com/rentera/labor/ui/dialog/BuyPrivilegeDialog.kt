/*
 * Dialog that collects a day count and a contact phone, validates them, and passes a BuyPrivilege
 * to the registered click callback. Init sets the layout to the screen width minus 40dp and then
 * wires two buttons. textStop dismisses the dialog and reports null data. buttonSubmit checks the
 * inputs in order (day not empty, phone not empty, phone passes isChinaMobile) and shows a toast
 * for the first check that fails. The callback gets the filled object only when all three checks
 * pass.
 */
package com.rentera.labor.ui.dialog

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.rentera.frame.tool.DensityTool
import com.rentera.frame.tool.DisplayTool
import com.rentera.frame.tool.ToastTool
import com.rentera.frame.tool.dialog.BaseDialog
import com.rentera.frame.utils.StringUtils
import com.rentera.labor.R
import com.rentera.labor.bean.BuyPrivilege

class BuyPrivilegeDialog : BaseDialog() {

    override fun Init(view: View) {
        val layoutParent = view.findViewById<View>(R.id.layoutParent)
        var params = layoutParent.layoutParams
        val width = DisplayTool.getScreenWidth(mContext!!)
        params.width = width - DensityTool.dp2px(mContext!!, 40f)
        layoutParent.layoutParams = params

        val textStop = view.findViewById<TextView>(R.id.textStop)
        val buttonSubmit = view.findViewById<Button>(R.id.buttonSubmit)
        val editDay = view.findViewById<EditText>(R.id.editDay)
        val editPhone = view.findViewById<EditText>(R.id.editPhone)

        textStop.setOnClickListener {
            dismiss()
            // Cancel reports null data, so a receiver can tell cancel from submit by the data or
            // by the view's id.
            viewClick?.onViewClick(it, null)
        }

        buttonSubmit.setOnClickListener {
            val day = editDay.text.toString().trim()
            val telPhone = editPhone.text.toString().trim()
            if (StringUtils.isEmpty(day)) {
                ToastTool.showToast(mContext, "请先输入置顶天数")
            } else {
                var num = 0
                try {
                    num = Integer.parseInt(day)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                if (StringUtils.isEmpty(telPhone)) {
                    ToastTool.showToast(mContext, "请先输入联系电话")
                } else {
                    if (StringUtils.isChinaMobile(telPhone)) {

                        val privilege = BuyPrivilege()
                        privilege.day = day
                        privilege.phone = telPhone

                        // The callback runs before dismiss, so the receiver gets the payload while
                        // the dialog is still showing.
                        viewClick?.onViewClick(it, privilege)
                        dismiss()
                    } else {
                        ToastTool.showToast(mContext, "请输入正确的联系电话")
                    }
                }
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.dialog_buy_privilege
    }
}
