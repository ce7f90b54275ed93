/*
 * Runnable that unregisters the owner request's result listener and marks it cleaned. It then
 * delivers any result held in pending once and clears it.
 */
package app.permission;

class PermissionCleanupTask implements Runnable {
    final PermissionRequest owner;

    PermissionCleanupTask(PermissionRequest paramPermissionRequest) {
        this.owner = paramPermissionRequest;
    }
    
    @Override
    public void run() {
        this.owner.host.removeRequestPermissionsResultListener(this.owner.resultListener);
        this.owner.cleaned = true;
        if (this.owner.pending != null) {
            this.owner.deliver(this.owner.pending);
            this.owner.pending = null;
        }
    }
}
