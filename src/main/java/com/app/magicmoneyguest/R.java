package com.app.magicmoneyguest;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static final int bt_slide_in_up = 0x7f02000c;

    public static final int bt_slide_out_down = 0x7f02000d;
  }

  public static final class color {
    private color() {}

    public static final int activation_charge_text_color = 0x7f05001b;

    public static final int app_default_gray = 0x7f05001e;

    public static final int auto_reload_off = 0x7f05001f;

    public static final int auto_reload_on = 0x7f050020;

    public static final int balance_auto_credit_red = 0x7f050025;

    public static final int balance_credit_green = 0x7f050026;

    public static final int bg_login_exit_text = 0x7f050027;

    public static final int bg_pbp_plans = 0x7f050028;

    public static final int border_login_exit_text = 0x7f050029;

    public static final int button_different_event = 0x7f050034;

    public static final int cash_transfer_text_color = 0x7f05003b;

    public static final int charge_credits = 0x7f05003c;

    public static final int choose_amount_grey = 0x7f05003e;

    public static final int colorAccent = 0x7f05003f;

    public static final int coupon_used_bg_Color = 0x7f050079;

    public static final int coupon_used_text_Color = 0x7f05007a;

    public static final int disable_reload = 0x7f0500a5;

    public static final int divider_event_details = 0x7f0500a6;

    public static final int fair_text_black = 0x7f0500a9;

    public static final int forgot_password = 0x7f0500ac;

    public static final int fund_added_text_color = 0x7f0500ad;

    public static final int gift_bit_red = 0x7f0500ae;

    public static final int grey_color = 0x7f0500af;

    public static final int liability_accept_btn = 0x7f0500b2;

    public static final int liability_cancel_text = 0x7f0500b3;

    public static final int list_background_color = 0x7f0500b4;

    public static final int load_pay_by_phone_plan = 0x7f0500b5;

    public static final int manual_barcode_text = 0x7f0500b6;

    public static final int pay_by_phone_green = 0x7f05010f;

    public static final int pbp_note = 0x7f050110;

    public static final int pbp_payment_divider = 0x7f050111;

    public static final int pbp_payment_divider_blue = 0x7f050112;

    public static final int pbp_payment_divider_pink = 0x7f050113;

    public static final int plan_date_color = 0x7f050114;

    public static final int redeem_button__text_disable = 0x7f05011e;

    public static final int redeem_button_disable = 0x7f05011f;

    public static final int redeem_star_dialog_text = 0x7f050120;

    public static final int tab_deselect_color = 0x7f05012d;

    public static final int tab_divider_color = 0x7f05012e;

    public static final int theme_blue = 0x7f050131;

    public static final int theme_pink = 0x7f050132;

    public static final int use_pay_by_phone_border = 0x7f050135;

    public static final int use_pay_by_phone_divider = 0x7f050136;

    public static final int use_pay_by_phone_divider_selected = 0x7f050137;

    public static final int welcome_scan_description = 0x7f050148;

    public static final int wristband_color = 0x7f050149;
  }

  public static final class dimen {
    private dimen() {}

    public static final int font_size_12 = 0x7f06039e;

    public static final int font_size_13 = 0x7f06039f;

    public static final int font_size_16 = 0x7f0603a0;

    public static final int font_size_17 = 0x7f0603a1;

    public static final int font_size_18 = 0x7f0603a2;

    public static final int font_size_20 = 0x7f0603a3;

    public static final int font_size_22 = 0x7f0603a4;

    public static final int font_size_24 = 0x7f0603a5;

    public static final int font_size_30 = 0x7f0603a6;

    public static final int margin_default_12dp = 0x7f0603b5;

    public static final int margin_default_16dp = 0x7f0603b6;

    public static final int margin_default_20dp = 0x7f0603b7;

    public static final int margin_default_24dp = 0x7f0603b8;

    public static final int margin_default_32dp = 0x7f0603b9;

    public static final int margin_default_40dp = 0x7f0603ba;

    public static final int margin_default_48dp = 0x7f0603bb;

    public static final int margin_default_4dp = 0x7f0603bc;

    public static final int margin_default_56dp = 0x7f0603bd;

    public static final int margin_default_60dp = 0x7f0603be;

    public static final int margin_default_68dp = 0x7f0603bf;

    public static final int margin_default_85dp = 0x7f0603c0;

    public static final int margin_default_8dp = 0x7f0603c1;
  }

  public static final class drawable {
    private drawable() {}

    public static final int bg_add_another_band = 0x7f070061;

    public static final int bg_add_credit_card = 0x7f070062;

    public static final int bg_balance_credit_blue = 0x7f070063;

    public static final int bg_balance_credit_green = 0x7f070064;

    public static final int bg_balance_credit_pink = 0x7f070065;

    public static final int bg_balance_credit_red = 0x7f070066;

    public static final int bg_band_added = 0x7f070067;

    public static final int bg_barcode_content = 0x7f070068;

    public static final int bg_basket_0 = 0x7f070069;

    public static final int bg_basket_100_500 = 0x7f07006a;

    public static final int bg_basket_1_100 = 0x7f07006b;

    public static final int bg_basket_500_1000 = 0x7f07006c;

    public static final int bg_basket_more_than_1000 = 0x7f07006d;

    public static final int bg_circle_star = 0x7f07006e;

    public static final int bg_coupon_details = 0x7f07006f;

    public static final int bg_custom_credit_progress = 0x7f070070;

    public static final int bg_email_option = 0x7f070071;

    public static final int bg_eticket_view_pager = 0x7f070072;

    public static final int bg_item_manageband = 0x7f070073;

    public static final int bg_join_now = 0x7f070074;

    public static final int bg_liability_release = 0x7f070075;

    public static final int bg_liability_white_border = 0x7f070076;

    public static final int bg_list_item = 0x7f070077;

    public static final int bg_list_item_bands = 0x7f070078;

    public static final int bg_list_item_blue = 0x7f070079;

    public static final int bg_list_item_pink = 0x7f07007a;

    public static final int bg_manual_barcode = 0x7f07007b;

    public static final int bg_pbp_new_pink = 0x7f07007c;

    public static final int bg_pbp_plans_selected = 0x7f07007d;

    public static final int bg_pbp_plans_unselected = 0x7f07007e;

    public static final int bg_place_holder = 0x7f07007f;

    public static final int bg_reload = 0x7f070080;

    public static final int bg_reload_credit_blue = 0x7f070081;

    public static final int bg_reload_credit_white = 0x7f070082;

    public static final int bg_reload_grey = 0x7f070083;

    public static final int bg_splash = 0x7f070084;

    public static final int bg_star_1000 = 0x7f070085;

    public static final int bg_visitors = 0x7f070086;

    public static final int bg_welcome = 0x7f070087;

    public static final int border_button_barcode_scan = 0x7f070088;

    public static final int border_button_diffrent_event = 0x7f070089;

    public static final int border_button_pink = 0x7f07008a;

    public static final int border_textview_grey = 0x7f07008b;

    public static final int circle_bands_added = 0x7f070096;

    public static final int circle_button_green = 0x7f070097;

    public static final int circle_button_join = 0x7f070098;

    public static final int circle_button_pay_by_phone = 0x7f070099;

    public static final int circle_button_redeem_disable = 0x7f07009a;

    public static final int circle_edittext_login = 0x7f07009b;

    public static final int circle_image_border = 0x7f07009c;

    public static final int circle_image_border_grey = 0x7f07009d;

    public static final int dotted_line = 0x7f0700ce;

    public static final int dotted_line_verticle = 0x7f0700cf;

    public static final int ic_action_back = 0x7f0700d2;

    public static final int ic_action_reload = 0x7f0700d3;

    public static final int ic_action_switch_camera = 0x7f0700d4;

    public static final int ic_add_another_band = 0x7f0700d5;

    public static final int ic_add_bands = 0x7f0700d6;

    public static final int ic_add_credit_button = 0x7f0700d7;

    public static final int ic_agree_liablility = 0x7f0700d8;

    public static final int ic_arrow_drop_down = 0x7f0700d9;

    public static final int ic_auto_reload = 0x7f0700db;

    public static final int ic_auto_reload_disable = 0x7f0700dc;

    public static final int ic_back_to_mybands = 0x7f0700dd;

    public static final int ic_btn_add_bands = 0x7f0700de;

    public static final int ic_btn_pay_by_phone = 0x7f0700df;

    public static final int ic_calender = 0x7f0700e0;

    public static final int ic_camera_focus = 0x7f0700e1;

    public static final int ic_cancel_payment = 0x7f0700e2;

    public static final int ic_clear_edittext = 0x7f0700f1;

    public static final int ic_close_camera = 0x7f0700f3;

    public static final int ic_coin_history = 0x7f0700f4;

    public static final int ic_coin_main_screen = 0x7f0700f5;

    public static final int ic_coin_reload = 0x7f0700f6;

    public static final int ic_convert_credit_to_gitfbit = 0x7f0700f7;

    public static final int ic_convert_pbp = 0x7f0700f8;

    public static final int ic_coupon_used = 0x7f0700f9;

    public static final int ic_delete_forever = 0x7f0700fa;

    public static final int ic_earned_star = 0x7f0700fb;

    public static final int ic_eticket_left = 0x7f0700fc;

    public static final int ic_eticket_right = 0x7f0700fd;

    public static final int ic_event_back = 0x7f0700fe;

    public static final int ic_event_location = 0x7f0700ff;

    public static final int ic_event_right = 0x7f070100;

    public static final int ic_expand = 0x7f070101;

    public static final int ic_facebook = 0x7f070102;

    public static final int ic_google = 0x7f070103;

    public static final int ic_image_placeholder = 0x7f070104;

    public static final int ic_import_to_phone = 0x7f070105;

    public static final int ic_log_out = 0x7f070107;

    public static final int ic_logout = 0x7f070108;

    public static final int ic_mail_gift_card = 0x7f070109;

    public static final int ic_n_drawer = 0x7f07010e;

    public static final int ic_next = 0x7f07010f;

    public static final int ic_no_credit_card = 0x7f070110;

    public static final int ic_page_deselected = 0x7f070111;

    public static final int ic_page_selected = 0x7f070112;

    public static final int ic_pause = 0x7f070113;

    public static final int ic_pay_by_phone_big = 0x7f070114;

    public static final int ic_pay_by_phone_small = 0x7f070115;

    public static final int ic_payment_method = 0x7f070116;

    public static final int ic_pencil = 0x7f070117;

    public static final int ic_photos_added = 0x7f070118;

    public static final int ic_play_history = 0x7f070119;

    public static final int ic_previous = 0x7f07011a;

    public static final int ic_redeem_gift_card = 0x7f07011b;

    public static final int ic_redeem_kiosk = 0x7f07011c;

    public static final int ic_reload = 0x7f07011d;

    public static final int ic_remove_band = 0x7f07011e;

    public static final int ic_replace_ton = 0x7f07011f;

    public static final int ic_report_issue = 0x7f070120;

    public static final int ic_resume_band = 0x7f070121;

    public static final int ic_select_event = 0x7f070122;

    public static final int ic_show_barcode = 0x7f070123;

    public static final int ic_star_dialog = 0x7f070124;

    public static final int ic_success_payment = 0x7f070125;

    public static final int ic_switch_off = 0x7f070127;

    public static final int ic_switch_on = 0x7f070128;

    public static final int ic_take_picture = 0x7f070129;

    public static final int ic_un_expand = 0x7f07012a;

    public static final int ic_use_keyboard = 0x7f07012b;

    public static final int ic_visit_history = 0x7f07012e;

    public static final int ic_watch = 0x7f07012f;

    public static final int ic_wristband_card = 0x7f070130;

    public static final int logo_redeem_ticket = 0x7f070131;

    public static final int progress_thumb = 0x7f07015b;

    public static final int s2gp = 0x7f07015c;
  }

  public static final class font {
    private font() {}

    public static final int varelaroundregular = 0x7f080000;
  }

  public static final class id {
    private id() {}

    public static final int appBarLayout = 0x7f090057;

    public static final int btnAbsolutely = 0x7f090072;

    public static final int btnAccept = 0x7f090073;

    public static final int btnAddCreditCard = 0x7f090074;

    public static final int btnAddPhotos = 0x7f090075;

    public static final int btnBuyMore = 0x7f090076;

    public static final int btnCancel = 0x7f090077;

    public static final int btnClaim = 0x7f090078;

    public static final int btnClose = 0x7f090079;

    public static final int btnConfirmEmail = 0x7f09007a;

    public static final int btnConfirmEvent = 0x7f09007b;

    public static final int btnContinueToEvent = 0x7f09007c;

    public static final int btnImportToPhone = 0x7f09007d;

    public static final int btnJoinNow = 0x7f09007e;

    public static final int btnKeepMyCredits = 0x7f09007f;

    public static final int btnLetsDoIT = 0x7f090080;

    public static final int btnLogin = 0x7f090081;

    public static final int btnOkay = 0x7f090082;

    public static final int btnOkayGreat = 0x7f090083;

    public static final int btnPay = 0x7f090084;

    public static final int btnRatherNo = 0x7f090085;

    public static final int btnRedeem = 0x7f090086;

    public static final int btnResetPassword = 0x7f090087;

    public static final int btnSend = 0x7f090088;

    public static final int btnSetAutoReload = 0x7f090089;

    public static final int camera = 0x7f090099;

    public static final int customTextViewVarelaRegular = 0x7f0900cc;

    public static final int edtAutoReloadCredit = 0x7f0900fd;

    public static final int edtBandUserName = 0x7f0900fe;

    public static final int edtBarcode = 0x7f0900ff;

    public static final int edtConfirmPassword = 0x7f090100;

    public static final int edtEmail = 0x7f090101;

    public static final int edtEmailID = 0x7f090102;

    public static final int edtFullName = 0x7f090103;

    public static final int edtNotes = 0x7f090104;

    public static final int edtPassword = 0x7f090105;

    public static final int edtUsername = 0x7f090106;

    public static final int fabAddBands = 0x7f090110;

    public static final int facebook_button = 0x7f090111;

    public static final int frameBarcodeView = 0x7f09011f;

    public static final int imgActionLeft = 0x7f09014c;

    public static final int imgActionRight = 0x7f09014d;

    public static final int imgAddAnotherBand = 0x7f09014e;

    public static final int imgAutoReload = 0x7f09014f;

    public static final int imgAutoReloadOnOFF = 0x7f090150;

    public static final int imgBack = 0x7f090151;

    public static final int imgBackground = 0x7f090152;

    public static final int imgBandAdded = 0x7f090153;

    public static final int imgBarcode = 0x7f090154;

    public static final int imgBasket = 0x7f090155;

    public static final int imgBgAutoReload = 0x7f090156;

    public static final int imgCalender = 0x7f090157;

    public static final int imgCancel = 0x7f090158;

    public static final int imgCapture = 0x7f090159;

    public static final int imgCardType = 0x7f09015a;

    public static final int imgCardTypeIcon = 0x7f09015b;

    public static final int imgChangeCamera = 0x7f09015c;

    public static final int imgClearBarcode = 0x7f09015d;

    public static final int imgClearConfirmPassword = 0x7f09015e;

    public static final int imgClearEmail = 0x7f09015f;

    public static final int imgClearFullName = 0x7f090160;

    public static final int imgClearPassword = 0x7f090161;

    public static final int imgClearUsername = 0x7f090162;

    public static final int imgClose = 0x7f090163;

    public static final int imgCoin = 0x7f090164;

    public static final int imgCoupon = 0x7f090165;

    public static final int imgCouponWithPlan = 0x7f090166;

    public static final int imgDrawer = 0x7f090167;

    public static final int imgDummy = 0x7f090168;

    public static final int imgEditName = 0x7f090169;

    public static final int imgEticketNext = 0x7f09016a;

    public static final int imgEticketPrevious = 0x7f09016b;

    public static final int imgEventCover = 0x7f09016c;

    public static final int imgEventIcon = 0x7f09016d;

    public static final int imgEventTime = 0x7f09016e;

    public static final int imgExpandBottom = 0x7f09016f;

    public static final int imgFairLogo = 0x7f090170;

    public static final int imgFbLogin = 0x7f090171;

    public static final int imgGoogleLogin = 0x7f090172;

    public static final int imgGpayPass = 0x7f090173;

    public static final int imgIcon = 0x7f090174;

    public static final int imgLocation = 0x7f090175;

    public static final int imgLogout = 0x7f090176;

    public static final int imgMoreThan1000 = 0x7f090177;

    public static final int imgNextDate = 0x7f090178;

    public static final int imgNormalCoupon = 0x7f090179;

    public static final int imgPauseResumeBand = 0x7f09017a;

    public static final int imgPayment = 0x7f09017b;

    public static final int imgPlanBarcode = 0x7f09017c;

    public static final int imgPresoldBarcode = 0x7f09017d;

    public static final int imgPreview = 0x7f09017e;

    public static final int imgPreviousDate = 0x7f09017f;

    public static final int imgProfile = 0x7f090180;

    public static final int imgQrCode = 0x7f090181;

    public static final int imgRedeemToGift = 0x7f090182;

    public static final int imgReload = 0x7f090183;

    public static final int imgRemoveBand = 0x7f090184;

    public static final int imgReplaceBand = 0x7f090185;

    public static final int imgReportIssue = 0x7f090186;

    public static final int imgRight = 0x7f090187;

    public static final int imgSelected = 0x7f090188;

    public static final int imgSuccessFailure = 0x7f090189;

    public static final int imgUsePhoneToPay = 0x7f09018a;

    public static final int imgVendorIcon = 0x7f09018b;

    public static final int imgVisitHistory = 0x7f09018c;

    public static final int img_down = 0x7f09018d;

    public static final int includeActionBar = 0x7f09018f;

    public static final int includeLayout = 0x7f090190;

    public static final int layoutActionBar = 0x7f09019f;

    public static final int linAddYourBand = 0x7f0901a4;

    public static final int linAddonsView = 0x7f0901a5;

    public static final int linAgree = 0x7f0901a6;

    public static final int linAlertLayout = 0x7f0901a7;

    public static final int linBandUsername = 0x7f0901a8;

    public static final int linBottom = 0x7f0901a9;

    public static final int linBottomButton = 0x7f0901aa;

    public static final int linBottomLayout = 0x7f0901ab;

    public static final int linBottomMenus = 0x7f0901ac;

    public static final int linCancel = 0x7f0901ad;

    public static final int linCardLeftBg = 0x7f0901ae;

    public static final int linCouponUnUsed = 0x7f0901af;

    public static final int linCouponUsed = 0x7f0901b0;

    public static final int linCustomCredits = 0x7f0901b1;

    public static final int linDots = 0x7f0901b2;

    public static final int linFairNameLeft = 0x7f0901b3;

    public static final int linFees = 0x7f0901b4;

    public static final int linGetEmail = 0x7f0901b5;

    public static final int linLogin = 0x7f0901b6;

    public static final int linMain = 0x7f0901b7;

    public static final int linMainLayout = 0x7f0901b8;

    public static final int linManualView = 0x7f0901b9;

    public static final int linPayButton = 0x7f0901ba;

    public static final int linPayByPhone = 0x7f0901bb;

    public static final int linPlans = 0x7f0901bc;

    public static final int linSuccess = 0x7f0901bd;

    public static final int linWithCreditCard = 0x7f0901be;

    public static final int linWithoutCreditCard = 0x7f0901bf;

    public static final int listEvents = 0x7f0901c6;

    public static final int listVisitHistory = 0x7f0901c8;

    public static final int mainScrollview = 0x7f0901cb;

    public static final int media_card_view = 0x7f0901e4;

    public static final int my_drawer_layout = 0x7f090209;

    public static final int nav_del_account = 0x7f09020b;

    public static final int nav_logout = 0x7f09020d;

    public static final int navigationView = 0x7f09020e;

    public static final int nestedScroll = 0x7f090210;

    public static final int progressbar = 0x7f090238;

    public static final int progressbarDialog = 0x7f090239;

    public static final int recyclerGateAddons = 0x7f09023d;

    public static final int recyclerViewAddons = 0x7f09023e;

    public static final int recyclerViewBands = 0x7f09023f;

    public static final int recyclerViewCoupons = 0x7f090240;

    public static final int recyclerViewCredits = 0x7f090241;

    public static final int recyclerViewEvents = 0x7f090242;

    public static final int recyclerViewPlans = 0x7f090243;

    public static final int recyclerViewVouchers = 0x7f090244;

    public static final int relActionBar = 0x7f090247;

    public static final int relAddAnotherBand = 0x7f090248;

    public static final int relAutoReload = 0x7f090249;

    public static final int relBarcodeView = 0x7f09024a;

    public static final int relBasket = 0x7f09024b;

    public static final int relCardView = 0x7f09024c;

    public static final int relCredit = 0x7f09024d;

    public static final int relDateLayout = 0x7f09024e;

    public static final int relImageView = 0x7f09024f;

    public static final int relPauseLost = 0x7f090250;

    public static final int relPayment = 0x7f090251;

    public static final int relRedeemToGift = 0x7f090252;

    public static final int relReload = 0x7f090253;

    public static final int relRemoveBand = 0x7f090254;

    public static final int relReplaceBand = 0x7f090255;

    public static final int relReportIssue = 0x7f090256;

    public static final int relTicket = 0x7f090257;

    public static final int relTop = 0x7f090258;

    public static final int relUsePhoneToPay = 0x7f090259;

    public static final int relVisitHistory = 0x7f09025a;

    public static final int scrollViewAlert = 0x7f09026f;

    public static final int seekBarCredit = 0x7f09027b;

    public static final int tabLayout = 0x7f0902ac;

    public static final int tv_footer_version = 0x7f0902ef;

    public static final int tv_title = 0x7f0902f0;

    public static final int txtActionTitle = 0x7f0902f1;

    public static final int txtActivationCharge = 0x7f0902f2;

    public static final int txtAddonsLeft = 0x7f0902f3;

    public static final int txtAutoReload = 0x7f0902f4;

    public static final int txtAutoReloadOnOFF = 0x7f0902f5;

    public static final int txtBackTOMyBands = 0x7f0902f6;

    public static final int txtBalanceCredit = 0x7f0902f7;

    public static final int txtBandAddedMsg = 0x7f0902f8;

    public static final int txtBandDetails = 0x7f0902f9;

    public static final int txtBandUserName = 0x7f0902fa;

    public static final int txtBarcode = 0x7f0902fb;

    public static final int txtBarcodeNumber = 0x7f0902fc;

    public static final int txtBrandName = 0x7f0902fd;

    public static final int txtCardType = 0x7f0902fe;

    public static final int txtCollectedStars = 0x7f0902ff;

    public static final int txtCouponDetails = 0x7f090300;

    public static final int txtCouponTitle = 0x7f090301;

    public static final int txtCredit = 0x7f090302;

    public static final int txtCreditBalance = 0x7f090303;

    public static final int txtCreditLabel = 0x7f090304;

    public static final int txtCustomCredit = 0x7f090305;

    public static final int txtCustomCreditLabel = 0x7f090306;

    public static final int txtDate = 0x7f090307;

    public static final int txtDescription = 0x7f090308;

    public static final int txtDummy = 0x7f090309;

    public static final int txtEmail = 0x7f09030a;

    public static final int txtEventDate = 0x7f09030b;

    public static final int txtEventDuration = 0x7f09030c;

    public static final int txtEventLocation = 0x7f09030d;

    public static final int txtEventName = 0x7f09030e;

    public static final int txtEventTime = 0x7f09030f;

    public static final int txtExpandLabel = 0x7f090310;

    public static final int txtFairDate = 0x7f090311;

    public static final int txtFairDistance = 0x7f090312;

    public static final int txtFairName = 0x7f090313;

    public static final int txtFees = 0x7f090314;

    public static final int txtForgotPassword = 0x7f090315;

    public static final int txtGateDate = 0x7f090316;

    public static final int txtGateName = 0x7f090317;

    public static final int txtLabelCredit = 0x7f090318;

    public static final int txtLabelCredits = 0x7f090319;

    public static final int txtLeftOverAmount = 0x7f09031a;

    public static final int txtLeftOverCredit = 0x7f09031b;

    public static final int txtLiabilityText = 0x7f09031c;

    public static final int txtLooseCredit = 0x7f09031d;

    public static final int txtManageBand = 0x7f09031e;

    public static final int txtName = 0x7f09031f;

    public static final int txtNoDataFound = 0x7f090320;

    public static final int txtNoOfbands = 0x7f090321;

    public static final int txtNoPlans = 0x7f090322;

    public static final int txtNotes = 0x7f090323;

    public static final int txtOrAddLabel = 0x7f090324;

    public static final int txtPauseResumeBand = 0x7f090325;

    public static final int txtPay = 0x7f090326;

    public static final int txtPaymentMethod = 0x7f090327;

    public static final int txtPlanName = 0x7f090328;

    public static final int txtPlanPrice = 0x7f090329;

    public static final int txtReload = 0x7f09032a;

    public static final int txtReloadBand = 0x7f09032b;

    public static final int txtReloadedCredits = 0x7f09032c;

    public static final int txtRemainingGate = 0x7f09032d;

    public static final int txtRulesAndInstruction = 0x7f09032e;

    public static final int txtSafetyFirst = 0x7f09032f;

    public static final int txtShowBarcode = 0x7f090330;

    public static final int txtSkip = 0x7f090331;

    public static final int txtStateName = 0x7f090332;

    public static final int txtSubTitleMessage = 0x7f090333;

    public static final int txtTicketCount = 0x7f090334;

    public static final int txtTitle = 0x7f090335;

    public static final int txtTitleMessage = 0x7f090336;

    public static final int txtTotalStars = 0x7f090337;

    public static final int txtTransactionAmount = 0x7f090338;

    public static final int txtTransactionState = 0x7f090339;

    public static final int txtTransactionTime = 0x7f09033a;

    public static final int txtUseKeyBoard = 0x7f09033b;

    public static final int txtUsePhoneToPay = 0x7f09033c;

    public static final int txtVerificationText = 0x7f09033d;

    public static final int txtWelcome = 0x7f09033e;

    public static final int txtWristbandID = 0x7f09033f;

    public static final int txtWristbandRFID = 0x7f090340;

    public static final int viewDivider = 0x7f090348;

    public static final int viewDivider1 = 0x7f090349;

    public static final int viewDivider2 = 0x7f09034a;

    public static final int viewHorizontalLine = 0x7f09034b;

    public static final int viewHorizontalLineTop = 0x7f09034c;

    public static final int viewLine = 0x7f09034d;

    public static final int viewPagerMain = 0x7f09034e;

    public static final int viewPagerTicket = 0x7f09034f;

    public static final int viewVerticalLine = 0x7f090350;
  }

  public static final class integer {
    private integer() {}

    public static final int barcode_height = 0x7f0a0003;

    public static final int barcode_width = 0x7f0a0004;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_actionbar = 0x7f0c001e;

    public static final int activity_add_photo_to_account = 0x7f0c001f;

    public static final int activity_auto_reload = 0x7f0c0021;

    public static final int activity_barcode_fullview = 0x7f0c0022;

    public static final int activity_capture_photos = 0x7f0c0023;

    public static final int activity_claim_coupon = 0x7f0c0024;

    public static final int activity_email_updates = 0x7f0c0027;

    public static final int activity_eticket_plans = 0x7f0c0028;

    public static final int activity_event_confirmation_pbp = 0x7f0c0029;

    public static final int activity_event_details = 0x7f0c002a;

    public static final int activity_fair_event = 0x7f0c002b;

    public static final int activity_forgot_password = 0x7f0c002c;

    public static final int activity_gift_card_amount = 0x7f0c002d;

    public static final int activity_gift_card_voucher = 0x7f0c002e;

    public static final int activity_join_now = 0x7f0c002f;

    public static final int activity_liability_release = 0x7f0c0030;

    public static final int activity_load_custom_credit = 0x7f0c0031;

    public static final int activity_load_on_pbp = 0x7f0c0032;

    public static final int activity_log_in = 0x7f0c0033;

    public static final int activity_main = 0x7f0c0034;

    public static final int activity_manage_wristband = 0x7f0c0035;

    public static final int activity_my_wristbands = 0x7f0c0036;

    public static final int activity_no_of_wristband = 0x7f0c0037;

    public static final int activity_photo_verification = 0x7f0c0038;

    public static final int activity_redeem_eticket = 0x7f0c0039;

    public static final int activity_reload = 0x7f0c003a;

    public static final int activity_report_issue = 0x7f0c003b;

    public static final int activity_scan_reciept = 0x7f0c003c;

    public static final int activity_sign_up = 0x7f0c003d;

    public static final int activity_splash = 0x7f0c003e;

    public static final int activity_verify_email_gift_card = 0x7f0c003f;

    public static final int activity_visit_history = 0x7f0c0040;

    public static final int activity_welcome_fair = 0x7f0c0041;

    public static final int activity_welcome_import_to_phone = 0x7f0c0042;

    public static final int activity_welcome_pay_via_phone = 0x7f0c0043;

    public static final int dialog_redeem_stars = 0x7f0c005e;

    public static final int fragment_coupons = 0x7f0c0060;

    public static final int fragment_reward_earned = 0x7f0c0061;

    public static final int grid_item_coupon = 0x7f0c0062;

    public static final int grid_item_gift_voucher = 0x7f0c0063;

    public static final int grid_item_reload_credits = 0x7f0c0064;

    public static final int item_viewpager_ticket = 0x7f0c0065;

    public static final int layout_custom_tab = 0x7f0c0066;

    public static final int list_item_eticket_plans = 0x7f0c0067;

    public static final int list_item_event_list = 0x7f0c0068;

    public static final int list_item_fair = 0x7f0c0069;

    public static final int list_item_gate_addons = 0x7f0c006a;

    public static final int list_item_load_pbp_plans = 0x7f0c006b;

    public static final int list_item_my_bands = 0x7f0c006c;

    public static final int list_item_state = 0x7f0c006d;

    public static final int list_item_visit_history = 0x7f0c006e;

    public static final int nav_header = 0x7f0c009f;
  }

  public static final class menu {
    private menu() {}

    public static final int navigation_menu = 0x7f0d0000;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 0x7f0e0000;

    public static final int ic_launcher_round = 0x7f0e0001;
  }

  public static final class string {
    private string() {}

    public static final int absolutely = 0x7f11001b;

    public static final int account_deleted = 0x7f11001c;

    public static final int accounts_read_terms_text = 0x7f110027;

    public static final int add_another_wristband = 0x7f110029;

    public static final int add_credit_card = 0x7f11002a;

    public static final int add_photos = 0x7f11002b;

    public static final int addons = 0x7f11002c;

    public static final int alert_cancel = 0x7f11002d;

    public static final int already_a_member = 0x7f11002e;

    public static final int app_name = 0x7f11002f;

    public static final int are_you_sure_want_to_remove_this_band = 0x7f110032;

    public static final int are_you_sure_you_want_to_delete_account = 0x7f110033;

    public static final int are_you_sure_you_want_to_logout = 0x7f110034;

    public static final int auto_reload = 0x7f110035;

    public static final int auto_reload_on_manage = 0x7f110036;

    public static final int auto_reload_this_credit = 0x7f110037;

    public static final int auto_reload_with_colon = 0x7f110038;

    public static final int auto_reload_with_semi_colon = 0x7f110039;

    public static final int back_to_my_bands = 0x7f11003b;

    public static final int barcode_not_found = 0x7f11003c;

    public static final int browse_gallery = 0x7f110040;

    public static final int buy_more_tickets = 0x7f110041;

    public static final int buy_phone_plan = 0x7f110042;

    public static final int camera = 0x7f110043;

    public static final int cancel = 0x7f110044;

    public static final int cash_purchase = 0x7f110046;

    public static final int choose_amount_to_reload = 0x7f11004b;

    public static final int choose_event = 0x7f11004c;

    public static final int claim_coupon = 0x7f11004d;

    public static final int collapse = 0x7f11004f;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f110050;

    public static final int confirm_password = 0x7f11007a;

    public static final int connect_card_band = 0x7f11007e;

    public static final int continue_to_event = 0x7f11007f;

    public static final int coupon_used = 0x7f110080;

    public static final int create_account_optional_hint_text = 0x7f11008b;

    public static final int credit = 0x7f110094;

    public static final int credit_reloaded = 0x7f110095;

    public static final int credits = 0x7f110096;

    public static final int credits_reloaded = 0x7f110097;

    public static final int default_web_client_id = 0x7f110098;

    public static final int delete_msg_app_name = 0x7f11009a;

    public static final int delete_my_account = 0x7f11009b;

    public static final int edit_account_default_account_explanation_text = 0x7f11009e;

    public static final int email = 0x7f1100a3;

    public static final int enter_barcode_number = 0x7f1100a4;

    public static final int exhausted = 0x7f1100a7;

    public static final int expand = 0x7f1100a8;

    public static final int explore_events = 0x7f1100a9;

    public static final int facebook_app_id = 0x7f1100ad;

    public static final int failed = 0x7f1100ae;

    public static final int firebase_database_url = 0x7f1100af;

    public static final int fit_the_barcode_in_the_nmarked_area = 0x7f1100b0;

    public static final int for_accounting_reasons_it_could_take_up_to_30_days_to_recieve_your_gift_card = 0x7f1100b1;

    public static final int forgot_password = 0x7f1100b2;

    public static final int forgot_your_password = 0x7f1100b3;

    public static final int full_name = 0x7f1100b4;

    public static final int funds_added = 0x7f1100b5;

    public static final int gate = 0x7f1100b6;

    public static final int gcm_defaultSenderId = 0x7f1100b7;

    public static final int google_api_key = 0x7f1100b8;

    public static final int google_app_id = 0x7f1100b9;

    public static final int google_crash_reporting_api_key = 0x7f1100ba;

    public static final int google_storage_bucket = 0x7f1100bb;

    public static final int i_d_rather_not = 0x7f1100bd;

    public static final int insufficient_on_sync = 0x7f1100bf;

    public static final int interested_in_fairs_and_ncarnivals_near_you = 0x7f1100c0;

    public static final int join_now = 0x7f1100c2;

    public static final int join_with_social_account = 0x7f1100c3;

    public static final int keep_my_credits = 0x7f1100c4;

    public static final int later = 0x7f1100c5;

    public static final int let_s_do_it = 0x7f1100c6;

    public static final int log_into_your_nmagic_money_account_here = 0x7f1100d0;

    public static final int login = 0x7f1100d1;

    public static final int logout = 0x7f1100d2;

    public static final int manage_wristband = 0x7f1100d3;

    public static final int nice_to_meet_you = 0x7f110109;

    public static final int no = 0x7f11010a;

    public static final int no_credit_found_to_reload = 0x7f11010c;

    public static final int no_credit_found_to_set_auto_reload = 0x7f11010d;

    public static final int off = 0x7f11010f;

    public static final int okay = 0x7f110110;

    public static final int on = 0x7f110111;

    public static final int open_setting = 0x7f110112;

    public static final int password = 0x7f110113;

    public static final int password_do_not_match = 0x7f110114;

    public static final int password_minimum_six_characters = 0x7f110115;

    public static final int pause_lost_wristband = 0x7f11011b;

    public static final int pay = 0x7f11011c;

    public static final int payment_method = 0x7f11011d;

    public static final int permission_denied_camera = 0x7f11011e;

    public static final int permission_denied_gallery = 0x7f11011f;

    public static final int permission_required = 0x7f110120;

    public static final int photos = 0x7f110121;

    public static final int please_allow_email_address_from_social_account_login = 0x7f110122;

    public static final int please_check_url = 0x7f110123;

    public static final int please_check_your_internet_connection = 0x7f110124;

    public static final int please_confirm_your_password = 0x7f110125;

    public static final int please_enter_a_barcode_number = 0x7f110126;

    public static final int please_enter_a_valid_email_address = 0x7f110127;

    public static final int please_enter_name = 0x7f110128;

    public static final int please_enter_your_details_nbelow_to_join = 0x7f110129;

    public static final int please_enter_your_email = 0x7f11012a;

    public static final int please_enter_your_email_below_nto_reset_it = 0x7f11012b;

    public static final int please_enter_your_full_name = 0x7f11012c;

    public static final int please_enter_your_note = 0x7f11012d;

    public static final int please_enter_your_password = 0x7f11012e;

    public static final int please_provide_email_access_fb = 0x7f11012f;

    public static final int please_scan_barcode_on_new_bands_packaging = 0x7f110130;

    public static final int please_try_again_you_need_to_select_differnt_payment_method = 0x7f110131;

    public static final int problem_in_connection = 0x7f110136;

    public static final int problem_in_fetching_data = 0x7f110137;

    public static final int project_id = 0x7f110138;

    public static final int receipt = 0x7f110139;

    public static final int redeem_to_gift_card = 0x7f11013a;

    public static final int refunded = 0x7f11013b;

    public static final int reload = 0x7f11013c;

    public static final int reloaded = 0x7f11013d;

    public static final int remove_band = 0x7f110141;

    public static final int replace_band = 0x7f110142;

    public static final int replace_torn_wristband = 0x7f110143;

    public static final int report_issue = 0x7f110144;

    public static final int report_issue_manage_band = 0x7f110145;

    public static final int resume_use = 0x7f110146;

    public static final int scan_receipt = 0x7f110147;

    public static final int send = 0x7f110149;

    public static final int send_a_note_to_guest_services = 0x7f11014a;

    public static final int set_auto_reload = 0x7f11014c;

    public static final int show_this_barcode_to_a_fair_customer_nservice_agent_to_redeem_this_coupon = 0x7f11014e;

    public static final int sign_in = 0x7f11014f;

    public static final int sign_in_with_social_account = 0x7f110150;

    public static final int something_went_wrong = 0x7f110151;

    public static final int sorry_could_not_upload_photo = 0x7f110152;

    public static final int str_email_confirmation = 0x7f110155;

    public static final int switch_off = 0x7f110158;

    public static final int switch_on = 0x7f110159;

    public static final int take_photo = 0x7f11015a;

    public static final int title_activity_base = 0x7f11015b;

    public static final int today = 0x7f11015c;

    public static final int ulr = 0x7f11015d;

    public static final int update_now = 0x7f11015e;

    public static final int use_keyboard = 0x7f11015f;

    public static final int use_phone_to_pay = 0x7f110160;

    public static final int use_the_auto_reload_feature = 0x7f110161;

    public static final int visit_history = 0x7f110162;

    public static final int we_are_not_able_to_add_credits_to_your_band = 0x7f110164;

    public static final int we_need_this_permission_to_access_your_camera = 0x7f110165;

    public static final int we_need_this_permission_to_access_your_s = 0x7f110166;

    public static final int welcome_back = 0x7f110167;

    public static final int welcome_to = 0x7f110168;

    public static final int when_balance_drops_below = 0x7f110169;

    public static final int wristband_added = 0x7f11016a;

    public static final int wristbands_added = 0x7f11016b;

    public static final int yes = 0x7f11016c;

    public static final int you_can_immediately_enjoy_them_at_any_nof_our_attractions = 0x7f11016d;

    public static final int you_can_take_photos_now_of_each_ngroup_member_to_associate_them_nwith_a_band_or_you_could_add_a_nname_or_a_photo_later = 0x7f11016e;

    public static final int your_current_balance = 0x7f11016f;

    public static final int your_wristband_must_have_at_least_6_credits_to_set_auto_reload = 0x7f110170;
  }

  public static final class style {
    private style() {}

    public static final int AppTheme = 0x7f12000b;

    public static final int CircularProgress = 0x7f1200e9;

    public static final int ConsumerAppImplementer_Theme = 0x7f1200ed;

    public static final int ConsumerAppImplementer_Translucent = 0x7f1200ee;

    public static final int NavViewTextViewStyle = 0x7f120108;

    public static final int ShapeCircleImage = 0x7f12013d;

    public static final int bg_manage_screen_item = 0x7f1202ef;

    public static final int image_manage_band = 0x7f1202f8;
  }

  public static final class xml {
    private xml() {}

    public static final int provider_paths = 0x7f140000;
  }
}
