// Stand-in for the RongCloud IM SDK (IMLib).
package io.rong.imlib.model;

import java.util.Locale;

/** One conversation of the connected account, as listed: its newest message and unread count. */
public class Conversation {
    public enum ConversationType {
        PRIVATE, GROUP, PUBLIC_SERVICE, SYSTEM;

        public String getName() {
            return name().toLowerCase(Locale.ROOT);
        }
    }

    private final ConversationType conversationType;
    private final String targetId;
    private final Message latest;
    private final int unreadMessageCount;

    public Conversation(ConversationType conversationType, String targetId, Message latest, int unreadMessageCount) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.latest = latest;
        this.unreadMessageCount = unreadMessageCount;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public MessageContent getLatestMessage() {
        return latest.getContent();
    }

    public long getSentTime() {
        return latest.getSentTime();
    }

    /**
     * Always the target id in this stub; the SDK's Conversation carries its own title field,
     * separate from the target id.
     */
    public String getConversationTitle() {
        return targetId;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }
}
