/*
 * Base class for dialogs that the user cannot close. show turns off both tap-outside and cancel,
 * and it also consumes the back key, so a tap outside or a back press leaves the dialog open.
 * Subclasses supply the layout and an Init hook, which gets the inflated root view after the
 * dialog is displayed. A second call to show first dismisses the earlier dialog.
 */
package com.rentera.frame.tool.dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View

import com.rentera.frame.utils.StringUtils

abstract class BaseTouchDialog {

    protected var mContext: Context? = null
    var builder: DialogView.Builder? = null
    var viewClick: ViewClick? = null

    private var view: View? = null

    abstract fun layoutId(): Int

    open fun show(context: Context?): View? {
        mContext = context
        if (builder != null)
            builder!!.dismiss()
        builder = DialogView.Builder(context, layoutId())
        // Passing false turns off both cancelable and cancel on touch outside.
        builder!!.show(false)
        // Swallow the back key so the dialog cannot be closed with it
        builder?.myDialog?.setOnKeyListener(DialogInterface.OnKeyListener { dialog, keyCode, event -> keyCode == KeyEvent.KEYCODE_BACK })
        view = builder!!.view
        Init(view!!)
        return view
    }

    abstract fun Init(view: View)

    /**
     * Returns early when the Activity context is already finishing.
     */
    open fun dismiss() {
        if (mContext is Activity) {
            if ((mContext as Activity).isFinishing) {
                return
            }
        }
        if (builder != null)
            builder!!.dismiss()
    }

    open fun getStr(str: String?): String {
        return if (StringUtils.isEmpty(str)) "" else str!!
    }

    open fun getStr(string: String?, text: String): String {
        return if (StringUtils.isEmpty(string)) text else string!!
    }

    interface ViewClick {
        fun onViewClick(v: View, obj: Any?)
    }
}
