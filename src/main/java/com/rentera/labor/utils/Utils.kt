/*
 * Two small groups of helpers turn raw values into display text. The time helpers return an empty
 * string for empty input and "长期" for the Constants.allTime marker. Any other value is formatted
 * with DateUtils, dropping the year when it matches the current calendar year.
 */
package com.rentera.labor.utils

import com.rentera.frame.utils.StringUtils
import java.util.Calendar

object Utils {
    /**
     * The value is returned as its plain decimal string, with no grouping or currency formatting.
     */
    fun getSell(sell: Long): String {
        return sell.toString()
    }

    fun getDate(time: String): String {
        return time
    }

    fun getTime(time: String?): String {
        return when {
            // The allTime check comes before the empty check here, the reverse of the order used
            // in getCreateTime and getEndTime.
            time.equals(Constants.allTime,false) -> "长期"
            StringUtils.isEmpty(time) -> ""
            else -> time ?: ""
        }
    }

    fun getCreateTime(time: String?): String {
        return when {
            StringUtils.isEmpty(time) -> ""
            time.equals(Constants.allTime,false) -> "长期"
            // Compares the formatted year with Calendar's current year as text. For example, a
            // time in the current year gives "MM/dd HH:mm", and any other year gives "yyyy/MM/dd
            // HH:mm".
            DateUtils.dateToFormat(time, "yyyy").equals(Calendar.getInstance().get(Calendar.YEAR).toString())
            -> DateUtils.dateToFormat(time, "MM/dd HH:mm")
            else -> DateUtils.dateToFormat(time, "yyyy/MM/dd HH:mm")
        }
    }

    fun getEndTime(time: String?): String {
        return when {
            StringUtils.isEmpty(time) -> ""
            time.equals(Constants.allTime,false) -> "长期"
            // Uses the same year rule as getCreateTime, with "截止" placed in front of either
            // format.
            DateUtils.dateToFormat(time, "yyyy").equals(Calendar.getInstance().get(Calendar.YEAR).toString())
            -> "截止" + DateUtils.dateToFormat(time, "MM/dd HH:mm")
            else -> "截止" + DateUtils.dateToFormat(time, "yyyy/MM/dd HH:mm")
        }
    }

    fun getSex(sex: Int): String{
        // Only 0 maps to "男"; every other value, negative ones included, maps to "女".
        return if (sex == 0) "男" else "女"
    }
}
