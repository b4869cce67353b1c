// Stand-in for the RongCloud IM SDK (IMKit).
package io.rong.imkit.userinfo;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

/** The users the app has told the kit about, by user id. */
public class RongUserInfoManager {
    private final Map<String, UserInfo> users = new HashMap<>();

    public static RongUserInfoManager getInstance() {
        return RongIMClient.getInstance().single(RongUserInfoManager.class, RongUserInfoManager::new);
    }

    public UserInfo getUserInfo(String userId) {
        return users.get(userId);
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        users.put(userInfo.getUserId(), userInfo);
        RongIMClient.getInstance().changed();
    }
}
