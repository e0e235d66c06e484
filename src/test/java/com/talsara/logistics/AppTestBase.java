package com.talsara.logistics;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.talsara.logistics.application.ActivityStackManager;
import com.talsara.logistics.application.AppCurrentUser;
import com.talsara.logistics.application.GymooApplication;
import com.talsara.logistics.bean.UserBean;
import com.talsara.logistics.common.Constants;
import com.talsara.logistics.utils.SPUtils;
import com.talsara.logistics.view.activity.MainActivity;

import com.talsara.logistics.processor.http.HttpRequestManager;
import com.talsara.logistics.processor.http.OkHttpHelper;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import backend.Backend;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
        forgetEarlierTests();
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

    /**
     * The app keeps state in static fields (application-wide values, the activity stack, EventBus'
     * subscribers), which outlive one test's Application in the same sandbox.
     */
    private static void forgetEarlierTests() throws Exception {
        GymooApplication.ossUrl = null;
        GymooApplication.aMapLocation = null;
        GymooApplication.stServiceTelephone = null;
        GymooApplication.costProportionCooplingBean = null;
        GymooApplication.costProportionCompleteBean = null;
        Field stack = ActivityStackManager.class.getDeclaredField("mActivityStack");
        stack.setAccessible(true);
        ((List<?>) stack.get(ActivityStackManager.getInstance())).clear();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in through the app's own API and stores the user as LoginActivity does. */
    protected static UserBean login(String phone, String password) {
        UserBean user = com.talsara.logistics.processor.http.HttpRequestManager.getHttpAPI()
                .actionLogin(phone, password).blockingFirst().getData().getUser();
        AppCurrentUser.getInstance().setUserData(user);
        return user;
    }

    /** The app's start after consent: MainActivity with its tabs. */
    protected static MainActivity startMain() {
        SPUtils.put(RuntimeEnvironment.getApplication(), Constants.SP_TYPE_PERMISSION_PRIVACY_RESULT, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /** Opens the activity that {@code from} started last, asserting its class, with that Intent. */
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, next).setup().get();
        idle();
        return activity;
    }
}
