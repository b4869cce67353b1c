/*
 * Collects one worker-demand entry and hands it to the caller through viewClick as a SendSingle.
 * The entry holds a headcount, optional male and female counts, a unit price and its pay unit. The
 * unit is picked first from a wheel, and it sets which price list showSelectSalaryPrice offers.
 * Changing the unit clears the price. selectJobSelectType is the state that the unit picker, the
 * price picker and submit all share. When jobList is set, Init fills the fields from it and shows
 * a delete action that reports back with a null payload.
 */
package com.rentera.labor.ui.dialog

import android.annotation.SuppressLint
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.rentera.frame.tool.DensityTool
import com.rentera.frame.tool.DisplayTool
import com.rentera.frame.tool.ToastTool
import com.rentera.frame.tool.dialog.BaseDialog
import com.rentera.frame.utils.StringUtils
import com.rentera.labor.R
import com.rentera.labor.bean.JobSelectType
import com.rentera.labor.bean.JobsList
import com.rentera.labor.bean.SendSingle

@SuppressLint("SetTextI18n")
class SendSingleDialog : BaseDialog() {
    /**
     * This is kept as a field, not a local in Init, because the price picker callback writes into
     * it.
     */
    protected var textPrice: TextView ?= null
    var downView: View? = null
    var jobList: JobsList?= null
    /**
     * Holds the price option last picked from the wheel. It is reset to null whenever the unit
     * changes.
     */
    private var jobSelectTypeMoney: JobSelectType? = null
    /**
     * Holds the chosen pay unit. Its id picks the price list and is sent as the unit on submit. It
     * is set by the unit picker or, in edit mode, from jobList.
     */
    private var selectJobSelectType: JobSelectType? = null

    private fun showSelectSalaryPrice() {
        // Without a unit there is no price scale to offer, so a toast sends the user to the unit
        // picker first.
        if (selectJobSelectType == null) {
            ToastTool.showToast(mContext, "请先选择右边单价")
            return
        }
        val list: MutableList<JobSelectType> = ArrayList()
        // Price options depend on the unit: 0 = per hour, 1 = per month, 2 = per day
        when (selectJobSelectType!!.id) {
            2 -> {
                // Per-day prices run from 10 to 500 in steps of 10; for example, i = 7 gives "70".
                for (i in 1..50) {
                    list.add(JobSelectType(i, (i * 10).toString()))
                }
            }
            1 -> {
                // Per-month prices run from 500 to 15000 in steps of 500; for example, i = 3 gives
                // "1500".
                for (i in 1..30) {
                    list.add(JobSelectType(i, (i * 500).toString()))
                }
            }
            0 -> {
                // Per-hour prices run from 1 to 100 in steps of 1. An id outside 0..2 leaves the
                // list empty.
                for (i in 1..100) {
                    list.add(JobSelectType(i, i.toString()))
                }
            }
        }
        // The picked option's name becomes the price text that submit reads. The option's own id
        // is not sent.
        showWheelType(list) { v, obj ->
            if (obj != null) {
                jobSelectTypeMoney = obj as JobSelectType
                if (jobSelectTypeMoney != null) {
                    textPrice?.text = jobSelectTypeMoney!!.name
                }

            }
        }
    }

    /**
     * Opens a SelectWheelDialog over the given options and forwards its click callback to listen.
     */
    private fun showWheelType(list: MutableList<JobSelectType>, listen: BaseDialog.ViewClick?) {
        val dialog = SelectWheelDialog()
        dialog.setList(list)
        dialog.show(mContext)
        dialog.setViewClick(listen)
    }

