// Stand-in for the RongCloud IM SDK (IMKit).
package io.rong.imkit.manager;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/** Tells each observer the unread total of its conversation types (null: all) now and after every change. */
public class UnReadMessageManager {
    public interface IUnReadMessageObserver {
        void onCountChanged(int count);
    }

    private final Map<IUnReadMessageObserver, Conversation.ConversationType[]> observers = new LinkedHashMap<>();

    private UnReadMessageManager() {
        RongIMClient.getInstance().addChangeListener(() -> {
            for (IUnReadMessageObserver observer : new ArrayList<>(observers.keySet())) {
                tell(observer);
            }
        });
    }

    public static UnReadMessageManager getInstance() {
        return RongIMClient.getInstance().single(UnReadMessageManager.class, UnReadMessageManager::new);
    }

    public void addObserver(Conversation.ConversationType[] types, IUnReadMessageObserver observer) {
        observers.put(observer, types);
        tell(observer);
    }

    public void removeObserver(IUnReadMessageObserver observer) {
        observers.remove(observer);
    }

    private void tell(IUnReadMessageObserver observer) {
        observer.onCountChanged(RongIMClient.getInstance().getUnreadCount(observers.get(observer)));
    }
}
