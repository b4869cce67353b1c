/*
 * Shows one job posting, loaded by id, and offers actions that depend on whether the viewer posted
 * it. InitData reads the launch arguments and InitLoad requests the detail. onNetSuccess then
 * routes each reply: the detail reply goes to showDetail, which fills the section list, banner,
 * price and button visibility. Delete, pause/restore and collect replies show feedback, then post
 * UpdatePostJob or reload. The fields jobsDetail, recruitment and accountBusiness are set only in
 * showDetail and read by the click handlers, most of which return early until a load has set them.
 * For a future end time, a countdown posts UpdatePostJob just after it passes, and
 * onEventMainThread answers with a reload.
 */
package com.rentera.labor.ui.page.directaction;

import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.rentera.flylosetbase.basebean.BaseBean;
import com.rentera.flylosetbase.basebean.DataBean;
import com.rentera.frame.base.RenteraBaseControllerFragment;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.controller.StartTool;
import com.rentera.frame.http.api.JobEnum;
import com.rentera.frame.http.base.UrlBase;
import com.rentera.frame.listener.ItemViewOnClickListener;
import com.rentera.frame.tool.ToastTool;
import com.rentera.frame.tool.dialog.BaseDialog;
import com.rentera.frame.tool.dialog.BasePop;
import com.rentera.frame.utils.StringUtils;
import com.rentera.labor.R;
import com.rentera.labor.bean.AccountBusiness;
import com.rentera.labor.bean.JobsDetail;
import com.rentera.labor.bean.RecDesc;
import com.rentera.labor.bean.Recruitment;
import com.rentera.labor.bean.Tags;
import com.rentera.labor.databinding.FragmentJobsDetailBinding;
import com.rentera.labor.tool.UpdateCardStart;
import com.rentera.labor.tool.UpdatePostJob;
import com.rentera.labor.tool.rong.RongAppTool;
import com.rentera.labor.tool.rong.mesage.PostMessage;
import com.rentera.labor.ui.adapter.BannerImageAdapter;
import com.rentera.labor.ui.adapter.JobsDetailContentAdapter;
import com.rentera.labor.ui.dialog.RestoreHiringDialog;
import com.rentera.labor.ui.dialog.SharePop;
import com.rentera.labor.ui.dialog.TipDialog;
import com.rentera.labor.utils.Constants;
import com.rentera.labor.utils.DateUtils;
import com.rentera.labor.utils.Utils;
import com.rentera.labor.utils.easyphoto.GlideEngine;
import com.rentera.rongim.RongImTool;
import com.rentera.umlib.UMTool;
import com.google.gson.JsonElement;
import com.huantansheng.easyphotos.EasyPhotos;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.youth.banner.listener.OnBannerListener;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.SendMessageOption;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JobsDetailFgm extends RenteraBaseControllerFragment<FragmentJobsDetailBinding> {
    /**
     * Launch mode from the arguments; when it is 1, showInit shows the people row and hides the
     * stop and edit controls before any data arrives.
     */
    private int type = 0;
    /**
     * Starts at -1 but InitData overwrites it, defaulting to 0 when the argument is absent, so the
     * -1 check in showDetail only matches a caller that passes -1 explicitly.
     */
    private int isShare = -1;
    private int id;
    private Recruitment recruitment;
    private JobsDetail jobsDetail;
    private AccountBusiness accountBusiness;
    private JobsDetailContentAdapter adapter;
    private List<RecDesc> list = new ArrayList<>();
    /**
     * Remembers which update was last sent, because the 312 reply carries no type and onNetSuccess
     * needs it to choose between staying on the page and finishing.
     */
    private int updateType;//2 暂停招聘 3 恢复招聘

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        // Bundle.getInt returns 0 for missing keys, so a missing id requests posting 0 rather than
        // failing here.
        type = bundle.getInt("type");
        id = bundle.getInt("id");
        isShare = bundle.getInt("isShare",0);
    }

    @Override
    public void InitView() {
        setTitle("岗位详情", "", true);
        showInit();
        initRecycler();
    }

    private void showInit() {
        // Only mode 1 changes the initial layout; showDetail later resets these same views from
        // the loaded data, so this only governs what shows while loading.
        if (type == 1){
            binding.linearPeople.setVisibility(View.VISIBLE);
            binding.textStop.setVisibility(View.GONE);
            binding.buttonEdit.setVisibility(View.GONE);
        }
    }

    private void initRecycler() {
        // Vertical scrolling is disabled on the list itself, so the recycler never consumes
        // vertical drags.
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(layoutManager);
        // The adapter is created once and holds the same list instance that showDetail clears and
        // refills, so later reloads only need notifyDataSetChanged rather than a new adapter.
        if (adapter == null) {
            adapter = new JobsDetailContentAdapter(list);
        }
        binding.recyclerView.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<RecDesc>() {
            @Override
            public void onClick(View view, RecDesc recDesc, int position) {
                // The switch has no cases, so clicks on section rows currently do nothing.
                switch (view.getId()) {
                }
            }
        });
    }

    private void initBanner(List<Tags> list) {
        // With no images the banner keeps whatever adapter it had, and showDetail has already
        // hidden it in that case.
        if(list.size()==0){
            return;
        }
        binding.banner.setAdapter(new BannerImageAdapter(list));
        binding.banner.setIndicator(binding.indicator, false);
        binding.banner.setBannerGalleryMZ(60, 0.8f);
        binding.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // The preview gets every banner image as a full URL, built from each tag's image
                // path, and opens at the tapped position, so the user can swipe through all of
                // them.
                ArrayList<String> listPaths = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    listPaths.add(UrlBase.INSTANCE.getImageUrl(list.get(i).image));
                }
                EasyPhotos.startPreviewPaths(requireActivity(), GlideEngine.getInstance(),
                        listPaths, false, position);
            }
        });
    }

    @Override
    public void initClick() {
        super.initClick();
        binding.textStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausing or restoring needs the loaded state, so a tap before the first detail
                // reply is ignored.
                if (jobsDetail == null) return;
                showStop();

            }
        });
        binding.imageShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recruitment == null) return;
                String url = "";
                // The share thumbnail is the poster's avatar as a full URL, or an empty string
                // when there is no poster or no avatar path.
                if (accountBusiness != null) {
                    url = accountBusiness.avatar;
                    if(!StringUtils.INSTANCE.isEmpty(url)){
                        url=UrlBase.INSTANCE.getImageUrl(url);
                    }
                }
                // A final copy is needed because the anonymous click class below can only capture
                // effectively final locals.
                String finalUrl = url;
                SharePop sharePop = new SharePop();
                sharePop.show(requireActivity(), binding.getRoot());
                sharePop.setViewClick(new BasePop.ViewClick() {
                    @Override
                    public void onViewClick(View view, Object o) {
                        // The logo must be set on the shared share tool before every share call,
                        // since it is a static field and not a per-call argument.
                        UMTool.logo = R.mipmap.logo;
                        switch (view.getId()) {
                            case R.id.linearWeChat:
                                UMTool.share(requireActivity(), SHARE_MEDIA.WEIXIN, "http://www.baidu.com/", finalUrl, "岗位分享", recruitment.name, listener);
                                break;
                            case R.id.linearWeChatCircle:
                                UMTool.share(requireActivity(), SHARE_MEDIA.WEIXIN_CIRCLE, "http://www.baidu.com/", finalUrl, "岗位分享", recruitment.name, listener);
                                break;
                            case R.id.linearQQ:
                                UMTool.share(requireActivity(), SHARE_MEDIA.QQ, "http://www.baidu.com/", finalUrl, "岗位分享", recruitment.name, listener);
                                break;
                        }
                        // The popup closes after any tap inside it, including taps on views that
                        // are not one of the three share targets.
                        sharePop.dismiss();
                    }
                });
            }
        });
        binding.buttonChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendPost();
            }
        });
        binding.imageCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gongleduointeractioninteraction();
            }
        });
        binding.buttonEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 2 together with this posting's id opens the posting editor for this job.
                Bundle bundle = new Bundle();
                bundle.putInt("id", id);
                bundle.putInt("type", 2);
                StartTool.INSTANCE.start(requireActivity(), PageEnum.PostJobs, bundle);
            }
        });
        binding.linearUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The poster's account id comes from the loaded detail, so taps before the first
                // load are ignored.
                if (jobsDetail != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("accountId",jobsDetail.accountUser.accountId);
                    StartTool.INSTANCE.start(requireActivity(), PageEnum.ServicesHomePage, bundle);
                }
            }
        });
        binding.textDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDelete();
            }
        });
    }

    private void showDelete() {
        // Both checks are needed because the delete request reads jobsDetail.recruitment.id, not
        // the id from the arguments.
        if (jobsDetail == null) return;
        if(jobsDetail.recruitment==null)return;
        TipDialog dialog = new TipDialog("岗位删除后将无法撤销确定要删除此条岗位信息吗？");
        dialog.setLeftRight("取消", "确定");
        dialog.show(requireActivity());
        dialog.setViewClick(new BaseDialog.ViewClick() {
            @Override
            public void onViewClick(View view, Object o) {
                // Only the right button of the dialog sends the delete; the left one just closes
                // it.
                if (view.getId() == R.id.textRight) {
                    gongleduorecruitmentdelete();
                }
            }
        });
    }


    private void sendPost() {
        // The message is addressed to the poster's account, so both the detail and its accountUser
        // must exist.
        if (jobsDetail == null) return;
        if (jobsDetail.accountUser == null) return;
        // The whole loaded detail is serialised to JSON and wrapped in the custom post message, so
        // the receiver gets the full posting.
        PostMessage message = PostMessage.obtain(toJson(jobsDetail));
        SendMessageOption sendMessageOption = new SendMessageOption();
        sendMessageOption.setVoIPPush(true);
        String str = "岗位信息：" + getStr("普工");
        RongImTool.sendMessag(message, Conversation.ConversationType.PRIVATE, String.valueOf(jobsDetail.accountUser.accountId), str, str, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                System.out.println("");
            }

            @Override
            public void onSuccess(Message message) {
                // The chat screen with the poster opens only after the message is sent; a failed
                // send leaves the user on this page with no feedback.
                RongAppTool.start(requireActivity(), jobsDetail.accountUser.accountId + "", "" + jobsDetail.accountUser.nick);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                System.out.println("");
            }
        });
    }

    private void showStop() {
        // State 0 is treated as actively hiring, so the button offers pause. Any other state
        // offers restore, which needs a new end time from RestoreHiringDialog.
        if (recruitment.state == 0) {
            TipDialog dialog = new TipDialog("确定要暂停招聘吗？");
            dialog.setLeftRight("取消", "确定");
            dialog.show(requireActivity());
            dialog.setViewClick(new BaseDialog.ViewClick() {
                @Override
                public void onViewClick(View view, Object o) {
                    if (view.getId() == R.id.textRight) {
                        // Pausing sends an empty time, which makes gongleduorecruitmentupdate
                        // leave endTime out of the request.
                        gongleduorecruitmentupdate(2,"");
                    }
                }
            });
        } else {
            RestoreHiringDialog dialog = new RestoreHiringDialog();
            dialog.show(requireActivity());
            dialog.setViewClick(new BaseDialog.ViewClick() {
                @Override
                public void onViewClick(View view, Object o) {
                    if (view.getId() == R.id.buttonSubmit) {
                        // The dialog passes the chosen end time as its click object; its string
                        // form is sent as the new end time.
                        String time = o.toString();
                        gongleduorecruitmentupdate(3,time);
                    }
                }
            });
        }
    }

    /**
     * Keeps the loading indicator in step with a share: shown on start and hidden on result, error
     * or cancel.
     */
    UMShareListener listener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            showLoading();
            // The delayed hide is a fallback, so the loading indicator disappears after 3 seconds
            // even if the share never reports back.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideLoading();
                }
            }, 3000);
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            hideLoading();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            hideLoading();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            hideLoading();
        }
    };


    private void showNoStop() {
        binding.textStop.setText("暂停招聘");
        // The custom toast view carries the restored message, and the button label switches back
        // to the pause wording to match the new state.
        View view = View.inflate(requireActivity(), R.layout.toast_view, null);
        TextView text = view.findViewById(R.id.text);
        text.setText("该岗位已恢复招聘");
        ToastTool.showToast(requireContext(), view, 3000);
    }

    private void showIsStop() {
        // The label switches to the restore wording; the toast uses the inflated layout without
        // setting its text.
        binding.textStop.setText("恢复招聘");
        View view = View.inflate(requireActivity(), R.layout.toast_view, null);
        ToastTool.showToast(requireContext(), view, 3000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdatePostJob e) {
        gongleduorecruitmentget();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        gongleduorecruitmentget();
    }

    private void gongleduorecruitmentget() {
        // The request carries the viewer's account and session together with the posting id; its
        // reply is handled under case 307 in onNetSuccess.
        Map map = new HashMap();
        map.put("accountId", getAccountId());
        map.put("sessionId", getSessionId());
        map.put("id", "" + id);
        getHttpTool().getPost(JobEnum.gongleduorecruitmentget, map);
    }
  private void gongleduointeractioninteraction() {
        Map map = new HashMap();
        map.put("sessionId", getSessionId());
        map.put("interactionType", "0");
        map.put("type", "5");
        // Only this posting's id is sent as ids; on a successful reply, case 310 reloads the
        // detail so the collect icon shows the new state.
        map.put("ids", "" + id);
        getHttpTool().getPost(JobEnum.gongleduointeractioninteraction, map);
    }

    private void gongleduorecruitmentupdate(int type,String time) {
        updateType = type;
        Map map = new HashMap();
        map.put("sessionId", getSessionId());
        map.put("id", "" + id);
        map.put("type", "" + type);
        // Example: restoring with the long-term choice sends Constants.allTime as endTime, and
        // restoring with a picked date sends that string unchanged. Pausing passes an empty time,
        // so no endTime is sent at all.
        if(!StringUtils.INSTANCE.isEmpty(time)){
            if(time.equals("长期")){
                map.put("endTime", Constants.allTime);
            }else{
                map.put("endTime", time);
            }
        }
        getHttpTool().getPost(JobEnum.gongleduorecruitmentupdate, map);
    }

    private void gongleduorecruitmentdelete() {
        Map map = new HashMap();
        map.put("sessionId", getSessionId());
        map.put("recruitmentId", "" + jobsDetail.recruitment.id);
        getHttpTool().getPost(JobEnum.gongleduorecruitmentdelete, map);
    }

    @Override
    public void onNetSuccess(int requestCode, JsonElement jsonElement, String str, BaseBean bean, boolean succeed) {
        super.onNetSuccess(requestCode, jsonElement, str, bean, succeed);
        switch (requestCode) {
            case 307:
                //岗位详情
                showDetail(str);
                break;
            case 313:
                //岗位删除
                showToast(bean.desc);
                // Listeners of UpdatePostJob are told before the page closes, so they can refresh
                // and drop the deleted posting.
                if(succeed){
                    EventBus.getDefault().post(new UpdatePostJob());
                    finish();
                }
                break;
            case 312:
                //岗位状态 2暂停招聘 3 恢复招聘
                if(succeed){
                    EventBus.getDefault().post(new UpdatePostJob());
                    if(updateType==2){
                        showIsStop();
                    }else{
                        showNoStop();
                        EventBus.getDefault().post(new UpdateCardStart());
                        finish();
                    }
                }else{
                    showToast(bean.desc);
                }
                break;
            case 310:
                //收藏岗位
                showToast(bean.desc);
                // The reload refreshes isCollect, which sets the selected state of the collect
                // icon.
                if(succeed){
                    gongleduorecruitmentget();
                }
                break;
        }
    }

    private void showDetail(String str) {
        // The three sections below are always added, even when a section's list is null, so the
        // adapter always has exactly three rows after a load. A reply without data leaves it empty.
        list.clear();
        adapter.notifyDataSetChanged();
        DataBean<JobsDetail> dataBean = getBean(str, DataBean.class, JobsDetail.class);
        if (dataBean == null) return;
        JobsDetail data = dataBean.data;
        if (data == null) return;
        jobsDetail = data;
        List<RecDesc> recDesc = data.recDesc;//岗位描述
        List<RecDesc> recRequire = data.recRequire;//招聘要求
        List<RecDesc> recKnow = data.recKnow;//入职须知

        RecDesc m1 = new RecDesc();
        m1.title = "岗位描述";
        m1.list = recDesc;
        list.add(m1);

        RecDesc m2 = new RecDesc();
        m2.title = "招聘要求";
        m2.list = recRequire;
        list.add(m2);

        RecDesc m3 = new RecDesc();
        m3.title = "入职须知";
        m3.list = recKnow;
        list.add(m3);
        adapter.notifyDataSetChanged();
        // The banner and delete button start hidden. The banner reappears only if at least one tag
        // has a non-empty image, and the delete button only through the state branch below.
        binding.banner.setVisibility(View.GONE);
        binding.textDelete.setVisibility(View.GONE);
        List<Tags> tags = data.tags;
        List<Tags> list=new ArrayList<>();
        for (int i=0;i<tags.size();i++){
            Tags item=tags.get(i);
            if(!StringUtils.INSTANCE.isEmpty(item.image)){
                list.add(item);
            }
        }
        if(list.size()>0){
            binding.banner.setVisibility(View.VISIBLE);
        }
        initBanner(list);
        recruitment = data.recruitment;
        if (recruitment != null) {
            // A share flag from the arguments overrides the server's value, but a posting that
            // needs zero people is always shown as not shared.
            if(isShare!=-1){
                recruitment.isShare=isShare;
            }
            if(recruitment.nums==0){
                recruitment.isShare =0;
            }
            binding.textName.setText(getStr(recruitment.name));
            String type="";
            // Salary type 0, 1 and 2 select the per-hour, per-month and per-day suffix; any other
            // value gives no suffix.
            type=(recruitment.salaryType==0?"元/时":(recruitment.salaryType==1?"元/月":(recruitment.salaryType==2?"元/天":"")));

            int price=0;
            // Example: isShare 1, shareMoney 25.8 and shareMoneyType 0 give price 25 after the int
            // cast, shown with the hourly suffix. An unknown share type keeps the suffix derived
            // from salaryType.
            if(recruitment.isShare==1){
                price= (int) recruitment.shareMoney;
                type=(recruitment.shareMoneyType==0?"元/时":(recruitment.shareMoneyType==1?"元/月":(recruitment.shareMoneyType==2?"元/天":type)));
            }else{
                price=(int)recruitment.salary;
            }
            binding.textPrice.setText(price + type);
            binding.textFactoryName.setText(getStr(recruitment.factoryName));
            binding.textAddress.setText(getStr(recruitment.qu) + getStr(recruitment.address));

            binding.imageCollect.setSelected(recruitment.isCollect);
            binding.textNeedPeople.setText("需求人数：" + recruitment.nums + "人");
            binding.textManWoman.setText("男女比例：" + recruitment.man + ":" + recruitment.women);
            // When both ratio numbers are 0, the ratio text is replaced by the no-preference
            // wording.
            if(recruitment.man==0&&recruitment.women==0){
                binding.textManWoman.setText("男女不限");
            }
            // Shared postings show the people row and hide the share icon; other postings do the
            // reverse.
            if (recruitment.isShare ==1){
                binding.linearPeople.setVisibility(View.VISIBLE);
                binding.imageShare.setVisibility(View.GONE);
            }else{
                binding.linearPeople.setVisibility(View.GONE);
                binding.imageShare.setVisibility(View.VISIBLE);
            }
            binding.viewLine.setVisibility(View.VISIBLE);

            // State 0 shows the end time from eTime and hides delete. Any other state marks the
            // top area as selected, shows delete and shows the creation time instead.
            if (recruitment.state == 0) {
                binding.textStop.setVisibility(View.VISIBLE);
                binding.textStop.setText("暂停招聘");
                binding.linearTop.setSelected(false);
                binding.textDelete.setVisibility(View.GONE);
                binding.textEndTime.setText(""+Utils.INSTANCE.getTime(recruitment.eTime));
            } else {
                binding.textStop.setVisibility(View.VISIBLE);
                binding.textStop.setText("恢复招聘");
                binding.linearTop.setSelected(true);
                binding.textDelete.setVisibility(View.VISIBLE);
                binding.textEndTime.setText(""+ Utils.INSTANCE.getCreateTime(recruitment.createTime));
            }
        }
        // These four controls are hidden after the state branch; the ownership check below is the
        // only place that shows them again, so they stay hidden when there is no poster record.
        binding.textStop.setVisibility(View.GONE);
        binding.buttonEdit.setVisibility(View.GONE);
        binding.buttonChat.setVisibility(View.GONE);
        binding.imageCollect.setVisibility(View.GONE);

        accountBusiness = data.accountUser;
        if (accountBusiness != null) {
            binding.textNick.setText(getStr(recruitment.simpleName));
            Glide.with(requireActivity()).load(UrlBase.INSTANCE.getImageUrl(accountBusiness.avatar))
                    .placeholder(R.drawable.place_holder_head).into(binding.imageHead);
            String imageUrl = UrlBase.INSTANCE.getImageUrl(accountBusiness.avatar);
            RongImTool.setUserInfo(new UserInfo("" + accountBusiness.accountId, recruitment.simpleName, Uri.parse(imageUrl)));

            // Both ids are compared as strings, so the match holds whatever numeric types the two
            // ids have.
            if (("" + accountBusiness.accountId).equals("" + getAccountId())) {
                // The owner gets stop and edit only when the page was not opened in share mode 1;
                // a non-owner gets chat and collect, and delete is hidden.
                if(isShare!=1){
                    binding.textStop.setVisibility(View.VISIBLE);
                    binding.buttonEdit.setVisibility(View.VISIBLE);
                    binding.viewLine.setVisibility(View.GONE);
                }
                if (binding.textDelete.getVisibility() == View.VISIBLE)
                    binding.textDelete.setVisibility(View.VISIBLE);
            } else {
                binding.buttonChat.setVisibility(View.VISIBLE);
                binding.textDelete.setVisibility(View.GONE);
                binding.imageCollect.setVisibility(View.VISIBLE);
            }
        }
        if (recruitment != null) {
            // State 2 hides the management and share controls even for the owner, and shows the
            // creation time. State 4 replaces the time text with the closed wording.
            if (recruitment.state == 2) {
                binding.viewLine.setVisibility(View.GONE);
                binding.textStop.setVisibility(View.GONE);
                binding.buttonEdit.setVisibility(View.GONE);
                binding.imageShare.setVisibility(View.GONE);
                binding.linearTop.setSelected(true);
                if (binding.textDelete.getVisibility() == View.VISIBLE)
                    binding.textDelete.setVisibility(View.VISIBLE);
                binding.textEndTime.setText(""+ Utils.INSTANCE.getCreateTime(recruitment.createTime));
            }
            if(recruitment.state==4){
                binding.textEndTime.setText("已截止");
            }
        }

        //计时器计时
        if(recruitment==null){
            return;
        }
        String endTime = recruitment.endTime;
        if(!StringUtils.INSTANCE.isEmpty(endTime)){
            long time = DateUtils.dateToMillis(endTime, "");
            // Ten seconds are added so the reload happens after the server has passed the end
            // time. Example: an end time 60 s away gives 60000 + 10000 = 70000 ms until the timer
            // fires.
            long dTime = 10*1000;
            long currentTimeMillis = System.currentTimeMillis();
            // No timer starts when the end time is in the past or now, so the page does not keep
            // reloading a posting that has already ended.
            if(currentTimeMillis<time){
                time=time-currentTimeMillis+dTime;
                if(time>0){
                    startTimer(time);
                }
            }
        }
    }


    /**
     * At most one countdown is kept; stopTimer cancels it and clears the reference.
     */
    private CountDownTimer timer;

    private void startTimer(long times) {
        // A reload replaces the timer of the load before.
        stopTimer();
        timer = new CountDownTimer(times, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }
            @Override
            public void onFinish() {
                //本地倒计时结束
                EventBus.getDefault().post(new UpdatePostJob());

            }
        }.start();
    }
    private void stopTimer(){
        if(timer!=null){
            timer.cancel();
            timer=null;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops a pending countdown from posting a reload after the fragment is
        // gone.
        stopTimer();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_jobs_detail;
    }
}
