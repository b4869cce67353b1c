// Stand-in for the RongCloud IM SDK (IMLib).
package io.rong.imlib.model;

import android.os.Parcelable;

/** A message body: subclasses carry @MessageTag, encode() and a public (byte[]) constructor. */
public abstract class MessageContent implements Parcelable {
    private UserInfo userInfo;

    protected MessageContent() {
    }

    public abstract byte[] encode();

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
