// Stand-in for the RongCloud IM SDK (IMKit).
package io.rong.imkit.conversation.messgelist.provider;

/** How the message list frames a provider's content; the stand-in draws no read state, warning or progress. */
public class MessageItemProviderConfig {
    public boolean showReadState = true;
    public boolean showPortrait = true;
    public boolean showWarning = true;
    public boolean showProgress = true;
    public boolean centerInHorizontal = false;
    public boolean showContentBubble = true;
}
