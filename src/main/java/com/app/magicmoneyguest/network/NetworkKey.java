/*
 * Holds the string names that the network code uses for request parameters and response fields,
 * plus one device-type value. Interface fields are implicitly public static final, so callers read
 * them as NetworkKey.NAME or by implementing the interface. The strings are compared exactly as
 * written, so case matters. Most values start with a capital letter, but some do not, such as
 * "country", "getAllFairs" and the Facebook fields. Several constants share one value, so either
 * name matches the same field.
 */
package com.app.magicmoneyguest.network;

/**
 * Declares no methods and has no state, so implementing it only brings these constants into scope.
 */
public interface NetworkKey {

    /**
     * The value starts with a lower-case letter, while GET_ALL_FAIR_RESULT below is
     * "GetAllFairResult". They are different strings and cannot be swapped.
     */
    String GET_ALL_FAIRS = "getAllFairs";
    String CREATE_ACCOUNT_RESULT = "CreateAccountResult";
    String LOGIN_RESULT = "LoginResult";
    String LOGOUT_RESULT = "LogoutResult";
    String ACCOUNT = "Account";
    String SHOULD_RECEIVE_EMAIL_UPDATES = "ShouldReceiveEmailUpdates";
    String PASSWORD = "Password";
    String EMAIL_ADDRESS = "EmailAddress";
    String USER_NAME = "UserName";
    String DEVICE_TOKEN = "DeviceToken";
    String DEVICE_TYPE = "DeviceType";
    String PHONE = "Phone";
    String POSTAL_CODE = "PostalCode";
    /**
     * The value is all lower-case "country", unlike the neighbouring "City" and "State". A
     * capitalised "Country" would not match it.
     */
    String COUNTRY = "country";
    String CITY = "City";
    String STATE = "State";
    String ADDRESS = "Address";
    String VERSION = "Version";
    String RESULT_STATUS = "resultStatus";
    String USER_TOKEN = "UserToken";
    String GUEST_USER_ID = "GuestUserID";
    String AU_OPT_OUT = "Auoptout";
    /**
     * The FB_ values, with FIRST_NAME and LAST_NAME below, are lower-case or snake_case. They
     * match Facebook Graph user field names rather than the capitalised style of the other keys.
     */
    String FB_ID = "id";
    String FB_EMAIL = "email";
    String FB_NAME = "name";
    String FB_PICTURE = "picture";
    String FIRST_NAME = "first_name";
    String LAST_NAME = "last_name";
    String FACEBOOK_ID = "FacebookID";
    String FACEBOOK_TOKEN = "FacebookToken";
    String LOGIN_WITH_FACEBOOK_RESULT = "LoginWithFacebookResult";
    /**
     * The value is the digit string "2" rather than a field name. It is the only constant of that
     * kind here.
     */
    String DEVICE_TYPE_ANDROID = "2";
    String EMAIL = "Email";
    String FORGOT_PASSWORD_RESULT = "ForgotPasswordResult";
    String GOOGLE_ID = "GoogleID";
    String GOOGLE_TOKEN = "GoogleToken";
    String LOGIN_WITH_GOOGLE_RESULT = "LoginWithGoogleResult";
    String GET_ALL_FAIR_RESULT = "GetAllFairResult";
    String DESCRIPTION = "Description";
    String LATITUDE = "Latitude";
    String LONGITUDE = "Longitude";
    String DISTANCE = "Distance";
    String FAIR_IMAGE_URL = "FairImageURL";
    String FAIR_DETAIL = "FairDetail";
    String FAIR_ID = "FairID";
    String FAIR_NAME = "FairName";
    String GET_USER_FAIR_LIST_RESULT = "GetUserFairListResult";
    String FAIR_TIMEZONE_OFFSET_MINUTES = "FairTimeZoneOffsetMinutes";
    String CREATE_PAY_BY_PHONE_CARD_RESULT = "CreatePayByPhoneCardResult";
    String RESPONSE_STATUS = "ResponseStatus";
    String RESPONSE_CODE = "ResponseCode";
    String RESPONSE_PROCESSOR = "ResponseProcessor";
    String RESPONSE_TEXT = "ResponseText";
    /**
     * The constant's name and its string value use different words. Search by the string value
     * when matching a field the server sends.
     */
    String CARD_CONNECT_PAYMENT_METHOD_ID = "BralaVanPaymentMethodID";
    String RELOAD_FEES = "ReloadFees";
    String PAY_BY_PHONE_FEES = "PayByPhoneFees";
    String TRANSACTION_STATE_ID = "TransactionStateID";
    String SERVICE_CHARGE = "ServiceCharge";

