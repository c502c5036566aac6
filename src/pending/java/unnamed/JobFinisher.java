/*
 * Runnable that tells the job scheduler the held job is done, by calling jobFinished on the held
 * service with the held parameters.
 */
package unnamed;

import android.app.job.JobParameters;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

public final class JobFinisher implements Runnable
{

    public final JobInfoSchedulerService service;
    public final JobParameters params;

    public JobFinisher(JobInfoSchedulerService jobinfoschedulerservice, JobParameters jobparameters)
    {
        service = jobinfoschedulerservice;
        params = jobparameters;
    }

    @Override
    public final void run()
    {
        int i = JobInfoSchedulerService.a;
        // Passing false asks the system not to reschedule this job.
        service.jobFinished(params, false);
    }
}
