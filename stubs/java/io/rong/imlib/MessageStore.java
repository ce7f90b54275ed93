// Stand-in for the IM server and the SDK's local database: one in-memory store shared by the whole process.
// Each message is kept once, as the bytes of its content's encode(); every user sees it through their own view
// (direction, target, unread, pin, deletions), and its content is rebuilt by the byte[] constructor of the class
// registered for its object name (UnknownMessage when none is). Private chats join the two users; a group
// reaches its members: those its group directory (the app's server) lists and everyone who has sent to it.
// Messages for a user who is not connected wait in that user's inbox and reach the receive listeners when the
// user connects.
package io.rong.imlib;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.SearchConversationResult;
import io.rong.imlib.model.UnknownMessage;
import io.rong.imlib.model.UserInfo;

import java.lang.reflect.Constructor;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

public final class MessageStore {
    private static final MessageStore INSTANCE = new MessageStore();

    public static MessageStore getInstance() {
        return INSTANCE;
    }

    /** One stored message. */
    private static final class Record {
        int id;
        long seq;
        String uid;
        String key;
        Conversation.ConversationType type;
        String groupId;          // GROUP: the group; otherwise null
        String senderId;
        String peerId;           // private chats: the other side from the sender's view
        String objectName;
        byte[] data;
        int flag;
        long sentTime;
        Message.SentStatus sentStatus;
        String onlyFor;          // locally inserted messages belong to one user only
        HashMap<String, String> expansion;
        final Map<String, Long> readBy = new LinkedHashMap<>();
        final Set<String> deletedFor = new LinkedHashSet<>();
    }

    /** One user's state of one conversation. */
    private static final class ConvState {
        long readSeq;
        long clearedSeq;
        boolean top;
        boolean hidden;
        String draft;
    }

    private final Map<String, Class<? extends MessageContent>> types = new HashMap<>();
    private final List<Record> records = new ArrayList<>();
    private final Map<String, Map<String, ConvState>> states = new HashMap<>();   // user -> key -> state
    private final Map<String, Set<String>> groupMembers = new HashMap<>();
    private Function<String, ? extends Collection<String>> groupDirectory = groupId -> Collections.emptySet();
    private final Map<String, ArrayDeque<Record>> inboxes = new HashMap<>();
    private long seq;

    private MessageStore() {
    }

    // ---- types -----------------------------------------------------------------------------------------------

