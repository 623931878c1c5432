/*
 * Dialog button listener that confirms the held JsPromptResult, so the page's pending JavaScript
 * prompt completes; the dialog and which-button arguments are ignored.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

import com.alipay.sdk.app.H5PayActivity;

public class JsPromptConfirmListener implements DialogInterface.OnClickListener {

  final H5PayActivity.PageChromeClient host;
  final JsPromptResult result;

  public JsPromptConfirmListener(H5PayActivity.PageChromeClient host, JsPromptResult result) {
    this.host = host;
    this.result = result;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    result.confirm();
  }

}
