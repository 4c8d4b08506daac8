/*
 * Contract for an object that checks a job start id and handles an Intent or a scheduled job's
 * JobParameters.
 */
package app.tasks;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobCallback {
    public boolean checkStartId(int jobStartId);

    void handleIntent(Intent intent);

    public void handleJob(JobParameters jobParameters);
}
