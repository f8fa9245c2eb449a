package com.garnotix.sworcery;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

/** Starts MainActivity as Robolectric hosts it and reads what the engine stand-in logged. */
final class Host {

    private Host() {
    }

    /** Created, started and resumed, with the provider install's background work already run. */
    static MainActivity start() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The engine stand-in's last count lines. */
    static List<String> lastEngineLines(int count) {
        List<String> log = engineLog();
        return log.subList(log.size() - count, log.size());
    }

    /** Whether the app logged a line that starts with prefix. */
    static boolean logged(String prefix) {
        return ShadowLog.getLogsForTag("Sworcery").stream().anyMatch(item -> item.msg.startsWith(prefix));
    }

    static List<String> engineLog() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Engine")) {
            lines.add(item.msg);
        }
        return lines;
    }
}
