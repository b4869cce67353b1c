/*
 * Hosts the job tabs: a ViewPager holding the ongoing RecruitmentFgm and the paused
 * RecruitmentStopFgm, two tab labels kept in step with it, and buttons for posting a job. Tab
 * clicks only move the pager, and its page listener updates the selected label and the post-job
 * bar. Posting is gated by an account info request: the buttons set showEdit and send that
 * request, and when the 201 response arrives, showUserInfo asks for a business card, refuses at
 * the posting limit, or opens the post page. The same response also stores the user data, updates
 * the chat profile and switches between the empty view and the post-job bar, while MyJob events
 * rewrite the tab counts.
 */
package com.rentera.labor.ui.page.main;

import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.rentera.flylosetbase.basebean.BaseBean;
import com.rentera.flylosetbase.basebean.DataBean;
import com.rentera.frame.base.BaseFragmentPageAdapter;
import com.rentera.frame.base.RenteraBaseControllerFragment;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.controller.StartTool;
import com.rentera.frame.http.api.MineEnum;
import com.rentera.frame.http.base.UrlBase;
import com.rentera.frame.tool.dialog.BaseDialog;
import com.rentera.frame.tool.refresh.RefreshLoadListener;
import com.rentera.frame.tool.refresh.RefreshLoadTool;
import com.rentera.labor.R;
import com.rentera.labor.bean.UserData;
import com.rentera.labor.databinding.FragmentDirectActionBinding;
import com.rentera.labor.tool.MyJob;
import com.rentera.labor.tool.UpdateCardStart;
import com.rentera.labor.tool.UpdatePostJob;
import com.rentera.labor.ui.dialog.TipOkDialog;
import com.rentera.labor.ui.page.directaction.RecruitmentFgm;
import com.rentera.labor.ui.page.directaction.RecruitmentStopFgm;
import com.rentera.labor.utils.Constants;
import com.rentera.rongim.RongImTool;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直聘主Fragment
 */
public class DirectActionFgm extends RenteraBaseControllerFragment<FragmentDirectActionBinding> {

    /**
     * Tab label currently marked selected; changeView clears it when another label takes over.
     */
    private View selectView;
    private FragmentManager fm;
    private List<Fragment> fragmentList = new ArrayList<Fragment>();
    private RecruitmentFgm recruitmentFgm;
    private RecruitmentStopFgm recruitmentStopFgm;
    /**
     * Set to true only by the post buttons; InitLoad and the UpdatePostJob handler set it to
     * false, so those refreshes of the same request open no dialog or post page.
     */
    private boolean showEdit = false;

    //获取布局文件
    @Override
    public int layoutId() {
        return R.layout.fragment_direct_action;
    }

