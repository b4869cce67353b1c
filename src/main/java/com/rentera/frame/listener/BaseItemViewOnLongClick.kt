/*
 * Long-press counterpart of BaseItemViewOnClick that forwards the view, item and position to the
 * listener's onClick.
 */
package com.rentera.frame.listener

import android.view.View

class BaseItemViewOnLongClick<T> @JvmOverloads constructor(private val listener:
                                                           ItemViewOnLongClickListener<T>, private val t: T, private val position: Int, private var type: Int = 0) : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        if (listener != null) {
            listener.onClick(v!!, t, position)
        }
        // Returning false leaves the long press unconsumed, so the view's ordinary click can still
        // fire on release.
        return false
    }
}
