// Stand-in for the RongCloud IM SDK (IMLib).
package io.rong.imlib.model;

import android.os.Parcelable;

/** A message body: subclasses carry @MessageTag, encode() and a public (byte[]) constructor. */
public abstract class MessageContent implements Parcelable {
    protected MessageContent() {
    }

    public abstract byte[] encode();

    /** The sender's info carried in the body; this client sends none with a message. */
    public UserInfo getUserInfo() {
        return null;
    }
}
