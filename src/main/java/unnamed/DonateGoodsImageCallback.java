/*
 * Handles the upload of a compressed image for a goods donation; the first string returned is
 * passed to submitGoods to continue the submission. On failure the progress dialog is dismissed;
 * on success it stays up for the submit step.
 */
package unnamed;

import com.fensarel.everyonelove.controller.home.DonateGoodsActivity;

import java.util.List;

import org.apache.http.Header;

public class DonateGoodsImageCallback extends JsonResponseHandler<List<String>> {
    final DonateGoodsActivity activity;
    /**
     * Local file sent in this upload; onFinish deletes it once the request ends, after success or
     * failure.
     */
    final String path;

    public DonateGoodsImageCallback(DonateGoodsActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    protected void handleResult(List<String> fileList) {
        // A null or empty list leads to no submitGoods call.
        if (fileList != null && fileList.size() > 0)
            DonateGoodsActivity.submitGoods(activity, fileList.get(0));
    }

    @Override
    public void onFailure(int status, Header[] headers, String errString, Throwable throwable) {
        super.onFailure(status, headers, errString, throwable);
        if (DonateGoodsActivity.getProgressDialog(activity) != null)
            DonateGoodsActivity.getProgressDialog(activity).dismiss();
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // The local file at path is deleted after every outcome.
        FileUtil.deleteFile(path);
    }
}
