/*
 * Launches WelcomeActivity under Robolectric to check the privacy consent on first launch. The
 * tests check the dialog title and the HTML loaded into its WebView, a second prompt after a
 * refusal and the screen finishing when that is refused too, and a retry dialog while the server
 * is down. A last test checks that accepted consent suppresses the dialog on the next launch,
 * which then starts MainActivity after a delay.
 */
package com.talsara.logistics;

import android.app.Dialog;
import android.webkit.WebView;

import com.talsara.logistics.view.activity.MainActivity;
import com.talsara.logistics.view.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.URI;
import java.util.concurrent.TimeUnit;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The privacy consent on the first launch, and no dialog once consent is stored. */
public class StartTest extends AppTestBase {

    @Test
    public void firstLaunchShowsPrivacyArticleAndRefusalAsksAgain() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        idle();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertNotNull(privacy);
        assertTrue(privacy.isShowing());
        assertEquals("隐私协议", text(privacy, R.id.tv_title));
        // Reads the HTML the dialog handed to its WebView through loadDataWithBaseURL.
        String html = shadowOf((WebView) privacy.findViewById(R.id.mWebView)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("我们仅收集提供运输服务所必需的信息"));

        privacy.findViewById(R.id.btn_no).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertFalse(privacy.isShowing());
        assertEquals("温馨提示", text(confirm, R.id.tv_title));
        confirm.findViewById(R.id.btn_no).performClick();
        // Refusing the second prompt as well closes the app.
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void firstLaunchWithTheServerDownOffersARetry() throws Exception {
        // The port is kept so the restarted server listens at the same address the app uses.
        int port = URI.create(backend.url()).getPort();
        backend.stop();
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        idle();
        Dialog retry = ShadowDialog.getLatestDialog();
        assertEquals("隐私协议加载失败，请检查网络后重试", text(retry, R.id.tv_text));

        // Reassigned so the rest of the test, and anything after it that uses backend, sees the
        // running server.
        backend = Backend.start(port);
        click(retry, R.id.btn_Jump);
        assertEquals("隐私协议", text(ShadowDialog.getLatestDialog(), R.id.tv_title));
    }

    @Test
    public void consentIsRememberedAndOpensMainAfterTheDelay() {
        ActivityController<WelcomeActivity> first = Robolectric.buildActivity(WelcomeActivity.class).setup();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_Jump).performClick();
        // The first launch is destroyed, and reset clears the latest dialog, so the null check
        // below only concerns the second launch.
        first.pause().stop().destroy();
        ShadowDialog.reset();

        WelcomeActivity second = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        idle();
        assertNull(ShadowDialog.getLatestDialog());
        // Advances the main looper by three seconds so the delayed start of MainActivity runs.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(),
                shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        assertTrue(second.isFinishing());
    }
}
