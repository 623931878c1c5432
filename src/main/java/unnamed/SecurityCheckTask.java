package unnamed;

import android.content.Context;
import android.util.Log;

import com.alipay.mobilesecuritysdk.MainHandler;

import java.util.List;

/**
 * Hands context, list and flag to MainHandler.runCheck. Any Throwable is caught, so run never throws, and
 * the message is logged only when SecurityDebug.logEnabled is set.
 */
class SecurityCheckTask implements Runnable
{
  private final Context context;
  private final List pendingJobs;
  private final boolean enabled;

  SecurityCheckTask(Context context, List pendingJobs, boolean enabled)
  {
    this.context = context;
    this.pendingJobs = pendingJobs;
    this.enabled = enabled;
  }

  @Override
  public void run()
  {
    try
    {
      new MainHandler().runCheck(this.context, this.pendingJobs, this.enabled);
    }
    catch (Throwable e)
    {
      if (SecurityDebug.logEnabled)
        Log.i("ALP", "mainThread error :" + e.getMessage());
    }
  }
}
