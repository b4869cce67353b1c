// Stand-in for the RongCloud IM SDK (IMKit).
package io.rong.imkit.conversationlist;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/** The connected account's conversations, newest first, below any header views; it follows every change. */
public class ConversationListFragment extends Fragment {
    protected ConversationListAdapter mAdapter;
    protected SwipeRefreshLayout mRefreshLayout;
    protected RecyclerView mList;
    private final List<View> headers = new ArrayList<>();
    private LinearLayout headerLayout;
    private final Runnable onChange = () -> onConversationListRefresh(mRefreshLayout);

    protected ConversationListAdapter onResolveAdapter() {
        return new ConversationListAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireActivity();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        headerLayout = new LinearLayout(context);
        headerLayout.setOrientation(LinearLayout.VERTICAL);
        for (View header : headers) {
            headerLayout.addView(header);
        }
        mRefreshLayout = new SwipeRefreshLayout(context);
        mList = new RecyclerView(context);
        mList.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = onResolveAdapter();
        mList.setAdapter(mAdapter);
        mRefreshLayout.addView(mList);
        mRefreshLayout.setOnRefreshListener(() -> onConversationListRefresh(mRefreshLayout));
        root.addView(headerLayout);
        root.addView(mRefreshLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        RongIMClient.getInstance().addChangeListener(onChange);
        onConversationListRefresh(mRefreshLayout);
        return root;
    }

    @Override
    public void onDestroyView() {
        RongIMClient.getInstance().removeChangeListener(onChange);
        headerLayout.removeAllViews();
        super.onDestroyView();
    }

    public void addHeaderView(View view) {
        headers.add(view);
        if (headerLayout != null) {
            headerLayout.addView(view);
        }
    }

    /** Reloads the list. */
    protected void onConversationListRefresh(SwipeRefreshLayout refreshLayout) {
        List<BaseUiConversation> list = new ArrayList<>();
        // Every conversation is loaded in one call, while IMKit's list loads a page at a time as
        // it scrolls.
        for (Conversation conversation : RongIMClient.getInstance().getConversationList(0, Integer.MAX_VALUE)) {
            list.add(new BaseUiConversation(conversation));
        }
        mAdapter.setDataCollection(list);
        refreshLayout.setRefreshing(false);
    }
}
