/*
 * Contract for supplying a layout resource id and initialising special views.
 */
package com.rentera.frame.base.impl

interface BaseInterface {

    fun layoutId():Int
    /**
     * 初始化特殊View
     */
    fun InitView()
}
