/*
 * Gives subclasses access to three helpers and the worker scheduler stored on the host, which is
 * cast to MeasurementContext on every call. Each getter passes its field through
 * requireInitialized before returning it. checkOnWorkerThread checks the scheduler with
 * requireActive before delegating the thread check to it.
 */
package app.tasks;

import component.HostComponent;

public abstract class BaseServiceHelper extends HostComponent {

    public final MetricsHelper getMetricsHelper() {
        MetricsHelper indexedProperties = ((MeasurementContext) this.host).metricsHelper;
        MeasurementContext.requireInitialized(indexedProperties);
        return indexedProperties;
    }

    public final ConfigHelper getConfigHelper() {
        ConfigHelper configHelper = ((MeasurementContext) this.host).configHelper;
        MeasurementContext.requireInitialized(configHelper);
        return configHelper;
    }

    public final DeviceHelper getDeviceHelper() {
        DeviceHelper deviceHelper = ((MeasurementContext) this.host).deviceHelper;
        MeasurementContext.requireInitialized(deviceHelper);
        return deviceHelper;
    }

    @Override
    public final void checkOnWorkerThread() {
        WorkerScheduler scheduler = ((MeasurementContext) this.host).scheduler;
        MeasurementContext.requireActive(scheduler);
        scheduler.checkOnWorkerThread();
    }

    /**
     * Only a MeasurementContext is accepted, which matches the type the getters cast the host back
     * to.
     */
    public BaseServiceHelper(final MeasurementContext host) {
        super(host);
    }


}