    /**
     * BAND_ID and BANDID both hold "BandID", so either name reads the same field.
     */
    String BAND_ID="BandID";
    String BANDID="BandID";
    String WRIST_BAND_ID="WristBandID";
    String GET_USER_DETAIL_RESULT = "GetUserDetailResult";
    String USER_DETAIL = "userDetail";
    String POSTAL = "Postal";
    String REGION = "Region";
    String DATE_CREATED="DateCreated";
    String DATE_MODIFIED="DateModified";
    String USER_ID="UserID";
    String GET_BAND_INFO = "getBandInfo";
    String BALANCE = "Balance";
    String GIFT_CARD_FEE = "GiftCardFee";
    String RELOAD_AMOUNT = "ReloadAmount";
    String PRICE = "Price";
    String PROFILE_ID = "ProfileID";
    String TOTAL_COUNT = "TotalCount";
    /**
     * REMAININGCOUNT further down holds the same "RemainingCount" value.
     */
    String REMAINING_COUNT = "RemainingCount";
    String IS_EXHAUST = "IsExhaust";
    String IS_DEFAULT = "IsDefault";
    String REMAININGCOUNT = "RemainingCount";

    String CLAIM_COUPON_RESULT="ClaimCouponResult";
    /**
     * The value is spelled "PresoldBarcodeID" with a lower-case s. The plural
     * PRE_SOLD_BARCODE_ID_S below is the separate string "PresoldBarcodeIDs".
     */
    String PRE_SOLD_BARCODE_ID = "PresoldBarcodeID";
    String VENDOR_SELECTED = "VendorSelected";
    String GIFT_BIT_VENDORS_LIST = "GiftBitVendorsList";
    String DAY_START_TIME="DayStartTime";
    String GATEDATE="GateDate";
    String ISGATEENABLED="IsGateEnabled";
    String BARCODE="Barcode";
    String NODATECOUNT="NoDateCount";
    String GET_LIST_OF_COUPONS_RESULT="GetListOfCouponsResult";
    String COUPONS_LIST = "CouponsList";
    String COUPON_ID="CouponID";
    String COUPON_DETAIL="CouponDetail";
    String NAME="Name";
    String EXPIRATION_DATE="ExpirationDate";
    String IS_USED="IsUsed";
    String POP_DATE="POPDate";
    String IS_POP="IsPOP";
    String POP_TOTAL_COUNT="POPTotalCount";
    String NO_DATE_POP_COUNT="NoDatePOPCount";
    String FAST_PASS_DATE="FastPassDate";
    String FAST_PASS_TOTAL_COUNT="FastPassTotalCount";
    String NO_DATE_FAST_PASS_COUNT="NoDateFastPassCount";
    String IS_COUPONS_AVAILABLE="IsCouponsAvailable";
    String IS_FAST_PASS_ENABLED="IsFastPassEnabled";
    String IS_POP_ENABLED="IsPOPEnabled";

    //Card Connect key
    String ADD_EDIT_CARD_CONNECT_PAYMENT_METHOD_RESULT="AddEditBralaVanPaymentMethodResult";
    String IS_PAY_BY_PHONE_FEES_NOTICE_ENABLED="IsPayByPhoneFeesNoticeEnabled";
    String GET_ALL_CARD_CONNECT_PAYMENT_METHOD_RESULT="GetAllBralaVanPaymentMethodResult";
    String CARD_CONNECT_PAYMENT_METHOD_DETAIL_LIST="BralaVanPaymentMethodDetailList";
    String BAND_PAYMENT_METHOD_ID="BandPaymentMethodID";
    String TITLE="Title";
    String REWARDS_STARS="RewardsStars";


