/*
 * Shows a read-only preview of an EditCard: a company line taken from the current user's nick, the
 * avatar loaded with Glide, then name, sex, job title, phone and interview address. editCard must
 * be set before the view is built. If it is null, every field keeps its layout default. The submit
 * button and the dialog's dismiss listener both report buttonSubmit to the click callback with
 * null data, so receivers should expect the same view from either path.
 */
package com.rentera.labor.ui.dialog

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.rentera.frame.http.base.UrlBase
import com.rentera.frame.tool.DensityTool
import com.rentera.frame.tool.DisplayTool
import com.rentera.frame.tool.dialog.BaseDialog
import com.rentera.labor.R
import com.rentera.labor.bean.EditCard
import com.rentera.labor.bean.JobSelectType
import com.rentera.labor.utils.Constants

class EditCardDialog : BaseDialog() {

    @JvmField
    var editCard: EditCard? = null

    override fun Init(view: View) {
        val layoutParent = view.findViewById<View>(R.id.layoutParent)
        var params = layoutParent.layoutParams
        val width = DisplayTool.getScreenWidth(mContext!!)
        params.width = width - DensityTool.dp2px(mContext!!, 30f)
        layoutParent.layoutParams = params

        val textCompany = view.findViewById<TextView>(R.id.textCompany)
        val imageHead = view.findViewById<ImageView>(R.id.imageHead)
        val textNick = view.findViewById<TextView>(R.id.textNick)
        val imageSex = view.findViewById<ImageView>(R.id.imageSex)
        val textOccupation = view.findViewById<TextView>(R.id.textOccupation)
        val textPhone = view.findViewById<TextView>(R.id.textPhone)
        val textAddress = view.findViewById<TextView>(R.id.textAddress)
        val buttonSubmit = view.findViewById<Button>(R.id.buttonSubmit)

        // A title's position in this list equals its occupation code, so code 2 maps to 业务经理.
        // editCard's occupation must therefore be between 0 and 4.
        val list = ArrayList<JobSelectType>()
        list.add(JobSelectType(0, "总经理"))
        list.add(JobSelectType(1, "副总经理"))
        list.add(JobSelectType(2, "业务经理"))
        list.add(JobSelectType(3, "业务专员"))
        list.add(JobSelectType(4, "其他"))

        if (editCard != null) {

            // This text comes from the signed-in user data in Constants, not from editCard.
            textCompany.text = Constants.mineUserData?.nick.toString()

            val imageUrl = UrlBase.getImageUrl(editCard!!.cartAvatar)
            Glide.with(mContext!!).load(imageUrl).placeholder(R.drawable.place_holder_head).into(imageHead)

            //名字
            textNick.text = editCard?.realName.toString()
            //性别
            imageSex.isSelected = editCard != null && editCard!!.sex == 1
            //职位
            textOccupation.text = list[editCard!!.occupation].name.toString()
            //电话
            textPhone.text = editCard?.callPhone.toString()
            //地址
            textAddress.text = "面试地址：${editCard?.interviewerAddress}"
        }

        view.findViewById<TextView>(R.id.buttonSubmit).setOnClickListener {
            viewClick?.onViewClick(it, null)
            dismiss()
        }

        // The dismiss listener is registered only if the builder and its dialog already exist when
        // Init runs.
        if (null != builder && null != builder?.myDialog) {
            builder?.myDialog?.setOnDismissListener {
                viewClick?.onViewClick(buttonSubmit, null)
            }
        }

    }

    override fun layoutId(): Int {
        return R.layout.dialog_card
    }
}
