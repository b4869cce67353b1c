/*
 * Shows the account's paused job postings as a paged list with pull-to-refresh and load-more. Each
 * row opens the job details, or asks for confirmation before deleting the posting. First load,
 * refresh, load-more, an UpdatePostJob event and a successful delete all send the same list
 * request. Its response (id 308) is merged into the shared list by showPage, and delete responses
 * arrive as id 313. pageNumber and list are the shared state: page one replaces the rows and later
 * pages append to them, and each page's server total is posted as a MyJob event of type 1.
 */
package com.rentera.labor.ui.page.directaction;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rentera.flylosetbase.basebean.BaseBean;
import com.rentera.flylosetbase.basebean.DataListBean;
import com.rentera.flylosetbase.basebean.DataListDataBean;
import com.rentera.frame.base.RenteraBaseControllerFragment;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.controller.StartTool;
import com.rentera.frame.http.api.JobEnum;
import com.rentera.frame.listener.ItemViewOnClickListener;
import com.rentera.frame.tool.dialog.BaseDialog;
import com.rentera.labor.R;
import com.rentera.labor.bean.JobsList;
import com.rentera.labor.databinding.FragmentRecruitmentBinding;
import com.rentera.labor.tool.MyJob;
import com.rentera.labor.tool.UpdatePostJob;
import com.rentera.labor.ui.adapter.RecruitmentStopAdapter;
import com.rentera.labor.ui.dialog.TipDialog;
import com.rentera.labor.widget.recycler.SwipeItemLayout;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 已暂停岗位列表
 */
public class RecruitmentStopFgm extends RenteraBaseControllerFragment<FragmentRecruitmentBinding> {

    /**
     * Backing list given to the adapter once at creation; it is cleared and refilled in place, so
     * the adapter always sees this same instance.
     */
    private List<JobsList> list = new ArrayList<>();
    private RecruitmentStopAdapter adapter;
    /**
     * 1-based page index sent with each list request; when it is 1, the next response replaces the
     * rows instead of appending to them.
     */
    private int pageNumber = 1;
    /**
     * Row last tapped; the delete request reads its id, and the click handler assigns it before
     * showDelete can open the dialog.
     */
    private JobsList selectJobsList;

    //获取布局文件
    @Override
    public int layoutId() {
        return R.layout.fragment_recruitment;
    }

    //布局文件初始化显示
    @Override
    public void InitView() {
        addHeader();
        initRecycler();
        InitRefreshLayout();
    }

    private void addHeader() {
        View inflate = View.inflate(getActivity(), R.layout.include_header, null);
        binding.recyclerView.addHeaderView(inflate);

    }


