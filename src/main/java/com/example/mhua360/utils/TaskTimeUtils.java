/*
 * Runs one countdown at a time on a java.util.Timer thread, with the first callback right away.
 */
package com.example.mhua360.utils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 倒计时：每秒回调一次剩余秒数（后台线程），最后一次回调为 "0"
 */
public class TaskTimeUtils {
    private static Timer timer;

    public interface ITimer {
        void callbackTime(String time);
    }

    public static synchronized void start(int seconds, ITimer listener) {
        // Any running countdown is cancelled first, so only the newest listener keeps receiving
        // ticks.
        end();
        final Timer t = new Timer();
        timer = t;
        t.schedule(new TimerTask() {
            int left = seconds;

            @Override
            public void run() {
                listener.callbackTime(String.valueOf(left));
                // Post-decrement: with seconds = 3 the listener gets 3, 2, 1, 0, and the timer
                // cancels itself after reporting 0.
                if (left-- <= 0) {
                    t.cancel();
                }
            }
        }, 0, 1000);
    }

    public static synchronized void end() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
