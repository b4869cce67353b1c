/*
 * Base class for dialogs that show a layout. A subclass supplies the layout resource and an Init
 * hook. show builds a new DialogView.Builder and displays a dialog that the user can cancel, then
 * passes the inflated root view to Init. A second call to show first dismisses the earlier dialog.
 * The getStr helpers replace empty text with a default.
 */
package com.rentera.frame.tool.dialog

import android.app.Activity
import android.content.Context
import android.view.View

import com.rentera.frame.utils.StringUtils

abstract class BaseDialog {

    var mContext: Context? = null
        protected set
    var builder: DialogView.Builder? = null
    var viewClick: ViewClick? = null

    /**
     * The JVM name avoids a clash with the setViewClick setter that Kotlin generates for the
     * viewClick property.
     */
    @JvmName("putViewClick")
    fun setViewClick(viewClick: ViewClick?) {
        this.viewClick = viewClick
    }

    private var view: View? = null

    abstract fun layoutId(): Int

    open fun show(context: Context?): View? {
        mContext = context
        if (builder != null)
            builder!!.dismiss()
        builder = DialogView.Builder(context, layoutId())
        builder!!.show(true)
        view = builder!!.view
        // Init runs after the dialog is shown, so subclasses can look up views inside the inflated
        // layout.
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

    fun interface ViewClick {
        fun onViewClick(v: View, obj: Any?)
    }
}
