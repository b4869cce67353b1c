/*
 * Shows a static page titled 填写模板 from the fragment_post_job_eg layout, adding no listeners or
 * requests of its own.
 */
package com.rentera.labor.ui.page.common;

import com.rentera.frame.base.RenteraBaseControllerFragment;
import com.rentera.labor.R;
import com.rentera.labor.databinding.FragmentPostJobEgBinding;

/**
 * 填写模板
 */
public class PostJobEgFgm extends RenteraBaseControllerFragment<FragmentPostJobEgBinding> {

    @Override
    public void InitView() {
        setTitle("填写模板", "", true);


    }


    @Override
    public int layoutId() {
        return R.layout.fragment_post_job_eg;
    }
}
