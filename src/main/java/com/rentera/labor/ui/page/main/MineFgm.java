/*
 * Runs the profile tab: the version label, the user's avatar, nickname and counters, and tap
 * entries that open related pages. InitLoad asks for the account info (reply type 201) and the
 * customer-service meta (reply type 205). onNetSuccess sends them to showUserInfo, which caches
 * Constants.mineUserData, fills the views and registers the current user with RongImTool. It sends
 * the meta to showMetaByKey, which caches Constants.serviceMeta, registers that account and posts
 * UpdateSystemService so MessageFgm re-attaches its list. UpdateUser and UpdatePostJob events ask
 * for the account info again.
 */
package com.rentera.labor.ui.page.main;

import android.net.Uri;
import android.view.View;

import com.bumptech.glide.Glide;
import com.rentera.flylosetbase.basebean.BaseBean;
import com.rentera.flylosetbase.basebean.DataBean;
import com.rentera.frame.base.RenteraBaseControllerFragment;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.controller.StartTool;
import com.rentera.frame.http.api.MineEnum;
import com.rentera.frame.http.base.UrlBase;
import com.rentera.frame.tool.SystemTool;
import com.rentera.labor.R;
import com.rentera.labor.bean.MetaByKey;
import com.rentera.labor.bean.UserData;
import com.rentera.labor.databinding.FragmentMineBinding;
import com.rentera.labor.tool.UpdatePostJob;
import com.rentera.labor.tool.UpdateSystemService;
import com.rentera.labor.tool.UpdateUser;
import com.rentera.labor.utils.Constants;
import com.rentera.labor.utils.easyphoto.GlideEngine;
import com.rentera.rongim.RongImTool;
import com.google.gson.JsonElement;
import com.huantansheng.easyphotos.EasyPhotos;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFgm extends RenteraBaseControllerFragment<FragmentMineBinding> {

    @Override
    public int layoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void InitView() {
        // The version name is shown with a "V" prefix, for example "V1.2.0".
        binding.textVersion.setText("V" + SystemTool.INSTANCE.getLocalVersionName(requireActivity()));
    }

    @Override
    public void initClick() {
        super.initClick();
        binding.linearEdit.setOnClickListener(v -> {
            StartTool.INSTANCE.start(requireActivity(), PageEnum.EditInfo);
        });
        binding.linearCard.setOnClickListener(v -> {
            StartTool.INSTANCE.start(requireActivity(), PageEnum.MineCard);
        });
        binding.linearCollect.setOnClickListener(v -> {
            StartTool.INSTANCE.start(requireActivity(), PageEnum.Collect);
        });

        binding.linearFollow.setOnClickListener(v -> {
            StartTool.INSTANCE.start(requireActivity(), PageEnum.MineFollow);
        });
        binding.linearNowHiring.setOnClickListener(v -> {
            StartTool.INSTANCE.start(requireActivity(), PageEnum.MineNowHiring);
        });

        binding.linearSetting.setOnClickListener(v -> {
            StartTool.INSTANCE.start(requireActivity(), PageEnum.Setting);
        });
        // The avatar preview opens only once account info has loaded, showing that single image at
        // index 0.
        binding.imageHead.setOnClickListener(v -> {
            if (Constants.mineUserData != null) {
                ArrayList<String> photos = new ArrayList<>();
                photos.add(UrlBase.INSTANCE.getImageUrl(Constants.mineUserData.avatar));
                EasyPhotos.startPreviewPaths(requireActivity(), GlideEngine.getInstance(), photos, false, 0);
            }
        });
        binding.linearService.setOnClickListener(v -> {
            // If the meta has not arrived yet, a tap only asks for it again; the chat opens on a
            // later tap once showMetaByKey has stored it.
            if (Constants.serviceMeta == null) {
                gongleduometagetMetaByKey();
            } else {
                // value2 of the service meta is the chat target id for the customer-service
                // account.
                RongImTool.startConversation(requireActivity(), Conversation.ConversationType.PRIVATE, Constants.serviceMeta.value2, "官方客服");
            }
        });
    }

    /**
     * Refreshes the header and counters after the profile is edited elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateUser updateUser) {
        gongleduoaccountusergetAccountUserInfo();
    }

    /**
     * A posted job changes the published-job count, so the account info is fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdatePostJob updatePostJob) {
        gongleduoaccountusergetAccountUserInfo();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        gongleduoaccountusergetAccountUserInfo();
        gongleduometagetMetaByKey();
    }

    @Override
    public void onNetSuccess(int type, JsonElement jsonElement, String result, BaseBean baseBean, boolean isSuccess) {
        super.onNetSuccess(type, jsonElement, result, baseBean, isSuccess);
        // 201: account user info, 205: meta by key
        if (type == 201) {
            // On failure the server's desc text is shown as a toast and the views stay as they
            // were.
            if (isSuccess) {
                showUserInfo(result);
            } else {
                showToast(baseBean.desc);
            }
        } else if (type == 205) {
            showMetaByKey(result);
        }

    }

    private void gongleduoaccountusergetAccountUserInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", getSessionId());
        params.put("accountId", getAccountId());
        getHttpTool().getPost(MineEnum.gongleduoaccountusergetAccountUserInfo, params);
    }

    private void gongleduometagetMetaByKey() {
        Map<String, String> params = new HashMap<>();
        // The fixed key picks the customer-service entry from the server's meta table.
        params.put("key", "contactCustomerService");
        getHttpTool().getPost(MineEnum.gongleduometagetMetaByKey, params);
    }

    private void showUserInfo(String result) {
        DataBean<UserData> dataDataBean = getBean(result, DataBean.class, UserData.class);
        if (dataDataBean != null) {
            UserData userData = dataDataBean.data;
            if (userData != null) {
                // Caching here is what lets the avatar tap and other pages read the current user
                // later.
                Constants.mineUserData = userData;
                // The placeholder shows while the image loads or when no avatar is available.
                Glide.with(this).load(UrlBase.INSTANCE.getImageUrl(userData.avatar)).placeholder(R.drawable.place_holder_head).into(binding.imageHead);
                binding.textNick.setText(getStr(userData.nick));

                String imageUrl = UrlBase.INSTANCE.getImageUrl(userData.avatar);
                // Registers the signed-in user's name and avatar with the chat layer, keyed by the
                // account id as a string.
                RongImTool.setUser(new UserInfo("" + userData.id, userData.simpleName,
                        Uri.parse(imageUrl)));
                binding.textFans.setText("" + userData.followMeCount);//粉絲數
                // Shown as used over allowed, for example 3 of 10 postings gives "3/10".
                binding.textReleaseJob.setText(userData.countMyRec+ "/" + userData.recCount );//发布职位數
                binding.textCollect.setText("" + userData.countMyCollectRec);//收藏職位數
            }
        }
    }

    private void showMetaByKey(String result) {
        DataBean<MetaByKey> dataBean = getBean(result, DataBean.class, MetaByKey.class);
        if (dataBean != null) {
            MetaByKey data = dataBean.data;
            if (data != null) {
                // Once stored, the service button opens the chat directly, and MessageFgm stops
                // asking for this id's avatar.
                Constants.serviceMeta = data;
                String userId = data.value2;
                RongImTool.setUser(new UserInfo(userId, "官方客服", Uri.parse("")));
                // The event makes MessageFgm re-attach its conversation list so it picks up the
                // newly registered service user.
                EventBus.getDefault().post(new UpdateSystemService());
            }
        }
    }
}
