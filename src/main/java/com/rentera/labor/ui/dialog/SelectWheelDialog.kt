/*
 * A dialog with one wheel showing the names of the JobSelectType items given to setList. Confirm
 * reports the item at the wheel's index through viewClick, or null, then dismisses; cancel only
 * dismisses.
 */
package com.rentera.labor.ui.dialog

import android.view.View
import android.widget.TextView
import com.rentera.frame.tool.dialog.BaseDialog
import com.rentera.labor.R
import com.rentera.labor.bean.JobSelectType
import com.pl.wheelview.WheelView

class SelectWheelDialog : BaseDialog() {
    private var wheelView: WheelView? = null
    private var listValue = mutableListOf<JobSelectType>()

    override fun layoutId(): Int {
        return R.layout.d_wheel_type
    }

    /**
     * Replaces the stored items. The wheel is filled from them only in Init, so call this before
     * the dialog builds its view.
     */
    fun setList(listBean: List<JobSelectType>){
        listValue.clear()
        listValue.addAll(listBean)
    }

    override fun Init(view: View) {
        wheelView = view.findViewById(R.id.wheelView)

        //按钮取消
        view.findViewById<TextView>(R.id.textCancel)?.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View) {
                builder?.dismiss()
            }
        })
        //按钮完成
        view.findViewById<TextView>(R.id.textConfirm).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View) {
                var index = wheelView!!.selected
                // no selection falls back to the first item
                when(index){
                    -1 ->{
                        index = 0
                    }
                }
                var info:JobSelectType? = null
                // An empty list, or an index past the end, leaves info null, and the callback
                // still fires with null.
                if(index in 0 until listValue.size){
                    info = listValue[index]
                }
                viewClick?.onViewClick(view, info)
                builder?.dismiss()
            }
        })


        // Names are added in list order, so wheel index i maps to listValue[i] on confirm.
        val listName = mutableListOf<String>()
        listValue.forEach {
            listName.add(it.name)
        }

        wheelView?.setData(ArrayList(listName))
        wheelView?.setCyclic(false)
   }


}
