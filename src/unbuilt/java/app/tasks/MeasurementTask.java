/*
 * Runnable that asks the service's client to queue a UserPropertiesRequest for one package and
 * origin, carrying the enabled flag and a listener.
 */
package app.tasks;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class MeasurementTask implements Runnable {
    public final com.google.android.gms.internal.measurement.W_2 listener;

    public final String packageName;
    public final AppMeasurementDynamiteService service;

    public final String origin;

    public final boolean enabled;

    public MeasurementTask(AppMeasurementDynamiteService appMeasurementDynamiteService, com.google.android.gms.internal.measurement.W_2 userPropertyListener, String packageName, String origin, boolean enabled) {
        this.listener = userPropertyListener;
        this.packageName = packageName;
        this.origin = origin;
        this.enabled = enabled;
        this.service = appMeasurementDynamiteService;
    }

    @Override
    public final void run() {
        // checkOnWorkerThread and checkInitialized run, in that order, before
        // getAppMetadata(false). All constructor values then go into the queued request unchanged.
        ServiceClient client = this.service.e.getServiceClient();
        client.checkOnWorkerThread();
        client.checkInitialized();
        AppMetadata metadata = client.getAppMetadata(false);
        client.enqueue(new UserPropertiesRequest(client, this.packageName, this.origin, metadata, this.enabled, this.listener));
    }
        
}
