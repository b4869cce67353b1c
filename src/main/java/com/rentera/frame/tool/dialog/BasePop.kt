/*
 * Base class for popups. show dismisses any earlier popup and builds a PopupWindowView.Builder for
 * layoutId with the bottom animation style. It shows the popup with downView, then passes the
 * inflated root view to Init.
 */
package com.rentera.frame.tool.dialog

import android.content.Context
import android.view.View

import com.rentera.frame.R

abstract class BasePop {

    protected var mContext: Context? = null
    protected var builder: PopupWindowView.Builder? = null
    lateinit var viewClick: ViewClick

    private var view: View? = null

    abstract fun layoutId(): Int

    open fun show(context: Context?, downView: View?): View? {
        mContext = context
        if (builder != null)
            builder!!.dismiss()
        builder = PopupWindowView.Builder(context, layoutId())
        builder!!.setStyle(R.style.Pop_Bottom_Anim)
        builder!!.show(true, downView)
        view = builder!!.view
        Init(view!!)
        return view
    }

    abstract fun Init(view: View)

    /**
     * Does nothing when show has never run.
     */
    open fun dismiss() {
        builder?.dismiss()
    }

    interface ViewClick {
        fun onViewClick(v: View, obj: Any?)
    }
}
