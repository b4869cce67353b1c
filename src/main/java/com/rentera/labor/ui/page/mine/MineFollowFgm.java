/*
 * Lists the accounts the user follows, twenty per page, with a footer view, pull-to-refresh and
 * load-more. Refresh, load, the initial load and an UpdateUser event set pageNumber and send the
 * follow list request. A type 204 reply goes to showPage, which merges it into the shared list and
 * adds or removes the footer depending on whether the page is the last. Tapping an item opens that
 * account's home page. Its cancel icon stores the item, asks for confirmation and sends the
 * unfollow request, and a successful type 310 reply removes the item.
 */
package com.rentera.labor.ui.page.mine;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.rentera.flylosetbase.basebean.BaseBean;
import com.rentera.flylosetbase.basebean.DataListBean;
import com.rentera.flylosetbase.basebean.DataListDataBean;
import com.rentera.frame.base.RenteraBaseControllerFragment;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.controller.StartTool;
import com.rentera.frame.http.api.JobEnum;
import com.rentera.frame.http.api.MineEnum;
import com.rentera.frame.listener.ItemViewOnClickListener;
import com.rentera.frame.tool.dialog.BaseDialog;
import com.rentera.labor.R;
import com.rentera.labor.bean.Attention;
import com.rentera.labor.databinding.FragmentMineFollowBinding;
import com.rentera.labor.tool.UpdateUser;
import com.rentera.labor.ui.adapter.MineFollowAdapter;
import com.rentera.labor.ui.dialog.TipDialog;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//我关注的劳务
public class MineFollowFgm extends RenteraBaseControllerFragment<FragmentMineFollowBinding> {

    /**
     * This same list object is given to MineFollowAdapter, and showPage and the unfollow reply
     * change it in place before notifying the adapter.
     */
    private List<Attention> list = new ArrayList<>();
    private MineFollowAdapter adapter;

    @Override
    public void InitView() {
        setTitle("我关注的劳务","",true);
        initRecycler();
        addFooter();
        InitRefreshLayout();
    }

    private void addFooter() {
        binding.recyclerView.getFooterContainer();
        // Inflates include_bottom with no parent and appends it as the list footer. showPage calls
        // this again after emptying the footer container.
        View view = View.inflate(requireActivity(), R.layout.include_bottom, null);
        binding.recyclerView.addFooterView(view);
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(requireActivity());
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setHasFixedSize(true);
        // The adapter is built once around list, so it and the list stay paired.
        if(adapter == null){
            adapter = new MineFollowAdapter(list);
        }
        binding.recyclerView.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<Attention>() {
            @Override
            public void onClick(View view, Attention data, int position) {
                // Every click records its row, so the unfollow request and the removal on success
                // act on the tapped item.
                selectAttention = data;
                switch (view.getId()) {
                    case R.id.imageCancel:
                        showCancel();
                        break;
                    case R.id.layoutItem:
                        Bundle bundle = new Bundle();
                        // The followed item's ids value is passed to the home page under the key
                        // accountId.
                        bundle.putInt("accountId",data.ids);
                        StartTool.INSTANCE.start(requireActivity(), PageEnum.ServicesHomePage,bundle);
                        break;
                }
            }
        });
    }

    //确认取关
    private void showCancel() {
        TipDialog dialog = new TipDialog("确认取关该劳务吗?");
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
        // Page 1 makes showPage clear the list before adding, so a refresh replaces the contents.
        pageNumber = 1;
        gongleduointeractionmyFollowPage();
    }

    @Override
    public void load(SmartRefreshLayout refreshLayout) {
        super.load(refreshLayout);
        // Advances the page, but an empty list falls back to page 1. For example, 1 becomes 2 and
        // then 1 again when there are no rows.
        pageNumber++;
        if (list.size() == 0) {
            pageNumber = 1;
        }
        gongleduointeractionmyFollowPage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateUser updateUser) {
        // UpdateUser is posted by EditInfoFgm after a successful avatar update. This handler
        // reloads from page 1, replacing the whole list.
        pageNumber = 1;
        gongleduointeractionmyFollowPage();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        gongleduointeractionmyFollowPage();

    }

    /**
     * Read again by showPage when the reply arrives to decide whether to clear, so it must still
     * hold the requested page.
     */
    private int pageNumber = 1;
    /**
     * 我的关注
     */
    private void gongleduointeractionmyFollowPage() {
        // Sends the session and account, the page number as text and a fixed page size of 20.
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("accountId", getAccountId());
        map.put("pageNumber", pageNumber + "");
        map.put("pageSize", "20");
        getHttpTool().getPost(MineEnum.gongleduointeractionmyFollowPage, map);
    }

    /**
     * Set by the item click listener. The unfollow request reads its ids, and a successful reply
     * removes this object from list.
     */
    private Attention selectAttention;
    /**
     * 取消关注
     */
    private void gongleduointeractioninteraction() {
        // Uses interactionType "2" and type "0", and ids carries the selected item's ids as text.
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("interactionType", "2");
        map.put("type", "0");
        map.put("ids", selectAttention.ids + "");
        getHttpTool().getPost(JobEnum.gongleduointeractioninteraction, map);
    }

    @Override
    public void onNetSuccess(int type, JsonElement result, String data, BaseBean baseBean, boolean success) {
        super.onNetSuccess(type, result, data, baseBean, success);
        switch (type) {
            // The server message is toasted either way. The item leaves the list only when success
            // is true.
            case 310:
                showToast(baseBean.desc);
                if (success) {
                    list.remove(selectAttention);
                    adapter.notifyDataSetChanged();
                }
                break;
            case 204:
                showPage(data);
                break;
        }
    }

    private void showPage(String data) {
        DataListBean<Attention> dataListBean = getBean(data, DataListBean.class, Attention.class);
        // Page 1 is cleared even when parsing yields nothing, so an empty or unparsable first page
        // blanks the list.
        if (pageNumber == 1) {
            this.list.clear();
        }
        if (dataListBean != null) {
            DataListDataBean<Attention> dataBean = dataListBean.data;
            if (dataBean != null) {
                if (dataBean.list != null) {
                    this.list.addAll(dataBean.list);
                }
                // The footer container is emptied in both branches. Only a page that is not the
                // last gets the include_bottom footer back, so after the last page no footer
                // shows. A null wrapper or data leaves the footer as it was.
                if (dataBean.lastPage){
                    binding.recyclerView.getFooterContainer().removeAllViews();
                }else {
                    binding.recyclerView.getFooterContainer().removeAllViews();
                    addFooter();
                }
            }
        }
        // Refreshes the whole adapter after any clear or append, including when nothing was added.
        adapter.notifyDataSetChanged();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_mine_follow;
    }
}
