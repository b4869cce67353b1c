/*
 * Lists system notices in pages of 20, with pull-to-refresh and load-more, and opens the detail
 * page with a notice's id when its row is tapped. refresh, load and InitLoad all set pageNumber
 * and then post the same page request. Reply 203 goes to showPage, which clears the list only when
 * pageNumber is 1 and then appends. The adapter holds the same list object the fragment fills, so
 * notifyDataSetChanged is enough to show changes.
 */
package com.rentera.labor.ui.page.message;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.rentera.flylosetbase.basebean.BaseBean;
import com.rentera.flylosetbase.basebean.DataListBean;
import com.rentera.frame.base.RenteraBaseControllerFragment;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.controller.StartTool;
import com.rentera.frame.http.api.MineEnum;
import com.rentera.frame.listener.ItemViewOnClickListener;
import com.rentera.labor.R;
import com.rentera.labor.bean.SystemMessage;
import com.rentera.labor.databinding.FragmentSystemMessageBinding;
import com.rentera.labor.ui.adapter.SystemMessageAdapter;
import com.rentera.labor.widget.recycler.SwipeItemLayout;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//系统消息
public class SystemMessageFgm extends RenteraBaseControllerFragment<FragmentSystemMessageBinding> {

    /**
     * Created once per fragment instance; when the view is rebuilt, the existing adapter and its
     * list are attached again.
     */
    private SystemMessageAdapter adapter;
    private List<SystemMessage> list = new ArrayList<>();
    /**
     * The page the next request asks for; showPage also reads it to decide whether to clear, so it
     * must not change between request and reply.
     */
    private int pageNumber = 1;

    @Override
    public void InitView() {
        setTitle("系统消息", "", true);
        initRecycler();
        InitRefreshLayout();
    }

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);

        if (adapter == null) {
            adapter = new SystemMessageAdapter(list);
        }
        // Handles swipe gestures for rows built on SwipeItemLayout.
        binding.recyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(requireActivity()));
        binding.recyclerView.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<SystemMessage>() {
            @Override
            public void onClick(View view, SystemMessage object, int posi) {
                // Only taps on the row body open the detail page; taps on other views in the row
                // are ignored here.
                if (view.getId() == R.id.layoutItem) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", object.id);
                    StartTool.INSTANCE.start(requireActivity(), PageEnum.SystemMessageDetail, bundle);
                }
            }
        });

    }

    @Override
    public void refresh(@NonNull SmartRefreshLayout refreshLayout) {
        super.refresh(refreshLayout);
        pageNumber = 1;
        requestSystemPage();
    }

    @Override
    public void load(@NonNull SmartRefreshLayout refreshLayout) {
        super.load(refreshLayout);
        pageNumber = pageNumber + 1;
        // A load on an empty list asks for page 1 again: from page 1 with no items, the step to 2
        // is undone, and the reply then clears and fills the list as a first page.
        if (list.size() == 0) {
            pageNumber = 1;
        }
        requestSystemPage();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        // Uses pageNumber as it stands, which is 1 on a new instance.
        requestSystemPage();
    }

    private void requestSystemPage() {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("pageNumber", pageNumber + "");
        map.put("pageSize", "20");
        getHttpTool().getPost(MineEnum.gongleduonoticesystemPage, map);
    }

    @Override
    public void onNetSuccess(int tag, JsonElement result, String message, BaseBean baseBean, boolean success) {
        super.onNetSuccess(tag, result, message, baseBean, success);
        switch (tag) {

            // Handled without checking success. A failed page-1 reply still clears the list.
            case 203:
                showPage(message);
                break;


        }
    }

    private void showPage(String result) {
        DataListBean dataBean = getBean(result, DataListBean.class, SystemMessage.class);
        // Page 1 replaces the list and later pages append, so page 2 adds items 21–40 after the
        // first 20.
        if (pageNumber == 1) {
            list.clear();
        }
        if (dataBean != null && dataBean.data != null && dataBean.data.list != null) {
            list.addAll(dataBean.data.list);
        }
        // Every row is refreshed, because clears and appends are not tracked by position.
        adapter.notifyDataSetChanged();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_system_message;
    }
}
