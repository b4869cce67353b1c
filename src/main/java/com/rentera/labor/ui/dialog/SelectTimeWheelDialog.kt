/*
 * Lets the user pick a deadline on year, month and day wheels, plus optional hour, minute and
 * second wheels, all preset to the current moment. Init fills fixed lists, and loadDay rebuilds
 * the day wheel from selectYear and selectMonth, which the year and month wheels update on
 * endSelect. Confirm joins the selected texts into a date or date-time string and refuses a value
 * earlier than now with a toast. Otherwise it passes the string to viewClick and dismisses; a
 * separate button passes a fixed text instead, and cancel only dismisses.
 */
package com.rentera.labor.ui.dialog

import android.view.View
import android.widget.TextView
import com.rentera.frame.tool.ToastTool
import com.rentera.frame.tool.dialog.BaseDialog
import com.rentera.labor.R
import com.rentera.labor.utils.DateUtils
import com.pl.wheelview.WheelView
import java.util.Calendar

class SelectTimeWheelDialog : BaseDialog() {
    /**
     * Read only in Init, so it must be set before the view is built. When true, the time wheels
     * are hidden and confirm yields only a date.
     */
    var noHourMinuteSecond = false
    private var listYear = mutableListOf<String>()
    private var listMonth = mutableListOf<String>()
    private var listDay = mutableListOf<String>()
    private var listHour = mutableListOf<String>()
    private var listMinute = mutableListOf<String>()
    private var listSecond = mutableListOf<String>()
    private var wheelViewYear: WheelView? = null
    private var wheelViewMonth: WheelView? = null
    private var wheelViewDay: WheelView? = null
    private var wheelViewHour: WheelView? = null
    private var wheelViewMinute: WheelView? = null
    private var wheelViewSecond: WheelView? = null

