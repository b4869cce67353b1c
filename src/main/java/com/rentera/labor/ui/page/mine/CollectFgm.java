/*
 * Shows the user's saved jobs in a paged list with a swipe-out delete view, and lets them open or
 * remove an entry. The refresh, load-more and initial-load callbacks set pageNumber and send the
 * list request. A type 311 reply goes to showPage, which merges it into the shared list. Tapping
 * an item stores it in selectCollect before anything else runs. The confirmation dialog then sends
 * the removal request, and a successful type 310 reply drops that same object from the list.
 */
package com.rentera.labor.ui.page.mine;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.rentera.flylosetbase.basebean.BaseBean;
import com.rentera.flylosetbase.basebean.DataListBean;
import com.rentera.frame.base.RenteraBaseControllerFragment;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.controller.StartTool;
import com.rentera.frame.http.api.JobEnum;
import com.rentera.frame.listener.ItemViewOnClickListener;
import com.rentera.frame.tool.dialog.BaseDialog;
import com.rentera.labor.R;
import com.rentera.labor.bean.Collect;
import com.rentera.labor.databinding.FragmentCollectBinding;
import com.rentera.labor.ui.adapter.CollectAdapter;
import com.rentera.labor.ui.dialog.TipDialog;
import com.rentera.labor.widget.recycler.SwipeItemLayout;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//工作收藏
public class CollectFgm extends RenteraBaseControllerFragment<FragmentCollectBinding> {

    /**
     * This same list object is handed to CollectAdapter, and showPage and the delete reply change
     * it in place before calling notifyDataSetChanged, so it is kept rather than replaced.
     */
    private List<Collect> list = new ArrayList<>();
    private CollectAdapter adapter;

    @Override
    public void InitView() {
        setTitle("工作收藏","",true);
        initRecycler();
        InitRefreshLayout();
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(requireActivity());
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setHasFixedSize(true);
        // The adapter is built once around list, so a second call reuses it instead of binding a
        // fresh adapter to the same list.
        if(adapter == null){
            adapter = new CollectAdapter(list);
        }
        binding.recyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(requireActivity()));
        binding.recyclerView.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<Collect>() {
            @Override
            public void onClick(View view, Collect data, int position) {
                // Every click records its row, so the later delete request and the success branch
                // of the reply both act on the row that was tapped.
                selectCollect = data;
                switch (view.getId()) {
                    case R.id.viewDelete:
                        showDelete();
                        break;
                    case R.id.layoutItem:
                        // Only entries whose nested collect.state is 0 open the job detail page,
                        // passing the job id and isShare 1. A tap on any other entry does nothing.
                        if (data.collect.state==0){
                            Bundle bundle = new Bundle();
                            bundle.putInt("id", data.collect.id);
                            bundle.putInt("isShare", 1);
                            StartTool.INSTANCE.start(requireActivity(), PageEnum.JobsDetail,bundle);
                        }
                        break;
                }
            }
        });
    }

    //删除收藏
    private void showDelete() {
        TipDialog dialog = new TipDialog("确定要删除此工作收藏吗？");
        dialog.setLeftRight("取消","确定");
        dialog.show(requireActivity());
        dialog.setViewClick(new BaseDialog.ViewClick() {
            @Override
            public void onViewClick(View v, Object tag) {
                switch (v.getId()) {
                    case R.id.textRight:
                        gongleduointeractioninteraction();
                        break;
                }
            }
        });
    }


    @Override
    public void refresh(SmartRefreshLayout refreshLayout) {
        super.refresh(refreshLayout);
        // Resetting to page 1 makes showPage clear the list before adding, so a refresh replaces
        // the contents instead of appending to them.
        pageNumber = 1;
        gongleduointeractionmyCollectPage();
    }

    @Override
    public void load(SmartRefreshLayout refreshLayout) {
        super.load(refreshLayout);
        // Advances the page, but an empty list falls back to page 1. For example, with pageNumber
        // 1 and no rows, it becomes 2 and then 1 again, so showPage clears instead of asking for
        // page 2 of nothing.
        pageNumber++;
        if (list.size() == 0) {
            pageNumber = 1;
        }
        gongleduointeractionmyCollectPage();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        // The first load uses the field's starting value of 1.
        gongleduointeractionmyCollectPage();
    }

    /**
     * Read again by showPage when the reply arrives, to choose between replacing and appending, so
     * it must still hold the requested page at that time.
     */
    private int pageNumber=1;
    /**
     * 获取收藏工作列表分页
     */
    private void gongleduointeractionmyCollectPage() {
        // Sends the session and account, the page number as text, a fixed page size of 20 and type
        // "5".
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("accountId", getAccountId());
        map.put("pageNumber", pageNumber + "");
        map.put("pageSize", "20");
        map.put("type", "5");
        getHttpTool().getPost(JobEnum.gongleduointeractionmyCollectPage, map);
    }

    /**
     * Set by the item click listener. The removal request reads its nested collect id, and a
     * successful reply removes this object from list.
     */
    private Collect selectCollect;
    /**
     * 取消收藏
     */
    private void gongleduointeractioninteraction() {
        // Unlike the list request, this sends no accountId. It uses interactionType "0" and type
        // "5", and ids carries the single selected id as text.
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("interactionType", "0");
        map.put("type", "5");
        map.put("ids", selectCollect.collect.id + "");
        getHttpTool().getPost(JobEnum.gongleduointeractioninteraction, map);
    }


    @Override
    public void onNetSuccess(int type, JsonElement result, String data, BaseBean baseBean, boolean success) {
        super.onNetSuccess(type, result, data, baseBean, success);
        switch (type) {
            // The server message is toasted whatever the outcome. The row leaves the list only
            // when success is true, so a failed removal keeps it visible.
            case 310:
                showToast(baseBean.desc);
                if (success) {
                    list.remove(selectCollect);
                    adapter.notifyDataSetChanged();
                }
                break;
            case 311:
                showPage(data);
                break;
        }

    }

    private void showPage(String data) {
        // A null wrapper, data or inner list adds nothing. Page 1 is still cleared first, so an
        // empty or unparsable first page blanks the list.
        DataListBean dataListBean = getBean(data, DataListBean.class, Collect.class);
        if (pageNumber == 1) {
            this.list.clear();
        }
        if (dataListBean != null) {
            if (dataListBean.data != null) {
                if (dataListBean.data.list != null) {
                    this.list.addAll(dataListBean.data.list);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_collect;
    }


}
