/*
 * Holds the headers, status and memo of one response, which are set and read through plain
 * accessors.
 */
package unnamed;

import java.util.ArrayList;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

public class ResponseData {

    public static final String CONTENT_TYPE_OCTET_STREAM = "application/octet-stream;binary/octet-stream";
    private Header[] headers = null;
    private String resultStatus = null;
    private String resultMemo = null;

    public void setHeaders(Header[] headers) {
        this.headers = headers;
    }

    public Header[] getHeaders() {
        return headers;
    }

    /**
     * Returns null rather than an empty list when the headers are null or empty. Otherwise it
     * builds a new list of BasicHeader copies with the same name and value, in array order.
     */
    public ArrayList getHeaderList() {
        ArrayList resultHeaderList = null;
        if(!(this.headers == null ||
                this.headers.length == 0)){
            resultHeaderList = new ArrayList();
            Header[] headerArray = headers;
            int count = headerArray.length;
            for (int i = 0; i < count; i ++){
                Header header = headerArray[i];
                BasicHeader basicHeader = new BasicHeader(header.getName(), header.getValue());
                resultHeaderList.add(basicHeader);
            }
        }
        return resultHeaderList;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(String resultStatus) {
        this.resultStatus = resultStatus;
    }

    public String getResultMemo() {
        return resultMemo;
    }

    public void setResultMemo(String resultMemo) {
        this.resultMemo = resultMemo;
    }

    /**
     * Clears only the status and memo; the headers stay until setHeaders replaces them.
     */
    public void reset() {
        this.resultMemo = null;
        this.resultStatus = null;
    }
}
