/*
 * Shows the user's own posted job listings in pages of 20, with pull-to-refresh and load-more, and
 * lets each listing be opened, refreshed or copied. pageNumber drives paging: pull-to-refresh, an
 * UpdatePostJob event and a successful refresh action each reset it to 1, and showPage then
 * replaces list instead of appending. Clicking an item records selectJobsList, which the copy
 * (309) and refresh (312) requests read later, so those requests need a click first. Each list
 * response that carries data also posts a MyJob event with the total row count.
 */
package com.rentera.labor.ui.page.directaction;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.rentera.flylosetbase.basebean.BaseBean;
import com.rentera.flylosetbase.basebean.DataBean;
import com.rentera.flylosetbase.basebean.DataListBean;
import com.rentera.flylosetbase.basebean.DataListDataBean;
import com.rentera.frame.base.RenteraBaseControllerFragment;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.controller.StartTool;
import com.rentera.frame.http.api.JobEnum;
import com.rentera.frame.listener.ItemViewOnClickListener;
import com.rentera.frame.tool.dialog.BaseDialog;
import com.rentera.labor.R;
import com.rentera.labor.bean.JobsDetail;
import com.rentera.labor.bean.JobsList;
import com.rentera.labor.databinding.FragmentRecruitmentBinding;
import com.rentera.labor.tool.MyJob;
import com.rentera.labor.tool.UpdatePostJob;
import com.rentera.labor.ui.adapter.RecruitmentAdapter;
import com.rentera.labor.ui.dialog.TipDialog;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecruitmentFgm extends RenteraBaseControllerFragment<FragmentRecruitmentBinding> {

    private RecruitmentAdapter adapter;
    private List<JobsList> list = new ArrayList<>();
    private int pageNumber = 1;
    /**
     * The listing last clicked. The copy and refresh requests use its id, and so does the page
     * opened after a copy.
     */
    private JobsList selectJobsList;

    @Override
    public void InitView() {
        addHeader();
        initRecycler();
        InitRefreshLayout();
    }

    private void addHeader() {
        // Adds the include_header layout as a header row above the listings.
        View view = View.inflate(getActivity(), R.layout.include_header, null);
        binding.recyclerView.addHeaderView(view);
    }
    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(requireActivity());
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setHasFixedSize(true);
        if (adapter == null) {
            adapter = new RecruitmentAdapter(list);
        }
        binding.recyclerView.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<JobsList>() {
            @Override
            public void onClick(View v, JobsList item, int pos) {
                // Recorded before branching, so a dialog confirmed later still acts on this item.
                selectJobsList=item;
                int id=v.getId();
                if (id==R.id.layoutItem){
                    Bundle bundle=new Bundle();
                    bundle.putInt("id",item.id);
                    StartTool.INSTANCE.start(requireActivity(), PageEnum.JobsDetail,bundle);
                }else if (id==R.id.linearRefresh){
                    // The refresh dialog shows the item's hasRefreshCount as the number of
                    // refreshes left.
                    showRefresh(item.hasRefreshCount);
                }else if (id==R.id.linearCopy){
                    showCopy();
                }
            }
        });
    }

    private void showCopy() {
        TipDialog tipDialog=new TipDialog("复制可快速发布类似岗位，确定要复制此条岗位信息吗？");
        tipDialog.setLeftRight("取消", "确定");
        tipDialog.show(requireActivity());
        tipDialog.setViewClick(new BaseDialog.ViewClick() {
            @Override
            public void onViewClick(View v, Object md) {
                // Only the right-hand button sends the copy request; any other click does nothing
                // here.
                if (v.getId()==R.id.textRight){
                    gongleduorecruitmentcopy();
                }
            }
        });
    }

    private void showRefresh(final int number) {
        // The count is wrapped in a coloured font tag inside the dialog text.
        String top="<font color=\"#65D5D2\">"+number+"</font>";
        TipDialog tipDialog=new TipDialog("您今日刷新次数还剩 "+top+" 次 确定刷新此条招聘信息吗？");
        tipDialog.setLeftRight("取消", "确定");
        tipDialog.show(requireActivity());
        tipDialog.setViewClick(new BaseDialog.ViewClick() {
            @Override
            public void onViewClick(View v, Object md) {
                // Only the right-hand button sends the refresh request, and only when the count is
                // zero or more.
                if (v.getId()==R.id.textRight){
                    if (number>=0){
                        gongleduorecruitmentupdate();
                    }
                }
            }
        });
    }


    @Override
    public int layoutId() {
        return R.layout.fragment_recruitment;
    }

    @Override
    public void refresh(SmartRefreshLayout refreshLayout) {
        super.refresh(refreshLayout);
        pageNumber = 1;
        gongleduorecruitmentpageMyRecruitment();
    }

    @Override
    public void load(SmartRefreshLayout refreshLayout) {
        super.load(refreshLayout);
        // Load-more moves to the next page. If the list is empty it restarts at page 1, so
        // showPage clears instead of appending.
        pageNumber++;
        if (list.size() == 0) {
            pageNumber = 1;
        }
        gongleduorecruitmentpageMyRecruitment();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdatePostJob m) {
        // Resetting to page 1 makes the response replace the list, so the changed listing appears
        // in its new state.
        pageNumber = 1;
        gongleduorecruitmentpageMyRecruitment();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        gongleduorecruitmentpageMyRecruitment();
    }
    /**
     * 查询我的招聘
     */
    private void gongleduorecruitmentpageMyRecruitment() {
        Map<String, String> map = new HashMap<>();
        map.put("accountId", getAccountId());
        map.put("sessionId", getSessionId());
        map.put("pageNumber", "" + pageNumber);
        // Pages are a fixed 20 rows, and the request also sends type "0".
        map.put("pageSize", "" + 20);
        map.put("type","0");
        getHttpTool().getPost(JobEnum.gongleduorecruitmentpageMyRecruitment, map);
    }
    /**
     * 招聘复制
     */
    private void gongleduorecruitmentcopy(){
        Map<String,String> map=new HashMap<>();
        map.put("sessionId",getSessionId());
        map.put("accountId",getAccountId());
        map.put("id",""+selectJobsList.id);
        getHttpTool().getPost(JobEnum.gongleduorecruitmentcopy,map);
    }
    /**
     * 招聘管理刷新
     */
    private void gongleduorecruitmentupdate(){
        Map<String,String> map=new HashMap<>();
        map.put("sessionId",getSessionId());
        map.put("id",""+selectJobsList.id);
        map.put("type","1");
        getHttpTool().getPost(JobEnum.gongleduorecruitmentupdate,map);
    }

    @Override
    public void onNetStart(int requestCode) {
        switch (requestCode){
            // 308, the list request, skips the base start handling that every other request gets.
            case 308:

                break;
            default:
                super.onNetStart(requestCode);
                break;
        }
    }

    @Override
    public void onNetSuccess(int requestCode, JsonElement data, String msg, BaseBean baseBean, boolean success) {
        super.onNetSuccess(requestCode, data, msg, baseBean, success);
        switch (requestCode) {
            case 308:
                showPage(msg);
                break;
            case 309:
                // On success the copy opens the post page; on failure the server's desc text is
                // shown.
                if (success){
                    showRecruitmentCopy(msg);
                }else {
                    showToast(baseBean.desc);
                }
                break;
            case 312:
                // The server's desc text is shown either way. On success the list reloads from
                // page 1 so the refreshed listing shows its new state.
                showToast(baseBean.desc);
                if (success){
                   pageNumber=1;
                   gongleduorecruitmentpageMyRecruitment();
                }
                break;
        }
    }

    private void showPage(String msg) {
        DataListBean<JobsList> bean = getBean(msg, DataListBean.class, JobsList.class);
        // Page 1 replaces the list and later pages append. Example: a pull-to-refresh gives 20
        // rows, then load-more asks for page 2 and adds up to 20 more, for up to 40.
        if (pageNumber == 1) {
            list.clear();
        }
        if (bean != null && bean.data != null) {
            if (bean.data.list != null) {
                list.addAll(bean.data.list);
            }
            // Posted on every response that has data, later pages included, with 0 and the
            // server's totalRow.
            EventBus.getDefault().post(new MyJob(0,bean.data.totalRow));
        }
        adapter.notifyDataSetChanged();
        // The empty-state view follows the list after each update, so an empty first page shows
        // it.
        showNull();
    }

    private void showNull() {
        if (list.size()==0){
            binding.linearNull.setVisibility(View.VISIBLE);
        }else {
            binding.linearNull.setVisibility(View.GONE);
        }
    }

    private void showRecruitmentCopy(String msg) {
        DataBean<JobsDetail>bean=getBean(msg,DataBean.class ,JobsDetail.class);
        if (bean!=null){
            JobsDetail jobsDetail=bean.data;
        }
        // The post page opens with the clicked listing's id and type 1.
        Bundle bundle=new Bundle();
        bundle.putInt("id",selectJobsList.id);
        bundle.putInt("type",1);
        StartTool.INSTANCE.start(requireActivity(), PageEnum.PostJobs,bundle);
    }
}
