/*
 * Forwards CountDownTimer's onTick and onFinish to the callback unchanged. The superclass
 * schedules the ticks: one every countDownInterval milliseconds until millisInFuture has passed.
 */
package unnamed;

import android.os.CountDownTimer;

/** A CountDownTimer that hands each tick and the finish to its WidgetUtils.TimerCallback. */
public class CallbackCountDownTimer extends CountDownTimer {
    public final WidgetUtils.TimerCallback callback;

    public CallbackCountDownTimer(WidgetUtils.TimerCallback callback, long millisInFuture, long countDownInterval, long totalMillis, long interval) {
        super(millisInFuture, countDownInterval);
        this.callback = callback;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        callback.onTick(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        callback.onFinish();
    }
}
