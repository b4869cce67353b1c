/*
 * A TabLayout subclass writes fixed values into three private TabLayout fields by reflection: tab
 * start padding 2, tab end padding 2 and maximum tab width 200. The writes happen after the super
 * constructor has read XML attributes, so these values replace any set in layout attributes.
 */
package com.rentera.labor.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

//通过反射缩小TabLayout的内边距并限制tab最大宽度
class MyTabLayout : TabLayout {
    constructor(context: Context) : super(context) {
        initCustom()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initCustom()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initCustom()
    }

    private fun initCustom() {
        try {
            // Each field is set in its own try block. If one field name is absent in the library,
            // the other two are still applied.
            val tabPaddingStart = TabLayout::class.java.getDeclaredField("tabPaddingStart")
            tabPaddingStart.isAccessible = true
            tabPaddingStart.set(this, 2)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val tabPaddingEnd = TabLayout::class.java.getDeclaredField("tabPaddingEnd")
            tabPaddingEnd.isAccessible = true
            tabPaddingEnd.set(this, 2)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val requestedTabMaxWidth = TabLayout::class.java.getDeclaredField("requestedTabMaxWidth")
            requestedTabMaxWidth.isAccessible = true
            requestedTabMaxWidth.set(this, 200)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
