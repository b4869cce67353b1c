/*
 * A TabLayout subclass lets scrollable tabs be narrower than the library minimum. After each
 * constructor's super call, it uses reflection to write 10 into TabLayout's private
 * scrollableTabMinWidth field. If the field is missing or inaccessible, the exception is printed
 * and the library default stays in place.
 */
package com.rentera.labor.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

class MinSpacingTabLayout  : TabLayout {
    constructor(context: Context) : super(context) {
        initMinWidth()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initMinWidth()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initMinWidth()
    }


    private fun initMinWidth() {
        try {
            val field = TabLayout::class.java.getDeclaredField("scrollableTabMinWidth")
            field.isAccessible = true
            field.set(this, 10)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
