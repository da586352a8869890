/*
 * Created with the service it drives. start must run before any tick, because it hands
 * CountdownHelper.items to the service, and each tick redraws that list.
 */
package unnamed;

import android.content.Context;

import com.example.date_countdown.Activity.mainscreenMVC.HomeScreenActivity;
import com.example.date_countdown.Service.CountDownService;

/** Drives the widgets' countdowns for CountDownService: starts them, then redraws the widgets on each tick. */
public class CountdownController {
    public final Context context;
    public final CountDownService service;

    public CountdownController(Context context, CountDownService service) {
        this.context = context;
        this.service = service;
    }

    public void start() {
        service.setWidgets(CountdownHelper.items);
        CountdownHelper.startCountdowns(context, CountdownHelper.items);
        // Long.MAX_VALUE milliseconds never runs out in practice, so the timer ticks every 1000 ms
        // until it is cancelled.
        service.startTimer(Long.MAX_VALUE, 1000L);
        WidgetUtils.initWidgets(context, CountdownHelper.items, HomeScreenActivity.class);
    }

    public void onTimerTick() {
        service.updateWidgets(service.getWidgets());
    }

    public void onTimerFinish() {
        service.updateWidgets(service.getWidgets());
    }
}
