/*
 * Template for background work: run calls prepare then compute on the current thread, then posts
 * the response to the environment's handler so deliver runs there.
 */
package app.analytics;

import android.os.Handler;

public abstract class PostingTask extends BaseTask {

    private final Handler handler;

    public PostingTask(Environment environment) {
        super(environment);
        handler = environment.getHandler();
    }

    abstract void prepare();

    abstract Response compute();

    abstract void deliver(Response response);

    @Override
    public void run() {

        System.currentTimeMillis();
        prepare();
        Response response = compute();
        handler.post(new ResultDeliveryTask(this, response));
        System.currentTimeMillis();

    }

}