    /**
     * Set to the current year when the wheels are built; after that it changes only when the
     * year wheel reports endSelect.
     */
    private var selectYear = 2021
    /**
     * Kept 1-based (1..12) to match the wheel text, unlike Calendar's zero-based month.
     */
    private var selectMonth = 1
    /**
     * Set once from today's date and never updated by the day wheel, so every rebuild in loadDay
     * re-selects this same day.
     */
    private var selectDay = 1
    override fun Init(view: View) {
        wheelViewYear = view.findViewById(R.id.wheelViewYear)
        wheelViewMonth = view.findViewById(R.id.wheelViewMonth)
        wheelViewDay = view.findViewById(R.id.wheelViewDay)
        wheelViewHour = view.findViewById(R.id.wheelViewHour)
        wheelViewMinute = view.findViewById(R.id.wheelViewMinute)
        wheelViewSecond = view.findViewById(R.id.wheelViewSecond)
        if (noHourMinuteSecond) {
            wheelViewHour?.visibility = View.GONE
            wheelViewMinute?.visibility = View.GONE
            wheelViewSecond?.visibility = View.GONE
        }

        view.findViewById<TextView>(R.id.textCancel)?.setOnClickListener {
            builder?.dismiss()
        }
        view.findViewById<TextView>(R.id.textConfirm).setOnClickListener {
            // Each wheel's selected position is used directly as an index into the list that was
            // passed to its setData.
            val year: String = listYear[wheelViewYear!!.selected]
            val month: String = listMonth[wheelViewMonth!!.selected]
            val day: String = listDay[wheelViewDay!!.selected]
            if (noHourMinuteSecond) {
                val dateStr = "$year-$month-$day"
                // When the date is before now, the toast shows and the click returns early, so
                // viewClick is not called and the dialog stays open.
                if (DateUtils.dateToMillis(dateStr, "yyyy-MM-dd") < System.currentTimeMillis()) {
                    ToastTool.showToast(mContext, "截止时间需要大于当前时间")
                    return@setOnClickListener
                }
                viewClick?.onViewClick(it, dateStr)
            } else {
                val hour: String = listHour[wheelViewHour!!.selected]
                val minute: String = listMinute[wheelViewMinute!!.selected]
               // Seconds are always 00, e.g. 2025, 03, 07, 09, 05 gives 2025-03-07 09:05:00.
               val dateStr="$year-$month-$day $hour:$minute:00"
                if (DateUtils.dateToMillis(dateStr, "") < System.currentTimeMillis()) {
                    ToastTool.showToast(mContext, "截止时间需要大于当前时间")
                    return@setOnClickListener
                }
                viewClick?.onViewClick(it, dateStr)
            }
            builder?.dismiss()
        }
        // Skips every check and hands viewClick a fixed text in place of a date.
        view.findViewById<TextView>(R.id.textAllTime).setOnClickListener {
            viewClick?.onViewClick(it, "长期")
            builder?.dismiss()
        }
        // The year range is fixed at ten entries, 2021 through 2030.
        for (index in 2021..2030) {
            listYear.add("$index")
        }
        for (index in 1..12) {
            // getTwo zero-pads, e.g. 3 becomes 03, so the confirm string keeps two-digit fields.
            listMonth.add(getTwo(index))
        }
        for (index in 0..23) {
            listHour.add(getTwo(index))
        }
        for (index in 0..59) {
            listMinute.add(getTwo(index))
        }
        for (index in 0..59) {
            listSecond.add(getTwo(index))
        }
        // Every wheel is preset to this moment. Calendar.MONTH is zero-based, hence the +1.
        val c = Calendar.getInstance()
        selectYear = c[Calendar.YEAR]
        selectMonth = c[Calendar.MONTH] + 1
        selectDay = c[Calendar.DAY_OF_MONTH]
        val hour = c[Calendar.HOUR_OF_DAY]
        val minute = c[Calendar.MINUTE]
        val second = c[Calendar.SECOND]
        wheelViewYear?.setData(ArrayList(listYear))
        wheelViewYear?.isCyclic = false
        // setDefault takes an index, so the current year is located by its text in listYear.
        wheelViewYear?.setDefault(listYear.indexOf("$selectYear"))
        wheelViewYear?.setOnSelectListener(object : WheelView.OnSelectListener {
            override fun endSelect(id: Int, text: String?) {
                // The wheel text is the year itself, so it converts straight to an Int.
                selectYear = text.toString().toInt()
                loadDay()
            }

            override fun selecting(id: Int, text: String?) {}
        })
        wheelViewMonth?.setData(ArrayList(listMonth))
        wheelViewMonth?.isCyclic = false
        wheelViewMonth?.setDefault(selectMonth - 1)
        wheelViewMonth?.setOnSelectListener(object : WheelView.OnSelectListener {
            override fun endSelect(id: Int, text: String?) {
                // Text such as 02 parses to 2, matching the 1-based selectMonth.
                selectMonth = text.toString().toInt()
                loadDay()
            }

            override fun selecting(id: Int, text: String?) {}
        })
        // Runs after selectYear and selectMonth hold today's values, so the first day list has the
        // current month's length.
        loadDay()
        wheelViewHour?.setData(ArrayList(listHour))
        wheelViewHour?.isCyclic = false
        // Hour, minute and second values equal their indices because each list starts at 00.
        wheelViewHour?.setDefault(hour)
        wheelViewMinute?.setData(ArrayList(listMinute))
        wheelViewMinute?.isCyclic = false
        wheelViewMinute?.setDefault(minute)
        wheelViewSecond?.setData(ArrayList(listSecond))
        wheelViewSecond?.isCyclic = false
        wheelViewSecond?.setDefault(second)
    }

    // Rebuilds the day wheel for the selected year and month
    private fun loadDay() {
        // The result is used as the day count, e.g. 29 yields entries 01 through 29. The month is
        // passed without padding, as in 2024-2.
        val monthDay = DateUtils.getMonthDay("$selectYear-$selectMonth")
        listDay.clear()
        for (index in 1..monthDay) {
            listDay.add(getTwo(index))
        }
        wheelViewDay?.setData(ArrayList(listDay))
        wheelViewDay?.isCyclic = false
        // Catches a setDefault failure, for instance when selectDay is 31 and the new month has
        // only 30 entries, so index 30 does not exist.
        try {
            wheelViewDay?.setDefault(selectDay - 1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Numbers 0..9 get a leading zero (5 gives 05), while 12 stays 12.
     */
    fun getTwo(value: Int): String {
        return if (value > 9) "$value" else "0$value"
    }


    /**
     * The layout must hold every id looked up in Init; textConfirm and textAllTime are used
     * without a null check.
     */
    override fun layoutId(): Int {
        return R.layout.p_wheel_time
    }

}
