/*
 * Shows a one-to-one chat with the account given in the "targetId" argument. It hosts a
 * BaseConversationFragment in frameContent and an unread counter in the title bar. InitLoad picks
 * the mode: for the service account it fixes the title and hides reporting; otherwise it requests
 * the peer's user info, and reply 201 sets the title, registers name and avatar with RongImTool
 * and stores userData for the call button. Reporting is a chain: the report image requests a meta
 * list, reply 213 opens a ReportPop, picking an item posts a report, and reply 214 shows its
 * result. The unread observer is added in InitView and removed in onDestroyView.
 */
package com.rentera.labor.ui.page.message;

import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.rentera.flylosetbase.basebean.BaseBean;
import com.rentera.flylosetbase.basebean.DataBean;
import com.rentera.flylosetbase.basebean.DataListBean;
import com.rentera.frame.base.RenteraBaseControllerFragment;
import com.rentera.frame.base.rong.BaseConversationFragment;
import com.rentera.frame.http.api.MineEnum;
import com.rentera.frame.http.base.UrlBase;
import com.rentera.frame.tool.SystemTool;
import com.rentera.frame.tool.dialog.BasePop;
import com.rentera.labor.R;
import com.rentera.labor.bean.MetaListBean;
import com.rentera.labor.bean.UserData;
import com.rentera.labor.databinding.FragmentChatBinding;
import com.rentera.labor.tool.UpdateChatMessage;
import com.rentera.labor.ui.dialog.ReportPop;
import com.rentera.labor.utils.Constants;
import com.rentera.rongim.RongImTool;
import com.google.gson.JsonElement;

import io.rong.imkit.manager.UnReadMessageManager;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//聊天
public class ChatFgm extends RenteraBaseControllerFragment<FragmentChatBinding> {
    /**
     * Peer account id from the arguments; sent as accountId and toAccountId, and compared with
     * Constants.serviceMeta.value2 to detect the service chat.
     */
    private String targetId;
    private BaseConversationFragment conversationFragment;
    private TextView textBarTitle;
    private TextView textReadNumber;
    /**
     * Stays null until a successful 201 reply; onRightClick uses it to choose between the peer's
     * number and the service number.
     */
    private UserData userData;


    /**
     * Reused by every report popup and cleared before each fill, so opening the popup again does
     * not stack entries.
     */
    private List<MetaListBean> metaListBeanList = new ArrayList<>();

    @Override
    public void InitView() {
        targetId = getArguments().getString("targetId");
        setTitle(getStr("聊天详情"), R.mipmap.jihs86, true);
        binding.getRoot().findViewById(R.id.barView).setVisibility(View.GONE);
        textBarTitle = binding.getRoot().findViewById(R.id.text_bar_title);
        textReadNumber = binding.getRoot().findViewById(R.id.textReadNumber);
        showInit();
        initMessageRed();
    }

    private void initMessageRed() {
        // The observer is stored in unReadObserver in the same expression, so onDestroyView can
        // remove this exact instance.
        UnReadMessageManager.getInstance().addObserver(null, unReadObserver = new UnReadMessageManager.IUnReadMessageObserver() {
            @Override
            public void onCountChanged(int i) {
                // The count is capped for display: 5 gives "(5)" and 150 gives "(99+)"; zero or
                // less hides the label.
                String s = "" + i;
                if (i > 99) {
                    s = "99+";
                }
                textReadNumber.setText("(" + s + ")");
                if (i > 0) {
                    textReadNumber.setVisibility(View.VISIBLE);
                } else {
                    textReadNumber.setVisibility(View.GONE);
                }
            }
        });
    }

    /** Removed with the view, so the manager keeps no closed chat. */
    private UnReadMessageManager.IUnReadMessageObserver unReadObserver;

    @Override
    public void onDestroyView() {
        UnReadMessageManager.getInstance().removeObserver(unReadObserver);
        super.onDestroyView();
    }

