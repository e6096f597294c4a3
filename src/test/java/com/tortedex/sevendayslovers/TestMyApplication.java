package com.tortedex.sevendayslovers;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Robolectric runs the tests with this application (Test + the manifest's Application class name).
 * ButterKnife turns clicks back on through a message posted to the main looper; a test that ends
 * right after a click drops that message, so each test starts with clicks on again.
 */
public class TestMyApplication extends MyApplication {

    @Override
    public void onCreate() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
