/*
 * Shows a popup with one wheel listing the text of each SwitchCity in list. On confirm it passes
 * the selected entry to viewClick and then dismisses. list must be set before Init, which fills
 * the wheel once.
 */
package com.rentera.labor.ui.dialog

import android.view.View
import com.rentera.frame.tool.dialog.BasePop
import com.rentera.labor.R
import com.rentera.labor.utils.address.SwitchCity
import com.pl.wheelview.WheelView

class SelectAreaPop : BasePop() {
    private var wheel_view_area: WheelView? = null
    var list: MutableList<SwitchCity> = ArrayList()

    private val areaList: MutableList<String> = ArrayList()
    private var areaSelect: SwitchCity? = null

    override fun layoutId(): Int {
        return R.layout.p_select_area
    }

    override fun Init(view: View) {
        wheel_view_area = view.findViewById(R.id.wheel_view_area)
        wheel_view_area?.setItemNumber(5)
        wheel_view_area?.setCyclic(false)
        initWheelView()
        view.findViewById<View>(R.id.btn2).setOnClickListener { v: View ->
            if (viewClick != null) {
                val areaPos = wheel_view_area!!.selected
                try {
                    // With an empty list the wheel holds one blank entry and no index is used, so
                    // the listener gets areaSelect unchanged, which is null if nothing was chosen
                    // before.
                    if (list.size != 0 && areaPos != -1) {
                        areaSelect = list[areaPos]
                    }
                    viewClick!!.onViewClick(v, areaSelect)
                } catch (e: Exception) {
                    // An out-of-range position is caught here, so the listener is skipped, but the
                    // popup still dismisses.
                    e.printStackTrace()
                }
            }
            builder!!.dismiss()
        }
        view.findViewById<View>(R.id.btn1).setOnClickListener { v: View? ->
            builder!!.dismiss()
        }
    }

    private fun initWheelView() {
        showCityArea()
    }

    private fun showCityArea() {
        areaList.clear()
        for (info in list) {
            areaList.add(info.text)
        }
        // A blank placeholder is added so the wheel always has an entry to show.
        if (areaList.size == 0) {
            areaList.add("")
        }
        wheel_view_area!!.setData(areaList as ArrayList<String>)
        wheel_view_area!!.setDefault(0)
        wheel_view_area!!.setOnSelectListener(object : WheelView.OnSelectListener {
            override fun endSelect(id: Int, text: String) {

            }

            override fun selecting(id: Int, text: String) {}
        })
    }
}
