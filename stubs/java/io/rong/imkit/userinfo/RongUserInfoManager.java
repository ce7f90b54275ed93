// Stand-in for the IM kit's RongUserInfoManager: the process's cache of user, group and group-member info that
// the kit draws names and portraits from. A miss asks the provider the app set, if any; every change is
// reported to the kit's lists so they redraw.
package io.rong.imkit.userinfo;

import io.rong.imkit.userinfo.model.GroupUserInfo;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class RongUserInfoManager {
    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface GroupInfoProvider {
        Group getGroupInfo(String groupId);
    }

    /** Part of the stand-in: told when cached info changes. */
    public interface UserDataObserver {
        void onUserDataChanged();
    }

    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();

    private final Map<String, UserInfo> users = new ConcurrentHashMap<>();
    private final Map<String, Group> groups = new ConcurrentHashMap<>();
    private final Map<String, GroupUserInfo> groupUsers = new ConcurrentHashMap<>();
    private final List<UserDataObserver> observers = new CopyOnWriteArrayList<>();
    private UserInfoProvider userInfoProvider;
    private GroupInfoProvider groupInfoProvider;
    private UserInfo currentUserInfo;

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    /**
     * The persistent argument is ignored in this stub, so answers from the provider are kept only
     * in the in-memory maps while the process lives; in the IM kit, the same flag chooses whether
     * the kit also caches that info itself.
     */
    public void setUserInfoProvider(UserInfoProvider provider, boolean persistent) {
        userInfoProvider = provider;
    }

    /**
     * As with the user provider, persistent is ignored here, and groups are cached only in memory.
     */
    public void setGroupInfoProvider(GroupInfoProvider provider, boolean persistent) {
        groupInfoProvider = provider;
    }

    public void addUserDataObserver(UserDataObserver observer) {
        observers.add(observer);
    }

    public void removeUserDataObserver(UserDataObserver observer) {
        observers.remove(observer);
    }

    private void changed() {
        for (UserDataObserver o : observers) o.onUserDataChanged();
    }

    public UserInfo getUserInfo(String userId) {
        if (userId == null) return null;
        UserInfo info = users.get(userId);
        if (info == null && userInfoProvider != null) {
            info = userInfoProvider.getUserInfo(userId);
            if (info != null) users.put(userId, info);
        }
        return info;
    }

    public void refreshUserInfoCache(UserInfo info) {
        if (info == null || info.getUserId() == null) return;
        UserInfo old = users.put(info.getUserId(), info);
        // the same name and portrait again change nothing the lists show
        if (old != null && java.util.Objects.equals(old.getName(), info.getName()) && java.util.Objects.equals(old.getPortraitUri(), info.getPortraitUri())) return;
        changed();
    }

    public Group getGroupInfo(String groupId) {
        if (groupId == null) return null;
        Group group = groups.get(groupId);
        if (group == null && groupInfoProvider != null) {
            group = groupInfoProvider.getGroupInfo(groupId);
            if (group != null) groups.put(groupId, group);
        }
        return group;
    }

    public void refreshGroupInfoCache(Group group) {
        if (group == null || group.getId() == null) return;
        Group old = groups.put(group.getId(), group);
        if (old != null && java.util.Objects.equals(old.getName(), group.getName()) && java.util.Objects.equals(old.getPortraitUri(), group.getPortraitUri())) return;
        changed();
    }

    public GroupUserInfo getGroupUserInfo(String groupId, String userId) {
        return groupUsers.get(groupId + "/" + userId);
    }

    public void refreshGroupUserInfoCache(GroupUserInfo info) {
        if (info == null) return;
        groupUsers.put(info.getGroupId() + "/" + info.getUserId(), info);
        changed();
    }

    public UserInfo getCurrentUserInfo() {
        return currentUserInfo;
    }

    public void setCurrentUserInfo(UserInfo info) {
        currentUserInfo = info;
        if (info != null) refreshUserInfoCache(info);
    }
}
