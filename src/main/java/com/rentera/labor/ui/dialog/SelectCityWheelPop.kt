/*
 * Shows a single-wheel picker over a list of SwitchCity entries. setList copies the entries into
 * listValue, and Init fills the wheel with each entry's text, so the wheel only shows what
 * listValue holds when Init runs. Confirm passes the chosen SwitchCity, or null, to viewClick and
 * then dismisses.
 */
package com.rentera.labor.ui.dialog

import android.view.View
import android.widget.TextView
import com.rentera.frame.tool.dialog.BasePop
import com.rentera.labor.R
import com.rentera.labor.utils.address.SwitchCity
import com.pl.wheelview.WheelView

class SelectCityWheelPop : BasePop() {
    private var listValue = mutableListOf<SwitchCity>()
    private var wheelView: WheelView? = null

    fun setList(listBean: List<SwitchCity>) {
        listValue.clear()
        listValue.addAll(listBean)
    }

    override fun Init(view: View) {
        wheelView = view.findViewById(R.id.wheelView)
        view.findViewById<TextView>(R.id.textCancel)?.setOnClickListener {
            builder?.dismiss()
        }
        view.findViewById<TextView>(R.id.textConfirm).setOnClickListener {
            var selected = wheelView!!.selected
            // No selection yet falls back to the first entry
            if (selected == -1) selected = 0
            // An index outside listValue, such as 0 on an empty list, yields null instead of an
            // entry.
            viewClick?.onViewClick(it, if (selected in listValue.indices) listValue[selected] else null)
            builder?.dismiss()
        }
        val list = mutableListOf<String>()
        listValue.forEach {
            list.add(it.text)
        }
        wheelView?.setData(ArrayList(list))
        wheelView?.isCyclic = false
    }

    override fun layoutId(): Int {
        return R.layout.p_wheel_type

    }
}
