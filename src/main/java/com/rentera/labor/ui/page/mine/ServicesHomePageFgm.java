/*
 * Profile page for the account whose id arrives in the "accountId" bundle entry. It shows that
 * account's header info, a paged list of jobs it has posted, and a follow/unfollow button.
 * InitLoad sends three requests: user info, page 1 of jobs and follow status. onNetSuccess sends
 * each reply to a show method by its request code. Tapping follow sends an interaction request; a
 * successful reply posts an UpdateUser event and asks for the follow status again, and that reply
 * changes the button label. An UpdatePostJob event reloads page 1 of the job list.
 */
package com.rentera.labor.ui.page.mine;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.rentera.flylosetbase.basebean.BaseBean;
import com.rentera.flylosetbase.basebean.DataBean;
import com.rentera.flylosetbase.basebean.DataListBean;
import com.rentera.flylosetbase.basebean.DataListDataBean;
import com.rentera.frame.base.RenteraBaseControllerFragment;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.controller.StartTool;
import com.rentera.frame.http.api.JobEnum;
import com.rentera.frame.http.api.MineEnum;
import com.rentera.frame.http.base.UrlBase;
import com.rentera.frame.listener.ItemViewOnClickListener;
import com.rentera.labor.R;
import com.rentera.labor.bean.IsExist;
import com.rentera.labor.bean.JobsList;
import com.rentera.labor.bean.UserData;
import com.rentera.labor.databinding.FragmentServicesHomePageBinding;
import com.rentera.labor.tool.MyJob;
import com.rentera.labor.tool.UpdatePostJob;
import com.rentera.labor.tool.UpdateUser;
import com.rentera.labor.ui.adapter.HomeSigleAdapter;
import com.rentera.labor.utils.easyphoto.GlideEngine;
import com.google.gson.JsonElement;
import com.huantansheng.easyphotos.EasyPhotos;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ServicesHomePageFgm extends RenteraBaseControllerFragment<FragmentServicesHomePageBinding> {
    private HomeSigleAdapter adapter;
    private List<JobsList> list = new ArrayList<>();
    private int pageNumber = 1;
    /**
     * Id of the account being viewed, not the signed-in one. Every request in this class sends it
     * as accountId or ids.
     */
    private int accountId;//工佬主页

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        // The bundle must not be null here. If the key is missing, getInt returns 0.
        accountId = bundle.getInt("accountId");
    }

    @Override
    public void InitView() {
        initRecycler();
        InitRefreshLayout();//刷新布局
        // Both ids are turned into strings before comparing, so an int 42 matches an account id of
        // "42". The follow button is hidden on the user's own page.
        if (String.valueOf(accountId).equals(getAccountId() + "")) {//如果是自己就不显示关注
            binding.textAttention.setVisibility(View.GONE);
        }
    }

    @Override
    public void initClick() {
        super.initClick();
        //返回
        binding.imageTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.textAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button label does not change here. It changes only after the follow-status
                // request that runs after a successful follow reply.
                gongleduointeractioninteraction();
            }
        });
        binding.imageHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // userData is set only by a successful user-info reply, so taps before then do
                // nothing.
                if (userData == null) return;
                ArrayList<String> list = new ArrayList<>();
                // The avatar path is turned into a full URL and previewed as a one-image list
                // starting at index 0.
                list.add(UrlBase.INSTANCE.getImageUrl(userData.avatar));
                EasyPhotos.startPreviewPaths(requireActivity(), GlideEngine.getInstance(), list, false, 0);//预览
            }
        });


    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(requireActivity());
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setHasFixedSize(true);
        if (adapter == null)
            adapter = new HomeSigleAdapter(list);
        // The type is set before the adapter is attached, so the first bind already sees it.
        adapter.type = 1;
        binding.recyclerView.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<JobsList>() {
            @Override
            public void onClick(View view, JobsList bean, int position) {

                switch (view.getId()) {
                    //点击职位
                    case R.id.layoutItem:
                        //工作详情
                        Bundle b = new Bundle();
                        b.putInt("id", bean.id);
                        // Tapping a job row opens the job detail page with that job's id.
                        StartTool.INSTANCE.start(requireActivity(), PageEnum.JobsDetail, b);
                        break;
                }

            }
        });
    }

    @Override

    public void refresh(SmartRefreshLayout refreshLayout) {
        super.refresh(refreshLayout);
        // Going back to page 1 makes showPage replace the list instead of appending to it.
        pageNumber = 1;
        gongleduorecruitmentpageMyRecruitment();

    }

    @Override
    public void load(SmartRefreshLayout refreshLayout) {
        super.load(refreshLayout);
        pageNumber = pageNumber + 1;
        // With an empty list, load asks for page 1 again instead of jumping to page 2.
        if (list.size() == 0) pageNumber = 1;
        gongleduorecruitmentpageMyRecruitment();

    }

    /**
     * Runs on the main thread when an UpdatePostJob event is posted. It reloads from page 1 so new
     * or changed jobs replace the old rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdatePostJob updatePostJob) {
        pageNumber = 1;
        gongleduorecruitmentpageMyRecruitment();
    }


    @Override
    public void InitLoad() {
        super.InitLoad();
        // These three requests run independently and may answer in any order. Each response is
        // routed by its request code in onNetSuccess.
        gongleduoaccountusergetAccountUserInfo();
        gongleduorecruitmentpageMyRecruitment();
        gongleduointeractionisExist();

    }

    /**
     * 获取用户信息
     */
    private void gongleduoaccountusergetAccountUserInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("accountId", accountId+"");
        getHttpTool().getPost(MineEnum.gongleduoaccountusergetAccountUserInfo, map);
    }

    /**
     * 添加关注
     */
    private void gongleduointeractioninteraction() {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        // Uses the same interactionType, type and ids as gongleduointeractionisExist, so the
        // status check looks at the same follow link this request changes.
        map.put("interactionType", "2");
        map.put("type", "0");
        map.put("ids", accountId + "");
        getHttpTool().getPost(JobEnum.gongleduointeractioninteraction, map);

    }

    /**
     * 获取工佬发布的工作
     */
    private void gongleduorecruitmentpageMyRecruitment() {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("accountId", accountId +"");
        map.put("pageNumber", pageNumber + "");
        map.put("pageSize", "20");
        map.put("type", "0");
        getHttpTool().getPost(JobEnum.gongleduorecruitmentpageMyRecruitment, map);

    }

    /**
     * 是否已关注
     */
    private void gongleduointeractionisExist() {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("interactionType", "2");
        map.put("type", "0");
        map.put("ids", accountId + "");
        getHttpTool().getPost(MineEnum.gongleduointeractionisExist, map);

    }

    @Override
    public void onNetSuccess(int requestCode, JsonElement jsonElement, String res, BaseBean bean, boolean isOk) {
        super.onNetSuccess(requestCode, jsonElement, res, bean, isOk);
        switch (requestCode) {
            //关注
            case 310:
                // The server message is shown whether the request worked or not. Only success
                // refreshes the follow status and tells UpdateUser listeners.
                showToast(bean.desc);
                if (isOk) {
                    EventBus.getDefault().post(new UpdateUser());
                    gongleduointeractionisExist();
                }
                break;
            //发布的工作
            case 308:
                // Job pages are shown without checking isOk. On page 1 the list is still cleared
                // and redrawn.
                showPage(res);
                break;
            case 208:
                if (isOk) {
                    showIsExist(res);
                }
                break;
            //获取用户信息
            case 201:
                if (isOk) {
                    showUserInfo(res);
                } else {
                    showToast(bean.desc);

                }
                break;
        }
    }

    /**
     * Cached profile of the viewed account, or null until the first successful user-info reply.
     * The avatar preview reads it.
     */
    private UserData userData;

    private void showUserInfo(String res) {
        DataBean<UserData> beans = getBean(res, DataBean.class, UserData.class);
        if (beans != null) {
            UserData data = beans.data;
            if (data != null) {
                userData = data;
                // The avatar URL is built from the stored path, and a placeholder head image shows
                // until it loads.
                Glide.with(this).load(UrlBase.INSTANCE.getImageUrl(data.avatar))
                        .placeholder(R.drawable.place_holder_head)
                        .into(binding.imageHead);
                binding.textNick.setText(getStr(data.nick));
                // Counts are joined with an empty string because TextView.setText(int) would read
                // the int as a string resource id.
                binding.textFans.setText(data.followMeCount + "");
                binding.textReleaseJob.setText(data.countMyRec + "");
                binding.textCollect.setText(data.countMyCollectRec + "");
            }

        }
    }

    private void showIsExist(String res) {
        DataBean<IsExist> beans = getBean(res, DataBean.class, IsExist.class);
        if (beans != null) {
            IsExist data = beans.data;
            if (data != null) {
                // result true means the account is already followed, so the button offers to
                // unfollow.
                if (data.result)
                    binding.textAttention.setText("取消关注");
                else
                    binding.textAttention.setText("关注 TA");

            }
        }
    }

    private void showPage(String res) {
        // The reply is parsed before page 1 clears the list. If it can't be parsed, the list stays
        // empty after the clear.
        DataListBean<JobsList> beans = getBean(res, DataListBean.class, JobsList.class);
        if (pageNumber == 1) {
            list.clear();
        }
        if (beans != null) {
            DataListDataBean<JobsList> data = beans.data;
            if (data != null) {
                List<JobsList> temp = data.list;
                if (temp != null)
                    list.addAll(temp);
                // The total number of jobs is posted in a MyJob event, but only when the reply
                // contains data.
                EventBus.getDefault().post(new MyJob(0,data.totalRow));

            }

        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_services_home_page;
    }
}
