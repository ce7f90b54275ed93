// Stand-in for the IM SDK's push permission types.
package io.rong.pushperm.perm;

public enum PermissionType {
    PERM_NOTIFICATION
}
