/*
 * Hands an event fetch off to a connector reached through the given service. The constructor only
 * stores its four arguments. On run, the connector is checked for readiness and initialization,
 * request info is built, and a FetchTask carrying the event name, origin, info and listener is
 * enqueued.
 */
package app.tasks;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class AppMeasurementTask implements Runnable {
    public final com.google.android.gms.internal.measurement.W_2 listener;
    public final String eventName;
    public final String origin;
    public final AppMeasurementDynamiteService service;

    public AppMeasurementTask(AppMeasurementDynamiteService dynamiteService, com.google.android.gms.internal.measurement.W_2 listener, String eventName, String originOverride) {
        this.listener = listener;
        this.eventName = eventName;
        this.origin = originOverride;
        this.service = dynamiteService;
    }

    @Override
    public final void run() {
        ServiceConnector connector = this.service.e.connector();
        // Both checks run before createInfo and enqueue, so the request info and the queued
        // FetchTask come from a connector that has passed them.
        connector.ensureReady();
        connector.ensureInitialized();
        RequestInfo info = connector.createInfo(false);
        connector.enqueue(new FetchTask(connector, this.eventName, this.origin, info, this.listener));
    }
}
