/*
 * A conversation list that uses its own adapter and empty-state layout, plus a public way to
 * trigger the list's refresh handler.
 */
package com.rentera.frame.base.rong;

import com.rentera.labor.R;
import com.rentera.labor.tool.rong.conversation.MyConversationListAdapter;

import io.rong.imkit.conversationlist.ConversationListAdapter;
import io.rong.imkit.conversationlist.ConversationListFragment;

public class RenteraBaseConversationListFragment extends ConversationListFragment {
    @Override
    protected ConversationListAdapter onResolveAdapter() {
        // Stored in mAdapter before it is returned.
        mAdapter = new MyConversationListAdapter();
        mAdapter.setEmptyView(R.layout.rc_conversationlist_empty_view);
        return mAdapter;
    }
    public void refersh(){
        // If mRefreshLayout is still null the refresh is skipped, and nothing is queued for later.
        if (mRefreshLayout != null) {
            onConversationListRefresh(mRefreshLayout);
        }
    }
}
