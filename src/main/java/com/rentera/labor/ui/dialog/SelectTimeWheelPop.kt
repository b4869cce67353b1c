/*
 * A bottom popup of wheels for picking a deadline date and time. Init fills the year (2021–2030),
 * month, hour, minute and second lists with two-digit strings. It sets each wheel to the current
 * moment, and loadDay rebuilds the day list whenever the year or month wheel stops. Confirm builds
 * one date-time string from the selections and passes it to viewClick only if it is not earlier
 * than now. Another button passes a fixed label instead.
 */
package com.rentera.labor.ui.dialog

import android.view.View
import android.widget.TextView
import com.rentera.frame.tool.ToastTool
import com.rentera.frame.tool.dialog.BasePop
import com.rentera.labor.R
import com.rentera.labor.utils.DateUtils
import com.pl.wheelview.WheelView
import java.util.Calendar

/**
 * 时间工具栏
 */
class SelectTimeWheelPop : BasePop() {
    /**
     * Init looks these up, and the confirm handler dereferences them with !!, so the layout must
     * contain all six ids.
     */
    private var wheelViewYear: WheelView? = null
    private var wheelViewMonth: WheelView? = null
    private var wheelViewDay: WheelView? = null
    private var wheelViewHour: WheelView? = null
    private var wheelViewMinute: WheelView? = null
    private var wheelViewSecond: WheelView? = null


    /**
     * Each list holds the strings shown by the matching wheel. Confirm maps a wheel's selected
     * index straight back into its list, so list and wheel data must keep the same order and size.
     */
    private var listYear: MutableList<String> = mutableListOf()
    private var listMonth: MutableList<String> = mutableListOf()
    private var listDay: MutableList<String> = mutableListOf()
    private var listHour: MutableList<String> = mutableListOf()
    private var listMinute: MutableList<String> = mutableListOf()
    private var listSecond: MutableList<String> = mutableListOf()


    /**
     * Year and the 1-based month drive loadDay. selectDay comes from today and is kept when the
     * year or month changes. Init replaces all three starting values from the calendar.
     */
    private var selectYear = 2021
    private var selectMonth = 1
    private var selectDay = 1

    /**
     * Only Init reads this, so set it before the popup builds its view. It hides the three time
     * wheels, but the confirm handler still reads the hour and minute wheels.
     */
    var noHourMinuteSecond = false

    override fun layoutId(): Int {
        return R.layout.p_wheel_time;
    }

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



        //按钮取消
        view.findViewById<TextView>(R.id.textCancel)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                builder?.dismiss()
            }
        })
        //按钮完成
        view.findViewById<TextView>(R.id.textConfirm).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // For example, 2024, "03", "05", "09" and "07" give "2024-03-05 09:07:00". Seconds
                // are always written as 00, and the seconds wheel is not read.
                val year = listYear[wheelViewYear!!.selected]
                val month = listMonth[wheelViewMonth!!.selected]
                val day = listDay[wheelViewDay!!.selected]
                val hour = listHour[wheelViewHour!!.selected]
                val minute = listMinute[wheelViewMinute!!.selected]
                val selectTime = "$year-$month-$day $hour:$minute:00"
                // A past time shows a toast and leaves the popup open; only a time not before now
                // reaches viewClick.
                if (DateUtils.dateToMillis(selectTime, "") < System.currentTimeMillis()) {
                    ToastTool.showToast(mContext,"截止时间需要大于当前时间")
                }else{
                    viewClick?.onViewClick(view, selectTime)
                    builder?.dismiss()
                }
            }
        })
        //永久招聘
        view.findViewById<TextView>(R.id.textAllTime).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // This path passes a fixed label instead of a date-time string, so receivers must
                // handle both forms.
                viewClick?.onViewClick(view, "长期")
                builder?.dismiss()
            }
        })


        //年模拟
        for (i in 2021..2030) {
            listYear.add(i.toString())
        }
        for (i in 1..12) {
            listMonth.add(getTwo(i))
        }
        for (i in 0..23) {
            listHour.add(getTwo(i))
        }
        for (i in 0..59) {
            listMinute.add(getTwo(i))
        }
        for (i in 0..59) {
            listSecond.add(getTwo(i))
        }


        val calendar = Calendar.getInstance()
        selectYear = calendar.get(Calendar.YEAR)
        // Calendar.MONTH counts from 0, so adding 1 matches the entries "01".."12".
        selectMonth = calendar.get(Calendar.MONTH) + 1
        selectDay = calendar.get(Calendar.DAY_OF_MONTH)
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        val second = calendar.get(Calendar.SECOND)

        //年
        wheelViewYear?.setData(ArrayList(listYear))
        wheelViewYear?.setCyclic(false)
        wheelViewYear?.setDefault(listYear.indexOf(selectYear.toString()))
        wheelViewYear?.setOnSelectListener(object : WheelView.OnSelectListener {
            override fun endSelect(id: Int, text: String) {
                // Only endSelect updates state, so the day list is rebuilt once the wheel stops,
                // not while it scrolls.
                selectYear = text.toInt()
                loadDay()
            }

            override fun selecting(id: Int, text: String) {

            }
        })

        //月
        wheelViewMonth?.setData(ArrayList(listMonth))
        wheelViewMonth?.setCyclic(false)
        // The month list starts with "01" at index 0, so month m sits at index m - 1. The hour and
        // minute lists start at "00", so their raw values serve directly as indexes below.
        wheelViewMonth?.setDefault(selectMonth - 1)
        wheelViewMonth?.setOnSelectListener(object : WheelView.OnSelectListener {
            override fun endSelect(id: Int, text: String) {
                selectMonth = text.toInt()
                loadDay()
            }

            override fun selecting(id: Int, text: String) {

            }
        })
        // This runs after selectYear and selectMonth hold today's values, giving the day wheel its
        // first data.
        loadDay()


        //时
        wheelViewHour?.setData(ArrayList(listHour))
        wheelViewHour?.setCyclic(false)
        wheelViewHour?.setDefault(hour)

        //分
        wheelViewMinute?.setData(ArrayList(listMinute))
        wheelViewMinute?.setCyclic(false)
        wheelViewMinute?.setDefault(minute)

        //秒
        wheelViewSecond?.setData(ArrayList(listSecond))
        wheelViewSecond?.setCyclic(false)
        wheelViewSecond?.setDefault(second)


    }

    /**
     * Builds day entries from "01" up to the count DateUtils.getMonthDay returns for "year-month",
     * with the month unpadded (e.g. "2024-2"). It then reloads the day wheel and tries to reselect
     * selectDay.
     */
    private fun loadDay() {
        //天数
        val day = DateUtils.getMonthDay("$selectYear-$selectMonth")
        listDay.clear()
        for (i in 1..day) {
            listDay.add(getTwo(i))
        }
        wheelViewDay?.setData(ArrayList(listDay))
        wheelViewDay?.setCyclic(false)
        // selectDay survives a month change, so it can exceed the new entry count, e.g. 31 after
        // switching to a 30-day month. Any exception from setDefault is caught and printed instead
        // of stopping the rebuild.
        try {
            wheelViewDay?.setDefault(selectDay - 1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Pads single digits with a leading zero: 7 gives "07", and 12 stays "12".
     */
    fun getTwo(number: Int): String {
        return if (number > 9) number.toString() else "0$number"

    }
}
