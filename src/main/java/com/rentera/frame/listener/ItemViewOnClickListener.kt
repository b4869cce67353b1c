/*
 * Callback receiving the clicked view, the bound item and its position.
 */
package com.rentera.frame.listener

import android.view.View

interface ItemViewOnClickListener<T>  {

    /**
     * 点击事件
     */
    fun onClick(v: View, data: T, position: Int)
}
