/*
 * Abstract Runnable base that copies its collaborators out of an Environment once, at
 * construction, and turns a JSON config string into state updates. Subclasses supply run().
 * handleResponse parses the string, updates the shared ConfigState and notifies only when the new
 * state differs, then reports any payload under the default app id.
 */
package app.analytics;

import android.text.TextUtils;

public abstract class BaseTask implements Runnable {
    protected final Environment params;
    protected final String appId;
    protected final InitWaiter requestInfo;
    protected final StateNotifier dispatcher;
    protected final Repository repository;
    protected final ConfigState state;
    protected final Reporter reporter;
    protected final Scheduler scheduler;
    protected final Tracker tracker;

    public BaseTask(Environment params) {
        this.params = params;
        appId = Settings.getInstance().getDefaultAppId();
        requestInfo = params.getRequestInfo();
        dispatcher = params.getDispatcher();
        repository = params.getRepository();
        state = params.getState();
        reporter = params.getReporter();
        scheduler = params.getScheduler();
        tracker = params.getTracker();
    }

    protected void handleResponse(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return;
        }
        ConfigState newState = ConfigState.parse(jsonStr);
        // 如果之前的状态和现在不一致则发送通知
        if (!state.equals(newState)) {
            // The state is updated in place, so every holder of this same ConfigState reference
            // sees the change.
            state.update(newState);
            dispatcher.notifyState(state);
        }

        // The payload is read after any update, so an unchanged state still reports its existing
        // payload.
        if (!TextUtils.isEmpty(state.getPayload())) {
            reporter.report(appId, state.getPayload());
        }
    }
}