    @Override
    synchronized public void onRightClick() {
        super.onRightClick();
        try {
            // Service chats never load userData, so they fall back to the service number; any
            // exception from the lookup or the call is only printed.
            String phone = userData != null ? userData.callPhone : Constants.serviceMeta.value;
            SystemTool.INSTANCE.callPhone(requireActivity(), phone);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initClick() {
        super.initClick();
        binding.imageReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the report chain; the popup itself opens only when reply 213 arrives.
                requestMetaList();
            }
        });
    }

    private void showInit() {
        // A new fragment is made on each call, and replace drops the earlier one in frameContent,
        // so every UpdateChatMessage event rebuilds the conversation view.
        conversationFragment = new BaseConversationFragment();
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        transaction.replace(R.id.frameContent, conversationFragment);
        transaction.commit();
    }


    @Override
    public void InitLoad() {
        super.InitLoad();
        // Service chat: the title is fixed, reporting is hidden and no user info is requested, so
        // userData stays null.
        if (Constants.serviceMeta != null && targetId.equals(Constants.serviceMeta.value2)) {
            setTitle(getStr("官方客服"), 0, true);
            binding.imageReport.setVisibility(View.GONE);
        } else {
            requestAccountUserInfo();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateChatMessage event) {
        showInit();
    }

    private void requestAccountUserInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("accountId", targetId + "");
        getHttpTool().getPost(MineEnum.gongleduoaccountusergetAccountUserInfo, map);
    }

    private void requestMetaList() {
        Map<String, String> map = new HashMap<>();
        map.put("metaTypeId", "10");
        getHttpTool().getPost(MineEnum.gongleduometagetMetaList, map);
    }

    //举报
    private void requestReportSave(String ids, String reasons) {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("type", "6");
        map.put("ids", ids);
        map.put("toAccountId", targetId);
        map.put("reasons", reasons);
        // The reply comes back as tag 214 and is only shown as a toast.
        getHttpTool().getPost(MineEnum.gongleduoreportsave, map);
    }


    @Override
    public void onNetSuccess(int tag, JsonElement result, String message, BaseBean baseBean, boolean success) {
        super.onNetSuccess(tag, result, message, baseBean, success);
        switch (tag) {
            case 201:
                if (success) {
                    showUserInfo(message);
                } else {
                    showToast(baseBean.desc);
                }
                break;

            case 213:
                if (success) {
                    showMateList(message);
                } else {
                    showToast(baseBean.desc);
                }
                break;

            case 214:
                // Success and failure are treated alike: only the server's desc text is shown.
                showToast(baseBean.desc);
                break;


        }
    }

    private void showMateList(String result) {
        metaListBeanList.clear();
        DataListBean dataBean = getBean(result, DataListBean.class, MetaListBean.class);
        if (dataBean != null && dataBean.data != null && dataBean.data.list != null) {
            metaListBeanList.addAll(dataBean.data.list);
        }

        // The popup gets this same list object, not a copy, and it opens even when the reply held
        // no items.
        ReportPop reportPop = new ReportPop();
        reportPop.list = metaListBeanList;
        reportPop.show(requireActivity(), binding.getRoot());
        reportPop.setViewClick(new BasePop.ViewClick() {
            @Override
            public void onViewClick(View v, Object object) {
                if (v.getId() == R.id.layoutItem) {
                    MetaListBean meta = (MetaListBean) object;
                    if (meta != null) {
                        // The item's ids is sent as text, and its name is sent as the reason.
                        requestReportSave(meta.ids + "", meta.name);
                    }
                }
            }
        });
    }

    private void showUserInfo(String result) {
        DataBean dataBean = getBean(result, DataBean.class, UserData.class);
        if (dataBean != null && dataBean.data != null) {
            UserData user = (UserData) dataBean.data;
            userData = user;

            setTitle(getStr(user.simpleName), R.mipmap.jihs301, true);
            String imgUrl = UrlBase.INSTANCE.getImageUrl(user.avatar);
            // Registers the peer with RongImTool under the id as text, so the conversation can
            // show the name and the avatar from the built image URL.
            RongImTool.setUserInfo(new UserInfo(user.id + "", getStr(userData.simpleName), Uri.parse(imgUrl)));
            // Type 5 peers get the title text recolored; other types keep the default color.
            if (userData.type == 5) {
                textBarTitle.setTextColor(Color.parseColor("#4BC62A"));
            }
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_chat;
    }
}
