/*
 * Drives MainActivity under Robolectric, after consent, through the home banner, the WebView
 * page's fullscreen video, the tab pager with the backend down, and the login gate on tabs and
 * order tiles. Each test starts main, clicks real views and then checks which activity is started
 * next or which pager page is current. Only the last test logs a seeded user in before starting
 * main, so only there do the tiles and the fourth tab open instead of sending the user to login.
 */
package com.talsara.logistics;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.stx.xhb.androidx.XBanner;
import com.talsara.logistics.view.activity.MainActivity;
import com.talsara.logistics.view.activity.common.HomeNoticeListActivity;
import com.talsara.logistics.view.activity.common.WebViewActivity;
import com.talsara.logistics.view.activity.order.IssueOrderActivity;
import com.talsara.logistics.view.activity.user.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab and the login gate of the tabs: MainActivity after consent. */
public class MainTest extends AppTestBase {

    @Test
    public void homeShowsBannersAndABannerOpensTheNotices() {
        MainActivity main = startMain();
        XBanner banner = main.findViewById(R.id.xbanner);
        // The banner's first child is its ViewPager, so the page count and the page views are read
        // from there: two banners, and the first page opens the notice list.
        ViewPager pages = (ViewPager) ((ViewGroup) banner).getChildAt(0);
        assertEquals(2, pages.getAdapter().getCount());
        pages.getChildAt(0).performClick();
        follow(main, HomeNoticeListActivity.class);
    }

    @Test
    public void aBannerPageShowsAVideoFullscreenAndBack() {
        // The "data" extra carries the HTML the page loads; a bare video element is enough,
        // because the fullscreen callbacks are called directly below.
        Intent page = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("data", "<video></video>");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        WebView view = web.findViewById(R.id.mWebView);
        View video = new View(web);
        // The fullscreen view is handed to the WebChromeClient the activity installed, with a
        // no-op callback; the page then hides the WebView and puts the video in the landscape
        // container.
        shadowOf(view).getWebChromeClient().onShowCustomView(video, () -> { });
        assertEquals(View.GONE, view.getVisibility());
        assertEquals(web.findViewById(R.id.horizontalScreenView), video.getParent());
        shadowOf(view).getWebChromeClient().onHideCustomView();
        assertEquals(View.VISIBLE, view.getVisibility());
    }

    @Test
    public void theTabsOpenWhenTheStorageAddressCannotBeHad() {
        // With the backend stopped, the storage address request fails, yet main still builds its
        // tab pager.
        backend.stop();
        MainActivity main = startMain();
        assertNotNull(((ViewPager) main.findViewById(R.id.view_pager)).getAdapter());
    }

    @Test
    public void tabsAndOrderTilesNeedLogin() {
        MainActivity main = startMain();
        main.findViewById(R.id.btnItem3).performClick();
        follow(main, LoginActivity.class);
        main.findViewById(R.id.ivCarCharter).performClick();
        follow(main, LoginActivity.class);
        // Both clicks go to login while logged out, and the pager stays on tab 0.
        assertEquals(0, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void loggedInTheChartTileIssuesAnOrderAndMeShowsTheUser() {
        login("13800000001", "123456");
        MainActivity main = startMain();
        main.findViewById(R.id.ivCarCharter).performClick();
        IssueOrderActivity issue = follow(main, IssueOrderActivity.class);
        // The charter tile opens the issue screen with type 1.
        assertEquals(1, issue.getIntent().getIntExtra("type", -1));
        click(main, R.id.btnItem4);
        // The fourth tab is pager page 3, and the Me page shows the logged-in user's name.
        assertEquals(3, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
        assertTrue(text(main, R.id.tv_name).contains("张货主"));
    }
}
