// Stand-in for the game client's MCUtil helper, not the client's own: a background pool, a scheduler
// and a Gson, all on daemon threads so that a run ends by itself.
package net.minecraft.cristalix;

import com.google.gson.Gson;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public final class MCUtil {

    private static final ThreadFactory DAEMON_THREADS = task -> {
        Thread thread = new Thread(task, "MCUtil");
        thread.setDaemon(true);
        return thread;
    };
    private static final ExecutorService POOL = Executors.newCachedThreadPool(DAEMON_THREADS);

    public static final ScheduledExecutorService SCHEDULER = Executors.newSingleThreadScheduledExecutor(DAEMON_THREADS);
    public static final Gson GSON = new Gson();

    public static void execute(Runnable task) {
        POOL.execute(task);
    }
}
