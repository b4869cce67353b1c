/*
 * Lists the account's own shared job posts and lets the user open, edit, re-send, refresh or
 * delete each one. Rows load page by page into list through pull-to-refresh and load-more. Every
 * row click first stores the row in selectJobsList, and the update and delete requests take their
 * id from that field. Edit, refresh and delete all post to the same update endpoint with type 4, 1
 * or 5. When a response under action 312 or 313 succeeds, this list reloads from page 1 and an
 * UpdateSecondHandSingle event is posted so that subscribers reload as well.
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
import com.rentera.frame.tool.dialog.BaseDialog;
import com.rentera.labor.R;
import com.rentera.labor.bean.JobsList;
import com.rentera.labor.bean.SendSingle;
import com.rentera.labor.databinding.FragmentSendSecondHandSingleBinding;
import com.rentera.labor.tool.UpdatePostJob;
import com.rentera.labor.tool.UpdateSecondHandSingle;
import com.rentera.labor.ui.adapter.SendSecondHandSingleAdapter;
import com.rentera.labor.ui.dialog.SendSingleDialog;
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

public class SendSecondHandSingleFgm extends RenteraBaseControllerFragment<FragmentSendSecondHandSingleBinding> {
    private List<JobsList> list = new ArrayList<>();
    private SendSecondHandSingleAdapter adapter;
    private int pageNumber = 1;
    /**
     * Set at the start of every row click, before any dialog opens; the three request builders
     * read its id.
     */
    private JobsList selectJobsList;

    @Override
    public void InitView() {
        setTitle("发共享单", "", true);
        initRecycler();
        InitRefreshLayout();
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(requireActivity());
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setHasFixedSize(true);
        if (adapter == null) {
            adapter = new SendSecondHandSingleAdapter(list);
        }

        binding.recyclerView.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<JobsList>() {
            @Override
            public void onClick(View view, JobsList jobsList, int position) {
                selectJobsList = jobsList;
                // The id goes into the bundle on every click, though only the layoutItem branch
                // uses the bundle.
                Bundle bundle = new Bundle();
                bundle.putInt("id", jobsList.id);
                switch (view.getId()) {
                    case R.id.layoutItem:
                        bundle.putInt("isShare", 1);
                        StartTool.INSTANCE.start(requireActivity(), PageEnum.JobsDetail, bundle);
                        break;
                    case R.id.linearEdit:
                        // The edit dialog receives the row through setJobList; its textConfirm
                        // click deletes the post, and its buttonSubmit click sends the form as a
                        // type 4 update.
                        if (jobsList != null) {
                            SendSingleDialog sendSingleDialog = new SendSingleDialog();
                            sendSingleDialog.setJobList(jobsList);
                            sendSingleDialog.setDownView(binding.getRoot());
                            sendSingleDialog.show(requireActivity());
                            sendSingleDialog.setViewClick(new BaseDialog.ViewClick() {
                                @Override
                                public void onViewClick(View view, Object data) {
                                    switch (view.getId()) {
                                        case R.id.textConfirm:
                                            gongleduorecruitmentdelete();
                                            break;
                                        case R.id.buttonSubmit:
                                            // data is cast to SendSingle, and its fields are
                                            // copied into the request as given.
                                            SendSingle send = (SendSingle) data;
                                            gongleduorecruitmentupdate(send);
                                            break;
                                    }

                                }
                            });
                        }
                        break;
                    case R.id.linearSend:
                        if (jobsList != null) {
                            // This dialog gets no row, and its callback ignores which view was
                            // clicked, so every reported click is treated as a form submit.
                            SendSingleDialog sendSingleDialog = new SendSingleDialog();
                            sendSingleDialog.setDownView(binding.getRoot());
                            sendSingleDialog.show(requireActivity());
                            sendSingleDialog.setViewClick(new BaseDialog.ViewClick() {
                                @Override
                                public void onViewClick(View view, Object data) {
                                    SendSingle send = (SendSingle) data;
                                    gongleduorecruitmentupdate(send);
                                }
                            });
                        }
                        break;
                    case R.id.linearRefresh:
                        // hasRefreshCount is the number that the confirm dialog displays.
                        showRefresh(jobsList.hasRefreshCount);
                        break;
                }
            }
        });
    }

    private void showRefresh(int count) {
        // The count is wrapped in a coloured font tag inside the message; for a count of 3 the tag
        // encloses "3".
        String font = "<font color=\"#65D5D2\">" + count + "</font>";
        TipDialog dialog = new TipDialog("您今日刷新次数还剩 " + font + " 次 确定刷新此条招聘信息吗？");
        dialog.setLeftRight("取消", "确定");
        dialog.show(requireActivity());
        dialog.setViewClick(new BaseDialog.ViewClick() {
            @Override
            public void onViewClick(View view, Object data) {
                // Only the right-hand button sends the refresh; clicks on any other view do
                // nothing.
                if (view.getId() == R.id.textRight) {
                    // The refresh request goes out only for a count of 0 or more.
                    if (count >= 0) gongleduorecruitmentupdate();
                }
            }
        });
    }


    @Override
    public void initClick() {
        super.initClick();
    }

    @Override
    public void refresh(SmartRefreshLayout refreshLayout) {
        super.refresh(refreshLayout);
        // Page 1 makes showPage drop the current rows before adding the new ones.
        pageNumber = 1;
        gongleduorecruitmentpageMyRecruitment();
    }

    @Override
    public void load(SmartRefreshLayout refreshLayout) {
        super.load(refreshLayout);
        pageNumber++;
        // When list is empty, load-more starts again from page 1 instead of skipping to page 2.
        if (list.size() == 0) pageNumber = 1;
        gongleduorecruitmentpageMyRecruitment();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdatePostJob update) {
        // A posted UpdatePostJob reloads this list from its first page.
        pageNumber = 1;
        gongleduorecruitmentpageMyRecruitment();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        gongleduorecruitmentpageMyRecruitment();
    }

    private void gongleduorecruitmentpageMyRecruitment() {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        // The list is filtered by getAccountId() and has no keyword or type filter.
        map.put("accountId", getAccountId());
        map.put("pageNumber", pageNumber + "");
        // Pages are fixed at 20 rows, as in the shared list.
        map.put("pageSize", "20");
        getHttpTool().getPost(JobEnum.gongleduorecruitmentpageMyRecruitment, map);
    }


    private void gongleduorecruitmentupdate(SendSingle send) {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("id", selectJobsList.id + "");
        // Type 4 marks an edit; the remaining fields come from the SendSingle form.
        map.put("type", "4");
        // nums, man and women take the form's total, man and women values, and shareMoney and
        // shareMoneyType take its price and time.
        map.put("nums", send.total);
        map.put("man", send.man);
        map.put("women", send.women);
        map.put("shareMoney", send.price);
        map.put("shareMoneyType", send.time);

        getHttpTool().getPost(JobEnum.gongleduorecruitmentupdate, map);
    }


    private void gongleduorecruitmentupdate() {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("id", selectJobsList.id + "");
        // Type 1 marks a refresh, which sends no form fields, only the stored row id.
        map.put("type", "1");

        getHttpTool().getPost(JobEnum.gongleduorecruitmentupdate, map);
    }

    private void gongleduorecruitmentdelete() {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("id", selectJobsList.id + "");
        // Deletion also goes to the update endpoint; type 5 is the only field that sets it apart.
        map.put("type", "5");

        getHttpTool().getPost(JobEnum.gongleduorecruitmentupdate, map);
    }


    @Override
    public void onNetStart(int action) {
        super.onNetStart(action);
    }

    @Override
    public void onNetSuccess(int action, JsonElement response, String result, BaseBean baseBean, boolean isSuccess) {
        super.onNetSuccess(action, response, result, baseBean, isSuccess);
        switch (action) {
            case 308:
                showPage(result);
                break;
            case 312:
            case 313:
                // The server message is shown for both outcomes; the reload follows only on
                // success.
                showToast(baseBean.desc);
                if (isSuccess) {
                    // pageNumber is reset before the reload so that showPage replaces the rows
                    // instead of appending to them.
                    pageNumber = 1;
                    // Posted so that other subscribers, such as the shared list tabs, refetch
                    // after the change.
                    EventBus.getDefault().post(new UpdateSecondHandSingle());
                    gongleduorecruitmentpageMyRecruitment();
                }
                break;

        }
    }

    private void showPage(String result) {
        DataListBean<JobsList> bean = getBean(result, DataListBean.class, JobsList.class);
        // A first page always clears the list, even when the response cannot be parsed.
        if (pageNumber == 1) list.clear();
        if (bean != null) {
            DataListDataBean<JobsList> data = bean.data;
            if (data != null) {
                List<JobsList> data_list = data.list;
                if (data_list != null) {
                    list.addAll(data_list);
                }
            }
        }
        // No empty-state view is toggled here, so an empty result just leaves the list blank.
        adapter.notifyDataSetChanged();
    }


    @Override
    public int layoutId() {
        return R.layout.fragment_send_second_hand_single;
    }


}
