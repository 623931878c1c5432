/*
 * Runnable that builds a ReportRequest from the given context and params map and sends it to
 * DeviceReporter.reportTarget. Any Throwable from building or sending is caught and passed to
 * ErrorCollector with shortened tid and utdid values, so a failed report never escapes run.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class ExceptionReportTask implements Runnable {
    final DeviceReporter owner;
    private final Context context;
    private final Map params;

    ExceptionReportTask(DeviceReporter owner, Context context, Map params) {
        this.owner = owner;
        this.context = context;
        this.params = params;
    }

    @Override
    public void run() {
        try {
            ReportRequest task = new ReportRequest();
            task.build(this.context, this.params);
            task.send(this.context, DeviceReporter.reportTarget);
        } catch (Throwable throwable) {
            // Ids longer than 20 characters are included truncated, followed by the error
            List<String> entries = new ArrayList();
            // Example: a 25-character tid adds its first 20 characters; a null tid or one of 20
            // characters or fewer adds nothing.
            if (params.get("tid") != null && ((String) this.params.get("tid")).length() > 20) {
                entries.add(((String) this.params.get("tid")).substring(0, 20));
            }
            if (params.get("utdid") != null && ((String) this.params.get("utdid")).length() > 20) {
                entries.add(((String) this.params.get("utdid")).substring(0, 20));
            }
            // The error description is always the last entry, after any shortened ids.
            entries.add(ErrorCollector.describe(throwable));
            ErrorCollector.submit(entries);
        }
    }
}
