/*
 * Shows a photo source popup where cancel only dismisses, while the take and album buttons both
 * call viewClick with null data before dismissing, so the listener must tell them apart by the
 * clicked view.
 */
package com.rentera.labor.ui.dialog

import android.view.View
import android.widget.TextView
import com.rentera.frame.tool.dialog.BasePop
import com.rentera.labor.R

class SelectPhotoPop : BasePop() {
    override fun Init(view: View) {

        view.findViewById<TextView>(R.id.textCancel)?.setOnClickListener {
            builder?.dismiss()
        }
        view.findViewById<TextView>(R.id.textTake).setOnClickListener {
            viewClick?.onViewClick(it, null)
            builder?.dismiss()
        }
        view.findViewById<TextView>(R.id.textAlbum).setOnClickListener {
            viewClick?.onViewClick(it, null)
            builder?.dismiss()
        }
    }

    override fun layoutId(): Int {
        return R.layout.p_select_photo
    }

}
