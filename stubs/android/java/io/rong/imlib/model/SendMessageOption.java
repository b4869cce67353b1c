// Stand-in for the RongCloud IM SDK (IMLib).
package io.rong.imlib.model;

/** Push options; this client sends no pushes, so the option has no effect. */
public class SendMessageOption {
    public void setVoIPPush(boolean voIPPush) {
    }
}
