// Stand-in for the RongCloud IM SDK (IMLib): in-process client; a token is "rentera-im:<accountId>".
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.notification.NotificationConfig;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.MessageHandler;
import io.rong.message.TextMessage;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

/**
 * Keeps one message store per account in memory (until the next init) and delivers each sent
 * private message into the target account's store. Every callback runs on the main looper.
 */
public class RongIMClient {
    public static final String TOKEN_PREFIX = "rentera-im:";

    public enum ErrorCode { NOT_CONNECTED }

    public enum ConnectionErrorCode { RC_CONN_TOKEN_INCORRECT }

    public enum DatabaseOpenStatus { DATABASE_OPEN_SUCCESS }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus code);
    }

    public interface ConnectionStatusListener {
        /**
         * Only CONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT and SIGN_OUT exist and are reported here;
         * the SDK's enum also has states such as CONNECTING and NETWORK_UNAVAILABLE.
         */
        enum ConnectionStatus { CONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT, SIGN_OUT }

        void onChanged(ConnectionStatus status);
    }

    public abstract static class OnReceiveMessageWrapperListener {
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);
    }

    /** One account's messages (by sent time), the ids still unread, and those received while it was offline. */
    private static class Store {
        final List<Message> messages = new ArrayList<>();
        final Set<Integer> unread = new HashSet<>();
        final List<Message> offline = new ArrayList<>();
    }

    private static final Comparator<Message> ORDER =
            Comparator.comparingLong(Message::getSentTime).thenComparingInt(Message::getMessageId);
    private static RongIMClient instance;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, Store> stores = new HashMap<>();
    private final Map<String, Class<? extends MessageContent>> types = new HashMap<>();
    private final Map<Class<?>, MessageHandler> handlers = new HashMap<>();
    private final Map<Class<?>, Object> singles = new HashMap<>();
    private final List<Runnable> changeListeners = new ArrayList<>();
    private final List<String> openConversations = new ArrayList<>();
    private ConnectionStatusListener statusListener;
    private OnReceiveMessageWrapperListener receiveListener;
    private String userId;
    private int lastId;
    private boolean changePosted;

    private RongIMClient(Context context) {
        this.context = context;
        register(Arrays.asList(TextMessage.class, ImageMessage.class, HQVoiceMessage.class));
    }

    /** Starts a new client with empty stores. */
    public static void init(Context context) {
        // A new instance drops every account's messages, unread ids and queued offline messages,
        // while the SDK keeps messages in a local database that outlasts the process.
        instance = new RongIMClient(context.getApplicationContext());
    }

    public static RongIMClient getInstance() {
        if (instance == null) {
            instance = new RongIMClient(null);
        }
        return instance;
    }

    public static void registerMessageType(List<Class<? extends MessageContent>> classes) {
        getInstance().register(classes);
    }

    private void register(List<Class<? extends MessageContent>> classes) {
        for (Class<? extends MessageContent> type : classes) {
            MessageTag tag = type.getAnnotation(MessageTag.class);
            types.put(tag.value(), type);
            if (!Modifier.isAbstract(tag.messageHandler().getModifiers())) {
                try {
                    handlers.put(type, tag.messageHandler().getConstructor(Context.class).newInstance(context));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /** The kit's singletons: one of each per client, so they too start afresh with init. */
    @SuppressWarnings("unchecked")
    public <T> T single(Class<T> type, Supplier<T> make) {
        Object o = singles.get(type);
        if (o == null) {
            o = make.get();
            singles.put(type, o);
        }
        return (T) o;
    }

    public void connect(String token, ConnectCallback callback) {
        String id = token != null && token.startsWith(TOKEN_PREFIX) ? token.substring(TOKEN_PREFIX.length()) : "";
        main.post(() -> {
            if (id.isEmpty()) {
                callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
                return;
            }
            userId = id;
            callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
            callback.onSuccess(id);
            setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
            Store store = store(id);
            List<Message> offline = new ArrayList<>(store.offline);
            store.offline.clear();
            for (int i = 0; i < offline.size(); i++) {
                received(offline.get(i), offline.size() - 1 - i, true);
            }
            changed();
        });
    }

    public String getCurrentUserId() {
        return userId;
    }

    public void logout() {
        if (userId != null) {
            userId = null;
            setStatus(ConnectionStatusListener.ConnectionStatus.SIGN_OUT);
            changed();
        }
    }

    /** Test hook: another client signed in with the connected account. */
    public void kickOffline() {
        if (userId != null) {
            userId = null;
            setStatus(ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
            changed();
        }
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        getInstance().statusListener = listener;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        getInstance().receiveListener = listener;
    }

    private void setStatus(ConnectionStatusListener.ConnectionStatus status) {
        if (statusListener != null) {
            statusListener.onChanged(status);
        }
    }

    /** Stores the message (if its type is persisted) and delivers a private one to its target. */
    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        // pushContent and pushData are ignored because nothing is pushed; in the SDK they give the
        // remote push notification's text and its attached data.
        main.post(() -> {
            message.setMessageDirection(Message.MessageDirection.SEND);
            message.setSenderUserId(userId);
            message.setSentTime(System.currentTimeMillis());
            if (userId == null) {
                if (callback != null) {
                    callback.onError(message, ErrorCode.NOT_CONNECTED);
                }
                return;
            }
            MessageContent content = message.getContent();
            message.setObjectName(tag(content).value());
            MessageHandler handler = handlers.get(content.getClass());
            if (handler != null) {
                handler.encodeMessage(message);
            }
            if ((tag(content).flag() & MessageTag.ISPERSISTED) != 0) {
                add(store(userId), message);
            }
            if (callback != null) {
                callback.onAttached(message);
            }
            deliver(message);
            if (callback != null) {
                callback.onSuccess(message);
            }
            changed();
        });
    }

    /** Test hook: content arrives for the connected account from another account. */
    public void injectMessage(String fromUserId, MessageContent content) {
        Message message = Message.obtain(userId, Conversation.ConversationType.PRIVATE, content);
        message.setSenderUserId(fromUserId);
        message.setSentTime(System.currentTimeMillis());
        message.setObjectName(tag(content).value());
        deliver(message);
        changed();
    }

    @SuppressWarnings("unchecked")
    private void deliver(Message sent) {
        // Only private messages reach another account; a group message goes to nobody else here,
        // whereas the SDK's service passes it to the group's members.
        if (sent.getConversationType() != Conversation.ConversationType.PRIVATE) {
            return;
        }
        String from = sent.getSenderUserId();
        MessageContent content = decode(sent.getObjectName(), sent.getContent());
        Message message = Message.obtain(from, Conversation.ConversationType.PRIVATE, content);
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        message.setSenderUserId(from);
        message.setSentTime(sent.getSentTime());
        message.setObjectName(sent.getObjectName());
        MessageHandler handler = handlers.get(content.getClass());
        if (handler != null) {
            handler.decodeMessage(message, content);
        }
        int flag = tag(content).flag();
        Store store = store(sent.getTargetId());
        boolean live = sent.getTargetId().equals(userId);
        if ((flag & MessageTag.ISPERSISTED) != 0) {
            add(store, message);
        }
        if ((flag & MessageTag.ISCOUNTED) == MessageTag.ISCOUNTED && !(live && isOpen(message))) {
            store.unread.add(message.getMessageId());
        }
        if (live) {
            received(message, 0, false);
        } else {
            store.offline.add(message);
        }
    }

    private void received(Message message, int left, boolean offline) {
        if (receiveListener != null) {
            // hasPackage is always false here; in the SDK it tells whether the server still holds
            // more packages of offline messages to pull.
            receiveListener.onReceived(message, left, false, offline);
        }
        NotificationConfig.Interceptor interceptor = RongConfigCenter.notificationConfig().getInterceptor();
        if (!offline && interceptor != null && !isOpen(message)) {
            interceptor.isNotificationIntercepted(message);
        }
    }

    /** A copy made the way another device would get it: from the encoded bytes through the registered class. */
    private MessageContent decode(String objectName, MessageContent content) {
        byte[] data = content.encode();
        Class<? extends MessageContent> type = types.get(objectName);
        if (data == null || type == null) {
            return content;
        }
        try {
            return type.getConstructor(byte[].class).newInstance(data);
        } catch (ReflectiveOperationException e) {
            return content;
        }
    }

    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus status,
                                      MessageContent content, long sentTime, ResultCallback<Message> callback) {
        main.post(() -> {
            if (userId == null) {
                callback.onError(ErrorCode.NOT_CONNECTED);
                return;
            }
            // The status argument is ignored and no sent status is kept, whereas the SDK stores
            // the given status with the inserted message.
            Message message = Message.obtain(targetId, type, content);
            message.setMessageDirection(Message.MessageDirection.SEND);
            message.setSenderUserId(userId);
            message.setSentTime(sentTime);
            message.setObjectName(tag(content).value());
            add(store(userId), message);
            callback.onSuccess(message);
            changed();
        });
    }

    public void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        main.post(() -> {
            if (userId == null) {
                callback.onError(ErrorCode.NOT_CONNECTED);
                return;
            }
            Store store = store(userId);
            for (int id : messageIds) {
                store.unread.remove(id);
                store.messages.removeIf(m -> m.getMessageId() == id);
            }
            callback.onSuccess(true);
            changed();
        });
    }

    public void getConversationListByPage(ResultCallback<List<Conversation>> callback, long timeStamp, int count,
                                          Conversation.ConversationType... types) {
        main.post(() -> {
            if (userId == null) {
                callback.onError(ErrorCode.NOT_CONNECTED);
            } else {
                callback.onSuccess(getConversationList(timeStamp, count, types));
            }
        });
    }

    /** The connected account's conversations, newest first; with a timeStamp, only those last active before it. */
    public List<Conversation> getConversationList(long timeStamp, int count, Conversation.ConversationType... types) {
        List<Conversation> list = new ArrayList<>();
        if (userId == null) {
            return list;
        }
        Store store = store(userId);
        Map<String, Message> latest = new LinkedHashMap<>();
        for (Message m : store.messages) {
            latest.put(key(m.getConversationType(), m.getTargetId()), m);
        }
        for (Message m : latest.values()) {
            if ((types.length == 0 || Arrays.asList(types).contains(m.getConversationType()))
                    && (timeStamp == 0 || m.getSentTime() < timeStamp)) {
                list.add(new Conversation(m.getConversationType(), m.getTargetId(), m, unread(store, m.getConversationType(), m.getTargetId())));
            }
        }
        // Ordered by the latest message's time alone; the SDK also lists pinned conversations
        // ahead of the others.
        list.sort((a, b) -> Long.compare(b.getSentTime(), a.getSentTime()));
        return list.size() > count ? new ArrayList<>(list.subList(0, count)) : list;
    }

    /** The connected account's messages with targetId, oldest first. */
    public List<Message> getHistoryMessages(Conversation.ConversationType type, String targetId) {
        List<Message> list = new ArrayList<>();
        if (userId != null) {
            for (Message m : store(userId).messages) {
                if (m.getConversationType() == type && m.getTargetId().equals(targetId)) {
                    list.add(m);
                }
            }
        }
        return list;
    }

    /** Unread messages of the connected account in conversations of these types (null: all). */
    public int getUnreadCount(Conversation.ConversationType[] types) {
        int count = 0;
        if (userId != null) {
            for (Message m : store(userId).messages) {
                if (store(userId).unread.contains(m.getMessageId())
                        && (types == null || Arrays.asList(types).contains(m.getConversationType()))) {
                    count++;
                }
            }
        }
        return count;
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        if (userId != null && store(userId).unread.removeIf(id -> isIn(id, type, targetId))) {
            changed();
        }
    }

    /** While a conversation is shown, what arrives in it is neither counted unread nor notified. */
    public void setConversationOpen(Conversation.ConversationType type, String targetId, boolean open) {
        if (open) {
            openConversations.add(key(type, targetId));
        } else {
            openConversations.remove(key(type, targetId));
        }
    }

    public void addChangeListener(Runnable listener) {
        changeListeners.add(listener);
    }

    public void removeChangeListener(Runnable listener) {
        changeListeners.remove(listener);
    }

    /** Tells the kit's lists and counters, once per main-loop turn, that messages or user info changed. */
    public void changed() {
        if (!changePosted) {
            changePosted = true;
            main.post(() -> {
                changePosted = false;
                for (Runnable listener : new ArrayList<>(changeListeners)) {
                    listener.run();
                }
            });
        }
    }

    private Store store(String id) {
        Store store = stores.get(id);
        if (store == null) {
            store = new Store();
            stores.put(id, store);
        }
        return store;
    }

    private void add(Store store, Message message) {
        message.setMessageId(++lastId);
        store.messages.add(message);
        store.messages.sort(ORDER);
    }

    private int unread(Store store, Conversation.ConversationType type, String targetId) {
        int count = 0;
        for (int id : store.unread) {
            if (isIn(id, type, targetId)) {
                count++;
            }
        }
        return count;
    }

    private boolean isIn(int id, Conversation.ConversationType type, String targetId) {
        for (Message m : store(userId).messages) {
            if (m.getMessageId() == id) {
                return m.getConversationType() == type && m.getTargetId().equals(targetId);
            }
        }
        return false;
    }

    private boolean isOpen(Message message) {
        return openConversations.contains(key(message.getConversationType(), message.getTargetId()));
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type + "/" + targetId;
    }

    private static MessageTag tag(MessageContent content) {
        return content.getClass().getAnnotation(MessageTag.class);
    }
}
