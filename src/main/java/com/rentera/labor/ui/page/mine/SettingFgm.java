/*
 * Settings page with four click targets: change password, log out, user agreement and privacy
 * policy. The two document rows open the same Agreement page and send a "type" value and a title
 * in the bundle, 0 for the agreement and 1 for privacy. Logging out first shows a confirmation
 * dialog, and logoutToLogin runs only from that dialog's right-hand view.
 */
package com.rentera.labor.ui.page.mine;

import android.os.Bundle;
import android.view.View;

import com.rentera.frame.base.RenteraBaseControllerFragment;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.controller.StartTool;
import com.rentera.frame.tool.dialog.BaseDialog;
import com.rentera.labor.R;
import com.rentera.labor.databinding.FragmentSettingBinding;
import com.rentera.labor.ui.dialog.TipDialog;

public class SettingFgm extends RenteraBaseControllerFragment<FragmentSettingBinding> {
    @Override
    public void InitView() {
        setTitle("设置", "", true);
    }

    @Override
    public void initClick() {
        super.initClick();
        binding.linearPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartTool.INSTANCE.start(requireActivity(), PageEnum.SetPwd);
            }
        });
        binding.buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLogout();
            }
        });
        binding.linearUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // type 0 with this title opens the user agreement; the privacy row opens the same
                // page with type 1.
                bundle.putInt("type", 0);
                bundle.putString("title","工乐多劳务版用户协议");
                StartTool.INSTANCE.start(requireActivity(), PageEnum.Agreement, bundle);
            }
        });
        binding.linearPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putString("title","工乐多劳务版隐私政策");
                StartTool.INSTANCE.start(requireActivity(), PageEnum.Agreement, bundle);
            }
        });
    }

    private void showLogout() {
        // Shows a confirmation dialog labelled cancel and confirm. Only a click on the textRight
        // view logs out; any other click in the dialog does nothing.
        TipDialog tipDialog = new TipDialog("确定要退出登录吗？");
        tipDialog.setLeftRight("取消", "确定");
        tipDialog.show(requireActivity());
        tipDialog.setViewClick(new BaseDialog.ViewClick() {
            @Override
            public void onViewClick(View v, Object bean) {
                if (v.getId() == R.id.textRight) {
                    logoutToLogin();
                }
            }
        });
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_setting;
    }
}
