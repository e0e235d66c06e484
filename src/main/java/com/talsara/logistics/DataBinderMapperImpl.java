/*
 * Resolves data binding objects for 69 layouts. getDataBinder turns an R.layout id into a private
 * number from 1 to 69 through INTERNAL_LAYOUT_ID_LOOKUP and requires a tag on the root view. It
 * then hands off to one of two switch methods, chosen by (number - 1) / 50, which check the tag
 * and construct the matching *BindingImpl. getLayoutId goes the other way, from tag string to
 * R.layout id, through InnerLayoutIdLookup. All tables are static, filled once by static
 * initializers and only read afterwards, so each layout must appear consistently in the constants,
 * both maps and the switch cases.
 */
package com.talsara.logistics;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talsara.logistics.databinding.ActivityAboutBindingImpl;
import com.talsara.logistics.databinding.ActivityAddAddressBindingImpl;
import com.talsara.logistics.databinding.ActivityAddBankCarBindingImpl;
import com.talsara.logistics.databinding.ActivityAddMyCarBindingImpl;
import com.talsara.logistics.databinding.ActivityAddressBookBindingImpl;
import com.talsara.logistics.databinding.ActivityApplyInvoiceBindingImpl;
import com.talsara.logistics.databinding.ActivityBankCarListBindingImpl;
import com.talsara.logistics.databinding.ActivityBindPhoneBindingImpl;
import com.talsara.logistics.databinding.ActivityCarInfoBindingImpl;
import com.talsara.logistics.databinding.ActivityConfirmToBindingImpl;
import com.talsara.logistics.databinding.ActivityDriverCertificationBindingImpl;
import com.talsara.logistics.databinding.ActivityDriverSubmitSuccessBindingImpl;
import com.talsara.logistics.databinding.ActivityEditAddressBindingImpl;
import com.talsara.logistics.databinding.ActivityFeedbackBindingImpl;
import com.talsara.logistics.databinding.ActivityFindCarpoolingBindingImpl;
import com.talsara.logistics.databinding.ActivityFindCarpoolingOrderBindingImpl;
import com.talsara.logistics.databinding.ActivityGoodsInfoBindingImpl;
import com.talsara.logistics.databinding.ActivityHintDriverCertificationBindingImpl;
import com.talsara.logistics.databinding.ActivityHomeNoticeListBindingImpl;
import com.talsara.logistics.databinding.ActivityInviteBindingImpl;
import com.talsara.logistics.databinding.ActivityInvoiceLayoutBindingImpl;
import com.talsara.logistics.databinding.ActivityIssueOrderBindingImpl;
import com.talsara.logistics.databinding.ActivityLoginBindingImpl;
import com.talsara.logistics.databinding.ActivityMainBindingImpl;
import com.talsara.logistics.databinding.ActivityMapAddressBindingImpl;
import com.talsara.logistics.databinding.ActivityMessageCenterListBindingImpl;
import com.talsara.logistics.databinding.ActivityMyCarModelBindingImpl;
import com.talsara.logistics.databinding.ActivityMyCouponBindingImpl;
import com.talsara.logistics.databinding.ActivityMyInviteListBindingImpl;
import com.talsara.logistics.databinding.ActivityMyOrderListBindingImpl;
import com.talsara.logistics.databinding.ActivityNoticeDetailsLayoutBindingImpl;
import com.talsara.logistics.databinding.ActivityOrderCommentBindingImpl;
import com.talsara.logistics.databinding.ActivityOrderDetailsBindingImpl;
import com.talsara.logistics.databinding.ActivityOrderDriverListBindingImpl;
import com.talsara.logistics.databinding.ActivityOrderSubmitErrorBindingImpl;
import com.talsara.logistics.databinding.ActivityPayModelBindingImpl;
import com.talsara.logistics.databinding.ActivityPayResultBindingImpl;
import com.talsara.logistics.databinding.ActivityPeersCertificationBindingImpl;
import com.talsara.logistics.databinding.ActivityPriceInfoDetailsBindingImpl;
import com.talsara.logistics.databinding.ActivityRePasswordBindingImpl;
import com.talsara.logistics.databinding.ActivityReceivingOrderGuideBindingImpl;
import com.talsara.logistics.databinding.ActivityRegisterBindingImpl;
import com.talsara.logistics.databinding.ActivitySearchOrderBindingImpl;
import com.talsara.logistics.databinding.ActivitySettingBindingImpl;
import com.talsara.logistics.databinding.ActivityUserAgreementBindingImpl;
import com.talsara.logistics.databinding.ActivityViewHandleResultBindingImpl;
import com.talsara.logistics.databinding.ActivityViewLogisticsBindingImpl;
import com.talsara.logistics.databinding.ActivityViewOrderCommentBindingImpl;
import com.talsara.logistics.databinding.ActivityWalletBindingImpl;
import com.talsara.logistics.databinding.ActivityWithdrawalBindingImpl;
import com.talsara.logistics.databinding.DialogAddedValueServiceLayoutBindingImpl;
import com.talsara.logistics.databinding.DialogCalenderLayoutBindingImpl;
import com.talsara.logistics.databinding.DialogCouponListLayoutBindingImpl;
import com.talsara.logistics.databinding.DialogOrderPriceDetailsBindingImpl;
import com.talsara.logistics.databinding.FragmentAddressListBindingImpl;
import com.talsara.logistics.databinding.FragmentCarpoolingAddressCityBindingImpl;
import com.talsara.logistics.databinding.FragmentCarpoolingAddressProvinceBindingImpl;
import com.talsara.logistics.databinding.FragmentCouponListBindingImpl;
import com.talsara.logistics.databinding.FragmentFindOrderAddressBindingImpl;
import com.talsara.logistics.databinding.FragmentOrderListLayout2BindingImpl;
import com.talsara.logistics.databinding.FragmentOrderListLayoutBindingImpl;
import com.talsara.logistics.databinding.LayoutMyQuickEdittextBindingImpl;
import com.talsara.logistics.databinding.LayoutMyQuickNumberEdittextBindingImpl;
import com.talsara.logistics.databinding.MainFindGoodsFragmentBindingImpl;
import com.talsara.logistics.databinding.MainHomeFragmentBindingImpl;
import com.talsara.logistics.databinding.MainMyFragment2BindingImpl;
import com.talsara.logistics.databinding.MainMyFragment3BindingImpl;
import com.talsara.logistics.databinding.MainMyFragmentBindingImpl;
import com.talsara.logistics.databinding.MainOrderFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the androidx DataBinderMapper that answers layout-id, tag and BR-id queries; it has
 * no instance fields, so every instance behaves the same and they all read the same static tables
 * below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private layout numbers run without gaps from 1 to 69 in the order of these constants. 0 is
   * kept free because SparseIntArray.get returns 0 for an absent key, and getDataBinder treats
   * anything not above 0 as an unknown layout. The numeric value, not the name, decides which
   * switch method handles a layout.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYADDADDRESS = 2;

  private static final int LAYOUT_ACTIVITYADDBANKCAR = 3;

  private static final int LAYOUT_ACTIVITYADDMYCAR = 4;

  private static final int LAYOUT_ACTIVITYADDRESSBOOK = 5;

  private static final int LAYOUT_ACTIVITYAPPLYINVOICE = 6;

  private static final int LAYOUT_ACTIVITYBANKCARLIST = 7;

  private static final int LAYOUT_ACTIVITYBINDPHONE = 8;

  private static final int LAYOUT_ACTIVITYCARINFO = 9;

  private static final int LAYOUT_ACTIVITYCONFIRMTO = 10;

  private static final int LAYOUT_ACTIVITYDRIVERCERTIFICATION = 11;

  private static final int LAYOUT_ACTIVITYDRIVERSUBMITSUCCESS = 12;

  private static final int LAYOUT_ACTIVITYEDITADDRESS = 13;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 14;

  private static final int LAYOUT_ACTIVITYFINDCARPOOLING = 15;

  private static final int LAYOUT_ACTIVITYFINDCARPOOLINGORDER = 16;

  private static final int LAYOUT_ACTIVITYGOODSINFO = 17;

  private static final int LAYOUT_ACTIVITYHINTDRIVERCERTIFICATION = 18;

  private static final int LAYOUT_ACTIVITYHOMENOTICELIST = 19;

  private static final int LAYOUT_ACTIVITYINVITE = 20;

  private static final int LAYOUT_ACTIVITYINVOICELAYOUT = 21;

  private static final int LAYOUT_ACTIVITYISSUEORDER = 22;

  private static final int LAYOUT_ACTIVITYLOGIN = 23;

  private static final int LAYOUT_ACTIVITYMAIN = 24;

  private static final int LAYOUT_ACTIVITYMAPADDRESS = 25;

  private static final int LAYOUT_ACTIVITYMESSAGECENTERLIST = 26;

  private static final int LAYOUT_ACTIVITYMYCARMODEL = 27;

  private static final int LAYOUT_ACTIVITYMYCOUPON = 28;

  private static final int LAYOUT_ACTIVITYMYINVITELIST = 29;

  private static final int LAYOUT_ACTIVITYMYORDERLIST = 30;

  private static final int LAYOUT_ACTIVITYNOTICEDETAILSLAYOUT = 31;

  private static final int LAYOUT_ACTIVITYORDERCOMMENT = 32;

  private static final int LAYOUT_ACTIVITYORDERDETAILS = 33;

  private static final int LAYOUT_ACTIVITYORDERDRIVERLIST = 34;

  private static final int LAYOUT_ACTIVITYORDERSUBMITERROR = 35;

  private static final int LAYOUT_ACTIVITYPAYMODEL = 36;

  private static final int LAYOUT_ACTIVITYPAYRESULT = 37;

  private static final int LAYOUT_ACTIVITYPEERSCERTIFICATION = 38;

  private static final int LAYOUT_ACTIVITYPRICEINFODETAILS = 39;

  private static final int LAYOUT_ACTIVITYREPASSWORD = 40;

  private static final int LAYOUT_ACTIVITYRECEIVINGORDERGUIDE = 41;

  private static final int LAYOUT_ACTIVITYREGISTER = 42;

  private static final int LAYOUT_ACTIVITYSEARCHORDER = 43;

  private static final int LAYOUT_ACTIVITYSETTING = 44;

  private static final int LAYOUT_ACTIVITYUSERAGREEMENT = 45;

  private static final int LAYOUT_ACTIVITYVIEWHANDLERESULT = 46;

  private static final int LAYOUT_ACTIVITYVIEWLOGISTICS = 47;

  private static final int LAYOUT_ACTIVITYVIEWORDERCOMMENT = 48;

  private static final int LAYOUT_ACTIVITYWALLET = 49;

  /**
   * 50 is the last number routed to internalGetViewDataBinding0, since (50 - 1) / 50 = 0.
   * Renumbering a constant across this boundary requires moving its case to the other switch
   * method.
   */
  private static final int LAYOUT_ACTIVITYWITHDRAWAL = 50;

  /**
   * 51 is the first number routed to internalGetViewDataBinding1, since (51 - 1) / 50 = 1, so
   * every dialog_, fragment_, layout_ and main_ entry is handled by that second method.
   */
  private static final int LAYOUT_DIALOGADDEDVALUESERVICELAYOUT = 51;

  private static final int LAYOUT_DIALOGCALENDERLAYOUT = 52;

  private static final int LAYOUT_DIALOGCOUPONLISTLAYOUT = 53;

  private static final int LAYOUT_DIALOGORDERPRICEDETAILS = 54;

  private static final int LAYOUT_FRAGMENTADDRESSLIST = 55;

  private static final int LAYOUT_FRAGMENTCARPOOLINGADDRESSCITY = 56;

  private static final int LAYOUT_FRAGMENTCARPOOLINGADDRESSPROVINCE = 57;

  private static final int LAYOUT_FRAGMENTCOUPONLIST = 58;

  private static final int LAYOUT_FRAGMENTFINDORDERADDRESS = 59;

  private static final int LAYOUT_FRAGMENTORDERLISTLAYOUT = 60;

  private static final int LAYOUT_FRAGMENTORDERLISTLAYOUT2 = 61;

  private static final int LAYOUT_LAYOUTMYQUICKEDITTEXT = 62;

  private static final int LAYOUT_LAYOUTMYQUICKNUMBEREDITTEXT = 63;

  private static final int LAYOUT_MAINFINDGOODSFRAGMENT = 64;

  private static final int LAYOUT_MAINHOMEFRAGMENT = 65;

  /**
   * main_my_fragment is 66, ahead of main_my_fragment2 (67) and main_my_fragment3 (68); each of
   * the three has its own binding class and its own tag string, so they are never interchangeable
   * despite the similar names.
   */
  private static final int LAYOUT_MAINMYFRAGMENT = 66;

  private static final int LAYOUT_MAINMYFRAGMENT2 = 67;

  private static final int LAYOUT_MAINMYFRAGMENT3 = 68;

  /**
   * 69 is the highest number in use. New layouts can take 70 up to 100 and still land in group 1,
   * because (100 - 1) / 50 = 1; number 101 gives group 2, for which getDataBinder has no case and
   * returns null without an error.
   */
  private static final int LAYOUT_MAINORDERFRAGMENT = 69;

  /**
   * Maps R.layout resource ids to the private numbers above. The initial capacity of 69 matches
   * the 69 puts in the static block, so the arrays hold every entry without growing.
   * SparseIntArray keeps keys sorted and finds them by binary search, and get on a missing key
   * returns 0, which getDataBinder uses as its sign of an unknown layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(69);

  static {
    // Runs once when the class is initialised, before any getDataBinder call can read the table.
    // Each R.layout id is put once; a second put with the same key would replace the earlier
    // number rather than add an entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_address, LAYOUT_ACTIVITYADDADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_bank_car, LAYOUT_ACTIVITYADDBANKCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_my_car, LAYOUT_ACTIVITYADDMYCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_book, LAYOUT_ACTIVITYADDRESSBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_invoice, LAYOUT_ACTIVITYAPPLYINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bank_car_list, LAYOUT_ACTIVITYBANKCARLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_info, LAYOUT_ACTIVITYCARINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_confirm_to, LAYOUT_ACTIVITYCONFIRMTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_driver_certification, LAYOUT_ACTIVITYDRIVERCERTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_driver_submit_success, LAYOUT_ACTIVITYDRIVERSUBMITSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_address, LAYOUT_ACTIVITYEDITADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_find_carpooling, LAYOUT_ACTIVITYFINDCARPOOLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_find_carpooling_order, LAYOUT_ACTIVITYFINDCARPOOLINGORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_info, LAYOUT_ACTIVITYGOODSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hint_driver_certification, LAYOUT_ACTIVITYHINTDRIVERCERTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_notice_list, LAYOUT_ACTIVITYHOMENOTICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite, LAYOUT_ACTIVITYINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoice_layout, LAYOUT_ACTIVITYINVOICELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_issue_order, LAYOUT_ACTIVITYISSUEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_map_address, LAYOUT_ACTIVITYMAPADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_center_list, LAYOUT_ACTIVITYMESSAGECENTERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_car_model, LAYOUT_ACTIVITYMYCARMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_coupon, LAYOUT_ACTIVITYMYCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_invite_list, LAYOUT_ACTIVITYMYINVITELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_order_list, LAYOUT_ACTIVITYMYORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice_details_layout, LAYOUT_ACTIVITYNOTICEDETAILSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_comment, LAYOUT_ACTIVITYORDERCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_details, LAYOUT_ACTIVITYORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_driver_list, LAYOUT_ACTIVITYORDERDRIVERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_submit_error, LAYOUT_ACTIVITYORDERSUBMITERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_model, LAYOUT_ACTIVITYPAYMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_result, LAYOUT_ACTIVITYPAYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_peers_certification, LAYOUT_ACTIVITYPEERSCERTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_price_info_details, LAYOUT_ACTIVITYPRICEINFODETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_re_password, LAYOUT_ACTIVITYREPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receiving_order_guide, LAYOUT_ACTIVITYRECEIVINGORDERGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_order, LAYOUT_ACTIVITYSEARCHORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_agreement, LAYOUT_ACTIVITYUSERAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_handle_result, LAYOUT_ACTIVITYVIEWHANDLERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_logistics, LAYOUT_ACTIVITYVIEWLOGISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_order_comment, LAYOUT_ACTIVITYVIEWORDERCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet, LAYOUT_ACTIVITYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdrawal, LAYOUT_ACTIVITYWITHDRAWAL);
    // From this entry on the values are 51 and above, the layouts served by
    // internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_added_value_service_layout, LAYOUT_DIALOGADDEDVALUESERVICELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_calender_layout, LAYOUT_DIALOGCALENDERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_coupon_list_layout, LAYOUT_DIALOGCOUPONLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_order_price_details, LAYOUT_DIALOGORDERPRICEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address_list, LAYOUT_FRAGMENTADDRESSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_carpooling_address_city, LAYOUT_FRAGMENTCARPOOLINGADDRESSCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_carpooling_address_province, LAYOUT_FRAGMENTCARPOOLINGADDRESSPROVINCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coupon_list, LAYOUT_FRAGMENTCOUPONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find_order_address, LAYOUT_FRAGMENTFINDORDERADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_list_layout, LAYOUT_FRAGMENTORDERLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_list_layout2, LAYOUT_FRAGMENTORDERLISTLAYOUT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_my_quick_edittext, LAYOUT_LAYOUTMYQUICKEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_my_quick_number_edittext, LAYOUT_LAYOUTMYQUICKNUMBEREDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_find_goods_fragment, LAYOUT_MAINFINDGOODSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_home_fragment, LAYOUT_MAINHOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_my_fragment, LAYOUT_MAINMYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_my_fragment2, LAYOUT_MAINMYFRAGMENT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_my_fragment3, LAYOUT_MAINMYFRAGMENT3);
    // Last of the 69 entries; a layout left out of this block yields 0 from the lookup, and
    // getDataBinder then returns null for it even when a switch case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_order_fragment, LAYOUT_MAINORDERFRAGMENT);
  }

  /**
   * Handles private numbers 1 to 50, the activity_ layouts. Each case accepts exactly one tag
   * string and returns a new binding built from the supplied component and root view; any other
   * tag throws. The caller has already rejected a null tag, so the checks here only decide between
   * match and mismatch.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Each case either returns or throws, so no case falls through to the next one even though
    // there are no break statements.
    switch(internalId) {
      // Worked case: R.layout.activity_about maps to 1, (1 - 1) / 50 = 0, so the call lands here,
      // and the root view's tag must be exactly "layout/activity_about_0" for an
      // ActivityAboutBindingImpl to be created.
      case  LAYOUT_ACTIVITYABOUT: {
        // The literal is the receiver of equals, so a tag of a type other than String, or a String
        // that differs in any character or in case, simply compares false instead of raising an
        // error at this point.
        if ("layout/activity_about_0".equals(tag)) {
          return new ActivityAboutBindingImpl(component, view);
        }
        // A view passed in for this layout but carrying some other tag ends here; the message
        // embeds String.valueOf of the tag, so a non-String tag is shown through its toString().
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDADDRESS: {
        if ("layout/activity_add_address_0".equals(tag)) {
          return new ActivityAddAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDBANKCAR: {
        if ("layout/activity_add_bank_car_0".equals(tag)) {
          return new ActivityAddBankCarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_bank_car is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDMYCAR: {
        if ("layout/activity_add_my_car_0".equals(tag)) {
          return new ActivityAddMyCarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_my_car is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDRESSBOOK: {
        if ("layout/activity_address_book_0".equals(tag)) {
          return new ActivityAddressBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_address_book is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPLYINVOICE: {
        if ("layout/activity_apply_invoice_0".equals(tag)) {
          return new ActivityApplyInvoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_apply_invoice is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBANKCARLIST: {
        if ("layout/activity_bank_car_list_0".equals(tag)) {
          return new ActivityBankCarListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bank_car_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBINDPHONE: {
        if ("layout/activity_bind_phone_0".equals(tag)) {
          return new ActivityBindPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARINFO: {
        if ("layout/activity_car_info_0".equals(tag)) {
          return new ActivityCarInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONFIRMTO: {
        if ("layout/activity_confirm_to_0".equals(tag)) {
          return new ActivityConfirmToBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_confirm_to is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDRIVERCERTIFICATION: {
        if ("layout/activity_driver_certification_0".equals(tag)) {
          return new ActivityDriverCertificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_driver_certification is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDRIVERSUBMITSUCCESS: {
        if ("layout/activity_driver_submit_success_0".equals(tag)) {
          return new ActivityDriverSubmitSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_driver_submit_success is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITADDRESS: {
        if ("layout/activity_edit_address_0".equals(tag)) {
          return new ActivityEditAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new ActivityFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFINDCARPOOLING: {
        if ("layout/activity_find_carpooling_0".equals(tag)) {
          return new ActivityFindCarpoolingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_find_carpooling is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFINDCARPOOLINGORDER: {
        if ("layout/activity_find_carpooling_order_0".equals(tag)) {
          return new ActivityFindCarpoolingOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_find_carpooling_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGOODSINFO: {
        if ("layout/activity_goods_info_0".equals(tag)) {
          return new ActivityGoodsInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_goods_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHINTDRIVERCERTIFICATION: {
        if ("layout/activity_hint_driver_certification_0".equals(tag)) {
          return new ActivityHintDriverCertificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hint_driver_certification is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOMENOTICELIST: {
        if ("layout/activity_home_notice_list_0".equals(tag)) {
          return new ActivityHomeNoticeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_notice_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVITE: {
        if ("layout/activity_invite_0".equals(tag)) {
          return new ActivityInviteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invite is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVOICELAYOUT: {
        if ("layout/activity_invoice_layout_0".equals(tag)) {
          return new ActivityInvoiceLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invoice_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYISSUEORDER: {
        if ("layout/activity_issue_order_0".equals(tag)) {
          return new ActivityIssueOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_issue_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAPADDRESS: {
        if ("layout/activity_map_address_0".equals(tag)) {
          return new ActivityMapAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_map_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGECENTERLIST: {
        if ("layout/activity_message_center_list_0".equals(tag)) {
          return new ActivityMessageCenterListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_center_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYCARMODEL: {
        if ("layout/activity_my_car_model_0".equals(tag)) {
          return new ActivityMyCarModelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_car_model is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYCOUPON: {
        if ("layout/activity_my_coupon_0".equals(tag)) {
          return new ActivityMyCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYINVITELIST: {
        if ("layout/activity_my_invite_list_0".equals(tag)) {
          return new ActivityMyInviteListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_invite_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYORDERLIST: {
        if ("layout/activity_my_order_list_0".equals(tag)) {
          return new ActivityMyOrderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_order_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTICEDETAILSLAYOUT: {
        if ("layout/activity_notice_details_layout_0".equals(tag)) {
          return new ActivityNoticeDetailsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notice_details_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERCOMMENT: {
        if ("layout/activity_order_comment_0".equals(tag)) {
          return new ActivityOrderCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERDETAILS: {
        if ("layout/activity_order_details_0".equals(tag)) {
          return new ActivityOrderDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERDRIVERLIST: {
        if ("layout/activity_order_driver_list_0".equals(tag)) {
          return new ActivityOrderDriverListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_driver_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERSUBMITERROR: {
        if ("layout/activity_order_submit_error_0".equals(tag)) {
          return new ActivityOrderSubmitErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_submit_error is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYMODEL: {
        if ("layout/activity_pay_model_0".equals(tag)) {
          return new ActivityPayModelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_model is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYRESULT: {
        if ("layout/activity_pay_result_0".equals(tag)) {
          return new ActivityPayResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPEERSCERTIFICATION: {
        if ("layout/activity_peers_certification_0".equals(tag)) {
          return new ActivityPeersCertificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_peers_certification is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRICEINFODETAILS: {
        if ("layout/activity_price_info_details_0".equals(tag)) {
          return new ActivityPriceInfoDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_price_info_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREPASSWORD: {
        if ("layout/activity_re_password_0".equals(tag)) {
          return new ActivityRePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_re_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECEIVINGORDERGUIDE: {
        if ("layout/activity_receiving_order_guide_0".equals(tag)) {
          return new ActivityReceivingOrderGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_receiving_order_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTER: {
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHORDER: {
        if ("layout/activity_search_order_0".equals(tag)) {
          return new ActivitySearchOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERAGREEMENT: {
        if ("layout/activity_user_agreement_0".equals(tag)) {
          return new ActivityUserAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_agreement is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIEWHANDLERESULT: {
        if ("layout/activity_view_handle_result_0".equals(tag)) {
          return new ActivityViewHandleResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_view_handle_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIEWLOGISTICS: {
        if ("layout/activity_view_logistics_0".equals(tag)) {
          return new ActivityViewLogisticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_view_logistics is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIEWORDERCOMMENT: {
        if ("layout/activity_view_order_comment_0".equals(tag)) {
          return new ActivityViewOrderCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_view_order_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWALLET: {
        if ("layout/activity_wallet_0".equals(tag)) {
          return new ActivityWalletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
      }
      // Number 50, the last case of this method; its tag check and constructor must move to the
      // other method together if the layout is ever renumbered past 50.
      case  LAYOUT_ACTIVITYWITHDRAWAL: {
        if ("layout/activity_withdrawal_0".equals(tag)) {
          return new ActivityWithdrawalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdrawal is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches no case above, which for the numbers getDataBinder
    // routes here (1 to 50) happens only if a constant is renumbered without updating its case;
    // the caller then returns this null.
    return null;
  }

  /**
   * Same match-or-throw pattern as internalGetViewDataBinding0, for private numbers 51 to 69: the
   * dialog_, fragment_, layout_ and main_ layouts. It is called only from the single-view
   * getDataBinder, when (number - 1) / 50 equals 1.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Worked case: R.layout.dialog_added_value_service_layout maps to 51, (51 - 1) / 50 = 1, so
      // it is resolved here rather than in the first switch method.
      case  LAYOUT_DIALOGADDEDVALUESERVICELAYOUT: {
        if ("layout/dialog_added_value_service_layout_0".equals(tag)) {
          return new DialogAddedValueServiceLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_added_value_service_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCALENDERLAYOUT: {
        if ("layout/dialog_calender_layout_0".equals(tag)) {
          return new DialogCalenderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_calender_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOUPONLISTLAYOUT: {
        if ("layout/dialog_coupon_list_layout_0".equals(tag)) {
          return new DialogCouponListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_coupon_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGORDERPRICEDETAILS: {
        if ("layout/dialog_order_price_details_0".equals(tag)) {
          return new DialogOrderPriceDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_order_price_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDRESSLIST: {
        if ("layout/fragment_address_list_0".equals(tag)) {
          return new FragmentAddressListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_address_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARPOOLINGADDRESSCITY: {
        if ("layout/fragment_carpooling_address_city_0".equals(tag)) {
          return new FragmentCarpoolingAddressCityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_carpooling_address_city is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARPOOLINGADDRESSPROVINCE: {
        if ("layout/fragment_carpooling_address_province_0".equals(tag)) {
          return new FragmentCarpoolingAddressProvinceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_carpooling_address_province is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOUPONLIST: {
        if ("layout/fragment_coupon_list_0".equals(tag)) {
          return new FragmentCouponListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coupon_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFINDORDERADDRESS: {
        if ("layout/fragment_find_order_address_0".equals(tag)) {
          return new FragmentFindOrderAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_find_order_address is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERLISTLAYOUT: {
        if ("layout/fragment_order_list_layout_0".equals(tag)) {
          return new FragmentOrderListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERLISTLAYOUT2: {
        if ("layout/fragment_order_list_layout2_0".equals(tag)) {
          return new FragmentOrderListLayout2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_list_layout2 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMYQUICKEDITTEXT: {
        if ("layout/layout_my_quick_edittext_0".equals(tag)) {
          return new LayoutMyQuickEdittextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_my_quick_edittext is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMYQUICKNUMBEREDITTEXT: {
        if ("layout/layout_my_quick_number_edittext_0".equals(tag)) {
          return new LayoutMyQuickNumberEdittextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_my_quick_number_edittext is invalid. Received: " + tag);
      }
      case  LAYOUT_MAINFINDGOODSFRAGMENT: {
        if ("layout/main_find_goods_fragment_0".equals(tag)) {
          return new MainFindGoodsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_find_goods_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MAINHOMEFRAGMENT: {
        if ("layout/main_home_fragment_0".equals(tag)) {
          return new MainHomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_home_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MAINMYFRAGMENT: {
        if ("layout/main_my_fragment_0".equals(tag)) {
          return new MainMyFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_my_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MAINMYFRAGMENT2: {
        if ("layout/main_my_fragment2_0".equals(tag)) {
          return new MainMyFragment2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_my_fragment2 is invalid. Received: " + tag);
      }
      case  LAYOUT_MAINMYFRAGMENT3: {
        if ("layout/main_my_fragment3_0".equals(tag)) {
          return new MainMyFragment3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_my_fragment3 is invalid. Received: " + tag);
      }
      // Number 69, the highest in use; its tag check and constructor follow the same
      // match-or-throw rule as every other case.
      case  LAYOUT_MAINORDERFRAGMENT: {
        if ("layout/main_order_fragment_0".equals(tag)) {
          return new MainOrderFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_order_fragment is invalid. Received: " + tag);
      }
    }
    // Reached only if internalId has no case here, for example a number between 70 and 100 added
    // to the constants without a matching case; getDataBinder then returns null.
    return null;
  }

  /**
   * Entry point for a single root view. It returns a new binding for a known layout whose tag
   * matches, and null for a layout id absent from INTERNAL_LAYOUT_ID_LOOKUP. It throws
   * RuntimeException if the view has no tag and IllegalArgumentException if the tag does not match
   * the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translates the resource id into 1..69; any id not put in the static block gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers belong to this mapper; 0 from a failed lookup skips straight to the
    // final return null without reading the view's tag.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the chosen switch method compares the same object
      // that was checked for null here.
      final Object tag = view.getTag();
      // A root view with no tag at all cannot be matched against a layout tag, so this is reported
      // before dispatch, as a RuntimeException distinct from the IllegalArgumentException thrown
      // later for a wrong tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Splits the 69 numbers into groups of 50 with integer division: 1..50 give 0 and 51..69
      // give 1. Example: activity_withdrawal is 50, (50 - 1) / 50 = 0;
      // dialog_added_value_service_layout is 51, (51 - 1) / 50 = 1. A group with no case falls out
      // of the switch and reaches the final return null.
      switch((localizedLayoutId-1)/50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned when the layout id is unknown, when the group has no case, or is passed through
    // when the chosen switch method found no case for the number.
    return null;
  }

  /**
   * Overload that takes several root views. It validates the array and, for a known layout,
   * requires a tag on the first view, but no branch constructs a binding, so every call that does
   * not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-id translation as the single-view overload; unknown ids give 0 and skip the
    // tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the remaining views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that reaches this line returns null, whether the layout is known or not.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to its R.layout id through InnerLayoutIdLookup.
   * Example: "layout/activity_login_0" yields R.layout.activity_login, while any string not put in
   * that map, including one differing only in case, yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched, which also means InnerLayoutIdLookup is not
    // initialised by such a call.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys triggers that holder class's static
    // initializer, so the 69 entries are built when this line first runs, not when the outer class
    // loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for a missing key; the check maps that to 0 and avoids the
    // NullPointerException that unboxing null into int would throw.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name registered for a BR id through InnerBrLookup. Only id 0 is registered, giving
   * "_all"; SparseArray.get returns null for any other id, and that null is passed straight to the
   * caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first use of InnerBrLookup.sKeys initialises its holder class and runs its single put.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists further mappers to consult alongside this one. The list always holds exactly one entry,
   * the DataBinderMapperImpl from the androidx.databinding.library.baseAdapters package.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single add below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is created on every call, so separate calls never hand out the same mapper
    // object; the fully qualified name is required because that class has the same simple name as
    // this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the BR id to name table; as a nested static class it is initialised on first use of
   * sKeys rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 for the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Key 0 is the only entry, so convertBrIdToString returns non-null for 0 alone.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag to resource-id table read by getLayoutId; it is the reverse of
   * INTERNAL_LAYOUT_ID_LOOKUP plus the tag strings, keyed by the same strings the switch cases
   * compare against, and it is initialised only on first use of sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 69 up to a 128-slot table whose resize threshold is
     * 96 at the default 0.75 load factor, so the 69 puts never trigger a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(69);

    static {
      // Each key must equal, character for character, the literal in the corresponding switch
      // case; if the two differ, getLayoutId still returns a layout id for the key here, but
      // getDataBinder then throws IllegalArgumentException for a view carrying that tag.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_add_address_0", R.layout.activity_add_address);
      sKeys.put("layout/activity_add_bank_car_0", R.layout.activity_add_bank_car);
      sKeys.put("layout/activity_add_my_car_0", R.layout.activity_add_my_car);
      sKeys.put("layout/activity_address_book_0", R.layout.activity_address_book);
      sKeys.put("layout/activity_apply_invoice_0", R.layout.activity_apply_invoice);
      sKeys.put("layout/activity_bank_car_list_0", R.layout.activity_bank_car_list);
      sKeys.put("layout/activity_bind_phone_0", R.layout.activity_bind_phone);
      sKeys.put("layout/activity_car_info_0", R.layout.activity_car_info);
      sKeys.put("layout/activity_confirm_to_0", R.layout.activity_confirm_to);
      sKeys.put("layout/activity_driver_certification_0", R.layout.activity_driver_certification);
      sKeys.put("layout/activity_driver_submit_success_0", R.layout.activity_driver_submit_success);
      sKeys.put("layout/activity_edit_address_0", R.layout.activity_edit_address);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_find_carpooling_0", R.layout.activity_find_carpooling);
      sKeys.put("layout/activity_find_carpooling_order_0", R.layout.activity_find_carpooling_order);
      sKeys.put("layout/activity_goods_info_0", R.layout.activity_goods_info);
      sKeys.put("layout/activity_hint_driver_certification_0", R.layout.activity_hint_driver_certification);
      sKeys.put("layout/activity_home_notice_list_0", R.layout.activity_home_notice_list);
      sKeys.put("layout/activity_invite_0", R.layout.activity_invite);
      sKeys.put("layout/activity_invoice_layout_0", R.layout.activity_invoice_layout);
      sKeys.put("layout/activity_issue_order_0", R.layout.activity_issue_order);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_map_address_0", R.layout.activity_map_address);
      sKeys.put("layout/activity_message_center_list_0", R.layout.activity_message_center_list);
      sKeys.put("layout/activity_my_car_model_0", R.layout.activity_my_car_model);
      sKeys.put("layout/activity_my_coupon_0", R.layout.activity_my_coupon);
      sKeys.put("layout/activity_my_invite_list_0", R.layout.activity_my_invite_list);
      sKeys.put("layout/activity_my_order_list_0", R.layout.activity_my_order_list);
      sKeys.put("layout/activity_notice_details_layout_0", R.layout.activity_notice_details_layout);
      sKeys.put("layout/activity_order_comment_0", R.layout.activity_order_comment);
      sKeys.put("layout/activity_order_details_0", R.layout.activity_order_details);
      sKeys.put("layout/activity_order_driver_list_0", R.layout.activity_order_driver_list);
      sKeys.put("layout/activity_order_submit_error_0", R.layout.activity_order_submit_error);
      sKeys.put("layout/activity_pay_model_0", R.layout.activity_pay_model);
      sKeys.put("layout/activity_pay_result_0", R.layout.activity_pay_result);
      sKeys.put("layout/activity_peers_certification_0", R.layout.activity_peers_certification);
      sKeys.put("layout/activity_price_info_details_0", R.layout.activity_price_info_details);
      sKeys.put("layout/activity_re_password_0", R.layout.activity_re_password);
      sKeys.put("layout/activity_receiving_order_guide_0", R.layout.activity_receiving_order_guide);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_search_order_0", R.layout.activity_search_order);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_user_agreement_0", R.layout.activity_user_agreement);
      sKeys.put("layout/activity_view_handle_result_0", R.layout.activity_view_handle_result);
      sKeys.put("layout/activity_view_logistics_0", R.layout.activity_view_logistics);
      sKeys.put("layout/activity_view_order_comment_0", R.layout.activity_view_order_comment);
      sKeys.put("layout/activity_wallet_0", R.layout.activity_wallet);
      sKeys.put("layout/activity_withdrawal_0", R.layout.activity_withdrawal);
      sKeys.put("layout/dialog_added_value_service_layout_0", R.layout.dialog_added_value_service_layout);
      sKeys.put("layout/dialog_calender_layout_0", R.layout.dialog_calender_layout);
      sKeys.put("layout/dialog_coupon_list_layout_0", R.layout.dialog_coupon_list_layout);
      sKeys.put("layout/dialog_order_price_details_0", R.layout.dialog_order_price_details);
      sKeys.put("layout/fragment_address_list_0", R.layout.fragment_address_list);
      sKeys.put("layout/fragment_carpooling_address_city_0", R.layout.fragment_carpooling_address_city);
      sKeys.put("layout/fragment_carpooling_address_province_0", R.layout.fragment_carpooling_address_province);
      sKeys.put("layout/fragment_coupon_list_0", R.layout.fragment_coupon_list);
      sKeys.put("layout/fragment_find_order_address_0", R.layout.fragment_find_order_address);
      sKeys.put("layout/fragment_order_list_layout_0", R.layout.fragment_order_list_layout);
      sKeys.put("layout/fragment_order_list_layout2_0", R.layout.fragment_order_list_layout2);
      sKeys.put("layout/layout_my_quick_edittext_0", R.layout.layout_my_quick_edittext);
      sKeys.put("layout/layout_my_quick_number_edittext_0", R.layout.layout_my_quick_number_edittext);
      sKeys.put("layout/main_find_goods_fragment_0", R.layout.main_find_goods_fragment);
      sKeys.put("layout/main_home_fragment_0", R.layout.main_home_fragment);
      sKeys.put("layout/main_my_fragment_0", R.layout.main_my_fragment);
      sKeys.put("layout/main_my_fragment2_0", R.layout.main_my_fragment2);
      sKeys.put("layout/main_my_fragment3_0", R.layout.main_my_fragment3);
      // Last of the 69 entries; a layout added to the other tables but not here makes getLayoutId
      // return 0 for its tag.
      sKeys.put("layout/main_order_fragment_0", R.layout.main_order_fragment);
    }
  }
}
