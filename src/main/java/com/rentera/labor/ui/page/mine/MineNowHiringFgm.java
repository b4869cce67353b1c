/*
 * Shows the signed-in account's urgent hiring orders as a paged list with a total-count header.
 * InitLoad sends the first request, refresh goes back to page 1, and load moves to the next page;
 * all three go through recommendmyRecommendPage. The reply comes back to onNetSuccess under
 * request code 210 and goes to showPage. showPage changes the list given to the adapter in place,
 * then tells the adapter to redraw.
 */
package com.rentera.labor.ui.page.mine;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.rentera.flylosetbase.basebean.BaseBean;
import com.rentera.flylosetbase.basebean.DataBean;
import com.rentera.frame.base.RenteraBaseControllerFragment;
import com.rentera.frame.http.api.MineEnum;
import com.rentera.frame.listener.ItemViewOnClickListener;
import com.rentera.labor.R;
import com.rentera.labor.bean.MineNowHiring;
import com.rentera.labor.bean.NowJob;
import com.rentera.labor.databinding.FragmentMineNowHiringBinding;
import com.rentera.labor.ui.adapter.MineNowHiringAdapter;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的急招
 */
public class MineNowHiringFgm extends RenteraBaseControllerFragment<FragmentMineNowHiringBinding> {
    /**
     * Rows shown by the adapter; showPage clears this same list on page 1 and appends to it on
     * later pages.
     */
    private List<MineNowHiring> list = new ArrayList<>();
    private MineNowHiringAdapter adapter;
    /**
     * Page index sent with every request, starting at 1; showPage uses it to decide between
     * replacing and appending rows.
     */
    private int pageNumber = 1;

    @Override
    public void InitView() {
        setTitle("我的急招", "", true);
        initRecycler();
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(requireActivity());
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setHasFixedSize(true);
        // The adapter is created only once, so running initRecycler again keeps the same adapter
        // and list.
        if (adapter == null)
            adapter = new MineNowHiringAdapter(list);
        binding.recyclerView.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<MineNowHiring>() {
            @Override
            public void onClick(View view, MineNowHiring bean, int position) {

                switch (view.getId()) {

                }

            }
        });
    }

    @Override

    public void refresh(SmartRefreshLayout refreshLayout) {
        super.refresh(refreshLayout);
        // Setting page 1 makes showPage clear the old rows before the new ones are added.
        pageNumber = 1;
        recommendmyRecommendPage();
    }

    @Override
    public void load(SmartRefreshLayout refreshLayout) {
        super.load(refreshLayout);
        pageNumber = pageNumber + 1;
        // If nothing has loaded yet, load asks for page 1 again rather than page 2. For example,
        // after an empty first reply the page goes 1 to 2, then back to 1.
        if (list.size() == 0) pageNumber = 1;
        recommendmyRecommendPage();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        recommendmyRecommendPage();
    }

    private void recommendmyRecommendPage() {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("accountId", getAccountId());
        map.put("pageNumber", pageNumber + "");
        // Page size is fixed at 20 rows per request.
        map.put("pageSize", "20");
        getHttpTool().getPost(MineEnum.recommendmyRecommendPage, map);
    }

    @Override
    public void onNetSuccess(int requestCode, JsonElement jsonElement, String res, BaseBean bean, boolean isOk) {
        super.onNetSuccess(requestCode, jsonElement, res, bean, isOk);
        switch (requestCode) {
            case 210:
                //我的推荐信息
                showPage(res);
                break;

        }
    }

    private void showPage(String res) {
        // Only page 1 clears the list, so later pages add below the rows already shown.
        if (pageNumber == 1) {
            list.clear();
        }
        DataBean<NowJob> beans = getBean(res, DataBean.class, NowJob.class);
        if (beans != null) {
            NowJob data = beans.data;
            if (data != null) {
                List<MineNowHiring> temp = data.recommendList;
                if (temp != null)
                    list.addAll(temp);

                // The header shows the server's total, recommendCount, not the number of rows
                // loaded so far.
                binding.textSize.setText("共" + data.recommendCount + "条急招订单");
            }

        }
        // Called even when parsing gives no data, so a list cleared for page 1 is redrawn as
        // empty.
        adapter.notifyDataSetChanged();

    }

    @Override
    public int layoutId() {
        return R.layout.fragment_mine_now_hiring;
    }
}
