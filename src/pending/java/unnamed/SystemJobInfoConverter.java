/*
 * Builds a JobScheduler JobInfo for SystemJobService from a WorkSpecRecord. The work id and
 * periodic flag travel in the extras, while the record's constraints, backoff, delay, content-URI
 * triggers and expedited flag become job settings, some only on newer API levels.
 */
package unnamed;

import android.app.job.JobInfo;
import android.content.ComponentName;
import android.content.Context;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.PersistableBundle;

import androidx.work.impl.background.systemjob.SystemJobService;

import java.util.HashSet;

public final class SystemJobInfoConverter {
   public final ComponentName componentName;

   static {
      Logger2.createTag("SystemJobInfoConverter");
   }

   public SystemJobInfoConverter(Context context) {
      this.componentName = new ComponentName(context.getApplicationContext(), SystemJobService.class);
   }

   public final JobInfo toJobInfo(WorkSpecRecord workSpec, int jobId) {
      Constraints2 constraints = workSpec.constraints;
      PersistableBundle extras = new PersistableBundle();
      extras.putString("EXTRA_WORK_SPEC_ID", workSpec.id);
      extras.putBoolean("EXTRA_IS_PERIODIC", workSpec.isPeriodic());
      JobInfo.Builder builder = new JobInfo.Builder(jobId, this.componentName).setRequiresCharging(constraints.requiresCharging()).setRequiresDeviceIdle(constraints.requiresDeviceIdle()).setExtras(extras);
      NetworkRequirement networkType = constraints.getRequiredNetworkType();
      int sdkInt = Build.VERSION.SDK_INT;
      // On API 30 and up, temporarily unmetered networks are requested through a NetworkRequest
      // capability rather than a network type.
      if (sdkInt >= 30 && networkType == NetworkRequirement.TEMPORARILY_UNMETERED) {
         builder.setRequiredNetwork(new NetworkRequest.Builder().addCapability(25).build());
      } else {
         int jobNetworkType;
         // Maps to JobInfo network types: none 0, any 1, unmetered 2, not roaming 3, cellular 4.
         // METERED gets 4 only on API 26 and up. Before that, and for any other requirement such
         // as TEMPORARILY_UNMETERED below API 30, control passes the log call and takes
         // CONNECTED's value, 1.
         switch (networkType) {
            case NOT_REQUIRED:
               jobNetworkType = 0;
               break;
            case METERED:
               jobNetworkType = 4;
               if (sdkInt >= 26) {
                  break;
               }
               // fall through
            default:
               {
                  Logger2 logger = Logger2.getInstance();
                  networkType.toString();
                  logger.verbose();
               }
               // unsupported types fall back to the CONNECTED value
            case CONNECTED:
               jobNetworkType = 1;
               break;
            case UNMETERED:
               jobNetworkType = 2;
               break;
            case NOT_ROAMING:
               jobNetworkType = 3;
               break;
         }

         builder.setRequiredNetworkType(jobNetworkType);
      }

      // Backoff is set only for jobs that do not require device idle, since JobInfo rejects
      // backoff criteria on idle jobs. LINEAR maps to 0 and every other policy to exponential, 1.
      if (!constraints.requiresDeviceIdle()) {
         int backoffPolicy;
         if (workSpec.backoffPolicy == EasingType.LINEAR) {
            backoffPolicy = 0;
         } else {
            backoffPolicy = 1;
         }

         builder.setBackoffCriteria(workSpec.backoffDelay, backoffPolicy);
      }

      // The delay is clamped at zero: a next run time 5000 ms ahead gives 5000, and one already
      // past gives 0.
      long delay = Math.max(workSpec.nextRunTime() - System.currentTimeMillis(), 0L);
      // Up to API 28 the latency is always set, even to 0. Later, a zero delay on non-expedited
      // work marks the job important while in the foreground instead.
      if (sdkInt <= 28) {
         builder.setMinimumLatency(delay);
      } else if (delay > 0L) {
         builder.setMinimumLatency(delay);
      } else if (!workSpec.expedited) {
         builder.setImportantWhileForeground(true);
      }

      if (constraints.hasContentUriTriggers()) {
         for (UriTriggerSet.UriEntry trigger : (HashSet<UriTriggerSet.UriEntry>) constraints.getContentUriTriggers().getTriggers()) {
            // Flag 1 asks to be notified of changes under descendant URIs as well.
            int flags = trigger.triggersForDescendants() ? 1 : 0;
            builder.addTriggerContentUri(new JobInfo.TriggerContentUri(trigger.getUri(), flags));
         }

         builder.setTriggerContentUpdateDelay(constraints.getTriggerContentUpdateDelay());
         builder.setTriggerContentMaxDelay(constraints.getTriggerContentMaxDelay());
      }

      builder.setPersisted(false);
      if (Build.VERSION.SDK_INT >= 26) {
         builder.setRequiresBatteryNotLow(constraints.requiresBatteryNotLow());
         builder.setRequiresStorageNotLow(constraints.requiresStorageNotLow());
      }

      boolean isRetry;
      if (workSpec.attemptCount > 0) {
         isRetry = true;
      } else {
         isRetry = false;
      }

      // Expedited work is expedited only on its first attempt and only on Android 12 and up;
      // retries run as regular jobs.
      if (SdkVersionUtils.isAtLeastAndroid12() && workSpec.expedited && !isRetry) {
         builder.setExpedited(true);
      }

      return builder.build();
   }
}
