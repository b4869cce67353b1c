/*
 * Popup that shows the MetaListBean entries of list in a three-column grid and passes the tapped
 * entry to the click callback. list must be filled before Init runs. The adapter is built from the
 * list reference the first time and then kept, so assigning a new list later does not reach it.
 * Cancel dismisses through builder without notifying the callback.
 */
package com.rentera.labor.ui.dialog

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rentera.frame.listener.ItemViewOnClickListener
import com.rentera.frame.tool.dialog.BasePop
import com.rentera.labor.R
import com.rentera.labor.bean.MetaListBean
import com.rentera.labor.ui.adapter.ReportAdapter

class ReportPop : BasePop() {

    protected var recyclerView: RecyclerView? = null
    private var adapter: ReportAdapter? = null
    @JvmField
    var list: MutableList<MetaListBean> = ArrayList<MetaListBean>()

    override fun Init(view: View) {
        val textCancel = view.findViewById<TextView>(R.id.textCancel)
        recyclerView = view.findViewById(R.id.recyclerView)

        textCancel?.setOnClickListener {
            builder?.dismiss()
        }

        initRecycler()
    }

    private fun initRecycler() {
        val layoutManager = GridLayoutManager(mContext, 3)
        if (recyclerView != null) {
            recyclerView!!.layoutManager = layoutManager
        }
        if (recyclerView != null) {
            recyclerView!!.setHasFixedSize(true)
        }
        if (adapter == null) {
            adapter = ReportAdapter(list)
        }
        adapter!!.setItemViewOnClickListener(object : ItemViewOnClickListener<MetaListBean> {
            override fun onClick(v: View, data: MetaListBean, position: Int) {
                // Only taps on an item's layoutItem view select an entry; taps on other views in
                // the item are ignored.
                if (v.id == R.id.layoutItem) {
                    // The callback receives the entry before the popup dismisses.
                    viewClick?.onViewClick(v, data)
                    dismiss()
                }
            }
        })
        if (recyclerView != null) {
            recyclerView!!.adapter = adapter
        }
    }

    override fun layoutId(): Int {
        return R.layout.p_report
    }
}
