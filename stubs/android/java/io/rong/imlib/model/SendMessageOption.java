// Stand-in for the RongCloud IM SDK (IMLib).
package io.rong.imlib.model;

/** Push options; this client sends no pushes, so the option is only kept. */
public class SendMessageOption {
    private boolean voIPPush;

    public void setVoIPPush(boolean voIPPush) {
        this.voIPPush = voIPPush;
    }

    public boolean isVoIPPush() {
        return voIPPush;
    }
}