    @SuppressLint("SetTextI18n")
    override fun Init(view: View) { // 对话框数据处理
        val layoutParent = view.findViewById<View>(R.id.layoutParent)
        val layoutParams = layoutParent.layoutParams
        // The dialog is 40dp narrower than the screen; for example, a 1080px screen at density 3
        // gives 1080 - 120 = 960px.
        layoutParams.width = DisplayTool.getScreenWidth(mContext!!) - DensityTool.dp2px(mContext!!, 40f)
        layoutParent.layoutParams = layoutParams
        val textStop = view.findViewById<TextView>(R.id.textStop)
        val textTime = view.findViewById<TextView>(R.id.textTime)
        val editTotal = view.findViewById<EditText>(R.id.editTotal)
        val editMan = view.findViewById<EditText>(R.id.editMan)
        val editWoman = view.findViewById<EditText>(R.id.editWoman);
        textPrice = view.findViewById<TextView>(R.id.textPrice)
        val buttonSubmit = view.findViewById<Button>(R.id.buttonSubmit)
        val linearDate = view.findViewById<LinearLayout>(R.id.linearDate)
        val linearPrice = view.findViewById<LinearLayout>(R.id.linearPrice)
        val textDelete = view.findViewById<TextView>(R.id.textDelete)
        textStop.setOnClickListener { dismiss() }
        // The checks run in the order headcount, price, unit, and stop at the first empty field.
        // The male and female counts may stay empty.
        buttonSubmit.setOnClickListener {
            val textTotal = editTotal.text.toString().trim()
            val textMan = editMan.text.toString().trim()
            val textWoman = editWoman.text.toString().trim()
            val textPriceText = textPrice?.text.toString().trim()
            // textTime holds the unit label, not a time.
            val textUnit: String = textTime.text.toString().trim()
            if (StringUtils.isEmpty(textTotal)) {
                ToastTool.showToast(mContext, "请先输入需求人数")
                return@setOnClickListener
            }
            if (StringUtils.isEmpty(textPriceText)) {
                ToastTool.showToast(mContext, "请先输入合作单价")
                return@setOnClickListener
            }
            if (StringUtils.isEmpty(textUnit)) {
                ToastTool.showToast(mContext, "请先选择合作单价单位")
                return@setOnClickListener
            }
            // The unit goes out as its id in text form, for example "2" for per day, while the
            // price is sent as the displayed string.
            val sendSingle = SendSingle(textTotal, textMan, textWoman, textPriceText, selectJobSelectType?.id.toString() + "")
            if (viewClick != null) viewClick!!.onViewClick(buttonSubmit, sendSingle)
            dismiss()
        }
        linearDate.setOnClickListener {
            val dialog = SelectWheelDialog()
            val list: MutableList<JobSelectType> = ArrayList()
            // The options are listed in hour, day, month order, and the ids keep the 0/1/2 meaning
            // that the price lists use.
            list.add(JobSelectType(0, "/时"))
            list.add(JobSelectType(2, "/日"))
            list.add(JobSelectType(1, "/月"))
            dialog.setList(list)
            dialog.show(mContext)
            dialog.setViewClick(BaseDialog.ViewClick { v, obj ->
                if (v!!.id == R.id.textConfirm) {
                    selectJobSelectType = obj as JobSelectType
                    textTime.text = selectJobSelectType!!.name
                    jobSelectTypeMoney = null
                    if (textPrice != null) {
                        textPrice!!.setText("")
                    }
                }
            })
        }
        linearPrice.setOnClickListener { showSelectSalaryPrice() }
        textDelete.setOnClickListener {
            // Delete asks for confirmation first. On confirm the caller receives the confirm view
            // with a null payload, which is how it tells delete apart from submit.
            val dialog = DeleteSecondSingleDialog()
            dialog.setLeftRight("取消", "确定")
            dialog.show(mContext)
            dialog.setViewClick { v, obj ->
                if (v!!.id == R.id.textConfirm) {
                    if (viewClick != null) viewClick!!.onViewClick(v, null)
                    builder?.dismiss()
                }
            }
        }
        // In edit mode the fields are filled from the existing entry and the delete action is
        // shown.
        if (jobList != null) {
            textDelete.visibility = View.VISIBLE
            editTotal.setText("" + jobList!!.nums)
            // A count of 0 is shown as an empty field rather than "0".
            editMan.setText("" + if (jobList?.man == 0) "" else jobList!!.man) //男
            editWoman.setText("" + if (jobList?.women == 0) "" else jobList!!.women) //女
            var selectName: String? = ""
            val shareMoneyType = jobList!!.shareMoneyType
            val shareMoney = jobList!!.shareMoney.toInt()
            textPrice?.text = shareMoney.toString() + ""

            // The unit label is filled only when isShare is 1. Otherwise the label stays empty,
            // and submit stops at the unit check until a unit is picked, even though
            // selectJobSelectType still carries shareMoneyType.
            if (jobList!!.isShare == 1) {
                when (shareMoneyType) {
                    0 -> selectName = "/时"
                    2 -> selectName = "/日"
                    1 -> selectName = "/月"
                }
            }
            textTime.text = selectName
            selectJobSelectType = JobSelectType(shareMoneyType, selectName)
        } else {
            textDelete.visibility = View.GONE
        }
    }

    override fun layoutId(): Int {
        return R.layout.dialog_send_single
    }
}
