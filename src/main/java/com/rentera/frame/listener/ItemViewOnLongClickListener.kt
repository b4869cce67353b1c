/*
 * Long-press callback; its single method is also named onClick.
 */
package com.rentera.frame.listener

import android.view.View

interface ItemViewOnLongClickListener<T>  {

    /**
     * 点击事件
     */
    fun onClick(v: View, data: T, position: Int)
}