    String DELETE_CARD_CONNECT_PAYMENT_METHOD_RESULT="DeleteBralaVanPaymentMethodResult";
    String IS_TIP="IsTip";
    String E_TICKET_CUSTOMER_ID="ETicketCustomerID";
    String E_TICKET_DETAIL_LIST="ETicketDetailList";
    String PRE_SOLD_BARCODE_ID_S="PresoldBarcodeIDs";
    String GET_E_TICKET_DETAILS_RESULT="GetETicketDetailsResult";
    String NUMBER_OF_CREDIT_CARD="NumberOfCreditCard";
    String PLAN_ID="PlanID";
    String LIABILITY_LEGAL_TEXT="LiabilityLegalText";
    String IS_LIABILITY_RELEASE_ENABLED="IsLiabilityReleaseEnabled";
    String NOTES_AND_INSTRUCTIONS="NotesAndInstructions";
    String EXPIRY="Expiry";
    String IS_PAY_BY_PHONE="IsPayByPhone";
    String PLAN_IDS="PlanIDs";
    String CREDIT_PRICE_MAPPING_LIST="creditPriceMappingList";
    String FEES="Fees";
    String CREDIT="Credit";
    String CREDITS="Credits";
    String IMPORT_E_TICKET_TO_PHONE_RESULT="ImportEticketToPhoneResult";
    String CHARGED_AMOUNT="ChargedAmount";
    String IS_GIFT_BIT_ENABLED_FOR_FAIR="IsGiftBitEnabledForFair";
    String IS_PLAN="IsPlan";
    String VERSION_NAME="VersionName";
    /**
     * ATTRACTION_ID and ATTRACTIONID hold the identical "AttractionID".
     */
    String ATTRACTION_ID="AttractionID";
    String ATTRACTIONID="AttractionID";
    String EVENT_ID="EventID";
    String ITEM_NAME="ItemName";

    //UserWristBand
    String BAND_RFID="BandRFID";
    /**
     * The value is "UserWristbandID" with a lower-case b. It differs from WRIST_BAND_ID's
     * "WristBandID", and because matching is case-sensitive these are two distinct keys.
     */
    String USER_WRIST_BAND_ID = "UserWristbandID";
    String PLAN_NAME = "PlanName";
    /**
     * ATTRACTIONNAME on the next line repeats this "AttractionName" value.
     */
    String ATTRACTION_NAME = "AttractionName";
    String ATTRACTIONNAME = "AttractionName";
    String EVENT_NAME = "EventName";
    String HAS_LOST = "HasLost";
    String GET_LIST_OF_USER_WRIST_BANDS_RESULT = "GetListOfUserWristBandsResult";
    String ADD_USER_WRISTBANDS_RESULT = "AddUserWristBandsResult";
    String NEW_BAND_ID = "NewBandID";
    String OLD_BAND_ID = "OldBandID";
    String USER_WRIST_BAND_RFID = "UserWristbandRFID";
    String PLAN_TYPE = "PlanType";
    String EVENT_IMAGE_URL = "EventImageURL";
    String EVENT_COVER_IMAGE_URL = "EventCoverImageURL";
    String DATE_OF_SCAN = "DateOfScan";
    String LOOSE_PER_CREDIT_PRICE = "LoosePerCreditPrice";
    String RELOAD_CREDIT = "ReloadCredit";
    /**
     * The value is written "NoofBands" with a lower-case o. It must stay exactly that way to
     * match.
     */
    String NO_OF_BANDS = "NoofBands";
    /**
     * GET_USER_WRISTBAND_RESULT further down holds the same "getUserWristBandResult", so the two
     * names are interchangeable.
     */
    String GET_USER_WRIST_BAND_RESULT = "getUserWristBandResult";
    String BAND_SCAN_LOG_ID="BandScanLogID";
    String BAND_SCAN_LOG_TRANSFER_DETAILS_LIST="BandScanLogTransferDetailsList";
    String TRANSFERRED_COUNT="TransferredCount";
    String FAIR_MASTER_ID="FairMasterID";
    String TRANSACTION_AMOUNT="TransactionAmount";
    String ID="ID";

    String HAS_AGREED_LIABILITY_RELEASE="HasAgreedLiabilityRelease";
    String CLAIM_GIFT_BIT_CARD_RESULT="ClaimGiftBitCardResult";
    String GET_BAND_INFORMATION = "getBandInformation";
    String IS_GATE="IsGate";
    String NONCE = "Nonce";
    String DELETE_ACCOUNT_RESULT ="DeleteAccountResult";

