package unnamed;

import android.os.CountDownTimer;

import com.fensarel.everyonelove.controller.RegisterActivity;

public class SendCodeCountDownTimer extends CountDownTimer {
  final RegisterActivity activity;
	
  public SendCodeCountDownTimer(RegisterActivity activity, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.activity = activity;
  }
	
  @Override
  public void onTick(long millisUntilFinished) {
    // Ticks change the button only after a send has succeeded, so nothing is shown while
    // sendSucceeded is false.
    if(RegisterActivity.isSendSucceeded(activity)) {
      // Integer division drops the remainder, e.g. 59500 ms shows "请等待59秒".
      RegisterActivity.getCodeButton(activity).setText("请等待" + millisUntilFinished / 1000 + "秒");
      RegisterActivity.getCodeButton(activity).setClickable(false);
    }
  }
	
  @Override
  public void onFinish() {
    RegisterActivity.getCodeButton(activity).setText("重新发送");
    RegisterActivity.getCodeButton(activity).setClickable(true);
  }
	
}
