package com.rentera.labor.ui.page.main;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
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
import com.rentera.frame.tool.SystemTool;
import com.rentera.frame.tool.dialog.BaseTouchDialog;
import com.rentera.frame.utils.StringUtils;
import com.rentera.frame.utils.WebViewUtils;
import com.rentera.labor.R;
import com.rentera.labor.bean.MetaByKey;
import com.rentera.labor.bean.RongToken;
import com.rentera.labor.bean.VersionBean;
import com.rentera.labor.databinding.FragmentMainBinding;
import com.rentera.labor.tool.UpdateSystemMessage;
import com.rentera.labor.tool.UpdateSystemService;
import com.rentera.labor.tool.rong.mesage.ApplyCardMessage;
import com.rentera.labor.tool.rong.mesage.CardMessage;
import com.rentera.labor.tool.rong.mesage.LwCardMessage;
import com.rentera.labor.tool.rong.mesage.PostMessage;
import com.rentera.labor.ui.dialog.VersionUpdateDialog;
import com.rentera.labor.utils.Constants;
import com.rentera.labor.utils.NotificationToast;
import com.rentera.labor.utils.service.LiveRoomService;
import com.rentera.rongim.RongImTool;
import com.google.gson.JsonElement;

import io.rong.imkit.RongIM;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.manager.UnReadMessageManager;
import io.rong.imkit.notification.NotificationConfig;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MainFgm extends RenteraBaseControllerFragment<FragmentMainBinding> {
    private FragmentManager fm;
    private NowHiringFgm nowHiringFgm;
    private DirectActionFgm directActionFgm;
    private SecondHandSingleFgm secondHandSingleFgm;
    private MineFgm mineFgm;
    private MessageFgm messageFgm;
    private List<Fragment> fragmentList = new ArrayList<>();
    private View selectView;
    private int noReadNumber = 0;
    private int notificationId = 1001;

    @Override
    public void InitView() {
        fm = getChildFragmentManager();
        initFgm();
        changeView(binding.linearDirectAction);

        initMessageRed();

    }

    /**
     * Both are released with the view, so no global keeps a closed Main; the interceptor only
     * while it is still this Main's, since a new Main sets its own before the old one goes.
     */
    private UnReadMessageManager.IUnReadMessageObserver unReadObserver;
    private NotificationConfig.Interceptor interceptor;

    @Override
    public void onDestroyView() {
        UnReadMessageManager.getInstance().removeObserver(unReadObserver);
        if (RongConfigCenter.notificationConfig().getInterceptor() == interceptor) {
            RongConfigCenter.notificationConfig().setInterceptor(null);
        }
        super.onDestroyView();
    }

    //未读消息角标与新消息通知拦截
    private void initMessageRed() {
        UnReadMessageManager.getInstance().addObserver(null, unReadObserver = new UnReadMessageManager.IUnReadMessageObserver() {
            @Override
            public void onCountChanged(int count) {
                //消息总数变化回调
                noReadNumber = count;
                String msg = count + "";
                if (count > 99) {
                    msg = "99+";
                }
                binding.textRead.setText(msg);

                if (count > 0) {
                    binding.textRead.setVisibility(View.VISIBLE);

                } else {
                    binding.textRead.setVisibility(View.GONE);

                }
            }
        });

        interceptor = new NotificationConfig.Interceptor() {
            @Override
            public boolean isNotificationIntercepted(Message message) {
                View toastView = getLayoutInflater().inflate(R.layout.toast_message, null);
                TextView textName = toastView.findViewById(R.id.textName);
                TextView textContent = toastView.findViewById(R.id.textContent);
                //如果需要拦截消息返回 ture,否则返回 false。
                MessageContent messageContent = message.getContent();
                String name = "";
                UserInfo userInfo1 = messageContent.getUserInfo();
                if (userInfo1 != null) {
                    name = userInfo1.getName();
                } else {
                    String memberId = message.getTargetId();
                    if (!StringUtils.INSTANCE.isEmpty(memberId)) {
                        try {
                            UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(memberId);
                            if (userInfo != null) {
                                name = userInfo.getName();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                String content = "";
                if (messageContent instanceof TextMessage) {
                    //文字消息
                    TextMessage textMessage = (TextMessage) messageContent;
                    content = textMessage.getContent();
                } else if (messageContent instanceof HQVoiceMessage) {
                    //语音消息
                    content = "[语音]";
                } else if (messageContent instanceof PostMessage) {

                    content = "[岗位信息]";
                } else if (messageContent instanceof CardMessage || messageContent instanceof LwCardMessage || messageContent instanceof ApplyCardMessage) {
                    content = "[名片信息]";
                } else if (messageContent instanceof ImageMessage) {
                    //图片消息
                    content = "[图片]";
                }

                textName.setText(name);
                textContent.setText(content);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {

                NotificationToast.show(notificationId, toastView);
                }

                startNotification(name, content);

                //框架会从返回值知晓你是否需要拦截通知
                return true;
            }

            @Override
            public NotificationChannel onRegisterChannel(NotificationChannel notificationChannel) {
                //可以在这里对 channel 参数进行修改，走默认流程
                return notificationChannel;
            }

            @Override
            public boolean isHighPriorityMessage(Message message) {

                //是否为高优先级消息
                return false;
            }

            @Override
            public PendingIntent onPendingIntent(PendingIntent pendingIntent, Intent intent) {
                return pendingIntent;
            }
        };
        RongConfigCenter.notificationConfig().setInterceptor(interceptor);


    }

    private void startNotification(String name, String content) {
        NotificationManager notificationManager = (NotificationManager) (getActivity()).getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder;
        //适配android8.0通知栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "com.rentera.labor";
            String channelName = "Channel One";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            channel.enableLights(true);
            channel.setShowBadge(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(channel);

            builder = new NotificationCompat.Builder(getActivity().getApplicationContext(), channelId);
        } else {
            builder = new NotificationCompat.Builder(getActivity().getApplicationContext());
        }
        Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage("com.rentera.labor");
        PendingIntent pendingIntent = PendingIntent.getActivity(getActivity(), 0, intent, 0);
        builder.setContentTitle(name)                                                   //标题
                .setContentText(content) //内容
                .setWhen(System.currentTimeMillis())                                    //设置通知时间
                .setSmallIcon(R.mipmap.logo)                                   //设置小图标
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.logo))//设置大图标
                .setContentIntent(pendingIntent)
                .build();
        notificationManager.notify(notificationId, builder.build());
        notificationId++;
    }

    private void initFgm() {
        directActionFgm = new DirectActionFgm();
        secondHandSingleFgm = new SecondHandSingleFgm();
        nowHiringFgm = new NowHiringFgm();
        messageFgm = new MessageFgm();
        mineFgm = new MineFgm();


        fragmentList.clear();
        fragmentList.add(directActionFgm);
        fragmentList.add(secondHandSingleFgm);
        fragmentList.add(nowHiringFgm);
        fragmentList.add(messageFgm);
        fragmentList.add(mineFgm);

        binding.viewPager.setAdapter(new BaseFragmentPageAdapter(getChildFragmentManager(), fragmentList));
        binding.viewPager.setOffscreenPageLimit(4);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                switch (position) {
                    case 0: {
                        changeView(binding.linearDirectAction);
                    }
                    break;
                    case 1: {
                        changeView(binding.linearSecondHandSingle);
                    }
                    break;
                    case 2: {
                        changeView(binding.linearNowHiring);
                    }
                    break;
                    case 3: {
                        changeView(binding.linearMessage);
                        EventBus.getDefault().post(new UpdateSystemMessage());
                    }
                    break;
                    case 4: {
                        changeView(binding.linearMine);
                    }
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
        binding.linearDirectAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurr(0);
            }
        });
        binding.linearSecondHandSingle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurr(1);
            }
        });
        binding.linearNowHiring.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurr(2);
            }
        });
        binding.linearMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurr(3);
            }
        });
        binding.linearMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurr(4);
            }
        });
    }

    private void setCurr(int i) {

        binding.viewPager.setCurrentItem(i, false);
    }

    private void changeView(View view) {
        view.setSelected(true);
        if (selectView != null) {
            if (view.getId() == selectView.getId()) {
                return;
            }
            selectView.setSelected(false);
        }
        selectView = view;
    }

    private void startService1() {
        try {


            Intent intent = new Intent(getActivity(), LiveRoomService.class);
            getActivity().startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * 初始化方法
     * */
    @Override
    public void InitLoad() {
        super.InitLoad();
        usergetToken();
        gongleduometagetMetaByKey();
        gongleduoaccountisInit();
        gongleduoappversiongetAppNewVersion();
    }

    private void usergetToken() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("sessionId", getSessionId());
        hashMap.put("userId", getAccountId());
        getHttpTool().getPost(MineEnum.usergetToken, hashMap);
    }

    private void gongleduometagetMetaByKey() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("key", "contactCustomerService");
        getHttpTool().getPost(MineEnum.gongleduometagetMetaByKey, hashMap);
    }

    private void gongleduoaccountisInit() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("sessionId", getSessionId());
        hashMap.put("userId", getAccountId());
        getHttpTool().getPost(MineEnum.gongleduoaccountisInit, hashMap);
    }

    private void gongleduoappversiongetAppNewVersion() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("type", "0");
        getHttpTool().getPost(MineEnum.gongleduoappversiongetAppNewVersion, hashMap);
    }

    @Override
    public void onNetSuccess(int tag, JsonElement jsonElement, String response, BaseBean baseBean, boolean isSuccess) {
        super.onNetSuccess(tag, jsonElement, response, baseBean, isSuccess);
        switch (tag) {

            case 212: {
                showIsInit(response);

            }
            break;
            case 210: {
                showToken(response);
            }
            break;
            case 205: {
                showMetaByKey(response);

            }
            break;
            case 215: {
                showVersion(response);
            }
            break;
        }
    }

    private void showToken(String response) {
        DataBean dataBean = getBean(response, DataBean.class, RongToken.class);
        if (dataBean != null) {
            RongToken rongToken = (RongToken) dataBean.data;
            if (rongToken != null) {
                RongImTool.connect(rongToken.token, new RongIMClient.ConnectCallback() {
                    @Override
                    public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus code) {

                        System.out.println("connect onDatabaseOpened:" + code);
                    }

                    @Override
                    public void onSuccess(String userid) {
                        status();
                        System.out.println("connect onSuccess:" + userid);

                    }


                    @Override
                    public void onError(RongIMClient.ConnectionErrorCode errorCode) {

                        System.out.println("connect onError:" + errorCode);
                    }
                });
            }
        }
    }

    private void status() {

        RongIM.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
            @Override
            public void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus status) {
                switch (status) {

                    case KICKED_OFFLINE_BY_OTHER_CLIENT:
                        showToast("账号再其他设备登录，请重新登录");
                        //结束当前用户页面并跳转到登录页面。
                        logoutToLogin();
                        break;
                }
            }
        });
    }

    private void showMetaByKey(String response) {
        DataBean dataBean = getBean(response, DataBean.class, MetaByKey.class);
        if (dataBean != null) {
            MetaByKey metaByKey = (MetaByKey) dataBean.data;
            if (metaByKey != null) {
                Constants.serviceMeta = metaByKey;
                String userId = metaByKey.value2;
                Uri uri = Uri.parse("http://");
                UserInfo userInfo = new UserInfo(userId, "官方客服", uri);
                RongImTool.setUser(userInfo);
                EventBus.getDefault().post(new UpdateSystemService());
            }
        }
    }

    private void showIsInit(String response) {
        DataBean dataBean = getBean(response, DataBean.class, Integer.class);
        if (dataBean != null) {
            Integer isInit = (Integer) dataBean.data;
            if (isInit != null) {

                if (isInit == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    StartTool.INSTANCE.start(requireActivity(), PageEnum.SetPwd, bundle);
                }
            }
        }
    }

    private void showVersion(String response) {
        System.out.println("");
        DataBean dataBean = getBean(response, DataBean.class, VersionBean.class);
        if (dataBean != null) {
            VersionBean versionBean = (VersionBean) dataBean.data;
            if (versionBean != null) {
                String versionNameNew = versionBean.versionName;
                String versionName = SystemTool.INSTANCE.getLocalVersionName(requireActivity());
                try {
                    // Compared part by part, a missing part counting as 0, so "2.0" is newer than "1.0.2".
                    String[] newVersionNumber = versionNameNew.split("\\.");//获取线上的版本号
                    String[] oldVersionNumber = versionName.split("\\.");
                    int compare = 0;
                    for (int i = 0; compare == 0 && i < Math.max(newVersionNumber.length, oldVersionNumber.length); i++) {
                        compare = Integer.compare(i < newVersionNumber.length ? Integer.parseInt(newVersionNumber[i]) : 0, i < oldVersionNumber.length ? Integer.parseInt(oldVersionNumber[i]) : 0);
                    }
                    if (compare > 0) {
                        //有更新
                        showUpdateVersion(versionBean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /*
     * 提示更新
     * */
    private void showUpdateVersion(VersionBean data) {

        VersionUpdateDialog versionUpdateDialog = new VersionUpdateDialog(data.desc);
        versionUpdateDialog.data = data;
        versionUpdateDialog.setLeftRight("取消", "立即更新");
        versionUpdateDialog.show(requireActivity());
        versionUpdateDialog.setViewClick(new BaseTouchDialog.ViewClick() {
            @Override
            public void onViewClick(View v, Object o) {
                if (v.getId() == R.id.textRight) {
                    //调用第三方应用打开
                    String urlPath = UrlBase.INSTANCE.getImageUrl(data.url);
                    WebViewUtils.startExplorer(requireActivity(), urlPath);
                }
            }
        });
    }


    @Override
    public int layoutId() {
        return R.layout.fragment_main;
    }
}
