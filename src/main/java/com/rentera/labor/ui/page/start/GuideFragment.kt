/*
 * Shows the guide layout as a fragment. View setup calls showInit, whose body is empty, so only
 * inflation happens.
 */
package com.rentera.labor.ui.page.start

import com.rentera.frame.base.BaseControllerFragment
import com.rentera.labor.R
import com.rentera.labor.databinding.FragmentGuideBinding

class GuideFragment : BaseControllerFragment<FragmentGuideBinding>() {
    override fun layoutId(): Int {
        return R.layout.fragment_guide
    }

    override fun InitView() {
        showInit()
    }

    private fun showInit() {

    }
}
