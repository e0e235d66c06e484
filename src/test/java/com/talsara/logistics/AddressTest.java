/*
 * Drives the address screens end to end against the backend that AppTestBase starts. Each test
 * logs in through the API and opens screens by following the intents they start. It types into
 * forms and hands each finished child's result back to its parent with giveBack. The map picker is
 * fed simulated GPS fixes, and a place is chosen from its list of nearby places. Checks rest on
 * toasts, row texts and the adapters' data lists.
 */
package com.talsara.logistics;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talsara.logistics.bean.AddressBean;
import com.talsara.logistics.view.activity.address.AddAddressActivity;
import com.talsara.logistics.view.activity.address.AddressBookActivity;
import com.talsara.logistics.view.activity.address.EditAddressActivity;
import com.talsara.logistics.view.activity.address.SearchMapAddressActivity;
import com.talsara.logistics.view.activity.address.UpdateMapActivity;
import com.talsara.logistics.view.activity.order.IssueOrderActivity;
import com.talsara.logistics.view.fragment.address.DeliverAddressListFragment;
import com.talsara.logistics.view.fragment.address.ReceiveAddressListFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The address book from Me and from an order, its forms, and the map and search pickers. */
public class AddressTest extends AppTestBase {

    @Test
    public void addASenderAddressThroughTheMapSearch() {
        login("13800000001", "123456");
        AddressBookActivity book = openBook();
        RecyclerView senders = list(book, DeliverAddressListFragment.class);
        // This account starts with one sender address, so the new one is expected at position 1.
        assertEquals(1, senders.getAdapter().getItemCount());

        book.findViewById(R.id.btn_add_address).performClick();
        AddAddressActivity add = follow(book, AddAddressActivity.class);
        type(add, R.id.et_contacts_name, "王发货");
        type(add, R.id.et_contacts_phone, "13600000005");
        add.findViewById(R.id.btn_select_address).performClick();
        UpdateMapActivity map = openMap(add);

        map.findViewById(R.id.tv_search).performClick();
        SearchMapAddressActivity search = follow(map, SearchMapAddressActivity.class);
        type(search, R.id.et_search, "火星");
        idle();
        // A keyword with no match must leave the result list empty; idle runs what the search
        // posted before the count is read.
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.rv_search_result)).getAdapter().getItemCount());
        type(search, R.id.et_search, "广州塔");
        idle();
        search.findViewById(R.id.btn_ok).performClick();
        // The search answers with two extras, the chosen PoiItem and the typed keyword; giveBack
        // delivers both to the map.
        PoiItem found = shadowOf(search).getResultIntent().getParcelableExtra("poiItem");
        assertEquals("广州塔", found.toString());
        assertEquals("广州塔", shadowOf(search).getResultIntent().getStringExtra("keyWord"));
        giveBack(search, map);
        // The map would move to the place found (its renderer is native and does not run here): the place is
        // taken from the map's list of places.
        pick(map, "广州塔", add);
        // The area field holds province, city and district of the picked place; the row later
        // appends the details to it, giving 广东省广州市海珠区 plus 塔下.
        assertEquals("广东省广州市海珠区", text(add, R.id.tv_address));
        type(add, R.id.et_details_address, "塔下");
        submit(add, R.id.btn_add_address, "添加成功");
        AddressBean added = shadowOf(add).getResultIntent().getParcelableExtra("data");
        assertEquals("塔下", added.getDetalied_address());
        giveBack(add, book);

        // Handing the form's result back makes the sender list grow from 1 to 2 without reopening
        // the book.
        assertEquals(2, senders.getAdapter().getItemCount());
        View row = row(senders, 1);
        assertEquals("王发货", text(row, R.id.tv_name));
        assertEquals("广东省广州市海珠区塔下", text(row, R.id.tv_address));
    }

    @Test
    public void editKeepsTheTypedDetailsAfterItsChecks() {
        login("13800000001", "123456");
        AddressBookActivity book = openBook();
        RecyclerView senders = list(book, DeliverAddressListFragment.class);
        row(senders, 0).findViewById(R.id.tv_edit).performClick();
        EditAddressActivity edit = follow(book, EditAddressActivity.class);
        // The form opens filled with the tapped row's saved details.
        assertEquals("文三路100号", text(edit, R.id.et_details_address));

        // Each empty required field is refused with its own toast: the phone is checked before the
        // details, and the form stays open after either refusal.
        type(edit, R.id.et_contacts_phone, "");
        submit(edit, R.id.btn_edit_address, "请您输入联系电话");
        type(edit, R.id.et_contacts_phone, "13800000009");
        type(edit, R.id.et_details_address, "");
        submit(edit, R.id.btn_edit_address, "请您输入详细地址");
        assertFalse(edit.isFinishing());

        type(edit, R.id.et_contacts_name, "张三丰");
        type(edit, R.id.et_details_address, "文三路101号");
        submit(edit, R.id.btn_edit_address, "修改成功");
        giveBack(edit, book);
        View row = row(senders, 0);
        assertEquals("张三丰", text(row, R.id.tv_name));
        assertEquals("13800000009", text(row, R.id.tv_phone));
        // The row joins the saved province, city and district with the newly typed details.
        assertEquals("浙江省杭州市西湖区文三路101号", text(row, R.id.tv_address));
    }

    @Test
    public void setAnotherDefaultThenDeleteAfterConfirmation() {
        login("13800000001", "123456");
        // Type "1" puts the address in the sender list, after the seeded one.
        addByApi("1", "钱二");
        AddressBookActivity book = openBook();
        RecyclerView senders = list(book, DeliverAddressListFragment.class);
        assertEquals("张货主", text(row(senders, 0), R.id.tv_name));
        assertEquals("钱二", text(row(senders, 1), R.id.tv_name));

        // Tapping the check moves the default in place: the adapter's data is not reordered, so
        // row 0 loses the flag and row 1 gains it.
        row(senders, 1).findViewById(R.id.iv_check_default).performClick();
        idle();
        List<AddressBean> shown = data(senders);
        assertFalse(shown.get(0).isDefault());
        assertTrue(shown.get(1).isDefault());
        // The stand-in keeps one default per type and lists it first.
        book = openBook();
        senders = list(book, DeliverAddressListFragment.class);
        assertEquals("钱二", text(row(senders, 0), R.id.tv_name));
        assertTrue(data(senders).get(0).isDefault());
        // Changing the sender default leaves the receiver list's default as it was.
        assertTrue(data(list(book, ReceiveAddressListFragment.class)).get(0).isDefault());

        row(senders, 0).findViewById(R.id.tv_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("您确定要删除该地址吗?", text(confirm, R.id.tv_text));
        // btn_no closes the dialog without deleting; btn_Jump at the next tap confirms.
        click(confirm, R.id.btn_no);
        assertEquals(2, senders.getAdapter().getItemCount());

        row(senders, 0).findViewById(R.id.tv_delete).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.btn_Jump);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, senders.getAdapter().getItemCount());
        // The default went with it: the one left becomes the default.
        assertEquals("张货主", text(row(senders, 0), R.id.tv_name));
        assertTrue(data(senders).get(0).isDefault());
    }

    @Test
    public void pickASenderAndAReceiverForAnOrder() {
        login("13800000001", "123456");
        // ivCarCharter on the start screen opens the order form.
        IssueOrderActivity issue = openFromMain(IssueOrderActivity.class, R.id.ivCarCharter);

        issue.findViewById(R.id.btn_start_address_book).performClick();
        AddressBookActivity book = follow(issue, AddressBookActivity.class);
        row(list(book, DeliverAddressListFragment.class), 0).performClick();
        idle();
        // Tapping a row in this mode closes the book; no giveBack is called, yet the order form
        // shows the choice after idle.
        assertTrue(book.isFinishing());
        // The phone is masked to its first three and last four digits, 13800000001 becoming
        // 138****0001, after full-width spaces.
        assertEquals("张货主　　138****0001", text(issue, R.id.tv_shipper_information_text));

        issue.findViewById(R.id.btn_end_address_book).performClick();
        book = follow(issue, AddressBookActivity.class);
        // Opened from the end-address button, the book starts on page 1, the receiver list.
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) book.findViewById(R.id.mViewPager)).getCurrentItem());
        row(list(book, ReceiveAddressListFragment.class), 0).performClick();
        idle();
        assertTrue(book.isFinishing());
        assertEquals("赵氏商行", text(issue, R.id.tv_addressee_info_text));
        assertEquals("上海市上海市浦东新区世纪大道200号", text(issue, R.id.tv_addressee_address_text));
    }

    @Test
    public void addingNeedsAPlaceAndASendersContactButNotAReceivers() {
        login("13800000001", "123456");
        AddressBookActivity book = openBook();
        book.findViewById(R.id.btn_add_address).performClick();
        AddAddressActivity add = follow(book, AddAddressActivity.class);
        type(add, R.id.et_contacts_name, "王发货");
        type(add, R.id.et_contacts_phone, "13600000005");
        type(add, R.id.et_details_address, "随便写的地址");
        // With no place picked the area is refused first, though name, phone and details are
        // filled.
        submit(add, R.id.btn_add_address, "请您选择地区");

        // Leaving the map without tapping a place picks nothing.
        add.findViewById(R.id.btn_select_address).performClick();
        UpdateMapActivity map = openMap(add);
        // tv_left leaves the map; the result handed back carries no place.
        map.findViewById(R.id.tv_left).performClick();
        giveBack(map, add);
        submit(add, R.id.btn_add_address, "请您选择地区");

        add.findViewById(R.id.btn_select_address).performClick();
        pick(openMap(add), "北京路步行街", add);
        type(add, R.id.et_contacts_name, "");
        // The checks run name first, then phone.
        submit(add, R.id.btn_add_address, "请您输入联系人");
        type(add, R.id.et_contacts_name, "王发货");
        type(add, R.id.et_contacts_phone, "");
        submit(add, R.id.btn_add_address, "请您输入联系电话");
        assertFalse(add.isFinishing());

        add.findViewById(R.id.tv_left).performClick();
        giveBack(add, book);

        // The receiver's form hides name and phone and asks for neither.
        book.findViewById(R.id.tv_receive_address).performClick();
        RecyclerView receivers = list(book, ReceiveAddressListFragment.class);
        ((View) receivers.getParent().getParent()).findViewById(R.id.btn_add_address).performClick();
        AddAddressActivity receiver = follow(book, AddAddressActivity.class);
        assertEquals(View.GONE, receiver.findViewById(R.id.name_layout).getVisibility());
        type(receiver, R.id.et_owner_name, "孙收货");
        receiver.findViewById(R.id.btn_select_address).performClick();
        // No details are typed for the receiver, yet it is accepted.
        pick(openMap(receiver), "广州东站", receiver);
        submit(receiver, R.id.btn_add_address, "添加成功");
        giveBack(receiver, book);
        assertEquals(2, receivers.getAdapter().getItemCount());
        assertEquals("孙收货", text(row(receivers, 1), R.id.tv_owner_name));
    }

    @Test
    public void theListPagesByTwentyAndIsEachUsersOwn() {
        login("13800000001", "123456");
        // Twenty added plus the seeded one make 21 addresses, one more than a page holds.
        for (int i = 0; i < 20; i++) {
            addByApi("1", "联系人" + i);
        }
        AddressBookActivity book = openBook();
        RecyclerView senders = list(book, DeliverAddressListFragment.class);
        assertEquals(20, senders.getAdapter().getItemCount());
        scrollToEnd(senders);
        assertEquals(21, senders.getAdapter().getItemCount());
        // The earliest added lands last, on the second page.
        assertEquals("联系人0", data(senders).get(20).getContacts_name());
        // Reset so that only a toast from the second scroll counts.
        ShadowToast.reset();
        scrollToEnd(senders);
        assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());
        // rows counts the data, so the empty view and the failed load add nothing.
        assertEquals(21, rows(senders));

        login("13900000002", "123456");
        book = openBook();
        // The other seeded account sees none of the first account's addresses on either page.
        assertEquals(0, rows(list(book, DeliverAddressListFragment.class)));
        assertEquals(0, rows(list(book, ReceiveAddressListFragment.class)));
    }

    // ---------------------------------------------------------------- helpers

    /** The address book from the Me tab. */
    private static AddressBookActivity openBook() {
        // btnItem4 is the tab and btn_address_book the entry on it.
        return openFromMain(AddressBookActivity.class, R.id.btnItem4, R.id.btn_address_book);
    }

    /** Adds an address through the app's API, as the add form sends it (a place near Guangzhou). */
    private static void addByApi(String type, String name) {
        // blockingFirst makes the call finish before the next line; every address added here has
        // the same phone, place and coordinates.
        api().addAddress(map("type", type, "contacts_name", name, "contacts_phone", "13600000006", "owner_name", name,
                "province", "广东省", "city", "广州市", "district", "越秀区", "detalied_address", "北京路",
                "longitude", "113.269024", "latitude", "23.125171", "is_default", "0")).blockingFirst();
    }

    /**
     * The adapter's own data list, so a change made in place by a tap shows without reading the
     * rows.
     */
    @SuppressWarnings("unchecked")
    private static List<AddressBean> data(RecyclerView list) {
        return ((BaseQuickAdapter<AddressBean, ?>) list.getAdapter()).getData();
    }

    /**
     * Opens the map picker that {@code from} started; the host grants the location permission and
     * gives a GPS fix near Guangzhou, which the AMap location SDK reads. Waits until the places
     * near the fix are listed or the fix failed.
     */
    private static UpdateMapActivity openMap(Activity from) {
        // Granted before the map screen is built, since it asks for the permission as it starts.
        grantLocation();
        // Reset so that the wait below stops only on a toast from this map.
        ShadowToast.reset();
        UpdateMapActivity map = follow(from, UpdateMapActivity.class);
        RecyclerView near = map.findViewById(R.id.recycler_view);
        // Stops on the first listed place or on any toast; the assert that follows tells a failed
        // fix from a success.
        locate(23.13, 113.26, () -> near.getAdapter().getItemCount() > 0 || ShadowToast.getTextOfLatestToast() != null);
        assertTrue("no places near the fix", near.getAdapter().getItemCount() > 0);
        return map;
    }

    /** Taps the map's place with this name; the place goes back to the form. */
    private static void pick(UpdateMapActivity map, String name, Activity form) {
        RecyclerView near = map.findViewById(R.id.recycler_view);
        // Goes by adapter position; row scrolls each place into view, so places beyond the first
        // screen are found too.
        for (int i = 0; i < near.getAdapter().getItemCount(); i++) {
            View row = row(near, i);
            if (name.equals(text(row, R.id.tv_title))) {
                row.performClick();
                // Tapping a place finishes the map, and giveBack hands that place to the form.
                giveBack(map, form);
                return;
            }
        }
        throw new AssertionError(name + " not among the places near the fix");
    }
}