    //布局文件初始化显示
    @Override
    public void InitView() {
        fm = getChildFragmentManager();
        initFgm();
        changeView(binding.textOngoing);
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        // Pulling down on the empty-state layout reruns InitLoad; load-more does nothing here.
        RefreshLoadTool.InitRefreshLoad(binding.refreshLayoutNull, false, new RefreshLoadListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                InitLoad();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {

            }
        });
    }

    private void initFgm() {
        recruitmentFgm = new RecruitmentFgm();
        recruitmentStopFgm = new RecruitmentStopFgm();
        // Clearing first keeps exactly two entries; their order makes page 0 the ongoing list and
        // page 1 the paused list.
        fragmentList.clear();
        fragmentList.add(recruitmentFgm);
        fragmentList.add(recruitmentStopFgm);
        binding.viewPager.setAdapter(new BaseFragmentPageAdapter(getChildFragmentManager(), fragmentList));
        // With only two pages, a limit of 4 keeps both child fragments loaded while the other one
        // is shown.
        binding.viewPager.setOffscreenPageLimit(4);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The post-job bar shows on the ongoing page and hides on the paused one, though
                // showUserInfo may set it again from the posting count.
                switch (position) {
                    case 0:
                        changeView(binding.textOngoing);
                        binding.linearPostJobs.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        changeView(binding.textPause);
                        binding.linearPostJobs.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        binding.viewPager.setCurrentItem(0, false);
    }


    @Override
    public void initClick() {
        super.initClick();
        binding.textOngoing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCurr(0);
            }
        });
        binding.textPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCurr(1);
            }
        });
        // All three post buttons do the same thing: mark the request as user-started and fetch
        // fresh account info; whether the post page opens is decided in showUserInfo.
        binding.textRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEdit = true;
                gongleduoaccountusergetAccountUserInfo();
            }
        });
        binding.textPostJobs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEdit = true;
                gongleduoaccountusergetAccountUserInfo();

            }
        });

        binding.linearPostJobs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEdit = true;
                gongleduoaccountusergetAccountUserInfo();
            }
        });
    }

    private void sendText() {


        // Sends a fixed text message to a private conversation; the callbacks only print empty
        // lines.
        RongImTool.sendMessag(TextMessage.obtain("hello"),
                Conversation.ConversationType.PRIVATE, "1002", "1002", "1002", new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                        System.out.println("");
                    }

                    @Override
                    public void onSuccess(Message message) {
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        System.out.println("");

                    }
                });

    }

    //发布岗位
    private void startPostJobs() {
        StartTool.INSTANCE.start(requireActivity(), PageEnum.PostJobs);
    }

    //提示先设置名片
    private void showCard() {
        TipOkDialog dialog = new TipOkDialog("发布岗位前，请先设置您的名片");
        dialog.setRight("确定");
        dialog.show(requireActivity());
        // The handler ignores which view was clicked, so any click the dialog reports opens the
        // card editor.
        dialog.setViewClick(new BaseDialog.ViewClick() {
            @Override
            public void onViewClick(View view, Object obj) {
                StartTool.INSTANCE.start(requireActivity(), PageEnum.EditCard);
            }
        });
    }

    private void setCurr(int i) {
        // false switches pages without the scroll animation; the page listener then updates the
        // label and the bar.
        binding.viewPager.setCurrentItem(i, false);
    }

    //TextView设置选中状态改变
    private void changeView(View view) {
        // The new label is selected first; if it is the same view as before, the early return
        // leaves it selected, otherwise the old one is cleared. Example: with textOngoing stored,
        // a call with textPause selects textPause, deselects textOngoing and stores textPause.
        view.setSelected(true);
        if (selectView != null) {
            if (view.getId() == selectView.getId()) {
                return;
            } else {
                selectView.setSelected(false);
            }
        }
        selectView = view;
    }


    //更新进行中/已暂停的岗位数量
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MyJob myJob) {
        int type = myJob.getType();
        int count = myJob.getCount();
        // Type 0 updates the ongoing label and type 1 the paused label, and other types are
        // ignored; e.g. MyJob(1, 7) shows "已暂停(7个)".
        switch (type) {
            case 0:
                binding.textOngoing.setText("进行中(" + count + "个)");
                break;
            case 1:
                binding.textPause.setText("已暂停(" + count + "个)");
                break;
            default:
                break;
        }

    }

    //岗位更新后重新获取用户信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdatePostJob updatePostJob) {
        showEdit = false;
        gongleduoaccountusergetAccountUserInfo();
    }


    //切换到进行中页
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateCardStart updateCardStart) {
        // Jumps to the ongoing page; the page listener then updates the label and the bar.
        binding.viewPager.setCurrentItem(0);
    }


    //加载数据
    @Override
    public void InitLoad() {
        super.InitLoad();
        showEdit = false;
        gongleduoaccountusergetAccountUserInfo();
    }

    @Override
    public void onNetEnd(int i) {
        super.onNetEnd(i);
        // Both indicators of the empty layout are stopped at the end of every request this
        // fragment receives, whether it succeeded or failed.
        binding.refreshLayoutNull.finishRefresh();
        binding.refreshLayoutNull.finishLoadMore();
    }

    //如果有多个请求，用code筛选处理
    @Override
    public void onNetSuccess(int id, JsonElement jsonElement, String json, BaseBean baseBean, boolean isCache) {
        super.onNetSuccess(id, jsonElement, json, baseBean, isCache);
        // The account info response is id 201, and it is handled only when the final flag is true;
        // otherwise the screen stays as it was.
        if (id == 201) {
            if (isCache) {
                showUserInfo(json);
            }
        }
    }

    private void showUserInfo(String json) {
        DataBean userDataBean = getBean(json, DataBean.class, UserData.class);
        // Missing or unparsable data leaves everything unchanged, including
        // Constants.mineUserData.
        if (userDataBean == null || userDataBean.data == null) {
            return;
        }

        UserData data = (UserData) userDataBean.data;
        // Static field overwritten with each successfully parsed response.
        Constants.mineUserData = data;
        int isMember = data.isMember;
        int countMyRec = data.countMyRec;
        int recCount = data.recCount;
        // Checks run in order: a non-member gets the card prompt, a member at or over the limit
        // gets the limit dialog, and anyone else goes to the post page. Example: isMember 1,
        // countMyRec 5, recCount 5 gives 5 >= 5, so the limit dialog shows.
        if (showEdit) {
            if (isMember == 0) {
                showCard();
            } else {
                if (countMyRec >= recCount) {
                    TipOkDialog dialog = new TipOkDialog("您可发布的岗位数量已达上限 如需升级请联系官方客服调整");
                    dialog.setRight("确定");
                    dialog.show(requireActivity());
                    // Returning here skips the chat profile update and the empty-state switch
                    // below for this response.
                    return;
                }
                startPostJobs();
            }
        }

        // The chat profile uses the account id as a string, the nickname, and an avatar URL built
        // by UrlBase.
        String imageUrl = UrlBase.INSTANCE.getImageUrl(data.avatar);
        RongImTool.setUser(new UserInfo("" + data.id, data.nick, Uri.parse(imageUrl)));

        // With no postings at all, the empty layout replaces the bar; any count above zero shows
        // the bar, whichever page is selected.
        if (countMyRec == 0) {
            binding.refreshLayoutNull.setVisibility(View.VISIBLE);
            binding.linearPostJobs.setVisibility(View.GONE);

        } else {
            binding.refreshLayoutNull.setVisibility(View.GONE);
            binding.linearPostJobs.setVisibility(View.VISIBLE);

        }
    }

    /**
     * The same request serves both plain refreshes and the post-button checks; the value of
     * showEdit when the response arrives decides which path showUserInfo takes.
     */
    private void gongleduoaccountusergetAccountUserInfo() {
        Map<String, String> param = new HashMap<>();
        param.put("sessionId", getSessionId());
        param.put("accountId", getAccountId());
        getHttpTool().getPost(MineEnum.gongleduoaccountusergetAccountUserInfo, param);
    }


}
