package com.talsara.logistics;

import android.os.Looper;

import com.talsara.logistics.processor.http.HttpRequestManager;
import com.talsara.logistics.processor.http.OkHttpHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend stand-in in-process on a free loopback port and points the app at it; runs
 * RxJava's io work on the calling thread so that a test only has to idle the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start(0);
        System.setProperty(OkHttpHelper.API_URL_PROPERTY, backend.url());
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        HttpRequestManager.Reset();
    }

    @After
    public void stopBackend() {
        RxJavaPlugins.reset();
        System.clearProperty(OkHttpHelper.API_URL_PROPERTY);
        backend.stop();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
