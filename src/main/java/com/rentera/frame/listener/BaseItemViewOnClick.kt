/*
 * Binds an item and its position to a view so a click is forwarded to ItemViewOnClickListener; a
 * null listener makes clicks do nothing.
 */
package com.rentera.frame.listener

import android.view.View

class BaseItemViewOnClick<T>  @JvmOverloads constructor(private val listener: ItemViewOnClickListener<T>?, private val t: T, private val position: Int, private var type: Int = 0) : View.OnClickListener {

    override fun onClick(view: View) {
        if (listener != null) {
            listener.onClick(view, t, position)
        }
    }
}
