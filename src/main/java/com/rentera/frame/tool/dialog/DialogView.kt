/*
 * A Dialog subclass whose Builder inflates a layout into a new DialogView with the R.style.dialog
 * theme and shows it at once. One touchOutSide flag controls both cancelable and cancel on touch
 * outside. dismiss closes the dialog only if it is showing, and then clears the context.
 */
package com.rentera.frame.tool.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.rentera.frame.R

class DialogView : Dialog {

    /**
     * The non-null assertion throws NullPointerException when the context is null.
     */
    constructor(context: Context?) : super(context!!)

    constructor(context: Context?, theme: Int) : super(context!!, theme)

    class Builder(private var context: Context?, private val layoutId: Int) {
        var view: View? = null

        var myDialog: DialogView? = null

        fun show(touchOutSide: Boolean): DialogView {
            val inflater = LayoutInflater.from(context)
            myDialog = DialogView(context, R.style.dialog)
            view = inflater.inflate(layoutId, null)
            myDialog!!.setContentView(view!!)
            myDialog!!.setCanceledOnTouchOutside(touchOutSide)
            myDialog!!.setCancelable(touchOutSide)
            myDialog!!.show()
            return myDialog!!
        }

        fun dismiss() {
            if (myDialog!!.isShowing)
                myDialog!!.dismiss()
            // After dismiss, the Builder no longer holds a reference to the context.
            context = null
        }
    }
}
