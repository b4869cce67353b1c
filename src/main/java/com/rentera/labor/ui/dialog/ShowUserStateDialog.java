/*
 * Dialog that tells a user their account state blocks use of the app. The caller sets state and
 * serverUrl before showing it. Init loads the image from serverUrl, picks the tip text from state,
 * and wires the phone row to dial a fixed number. A long press on frameQrcode is reported to the
 * view-click listener with target 1.
 */
package com.rentera.labor.ui.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rentera.frame.http.base.UrlBase;
import com.rentera.frame.tool.SystemTool;
import com.rentera.frame.tool.dialog.BaseDialog;
import com.rentera.labor.R;

public class ShowUserStateDialog extends BaseDialog {
    /**
     * Passed through UrlBase.getImageUrl before Glide loads it into imageServer.
     */
    public String serverUrl;
    /**
     * Only -1 and 1 select a message; LoginFgm folds its state 2 into -1 before assigning.
     */
    public int state;
    private FrameLayout frameQrcode;

    @Override
    public int layoutId() {
        return R.layout.dialog_user_state;
    }

    @Override
    public void Init(View dialogView) {
        TextView textTip = (TextView) dialogView.findViewById(R.id.textTip);
        LinearLayout linearPhone = (LinearLayout) dialogView.findViewById(R.id.linearPhone);
        frameQrcode = (FrameLayout) dialogView.findViewById(R.id.frameQrcode);
        ImageView imageServer = (ImageView) dialogView.findViewById(R.id.imageServer);
        Glide.with(getMContext()).load(UrlBase.INSTANCE.getImageUrl(serverUrl)).into(imageServer);

        String tip = "";
        // State -1 picks the expired-access message and 1 the frozen-account message; any other
        // value keeps the initial tip.
        switch (state) {
            case -1:
                tip = "尊敬的客户您好，您的【工乐多劳务版】账号权限已过期。如需继续使用，请联系官方客服进行调整感谢您的支持~";
                break;
            case 1:
                tip = "尊敬的客户您好，您的【工乐多劳务版】账号因违规操作，现已冻结。解冻请联系官方客服，感谢您的支持~";
                break;
        }

        textTip.setText(tip + "");

        linearPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SystemTool.INSTANCE.callPhone(getMContext(), "010-12345678");
            }
        });

        // Returning false leaves the long press unconsumed. The frame view itself is sent, so the
        // listener can draw its contents.
        frameQrcode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (getViewClick() != null) {
                    getViewClick().onViewClick(view, 1);
                }
                return false;
            }
        });
    }
}
