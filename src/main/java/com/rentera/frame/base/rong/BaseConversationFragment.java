package com.rentera.frame.base.rong;

import android.os.Handler;

import io.rong.imkit.conversation.ConversationFragment;

public class BaseConversationFragment extends ConversationFragment {
    //滚动到底部
    public void scrollBottom() {
        // Runs 500 ms later on the calling thread's Looper. It must be called from a thread that
        // has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // select the end of list: the last index, one less than the count
                int endPosition = mAdapter.getItemCount() + mAdapter.getHeadersCount() + mAdapter.getFootersCount() - 1;
                mList.scrollToPosition(endPosition);
            }
        }, 500);
    }
}
