package com.tortedex.sevendayslovers;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command (README): runs the app from its launcher in Robolectric, the app's host here,
 * with the server stand-in running. See AppRun for what it prints and writes.
 */
public class StartApp {

    public static void main(String[] args) throws Exception {
        final Result[] result = new Result[1];
        // Robolectric's main thread never ends, so the run goes on a daemon thread.
        Thread run = new Thread(new Runnable() {
            @Override
            public void run() {
                result[0] = new JUnitCore().run(AppRun.class);
            }
        });
        run.setDaemon(true);
        run.start();
        run.join();
        // Loaded now so that its shutdown hook can run after the class loaders are gone.
        Class.forName("org.robolectric.util.TempDirectory$1");
        for (Failure failure : result[0].getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result[0].wasSuccessful() ? 0 : 1);
    }
}