    String REDEMPTION_DOLLAR_AMOUNT = "RedemptionDollarAmount";
    String CHECK_GIFT_BIT_AVAILABILITY_RESULT = "CheckGiftBitAvailabilityResult";
    String IS_GIFT_BIT_VALID_FOR_BAND = "IsGiftBitValidForBand";

    /**
     * These constants hold only field names, written with underscores. AWS_BUCKET_NAME mixes case
     * as "AWS_BucketName", unlike the other two.
     */
    String AWS_ACCESS_KEY="AWS_ACCESS_KEY";
    String AWS_SECRET_KEY="AWS_SECRET_KEY";
    String AWS_BUCKET_NAME="AWS_BucketName";
    String GET_AWS_CREDENTIALS_RESULT="GetAWSCredentialsResult";

    String PHOTO_URL="PhotoURL";

    String BUILD_NUMBER="BuildNumber";
    String GET_ATTRACTION_DETAIL="getAttractionDetail";
    String GET_GIFT_BIT_VENDORS_RESULT = "GetGiftBitVendorsResult";
    String DISABLE_AUTO_RELOAD_RESULT="DisableAutoReloadResult";
    String IS_AUTO_RELOAD="IsAutoReload";
    String REPORT_BAND_RESULT = "ReportBandResult";
    String UPDATE_AUTO_RELOAD_SETTING_RESULT = "UpdateAutoReloadSettingResult";
    String IMAGE_URL = "ImageURL";
    String NONCE_FOR_WALLET = "NonceForWallet";
    String PAUSE_RESUME_WRISTBAND_RESULT="PauseResumeWristbandResult";
    String RELOAD_WRISTBAND_RESULT = "ReloadWristBandResult";

    String REPLACE_BAND_RESULT="ReplaceBandResult";
    String UPDATE_USER_WRISTBAND_INFO_RESULT="UpdateUserWristBandInfoResult";
    String CLAIM_REWARDS_STARS_RESULT="ClaimRewardsStarsResult";
    String CONVERT_BAND_TO_PAY_BY_PHONE_RESULT="ConvertBandToPayByPhoneResult";
    String ORIGINAL_TRANSACTION_AMOUNT="OriginalTransactionAmount";
    String REMOVE_BAND_RESULT="RemoveBandResult";
    String VENDOR_CODE="VendorCode";
    /**
     * This constant's name is in mixed case, unlike the upper-case names around it. Its value
     * "IsPBP" follows the usual capitalised style.
     */
    String IsPBP="IsPBP";
    String PAYMENT_METHOD_TOKEN="PaymentMethodToken";
    String WALLET_TOKEN="WalletToken";

    //Region for Events
    String GET_EVENTS_LIST_RESULT="GetEventsListResult";
    String EVENTS_LIST = "EventsList";
    String EVENT_DATE = "EventDate";
    String EVENT_START_DATE = "EventStartDate";
    String EVENT_END_DATE = "EventEndDate";
    String EVENT_DURATION = "EventDuration";

    String MINIMUM_BALANCE = "MinimumBalance";
    String STATUS = "Status";
    String STATUS_MESSAGE = "StatusMessage";
    String GET_FAIR_PRICE_CREDIT_MAPPING_RESULT="GetFairPriceCreditMappingResult";
    /**
     * This value and the getBand... values below start lower-case, unlike most "...Result" values,
     * such as GET_BAND_TRANSACTION_HISTORY_RESULT at the end.
     */
    String GET_USER_RESULT="getUserResult";
    String GET_USER_WRISTBAND_RESULT="getUserWristBandResult";
    String GET_BAND_INFORMATION_LIST="getBandInformationList";
    String GET_BAND_SCAN_INFORMATION="getBandScanInformation";
    String REPORT_TEXT="ReportText";
    String GET_PRICE_CREDIT_MAPPING_RESULT="getPriceCreditMappingResult";
    String ACCOUNT_TYPE="AccountType";
    String ADD_ON_TYPE_ID="AddOnTypeID";
    String ADD_ON_TYPE="AddOnType";
    String ADDONS_LIST="AddOnsList";
    String BAND_ADD_ONS_SUMMARY_LIST="BandAddOnsSummaryList";
    String ACCOUNT_ID="AccountID";
    String GET_BAND_TRANSACTION_HISTORY_RESULT="GetBandTransactionHistoryResult";
}