    public synchronized void registerType(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag != null) types.put(tag.value(), type);
    }

    static int flagOf(MessageContent content) {
        MessageTag tag = content == null ? null : content.getClass().getAnnotation(MessageTag.class);
        return tag == null ? MessageTag.ISPERSISTED | MessageTag.ISCOUNTED : tag.flag();
    }

    synchronized MessageContent decode(String objectName, byte[] data) {
        Class<? extends MessageContent> type = objectName == null ? null : types.get(objectName);
        if (type != null) {
            try {
                Constructor<? extends MessageContent> c = type.getDeclaredConstructor(byte[].class);
                c.setAccessible(true);
                return c.newInstance((Object) data);
            } catch (ReflectiveOperationException | RuntimeException e) {
                // falls through to an unknown message, as a body that can't be read
            }
        }
        return new UnknownMessage(data);
    }

    // ---- groups ----------------------------------------------------------------------------------------------

    /** Where the IM server reads a group's members as the app's server holds them now (asked whenever a group message travels or is read). */
    public synchronized void setGroupDirectory(Function<String, ? extends Collection<String>> directory) {
        groupDirectory = directory;
    }

    // ---- writing ---------------------------------------------------------------------------------------------

    private static String key(Conversation.ConversationType type, String a, String b) {
        if (type == Conversation.ConversationType.GROUP) return type.getValue() + ":" + b;
        return a.compareTo(b) <= 0 ? type.getValue() + ":" + a + ":" + b : type.getValue() + ":" + b + ":" + a;
    }

    private ConvState state(String user, String key) {
        return states.computeIfAbsent(user, k -> new HashMap<>()).computeIfAbsent(key, k -> new ConvState());
    }

    private Set<String> participants(Record r) {
        Set<String> users = new LinkedHashSet<>();
        if (r.onlyFor != null) {
            users.add(r.onlyFor);
        } else if (r.groupId != null) {
            users.addAll(groupMembers.getOrDefault(r.groupId, Collections.emptySet()));
            users.addAll(groupDirectory.apply(r.groupId));
            users.add(r.senderId);
        } else {
            users.add(r.senderId);
            users.add(r.peerId);
        }
        return users;
    }

    private Record newRecord(String senderId, Conversation.ConversationType type, String targetId, MessageContent content,
                             String objectName, long sentTime) {
        byte[] data = content == null ? null : content.encode();
        return newRecord(senderId, type, targetId, objectName, data, flagOf(content), sentTime);
    }

    private Record newRecord(String senderId, Conversation.ConversationType type, String targetId, String objectName,
                             byte[] data, int flag, long sentTime) {
        Record r = new Record();
        r.seq = ++seq;
        // Each participant sees the same messageId for a message here, because one record serves
        // every user's view, unlike the real SDK, where each device's local database numbers its
        // own copy of the message.
        r.id = (int) r.seq;
        // The UId is built locally from the store's sequence number and the send time, so it is
        // unique only within this process. In the real service the server assigns it once a send
        // succeeds.
        r.uid = String.format(Locale.US, "LOCAL-%06d-%s", r.seq, Long.toString(sentTime, 36).toUpperCase(Locale.US));
        r.type = type;
        r.senderId = senderId;
        if (type == Conversation.ConversationType.GROUP) r.groupId = targetId; else r.peerId = targetId;
        r.key = key(type, senderId, targetId);
        r.objectName = objectName;
        r.data = data == null ? new byte[0] : data;
        r.flag = flag;
        r.sentTime = sentTime;
        return r;
    }

    /**
     * Stores a message that a user sends, with status SENDING, and fills in its id, sender, direction and time.
     * A content type that isn't persisted gets no record: it only travels. A message that is stored already is
     * sent again as it is.
     */
    synchronized void attach(String senderId, Message message) {
        Record stored = message.getMessageId() > 0 ? find(message.getMessageId()) : null;
        if (stored != null && senderId.equals(stored.senderId)) {
            // sent again (after a failure, or a local insert sent now): the same record goes out
            stored.onlyFor = null;
            stored.sentStatus = Message.SentStatus.SENDING;
            message.setSentStatus(Message.SentStatus.SENDING);
            return;
        }
        Record r = newRecord(senderId, message.getConversationType(), message.getTargetId(), message.getContent(),
                message.getObjectName(), System.currentTimeMillis());
        r.sentStatus = Message.SentStatus.SENDING;
        if (message.getExpansion() != null) r.expansion = new HashMap<>(message.getExpansion());
        if ((r.flag & MessageTag.ISPERSISTED) != 0) {
            records.add(r);
            ConvState s = state(senderId, r.key);
            s.hidden = false;
            s.readSeq = r.seq;
        }
        fill(message, r, senderId);
        message.setSentStatus(Message.SentStatus.SENDING);
    }

    /** The message's content was uploaded (media) or is final: its bytes are taken again. */
    synchronized void update(Message message) {
        Record r = find(message.getMessageId());
        if (r == null) return;
        byte[] data = message.getContent() == null ? null : message.getContent().encode();
        r.data = data == null ? new byte[0] : data;
    }

    /**
     * Delivers an attached message: marks it SENT and hands it to every other participant's inbox. Returns the
     * users who got it. A message that was never stored (not persisted) is delivered all the same.
     */
    synchronized List<String> deliver(String senderId, Message message) {
        Record r = find(message.getMessageId());
        if (r == null) {
            r = newRecord(senderId, message.getConversationType(), message.getTargetId(), message.getContent(),
                    message.getObjectName(), message.getSentTime());
            r.id = message.getMessageId();
            r.uid = message.getUId();
        }
        message.setSentStatus(Message.SentStatus.SENT);
        return deliver(r);
    }

    private List<String> deliver(Record r) {
        r.sentStatus = Message.SentStatus.SENT;
        if (r.groupId != null) groupMembers.computeIfAbsent(r.groupId, k -> new LinkedHashSet<>()).add(r.senderId);
        List<String> receivers = new ArrayList<>();
        for (String user : participants(r)) {
            if (user == null || user.equals(r.senderId)) continue;
            if ((r.flag & MessageTag.ISPERSISTED) != 0) state(user, r.key).hidden = false;
            inboxes.computeIfAbsent(user, k -> new ArrayDeque<>()).add(r);
            receivers.add(user);
        }
        return receivers;
    }

    synchronized void fail(Message message) {
        Record r = find(message.getMessageId());
        if (r != null) r.sentStatus = Message.SentStatus.FAILED;
        message.setSentStatus(Message.SentStatus.FAILED);
    }

    /** A message that only this user's store holds (the SDK's local insert). */
    synchronized Message insert(String owner, Conversation.ConversationType type, String targetId, String senderId,
                                MessageContent content, long sentTime, Message.SentStatus sentStatus, boolean read) {
        String objectName = Message.obtain(targetId, type, content).getObjectName();
        Record r;
        if (owner.equals(senderId)) {
            r = newRecord(owner, type, targetId, content, objectName, sentTime);
        } else {
            r = newRecord(senderId, type, type == Conversation.ConversationType.GROUP ? targetId : owner, content, objectName, sentTime);
        }
        r.onlyFor = owner;
        r.sentStatus = sentStatus;
        records.add(r);
        ConvState s = state(owner, r.key);
        s.hidden = false;
        if (read || owner.equals(senderId)) s.readSeq = Math.max(s.readSeq, r.seq);
        Message m = new Message();
        fill(m, r, owner);
        m.setContent(content);
        return m;
    }

    /** The IM server sends a message on a user's behalf (for example a card or a command to another user). */
    public void publish(String senderId, Conversation.ConversationType type, String targetId, String objectName, byte[] data) {
        synchronized (this) {
            Class<? extends MessageContent> cls = types.get(objectName);
            MessageTag tag = cls == null ? null : cls.getAnnotation(MessageTag.class);
            Record r = newRecord(senderId, type, targetId, objectName, data, tag == null ? MessageTag.NONE : tag.flag(),
                    System.currentTimeMillis());
            if ((r.flag & MessageTag.ISPERSISTED) != 0) {
                records.add(r);
                state(senderId, r.key).readSeq = r.seq;
            }
            deliver(r);
        }
        RongIMClient.getInstance().drainInbox(false);
    }

    /** The IM server changes a message's expansion (key/value state kept beside its content). */
    public void updateExpansion(String messageUId, Map<String, String> values) {
        Message changed = null;
        synchronized (this) {
            for (Record r : records) {
                if (r.uid.equals(messageUId)) {
                    if (r.expansion == null) r.expansion = new HashMap<>();
                    r.expansion.putAll(values);
                    String user = RongIMClient.getInstance().getCurrentUserId();
                    if (user != null && participants(r).contains(user)) changed = view(r, user);
                    break;
                }
            }
        }
        if (changed != null) RongIMClient.getInstance().notifyExpansion(values, changed);
    }

    synchronized void setSentStatus(int messageId, Message.SentStatus status) {
        Record r = find(messageId);
        if (r != null) r.sentStatus = status;
    }

    // ---- reading ---------------------------------------------------------------------------------------------

    private Record find(int id) {
        for (Record r : records) if (r.id == id) return r;
        return null;
    }

    private void fill(Message m, Record r, String viewer) {
        m.setMessageId(r.id);
        m.setUId(r.uid);
        m.setConversationType(r.type);
        m.setSenderUserId(r.senderId);
        m.setSentTime(r.sentTime);
        // The received time is set to the sent time in this stub. In the real SDK it is the moment
        // the viewing device got the message.
        m.setReceivedTime(r.sentTime);
        m.setObjectName(r.objectName);
        boolean mine = viewer.equals(r.senderId);
        m.setMessageDirection(mine ? Message.MessageDirection.SEND : Message.MessageDirection.RECEIVE);
        if (r.groupId != null) m.setTargetId(r.groupId);
        else m.setTargetId(mine ? r.peerId : r.senderId);
        m.setSentStatus(r.sentStatus);
        ConvState s = states.getOrDefault(viewer, Collections.emptyMap()).get(r.key);
        Message.ReceivedStatus rs = new Message.ReceivedStatus(0);
        if (mine || (s != null && s.readSeq >= r.seq)) rs.setRead();
        m.setReceivedStatus(rs);
        m.setCanIncludeExpansion(r.expansion != null);
        if (r.expansion != null) m.setExpansion(new HashMap<>(r.expansion));
        if (mine) m.getReadReceiptInfo().getRespondUserIdList().putAll(r.readBy);
    }

    private Message view(Record r, String viewer) {
        Message m = new Message();
        fill(m, r, viewer);
        m.setContent(decode(r.objectName, r.data));
        m.setObjectName(r.objectName);
        return m;
    }

    /** Messages that reached this user while they were away (or just now), in order; the inbox is emptied. */
    synchronized List<Message> takeInbox(String user) {
        ArrayDeque<Record> inbox = inboxes.remove(user);
        List<Message> out = new ArrayList<>();
        if (inbox != null) for (Record r : inbox) out.add(view(r, user));
        return out;
    }

    private boolean visible(Record r, String user, String key) {
        if (!r.key.equals(key) || r.deletedFor.contains(user)) return false;
        if (r.onlyFor != null && !r.onlyFor.equals(user)) return false;
        ConvState s = states.getOrDefault(user, Collections.emptyMap()).get(key);
        return s == null || r.seq > s.clearedSeq;
    }

    private List<Record> history(String user, String key) {
        List<Record> out = new ArrayList<>();
        for (Record r : records) if (visible(r, user, key) && participants(r).contains(user)) out.add(r);
        return out;
    }

    /**
     * A conversation's messages, newest first: older than oldestMessageId (-1: from the newest), of one object
     * name when given, at most count.
     */
    synchronized List<Message> history(String user, Conversation.ConversationType type, String targetId, String objectName,
                                       int oldestMessageId, int count) {
        List<Record> all = history(user, key(type, user, targetId));
        List<Message> out = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0 && out.size() < count; i--) {
            Record r = all.get(i);
            if (oldestMessageId > 0 && r.id >= oldestMessageId) continue;
            if (objectName != null && !objectName.equals(r.objectName)) continue;
            out.add(view(r, user));
        }
        return out;
    }

    /** Up to before messages sent before time and after messages sent at or after it, newest first. */
    synchronized List<Message> around(String user, Conversation.ConversationType type, String targetId, long time,
                                      int before, int after) {
        List<Record> all = history(user, key(type, user, targetId));
        List<Message> older = new ArrayList<>();
        List<Message> newer = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0 && older.size() < before; i--) {
            if (all.get(i).sentTime < time) older.add(view(all.get(i), user));
        }
        for (Record r : all) {
            if (newer.size() >= after) break;
            if (r.sentTime >= time) newer.add(0, view(r, user));
        }
        newer.addAll(older);
        return newer;
    }

    private Conversation conversation(String user, String key, List<Record> all) {
        Record last = all.get(all.size() - 1);
        ConvState s = state(user, key);
        Conversation c = new Conversation();
        c.setConversationType(last.type);
        c.setTargetId(last.groupId != null ? last.groupId : (user.equals(last.senderId) ? last.peerId : last.senderId));
        c.setTop(s.top);
        c.setDraft(s.draft);
        c.setLatestMessage(decode(last.objectName, last.data));
        c.setLatestMessageId(last.id);
        c.setObjectName(last.objectName);
        c.setSentTime(last.sentTime);
        c.setReceivedTime(last.sentTime);
        c.setSenderUserId(last.senderId);
        UserInfo lastSender = decode(last.objectName, last.data).getUserInfo();
        if (lastSender != null) c.setSenderUserName(lastSender.getName());
        if (last.groupId == null) {
            for (int i = all.size() - 1; i >= 0; i--) {
                if (user.equals(all.get(i).senderId)) continue;
                UserInfo peer = decode(all.get(i).objectName, all.get(i).data).getUserInfo();
                if (peer == null) continue;
                c.setConversationTitle(peer.getName());
                c.setPortraitUrl(peer.getPortraitUri() == null ? null : peer.getPortraitUri().toString());
                break;
            }
        }
        c.setSentStatus(last.sentStatus);
        int unread = 0;
        int mentioned = 0;
        for (Record r : all) {
            if (r.seq > s.readSeq && !user.equals(r.senderId) && (r.flag & MessageTag.ISCOUNTED) == MessageTag.ISCOUNTED) {
                unread++;
                MessageContent content = r.objectName != null && types.containsKey(r.objectName) ? decode(r.objectName, r.data) : null;
                if (content != null && content.getMentionedInfo() != null) mentioned++;
            }
        }
        c.setUnreadMessageCount(unread);
        c.setMentionedCount(mentioned);
        Message.ReceivedStatus rs = new Message.ReceivedStatus(0);
        if (s.readSeq >= last.seq) rs.setRead();
        c.setReceivedStatus(rs);
        return c;
    }

    synchronized Conversation conversation(String user, Conversation.ConversationType type, String targetId) {
        String key = key(type, user, targetId);
        List<Record> all = history(user, key);
        if (all.isEmpty()) {
            ConvState s = states.getOrDefault(user, Collections.emptyMap()).get(key);
            if (s == null) return null;
            Conversation c = Conversation.obtain(type, targetId, null);
            c.setTop(s.top);
            c.setDraft(s.draft);
            return c;
        }
        return conversation(user, key, all);
    }

    /** The user's conversations of the given types (all when none), latest first, optionally older than before. */
    synchronized List<Conversation> conversations(String user, long before, int count, Conversation.ConversationType... typeFilter) {
        List<Conversation> out = new ArrayList<>();
        Map<String, ConvState> mine = states.getOrDefault(user, Collections.emptyMap());
        for (Map.Entry<String, ConvState> e : mine.entrySet()) {
            if (e.getValue().hidden) continue;
            List<Record> all = history(user, e.getKey());
            if (all.isEmpty()) continue;
            Conversation c = conversation(user, e.getKey(), all);
            if (!ofTypes(c.getConversationType(), typeFilter)) continue;
            if (before > 0 && c.getSentTime() >= before) continue;
            out.add(c);
        }
        out.sort((a, b) -> Long.compare(b.getSentTime(), a.getSentTime()));
        return count > 0 && out.size() > count ? new ArrayList<>(out.subList(0, count)) : out;
    }

    private static boolean ofTypes(Conversation.ConversationType type, Conversation.ConversationType[] filter) {
        if (filter == null || filter.length == 0) return true;
        for (Conversation.ConversationType t : filter) if (t == type) return true;
        return false;
    }

    synchronized int unreadCount(String user, Conversation.ConversationType... typeFilter) {
        int total = 0;
        for (Conversation c : conversations(user, 0, 0, typeFilter)) total += c.getUnreadMessageCount();
        return total;
    }

    // ---- changing a user's view ------------------------------------------------------------------------------

    /** Marks everything in the conversation read; returns the senders' messages that became read. */
    synchronized List<Message> clearUnread(String user, Conversation.ConversationType type, String targetId) {
        String key = key(type, user, targetId);
        ConvState s = state(user, key);
        List<Message> read = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Record r : history(user, key)) {
            if (r.seq > s.readSeq && !user.equals(r.senderId)) {
                r.readBy.put(user, now);
                if (r.groupId == null && r.sentStatus == Message.SentStatus.SENT) r.sentStatus = Message.SentStatus.READ;
                read.add(view(r, r.senderId));
            }
        }
        s.readSeq = seq;
        return read;
    }

    synchronized void setTop(String user, Conversation.ConversationType type, String targetId, boolean top) {
        ConvState s = state(user, key(type, user, targetId));
        s.top = top;
    }

    synchronized void setDraft(String user, Conversation.ConversationType type, String targetId, String draft) {
        state(user, key(type, user, targetId)).draft = draft;
    }

    /** The conversation leaves the user's list (its messages stay) until a new message comes. */
    synchronized boolean remove(String user, Conversation.ConversationType type, String targetId) {
        Map<String, ConvState> mine = states.get(user);
        ConvState s = mine == null ? null : mine.get(key(type, user, targetId));
        if (s == null) return false;
        s.hidden = true;
        return true;
    }

    synchronized boolean delete(String user, int[] messageIds) {
        boolean any = false;
        for (int id : messageIds) {
            Record r = find(id);
            if (r != null && r.deletedFor.add(user)) any = true;
        }
        return any;
    }

    // ---- search ----------------------------------------------------------------------------------------------

    private boolean matches(Record r, String keyword) {
        List<String> words = decode(r.objectName, r.data).getSearchableWord();
        if (words == null) return false;
        String k = keyword.toLowerCase(Locale.ROOT);
        for (String w : words) if (w != null && w.toLowerCase(Locale.ROOT).contains(k)) return true;
        return false;
    }

    synchronized List<SearchConversationResult> searchConversations(String user, String keyword,
                                                                    Conversation.ConversationType[] typeFilter, String[] objectNames) {
        List<SearchConversationResult> out = new ArrayList<>();
        if (keyword == null || keyword.isEmpty()) return out;
        for (Conversation c : conversations(user, 0, 0, typeFilter)) {
            int n = 0;
            for (Record r : history(user, key(c.getConversationType(), user, c.getTargetId()))) {
                if (objectNames != null && objectNames.length > 0 && !java.util.Arrays.asList(objectNames).contains(r.objectName)) continue;
                if (matches(r, keyword)) n++;
            }
            if (n > 0) {
                SearchConversationResult result = new SearchConversationResult();
                result.setConversation(c);
                result.setMatchCount(n);
                out.add(result);
            }
        }
        return out;
    }

    /** Matching messages of one conversation, newest first, sent before beginTime (0: any), at most count (0: all). */
    synchronized List<Message> searchMessages(String user, Conversation.ConversationType type, String targetId, String keyword,
                                              int count, long beginTime) {
        List<Record> all = history(user, key(type, user, targetId));
        List<Message> out = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--) {
            Record r = all.get(i);
            if (beginTime > 0 && r.sentTime >= beginTime) continue;
            if (keyword != null && !keyword.isEmpty() && matches(r, keyword)) out.add(view(r, user));
            if (count > 0 && out.size() >= count) break;
        }
        return out;
    }
}
