// Stand-in for the IM SDK's push permission states.
package io.rong.pushperm.perm;

public enum PermissionStatus {
    OPENED, CLOSED
}
