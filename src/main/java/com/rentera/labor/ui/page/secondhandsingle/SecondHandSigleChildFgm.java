/*
 * Shows one tab of shared job listings as a paged list with pull-to-refresh and load-more. The
 * type read from the fragment arguments, plus an optional keyword and quId, goes into every page
 * request. pageNumber records which page was asked for, and showPage uses it to decide whether to
 * replace the rows or append to them. Update events reset to page 1 and fetch at once, while
 * search and city events only store a new filter and ask the refresh layout to autoRefresh.
 * Tapping a row opens the job detail page for that row's id.
 */
package com.rentera.labor.ui.page.secondhandsingle;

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
import com.rentera.frame.listener.ItemViewOnClickListener;
import com.rentera.frame.utils.StringUtils;
import com.rentera.labor.R;
import com.rentera.labor.bean.JobsList;
import com.rentera.labor.databinding.FragmentSecondHandSingleChildBinding;
import com.rentera.labor.tool.SecondSearch;
import com.rentera.labor.tool.SecondSwichCity;
import com.rentera.labor.tool.UpdatePostJob;
import com.rentera.labor.tool.UpdateSecondHandSingle;
import com.rentera.labor.ui.adapter.SecondHandSigleAdapter;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SecondHandSigleChildFgm extends RenteraBaseControllerFragment<FragmentSecondHandSingleChildBinding> {
    /**
     * Copied from the "type" argument in InitData and sent unchanged with every page request.
     */
    private int type;
    /**
     * keyword and quId are optional filters that are left out of the request while empty.
     */
    private String keyword;
    private String quId;
    /**
     * The adapter is built on this same list, so it is cleared and filled in place rather than
     * replaced.
     */
    private List<JobsList> list = new ArrayList<>();
    private SecondHandSigleAdapter adapter;
    private JobsList selectJobsList;
    /**
     * 1-based index of the page being requested; showPage clears list only when it is 1.
     */
    private int pageNumber = 1;


    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        // Bundle.getInt returns 0 when the key is absent, so a missing argument means type 0 is
        // sent.
        type = bundle.getInt("type");
    }

    @Override
    public void InitView() {
        initRecycler();
        InitRefreshLayout();
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(requireActivity());
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setHasFixedSize(true);
        // An existing adapter is reused if this runs again, so it stays bound to the same list.
        if (adapter == null) {
            adapter = new SecondHandSigleAdapter(list);
        }

        binding.recyclerView.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<JobsList>() {
            @Override
            public void onClick(View view, JobsList jobsList, int position) {
                selectJobsList = jobsList;
                // Only layoutItem taps navigate; taps on other child views just record
                // selectJobsList.
                if (view.getId() == R.id.layoutItem) {
                    Bundle bundle = new Bundle();
                    // The detail page always gets type 1 and isShare 1, whatever this tab's own
                    // type is.
                    bundle.putInt("type", 1);
                    bundle.putInt("isShare", 1);
                    bundle.putInt("id", jobsList.id);
                    StartTool.INSTANCE.start(requireActivity(), PageEnum.JobsDetail, bundle);
                }

            }
        });
    }


    @Override
    public void refresh(SmartRefreshLayout refreshLayout) {
        super.refresh(refreshLayout);
        // Resetting to 1 makes showPage clear the old rows before adding the first page.
        pageNumber = 1;
        gongleduorecruitmentpage();
    }

    @Override
    public void load(SmartRefreshLayout refreshLayout) {
        super.load(refreshLayout);
        pageNumber++;
        // If nothing has loaded yet, load-more asks for page 1 instead of page 2.
        if (list.size() == 0) pageNumber = 1;
        gongleduorecruitmentpage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateSecondHandSingle update) {
        // Any posted UpdateSecondHandSingle refetches page 1, replacing the current rows.
        pageNumber = 1;
        gongleduorecruitmentpage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdatePostJob update) {
        pageNumber = 1;
        gongleduorecruitmentpage();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SecondSearch search) {
        // No request is sent here directly; the new keyword is stored and the fetch is left to the
        // refresh layout.
        keyword = getStr(search.getText());
        // Without a refresh layout, the filter is still kept and applies to the next request that
        // is made.
        if (getRefresh_layout() != null) {
            // finishRefresh ends any refresh still in progress before autoRefresh is asked to
            // start another.
            finishRefresh();
            getRefresh_layout().autoRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SecondSwichCity city) {
        // quId replaces the previous district filter, and an empty value removes it from later
        // requests.
        quId = city.getQuId();
        if (getRefresh_layout() != null) {
            finishRefresh();
            getRefresh_layout().autoRefresh();
        }
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        gongleduorecruitmentpage();
    }


    private void gongleduorecruitmentpage() {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        // An empty or null keyword is left out instead of being sent blank.
        if (!StringUtils.INSTANCE.isEmpty(keyword)) map.put("keyword", keyword);
        map.put("pageNumber", pageNumber + "");
        // Every page holds up to 20 rows.
        map.put("pageSize", "20");
        map.put("type", type + "");
        if (!StringUtils.INSTANCE.isEmpty(quId)) map.put("quId", quId);

        // isShare is always sent as "1" for this list.
        map.put("isShare", 1 + "");

        getHttpTool().getPost(JobEnum.gongleduorecruitmentpage, map);
    }

    @Override
    public void onNetStart(int action) {
        // the page request runs without the default start handling
        switch (action) {
            case 306:
                break;
            default:
                super.onNetStart(action);
                break;
        }
    }

    @Override
    public void onNetSuccess(int action, JsonElement response, String result, BaseBean baseBean, boolean isSuccess) {
        super.onNetSuccess(action, response, result, baseBean, isSuccess);
        switch (action) {
            case 306:
                showPage(result);
                break;


        }
    }

    private void showPage(String result) {
        DataListBean<JobsList> bean = getBean(result, DataListBean.class, JobsList.class);
        // Clearing happens before the null checks, so an empty or unparsable first page leaves no
        // rows and shows linearNull.
        if (pageNumber == 1) list.clear();
        if (bean != null) {
            DataListDataBean<JobsList> data = bean.data;
            if (data != null) {
                List<JobsList> data_list = data.list;
                if (data_list != null) {
                    // Later pages are appended after the existing rows.
                    list.addAll(data_list);
                }
            }
        }
        adapter.notifyDataSetChanged();
        // linearNull is visible only while list has no rows after the merge.
        if (list.size() == 0) binding.linearNull.setVisibility(View.VISIBLE);
        else binding.linearNull.setVisibility(View.GONE);

    }

    @Override
    public int layoutId() {
        return R.layout.fragment_second_hand_single_child;
    }


}
