/*
 * Runs the messages tab: a banner that asks the user to turn on notifications while they are off,
 * a row with the newest system notice, and an embedded conversation list fragment. On each resume
 * it checks the notification setting and pages private conversations from RongIMClient. It gathers
 * the target ids that are neither in Constants.userMap nor the customer-service id, then asks the
 * server for their avatars. The avatar reply registers each user with RongImTool, caches it in
 * Constants.userMap and refreshes the embedded list. Server replies arrive in onNetSuccess by
 * request type: 203 is the system notice page and 211 is the avatars.
 */
package com.rentera.labor.ui.page.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.rentera.flylosetbase.basebean.BaseBean;
import com.rentera.flylosetbase.basebean.DataListBean;
import com.rentera.flylosetbase.basebean.DataListDataBean;
import com.rentera.flylosetbase.basebean.ListBean;
import com.rentera.frame.base.RenteraBaseControllerFragment;
import com.rentera.frame.base.rong.RenteraBaseConversationListFragment;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.controller.StartTool;
import com.rentera.frame.http.api.MineEnum;
import com.rentera.frame.http.base.UrlBase;
import com.rentera.frame.listener.ItemViewOnClickListener;
import com.rentera.frame.utils.StringUtils;
import com.rentera.labor.R;
import com.rentera.labor.bean.SystemMessage;
import com.rentera.labor.bean.UserIds;
import com.rentera.labor.databinding.FragmentMessageBinding;
import com.rentera.labor.tool.UpdateSystemMessage;
import com.rentera.labor.tool.UpdateSystemService;
import com.rentera.labor.tool.rong.RongAppTool;
import com.rentera.labor.ui.adapter.ConversationListAdapter;
import com.rentera.labor.utils.Constants;
import com.rentera.labor.utils.DateUtils;
import com.rentera.labor.widget.recycler.SwipeItemLayout;
import com.rentera.rongim.RongImTool;
import com.google.gson.JsonElement;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageFgm extends RenteraBaseControllerFragment<FragmentMessageBinding> {

    /**
     * Backing list handed to ConversationListAdapter when initRecycler first builds the adapter.
     */
    private List<Conversation> list = new ArrayList<>();
    private ConversationListAdapter adapter;
    /**
     * Created once in showInit and reused, so later calls re-attach the same instance instead of
     * building a new list.
     */
    private RenteraBaseConversationListFragment conversationListFragment;
    private View header;
    private View layoutMessage;
    private TextView textSystemTitle;
    private TextView textSystemTime;
    /**
     * Starting timestamp passed with count to getConversationListByPage; it never changes here, so
     * every load asks for the same page.
     */
    private long timeStamp = 0;
    private int count = 100;   //加载会话的数量
    /**
     * Comma-terminated target ids gathered by loadMessage; it is reset at the start of each
     * successful load.
     */
    private String ids = "";

    @Override
    public int layoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void InitView() {
        setTitle("消息", "", false);
        showInit();
    }

    @Override
    public void initClick() {
        super.initClick();
        // Hiding the banner lasts only until the next onResume, where showNotifi checks the
        // setting again and may show it.
        binding.textCloseNotifi.setOnClickListener(v -> {
            binding.linearOpenNotifi.setVisibility(View.GONE);
        });
        binding.textOpenNotifi.setOnClickListener(v -> {
            gotoSet();
        });
        // Tapping the system notice row opens the full system message page.
        binding.layoutMessage.setOnClickListener(v -> {
            StartTool.INSTANCE.start(requireActivity(), PageEnum.SystemMessage);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checking on every resume means the banner hides as soon as the user comes back from the
        // settings screen with notifications turned on.
        showNotifi();
        loadMessage();
    }

    /**
     * The banner is shown only while notifications are off.
     */
    private void showNotifi() {
        if (isNotificationEnabled(getActivity())) {
            binding.linearOpenNotifi.setVisibility(View.GONE);
        } else {
            binding.linearOpenNotifi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 判断应用是否通知
     */
    private boolean isNotificationEnabled(Context context) {
        // Any exception from the check leaves this false, so a failed check shows the banner
        // instead of hiding it.
        boolean isOpened = false;
        try {
            isOpened = NotificationManagerCompat.from(context).areNotificationsEnabled();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return isOpened;
    }

    /**
     * 去通知的设置界面
     */
    private void gotoSet() {
        Intent intent = new Intent();
        // On API 26 and up, the app's notification settings screen takes the package through
        // EXTRA_APP_PACKAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getActivity().getPackageName());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", getActivity().getPackageName());
            intent.putExtra("app_uid", getActivity().getApplicationInfo().uid);
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
        }
        // NEW_TASK starts the settings screen as its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void addHeader() {
        // The guard inflates and adds the header only once, so repeated calls never add a second
        // header to the list.
        if (header != null) {
            return;
        }
        header = View.inflate(requireActivity(), R.layout.include_conversation_header, null);
        layoutMessage = header.findViewById(R.id.layoutMessage);
        textSystemTitle = header.findViewById(R.id.textSystemTitle);
        textSystemTime = header.findViewById(R.id.textSystemTime);
        header.setOnClickListener(v -> {
            StartTool.INSTANCE.start(requireActivity(), PageEnum.SystemMessage);
        });
        conversationListFragment.addHeaderView(header);
    }

    /**
     * MineFgm posts this event after it stores the customer-service meta, so the list is
     * re-attached once that account is known.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateSystemService updateSystemService) {
        showInit();
    }

    private void showInit() {
        String packageName = "rong://" + requireActivity().getApplicationInfo().packageName;
        if (conversationListFragment == null) {
            conversationListFragment = new RenteraBaseConversationListFragment();
        }
        // Query parameters choose whether each conversation type is grouped: private, group and
        // public-service are not grouped, and system is.
        Uri uri = Uri.parse("rong://" + packageName)
                .buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false") //设置私聊会话是否聚合显示
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")//群组
                .appendQueryParameter(Conversation.ConversationType.PUBLIC_SERVICE.getName(), "false")//公共服务号
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "true")//系统
                .build();
        // Replace swaps whatever is in the frame for the single reused list fragment, so repeated
        // calls never stack copies.
        getChildFragmentManager().beginTransaction().replace(R.id.frameLayout, conversationListFragment).commit();
    }

    private void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity());
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setHasFixedSize(true);
        if (adapter == null) {
            adapter = new ConversationListAdapter(list);
        }
        // The swipe touch listener lets rows slide open to show their swipe actions.
        binding.recyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(requireActivity()));
        binding.recyclerView.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<Conversation>() {
            @Override
            public void onClick(View clickView, Conversation conversation, int position) {
                // Only taps on the row body open a chat, using the conversation's target id.
                if (clickView.getId() == R.id.layoutItem) {
                        RongAppTool.start(requireActivity(), conversation.getTargetId(), "我是1002");
                }
            }
        });
        loadMessage();
        registerMessage();
    }

    private void  loadMessage(){
        RongIMClient.getInstance().getConversationListByPage(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                // Ids are rebuilt from scratch for each result, so users cached since the last
                // load drop out of the request.
                ids = "";
                if (conversations != null) {
                    for (int i = 0; i < conversations.size(); i++) {
                        Conversation conversation = conversations.get(i);
                        if (conversation != null) {
                            String targetId = conversation.getTargetId();
                            // The customer-service account is skipped because showMetaByKey
                            // registers it under a fixed name.
                            if ((Constants.serviceMeta != null && targetId.equals(Constants.serviceMeta.value2))) {
                                continue;
                            }
                            // Users already cached by showUserInfos are skipped, so each id is
                            // looked up only until its first avatar reply.
                            if (Constants.userMap.containsKey(targetId)) {
                                continue;
                            }
                            ids += targetId + ",";
                        }
                    }
                    // Example: targets "7", "9" and "12", where "9" is the service id and "12" is
                    // cached, give ids "7,".
                    gongleduoaccountusergetAccountUserAvatarByIds(ids);

                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        }, timeStamp, count, Conversation.ConversationType.PRIVATE);
    }
    private void registerMessage() {
        // Every incoming message reloads the conversation page, so avatars for new senders get
        // fetched. Returning false leaves the message to any other handling.
        RongIMClient.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageWrapperListener() {
            @Override
            public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
                loadMessage();
                return false;
            }
        });
    }

    /**
     * Posted elsewhere when system notices change, so the header row reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateSystemMessage updateSystemMessage) {
        gongleduonoticesystemPage();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        gongleduonoticesystemPage();
        loadMessage();
    }

    @Override
    public void onNetStart(int requestCode) {
    }

    @Override
    public void onNetSuccess(int type, JsonElement jsonElement, String result, BaseBean baseBean, boolean isSuccess) {
        super.onNetSuccess(type, jsonElement, result, baseBean, isSuccess);
        // 203: system notice page, 211: user avatars by ids
        if (type == 203) {
            // The notice page is parsed whatever isSuccess says; showPage's null checks leave the
            // row as it was when nothing parses.
            showPage(result);
        } else if (type == 211) {
            // Avatar replies are used only on success.
            if (isSuccess) {
                showUserInfos(result);
            }
        }

    }

    private void gongleduonoticesystemPage() {
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", getSessionId());
        // Page 1 with size 1 fetches only the newest notice, which is the one showPage shows.
        params.put("pageNumber", "" + 1);
        params.put("pageSize", "" + 1);
        getHttpTool().getPost(MineEnum.gongleduonoticesystemPage, params);
    }
    private void gongleduoaccountusergetAccountUserAvatarByIds(String id) {
        String ids = id;
        if (!StringUtils.INSTANCE.isEmpty(id)) {
            // Strips the trailing comma, so "7,12," becomes "7,12". An empty input skips the strip
            // and then returns below, so no request goes out.
            ids = id.substring(0, id.length() - 1);
        }
        if (StringUtils.INSTANCE.isEmpty(ids)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("ids", ids);
        getHttpTool().getPost(MineEnum.gongleduoaccountusergetAccountUserAvatarByIds, params);
    }


    private void showPage(String result) {
        // Each level is null-checked, so a missing envelope, data block, empty list or null first
        // item leaves the title and time unchanged.
        DataListBean<SystemMessage> dataListBean = getBean(result, DataListBean.class, SystemMessage.class);
        if (dataListBean != null) {
            DataListDataBean<SystemMessage> dataBean = dataListBean.data;
            if (dataBean != null) {
                List<SystemMessage> list = dataBean.list;
                if (list != null && list.size() > 0) {
                    SystemMessage systemMessage = list.get(0);
                    if (systemMessage != null) {
                        binding.textSystemTitle.setText(getStr(systemMessage.name));
                        // The time is shown as an interval from createTime rather than as a raw
                        // timestamp.
                        binding.textSystemTime.setText(DateUtils.getInterval(systemMessage.createTime));
                    }
                }
            }
        }
    }

    private void showUserInfos(String result) {
        ListBean<UserIds> listBean = getBean(result, ListBean.class, UserIds.class);
        if (listBean != null) {
            List<UserIds> data = listBean.data;
            if (data != null) {
                for (int i = 0; i < data.size(); i++) {
                    UserIds userIds = data.get(i);
                    if (userIds != null) {
                        String imageUrl = UrlBase.INSTANCE.getImageUrl(userIds.avatar);
                        // The id is turned into a string with "" + accountId. That is the same key
                        // form as the target ids loadMessage checks, so later loads skip this
                        // user.
                        RongImTool.setUserInfo(new UserInfo("" + userIds.accountId, getStr(userIds.simpleName), Uri.parse(imageUrl)));
                        Constants.userMap.put("" + userIds.accountId, userIds);
                    }
                }
            }
        }
        // The refresh runs even when nothing parsed, so the list redraws with whatever user info
        // RongImTool already holds.
        if (conversationListFragment != null) {
            conversationListFragment.refersh();
        }
    }

}
