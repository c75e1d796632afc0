/*
 * Base for loaders that fetch data from a server and retry with growing delays. scheduleLoad posts
 * a first immediate attempt after the given delay; each attempt stores its count per event key in
 * EventStore, sends that count, and resets it to zero when parseResponse accepts the data.
 * Failures call retryLoad(false), which waits by the count and, while canLoad is false, parks the
 * attempt in pendingTask until the PendingReport init listener runs it.
 */
package com.milavia.report.sdk;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import org.json.JSONObject;

import common.EventStore;
import common.InitListener;
import common.Logger;
import common.NetUtils;
import common.PendingReport;

public abstract class RetryLoader {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable pendingTask = null;
    /**
     * Shared by all subclasses; while false, delayed retries are parked rather than sent.
     */
    public static boolean canLoad = false;

    // 由子类实现
    public abstract boolean isEnabled();

    public abstract boolean parseResponse(@NonNull JSONObject data);

    @NonNull
    public abstract String getEventKey();

    @NonNull
    public abstract String getRequestUrl();

    public void scheduleLoad(long delayMillis) {
        if (!isEnabled()) {
            return;
        }
        handler.postDelayed(this::onReady, delayMillis);
        InitListener listener = new InitListener() {
            @Override
            public void onInit(boolean success) {
                if (success) {
                    if (pendingTask != null) {
                        // 如果有挂起的任务，立即执行
                        pendingTask.run();
                        pendingTask = null;
                    }
                }
            }
        };
        PendingReport pendingReport = ReportSdk.pendingInit;
        if (pendingReport != null) {
            // Without pendingInit no listener is added, so a task parked in pendingTask has
            // nothing to run it.
            pendingReport.listeners.add(listener);
        }
    }

    // 延迟到期后调用
    private void onReady() {
        retryLoad(true); // 主动触发第一次加载
    }

    public void retryLoad(boolean immediately) {
        // 获取重试次数
        int retryCount = EventStore.getEventCount(getEventKey());
        // After 100 attempts the loader stops for good, because the stored count only returns to
        // zero after a successful parse.
        if (retryCount >= 100) {
            Logger.log(getEventKey() + " retry load：重试次数已经用尽，后续不会再重试");
            return;
        }
        // Delay by attempts so far: counts 0-2 wait 1 s, 3-4 wait 3 s, 5-9 wait 10 s, 10-19 wait
        // 15 s, 20-29 wait 60 s, and 30-99 wait 120 s; a count of 7 retries after 10 s.
        long delayMillis;
        if (immediately) {
            delayMillis = 0;
        } else if (retryCount < 3) {
            delayMillis = 1000;
        } else if (retryCount < 5) {
            delayMillis = 3000;
        } else if (retryCount < 10) {
            delayMillis = 10000;
        } else if (retryCount < 20) {
            delayMillis = 15000;
        } else if (retryCount < 30) {
            delayMillis = 60000;
        } else {
            delayMillis = 120000;
        }
        Logger.log(getEventKey() + " retry load：已重试 " + retryCount + " 次，" + (delayMillis / 1000) + " 秒后重试");
        if (immediately) {
            // The immediate path skips the canLoad check, so the first attempt is sent even before
            // init completes.
            requestWithRetry(retryCount);
        } else {
            handler.postDelayed(() -> loadOrDefer(retryCount), delayMillis);
        }
    }

    private void loadOrDefer(int retryCount) {
        // 没就绪：记录待执行的事件
        if (!canLoad) {
            pendingTask = new Runnable() {
                @Override
                public void run() {
                    requestWithRetry(retryCount);
                }
            };
            return;
        }
        requestWithRetry(retryCount);
    }

    public void requestWithRetry(int retryCount) {
        // 1. 记录次数与上报时间
        EventStore.getPreferences().edit()
                .putInt("key_event_count_" + getEventKey(), retryCount + 1)
                .apply();
        EventStore.saveEventTime(getEventKey(), System.currentTimeMillis());

        // The url carries the count from before this attempt, e.g. retryCount=0 on the first try.
        String url = getRequestUrl() + "?retryCount=" + retryCount;
        url = NetUtils.buildUrl(ReportSdk.context, url);
        // 2. 构造并发送请求
        ReportRequest request = new ReportRequest(url, new JSONObject(),
                new ReportRequest.Callback() {
                    @Override
                    public void onSuccess(@NonNull JSONObject data) {
                        int ret = data.optInt("ret");
                        if (ret == 200) {
                            JSONObject dataJson =  data.optJSONObject("data");
                            if (dataJson != null) {
                               if (parseResponse(dataJson)) {
                                   // 加载成功：重试次数清零
                                   EventStore.getPreferences().edit()
                                           .putInt("key_event_count_" + getEventKey(), 0)
                                           .apply();
                                   return;
                               }
                            }
                        }
                        retryLoad(false);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        retryLoad(false);
                    }
                });
        request.postAsync();
    }
}
