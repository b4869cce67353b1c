/*
 * Shows a popup with three linked wheels for picking a province, a city and an area from the
 * SwitchCity tree held in list. Choosing a province refills the city wheel from that province's
 * children, and the city wheel in turn refills the area wheel. The lists switchCityList and
 * switchCityAreaList are kept index-aligned with the wheels' text lists, so a wheel position maps
 * straight to a SwitchCity. list must be filled before Init, since initWheelView reads it there,
 * and confirm passes the chosen area, or the city when it has no areas, to viewClick.
 */
package com.rentera.labor.ui.dialog

import android.view.View
import com.rentera.frame.tool.dialog.BasePop
import com.rentera.labor.R
import com.rentera.labor.utils.address.SwitchCity
import com.pl.wheelview.WheelView

class SelectAddressPop : BasePop() {
    private var wheel_view_province: WheelView? = null
    private var wheel_view_city: WheelView? = null
    private var wheel_view_area: WheelView? = null
    /**
     * Holds the province nodes: each province's children are its cities, and each city's children
     * are its areas.
     */
    var list: List<SwitchCity> = ArrayList()

    private val provinceList: MutableList<String> = ArrayList()
    private val cityList: MutableList<String> = ArrayList()
    private val areaList: MutableList<String> = ArrayList()
    /**
     * Holds the cities of the current province, in the same order as cityList and the city wheel.
     */
    private val switchCityList = ArrayList<SwitchCity>()
    private val switchCityAreaList = ArrayList<SwitchCity>()
    private var provinceSelect: SwitchCity? = null
    private var citySelect: SwitchCity? = null
    private var areaSelect: SwitchCity? = null

    override fun layoutId(): Int {
        return R.layout.p_select_address
    }

    override fun Init(view: View) {
        wheel_view_province = view.findViewById(R.id.wheel_view_province)
        wheel_view_city = view.findViewById(R.id.wheel_view_city)
        wheel_view_area = view.findViewById(R.id.wheel_view_area)
        wheel_view_province?.setItemNumber(5)
        wheel_view_city?.setItemNumber(5)
        wheel_view_area?.setItemNumber(5)
        wheel_view_province?.setCyclic(false)
        wheel_view_city?.setCyclic(false)
        wheel_view_area?.setCyclic(false)
        initWheelView()
        view.findViewById<View>(R.id.btn2).setOnClickListener { v: View ->
            if (viewClick != null) {
                // Any lookup below that throws is caught, so the listener is skipped, but the
                // popup still dismisses.
                val provincePos = wheel_view_province!!.selected
                val cityPos = wheel_view_city!!.selected
                val areaPos = wheel_view_area!!.selected
                try {
                    provinceSelect = list[provincePos]
                    citySelect = switchCityList[cityPos]
                    // A city with no areas still shows one blank wheel entry while
                    // switchCityAreaList is empty, so the size check keeps that entry from being
                    // indexed, and the city itself is the choice.
                    if (switchCityAreaList.size != 0 && areaPos != -1) {
                        areaSelect = switchCityAreaList[areaPos]
                    } else {
                        areaSelect = citySelect
                    }
                    // Only the area (or the city without areas) is handed to the listener;
                    // province and city are kept in fields.
                    viewClick!!.onViewClick(v, areaSelect)
                } catch (e: Exception) {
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
        provinceList.clear()
        // At startup only the first province fills the city and area wheels; the other provinces
        // just add their names.
        for (i in list.indices) {
            val info = list[i]
            if (info != null) {
                provinceList.add(info.text)
            }
            if (i == 0) {
                showCity(info)
            }
        }
        wheel_view_province!!.setData(provinceList as ArrayList<String>)
        wheel_view_province!!.setOnSelectListener(object : WheelView.OnSelectListener {
            override fun endSelect(id: Int, text: String) {
                val info = list[id]
                showCity(info)
            }

            override fun selecting(id: Int, text: String) {}
        })
    }

    private fun showCity(info: SwitchCity?) {
        // Keeps the city position selected before the refill, so the same position can be reused
        // in the new province.
        var mSelectCity = wheel_view_city!!.selected
        println("hello ...." + mSelectCity)
        var isFlush = false
        if (cityList.size != 0) {
            isFlush = true
        }
        switchCityList.clear()
        switchCityList.addAll(info!!.children)
        cityList.clear()
        for (i in switchCityList.indices) {
            cityList.add(switchCityList[i].text)
        }
        // The first fill, when cityList was still empty, uses setData, and later fills use
        // refreshData.
        if (isFlush) {
            wheel_view_city!!.refreshData(cityList as ArrayList<String>)
        } else {
            wheel_view_city!!.setData(cityList as ArrayList<String>)
        }
        wheel_view_area!!.setDefault(0)
        wheel_view_city!!.setOnSelectListener(object : WheelView.OnSelectListener {
            override fun endSelect(id: Int, text: String) {
                val info = switchCityList[id]
                showCityArea(info)
            }

            override fun selecting(id: Int, text: String) {}
        })
        if (mSelectCity == -1) {
            mSelectCity = 0
        }
        // For example, with city 3 selected and a new province of two cities, 2 > 3 fails and the
        // first city's areas are shown; a selection of -1 counts as 0.
        if (switchCityList.size > mSelectCity) {
            showCityArea(switchCityList[mSelectCity])
        } else {
            showCityArea(switchCityList[0])
        }
    }

    private fun showCityArea(info: SwitchCity?) {
        var isFlush = false
        if (areaList.size != 0) {
            isFlush = true
        }
        switchCityAreaList.clear()
        switchCityAreaList.addAll(info!!.children)
        areaList.clear()
        for (i in switchCityAreaList.indices) {
            areaList.add(switchCityAreaList[i].text)
        }
        // The blank entry keeps the area wheel from being empty. Because of it areaList is never
        // empty after the first call, so every later call takes refreshData.
        if (areaList.size == 0) {
            areaList.add("")
        }
        if (isFlush) {
            wheel_view_area!!.refreshData(areaList as ArrayList<String>)
        } else {
            wheel_view_area!!.setData(areaList as ArrayList<String>)
        }
        wheel_view_area!!.setDefault(0)
        wheel_view_area!!.setOnSelectListener(object : WheelView.OnSelectListener {
            override fun endSelect(id: Int, text: String) {

            }

            override fun selecting(id: Int, text: String) {}
        })
    }
}