    /**
     * 初始化recylerview
     */
    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        // The adapter is created only once, so a repeated initRecycler call reuses it with the
        // same list.
        if (adapter == null) {
            adapter = new RecruitmentStopAdapter(list);
        }
        binding.recyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(requireActivity()));
        binding.recyclerView.setAdapter(adapter);
        //adapter的点击回调事件
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<JobsList>() {
            @Override
            public void onClick(View itemView, JobsList jobsList, int pos) {
                // Stored for every kind of click, so a later delete confirmation knows which
                // posting to remove.
                selectJobsList = jobsList;
                // A tap on the row body opens the detail page with the posting id under key "id";
                // a tap on the delete control only opens the confirmation dialog.
                switch (itemView.getId()) {
                    case R.id.layoutItem:
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", jobsList.id);
                        StartTool.INSTANCE.start(requireActivity(), PageEnum.JobsDetail, bundle);
                        break;
                    case R.id.rlDelete:
                        showDelete();
                        break;

                }
            }
        });
    }

    private void showDelete() {
        TipDialog dialog = new TipDialog("岗位删除后将无法撤销确定要删除此条岗位信息吗？");
        dialog.setLeftRight("取消", "确定");
        dialog.show(requireActivity());
        dialog.setViewClick(new BaseDialog.ViewClick() {
            @Override
            public void onViewClick(View view, Object obj) {
                // Only the right button sends the delete request; the left one leaves the list
                // untouched.
                if (view.getId() == R.id.textRight) {
                    gongleduorecruitmentdelete();
                }
            }
        });
    }

    //刷新回调
    @Override
    public void refresh(SmartRefreshLayout layout) {
        super.refresh(layout);
        pageNumber = 1;
        gongleduorecruitmentpageMyRecruitment();
    }

    //上拉加载回调
    @Override
    public void load(SmartRefreshLayout layout) {
        super.load(layout);
        // Moves to the next page, but with no rows loaded there is nothing to continue from, so it
        // falls back to page 1; e.g. an empty list with pageNumber 1 goes to 2, then is reset to
        // 1.
        pageNumber++;
        if (list.size() == 0) {
            pageNumber = 1;
        }
        gongleduorecruitmentpageMyRecruitment();
    }

    //岗位更新后重新加载第一页
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdatePostJob updatePostJob) {
        pageNumber = 1;
        gongleduorecruitmentpageMyRecruitment();
    }


    //加载数据
    @Override
    public void InitLoad() {
        super.InitLoad();
        gongleduorecruitmentpageMyRecruitment();
    }


    //请求开始回调，列表请求(308)不走默认处理
    @Override
    public void onNetStart(int code) {
        // The list request (308) skips the base class's start handling; every other request still
        // goes through it.
        if (code != 308) {
            super.onNetStart(code);
        }
    }

    //如果有多个请求，用code筛选处理
    @Override
    public void onNetSuccess(int id, JsonElement jsonElement, String json, BaseBean baseBean, boolean success) {
        super.onNetSuccess(id, jsonElement, json, baseBean, success);
        if (id == 308) {
            showPage(json);
        } else if (id == 313) {
            showToast(baseBean.desc);
            // After a delete, the list reloads from page one only when success is true.
            if (success) {
                pageNumber = 1;
                gongleduorecruitmentpageMyRecruitment();
            }
        }
    }

    private void showPage(String json) {
        DataListBean dataListBean = getBean(json, DataListBean.class, JobsList.class);
        // Example: a refresh sets pageNumber to 1, so the old rows are dropped; a load-more with
        // pageNumber 3 keeps them and appends the new page.
        if (pageNumber == 1) {
            list.clear();
        }
        if (dataListBean != null && dataListBean.data != null) {
            DataListDataBean data = dataListBean.data;
            if (data.list != null) {
                list.addAll(data.list);
            }
            // Posted whenever the data object exists, even with a null list, and it carries the
            // server's total rather than list.size(); type 1 is the value DirectActionFgm shows on
            // its paused tab label.
            EventBus.getDefault().post(new MyJob(1, data.totalRow));

        }
        // Runs even when parsing fails, so a failed page-1 response leaves an empty list and shows
        // the blank view.
        adapter.notifyDataSetChanged();
        showNull();
    }


    //显示空白页
    private void showNull() {
        if (list.size() == 0) {
            binding.linearNull.setVisibility(View.VISIBLE);
        } else {
            binding.linearNull.setVisibility(View.GONE);
        }
    }


    private void gongleduorecruitmentpageMyRecruitment() {
        Map<String, String> param = new HashMap<>();
        param.put("sessionId", getSessionId());
        param.put("accountId", getAccountId());
        param.put("pageNumber", "" + pageNumber);
        // Pages are fixed at 20 rows, and type "1" is always sent.
        param.put("pageSize", "20");
        param.put("type", "1");
        getHttpTool().getPost(JobEnum.gongleduorecruitmentpageMyRecruitment, param);
    }

    private void gongleduorecruitmentdelete() {
        Map<String, String> param = new HashMap<>();
        param.put("sessionId", getSessionId());
        // Uses the posting stored by the last row click.
        param.put("recruitmentId", "" + selectJobsList.id);
        getHttpTool().getPost(JobEnum.gongleduorecruitmentdelete, param);
    }


}
