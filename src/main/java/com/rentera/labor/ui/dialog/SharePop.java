/*
 * Shows a share popup with three clickable rows. Each row's click forwards the pressed view, with
 * a null target, to viewClick when a listener is set. The listener tells the rows apart by the
 * view's id.
 */
package com.rentera.labor.ui.dialog;

import android.view.View;

import com.rentera.frame.tool.dialog.BasePop;
import com.rentera.labor.R;

public class SharePop extends BasePop {
    @Override
    public int layoutId() {
        return R.layout.pop_share;
    }

    @Override
    public void Init(View popView) {
        // The three listeners are identical. The null check lets the popup be shown without a
        // listener, and clicks then do nothing.
        popView.findViewById(R.id.linearWeChat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewClick != null) {
                    viewClick.onViewClick(view, null);
                }
            }
        });

        popView.findViewById(R.id.linearWeChatCircle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewClick != null) {
                    viewClick.onViewClick(view, null);
                }
            }
        });

        popView.findViewById(R.id.linearQQ).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewClick != null) {
                    viewClick.onViewClick(view, null);
                }
            }
        });
    }
}
