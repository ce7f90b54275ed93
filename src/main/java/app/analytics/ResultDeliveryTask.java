/*
 * Carries a computed Response to the handler thread, where run passes it to the owning
 * PostingTask's deliver.
 */
package app.analytics;

class ResultDeliveryTask implements Runnable {

    final PostingTask owner;

    final Response result;

    ResultDeliveryTask(PostingTask owner, Response result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        owner.deliver(result);
    }
}
