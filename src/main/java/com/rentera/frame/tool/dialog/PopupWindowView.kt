/*
 * Inflates a layout into a popup as wide as its parent and as high as its content, then shows it
 * at the bottom of the window that holds downView. Builder.show creates a new popup on each call
 * and keeps the latest in popupWindow. dismiss closes that popup only if it is showing, then
 * clears the context, so a later show has no context to inflate with.
 */
package com.rentera.frame.tool.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

class PopupWindowView(view: View, focusable: Boolean) :
    PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, focusable) {

    class Builder(private var context: Context?, private val layoutId: Int) {
        var view: View? = null

        var popupWindow: PopupWindowView? = null

        private var style = 0

        fun setStyle(styleRes: Int) {
            style = styleRes
        }

        /**
         * Shows at the bottom of downView's window. One flag drives both outside-touch and back-key
         * closing.
         */
        fun show(touchOutSide: Boolean, downView: View?): PopupWindowView {
            // With a null parent, the layout's root view gets no parent layout params from its
            // XML.
            view = LayoutInflater.from(context).inflate(layoutId, null)
            popupWindow = PopupWindowView(view!!, touchOutSide)
            popupWindow!!.isOutsideTouchable = touchOutSide
            // The background is transparent, so only the inflated layout is visible.
            popupWindow!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // A style of 0 means setStyle was never called, and the popup keeps its default
            // animation.
            if (style != 0)
                popupWindow!!.animationStyle = style
            popupWindow!!.showAtLocation(downView, Gravity.BOTTOM, 0, 0)
            return popupWindow!!
        }

        fun dismiss() {
            if (popupWindow != null && popupWindow!!.isShowing)
                popupWindow!!.dismiss()
            context = null
        }
    }
}
