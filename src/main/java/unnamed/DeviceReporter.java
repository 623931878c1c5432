/*
 * Holds the report url, built once at class initialization from ServerConfig.serverUrl plus
 * "/report".
 */
package unnamed;

/**
 * The payment SDK's device report: where ExceptionReportTask sends it, on the backend.
 */
public class DeviceReporter {
    public static String reportTarget = ServerConfig.serverUrl + "/report";
}
