/*
 * Builds the JSON request bodies for the app's server calls, and hands out the endpoint-name
 * strings and the base URL those calls use. Each builder makes a new JSONObject, puts fixed key
 * names filled from its arguments, and returns the object. Most builders also read the user id and
 * token from AppGuestMM.preferenceData at the moment they are called. A few read the static
 * AppGuestMM.IS_AGREE_ON_LIABILITY_RELEASE flag or stored gift-card amounts, so those values must
 * be set before the builder runs. If a put throws, the stack trace is printed and the partly
 * filled object is still returned. The endpoint names are string fields returned by getters, and
 * getMainUrl returns BuildConfig.API_URL.
 */
package com.app.magicmoneyguest.network;

import com.app.magicmoneyguest.AppGuestMM;
import com.app.magicmoneyguest.BuildConfig;
import com.app.magicmoneyguest.utilities.PreferenceData;
import com.app.magicmoneyguest.utilities.Utility;
import com.bralavan.consumersdk.domain.CCConsumerAccount;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Used to form json parameters to pass on server and provide api end point in respect of given key
 */
public class NetworkParam implements NetworkKey {

    /**
     * Unlike the other string fields below, which are bare endpoint names, this one holds a
     * complete absolute URL by itself.
     */
    private final String saveToAndroidPayURL = "https://www.android.com/payapp/savetoandroidpay/";
    /**
     * Each name field holds the exact string that its matching getter further down returns
     * unchanged. Renaming a field changes nothing that callers receive, but editing its value
     * changes the endpoint string for every caller.
     */
    private final String login = "Login";
    private final String appVersionCheck = "AppVersionCheck";
    private final String createAccount = "CreateAccount";
    private final String loginWithFacebook = "LoginWithFacebook";
    private final String loginWithGoogle = "LoginWithGoogle";
    private final String getAllFair = "GetAllFair";
    private final String forgotPassword = "ForgotPassword";
    private final String addUserWristBands = "AddUserWristBands";
    private final String getListOfUserWristBands = "GetListOfUserWristBands";
    private final String logout = "Logout";
    private final String deleteAccount = "DeleteAccount";
    private final String getFairPriceCreditMapping = "GetFairPriceCreditMapping";
    private final String updateAutoReloadSetting = "UpdateAutoReloadSetting";
    private final String disableAutoReload = "DisableAutoReload";
    private final String reportBand = "ReportBand";
    private final String pauseResumeWristband = "PauseResumeWristband";
    private final String replaceBand = "ReplaceBand";
    private final String removeBand = "RemoveBand";
    private final String getBandTransactionHistory = "GetBandTransactionHistory";
    private final String updateUserProfile = "UpdateUserProfile";
    private final String getListOfCoupons = "GetListOfCoupons";
    /**
     * The field name is plural but the value is the singular ClaimCoupon, and the value is what
     * getClaimCoupons hands out.
     */
    private final String claimCoupons = "ClaimCoupon";
    private final String claimRewardsStars = "ClaimRewardsStars";
    private final String getUserFairList = "GetUserFairList";
    private final String createPayByPhoneCard = "CreatePayByPhoneCard";
    /**
     * The value starts with Get, though the field name does not.
     */
    private final String allBralaVanPaymentMethod = "GetAllBralaVanPaymentMethod";
    private final String addEditBralaVanPaymentMethod = "AddEditBralaVanPaymentMethod";
    private final String deleteBralaVanPaymentMethod = "DeleteBralaVanPaymentMethod";
    private final String reloadWristBand = "ReloadWristBand";
    private final String checkGiftBitAvailability = "CheckGiftBitAvailability";
    private final String claimGiftBitCard = "ClaimGiftBitCard";
    /**
     * The value starts with Get, though the field name does not; getGiftBitVendors returns this
     * value.
     */
    private final String GiftBitVendors = "GetGiftBitVendors";
    private final String convertBandToPayByPhone = "ConvertBandToPayByPhone";
    private final String getETicketDetails = "GetETicketDetails";
    private final String importEticketToPhone = "ImportEticketToPhone";
    private final String getAWSCredentials = "GetAWSCredentials";
    private final String getEventsList = "GetEventsList";
    private final String getUserDetail = "GetUserDetail";
    /**
     * This is the only name field not declared final, and its getter sits directly below instead
     * of in the getter block at the end.
     */
    private String updateUserWristBandInfo = "UpdateUserWristBandInfo";

    /**
     * Returns the endpoint name that shares its wording with updateUserWristBandInfoParams.
     */
    public String getUpdateUserWristBandInfo() {
        return updateUserWristBandInfo;
    }

    /**
     * Copies each map entry into a new JSONObject and returns its compact text form, so an empty
     * map yields {}. Under org.json a put with a null value removes the key instead of storing it,
     * so entries with null values are left out of the output. If a put throws, the entries added
     * before it are still serialized after the stack trace is printed.
     */
    private String createJson(Map<String, String> map) {
        JSONObject jsonObject = new JSONObject();
        try {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                jsonObject.put(entry.getKey(), entry.getValue());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Supplies the FairID sent by the login, sign-up, Facebook, Google, profile-update and
     * fair-list builders, and the FairMasterID of the version check. Here it always returns an
     * empty string. Because it is public and not final, a subclass can override it to change all
     * of those payloads at once.
     */
    public String getFairId() {
        return "";
    }

    /**
     * Reads nothing from preferenceData, so the body depends only on the arguments and getFairId.
     * A null argument removes its key rather than sending a null value.
     */
    public JSONObject loginRequestParams(String email, String password, String deviceToken, String
            appVersion) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Email", email);
            jsonObject.put("Password", password);
            jsonObject.put("DeviceToken", deviceToken);
            jsonObject.put("Version", appVersion);
            jsonObject.put("FairID", getFairId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * The fair id goes under FairMasterID here instead of FairID. DeviceType is taken from the
     * caller rather than the fixed string 2 that other builders use.
     */
    public JSONObject appVersionCheckRequestParams(String deviceType, String versionName, String
            buildNumber) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("VersionName", versionName);
            jsonObject.put("BuildNumber", buildNumber);
            jsonObject.put("DeviceType", deviceType);
            jsonObject.put("FairMasterID", getFairId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Holds the login fields plus Name, with DeviceType fixed to the string 2 instead of a caller
     * value. Like the login body, it reads nothing from preferenceData.
     */
    public JSONObject createAccountParams(String name, String email, String password, String
            deviceToken, String appVersion) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Name", name);
            jsonObject.put("Email", email);
            jsonObject.put("Password", password);
            jsonObject.put("DeviceToken", deviceToken);
            jsonObject.put("DeviceType", "2");
            jsonObject.put("Version", appVersion);
            jsonObject.put("FairID", getFairId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * The SDK access token goes under FacebookToken and the account id under FacebookID. The name
     * is put as given, unlike loginWithGoogleParams, which first checks it with Utility.isEmpty.
     */
    public JSONObject loginWithFacebookParams(String id, String name, String email, String
            deviceToken, String appVersion, String accessToken) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("FacebookToken", accessToken);
            jsonObject.put("FacebookID", id);
            jsonObject.put("Name", name);
            jsonObject.put("Email", email);
            jsonObject.put("DeviceToken", deviceToken);
            jsonObject.put("DeviceType", "2");
            jsonObject.put("Version", appVersion);
            jsonObject.put("FairID", getFairId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Only the email-updates choice carries information: Email, Password and Name are always sent
     * as empty strings. The flag is text, so updateEmail true gives ShouldReceiveEmailUpdates "1"
     * and false gives "0". The user id and token are read from preferenceData on every call, so a
     * change to them is picked up by the next call.
     */
    public JSONObject updateUserProfileParams(boolean updateEmail) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserID", AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_ID));
            jsonObject.put("UserToken", AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_TOKEN));
            jsonObject.put("Email", "");
            if (updateEmail) {
                jsonObject.put("ShouldReceiveEmailUpdates", "1");
            } else {
                jsonObject.put("ShouldReceiveEmailUpdates", "0");
            }
            jsonObject.put("Password", "");
            jsonObject.put("Name", "");
            jsonObject.put("FairID", getFairId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Sends the typed email together with whatever user id and token preferenceData holds at that
     * moment.
     */
    public JSONObject forgotPasswordParams(String email) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserID", AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_ID));
            jsonObject.put("UserToken", AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_TOKEN));
            jsonObject.put("Email", email);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * The access token goes under GoogleToken and the account id under GoogleID. When
     * Utility.isEmpty flags the name, an empty string is put under Name; otherwise the given name
     * is sent.
     */
    public JSONObject loginWithGoogleParams(String id, String name, String email, String
            deviceToken, String appVersion, String accessToken) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("GoogleToken", accessToken);
            jsonObject.put("GoogleID", id);
            if (Utility.isEmpty(name)) {
                jsonObject.put("Name", "");
            } else {
                jsonObject.put("Name", name);
            }
            jsonObject.put("Email", email);
            jsonObject.put("DeviceToken", deviceToken);
            jsonObject.put("DeviceType", "2");
            jsonObject.put("Version", appVersion);
            jsonObject.put("FairID", getFairId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Latitude and longitude arrive as strings and are sent without parsing, so the caller decides
     * their format. FairID comes from getFairId, not from an argument.
     */
    public JSONObject getAllFairRequestParams(String latitude, String longitude) {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("UserID", AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_ID));
            jsonObject.put("UserToken", AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_TOKEN));
            jsonObject.put("Latitude", latitude);
            jsonObject.put("Longitude", longitude);
            jsonObject.put("FairID", getFairId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * The scanned QR text is sent as ETicketCustomerID, and the fair id comes from the caller
     * instead of getFairId.
     */
    public JSONObject getETicketDetailsParams(String fairId, String QRCodeScanValue) {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("UserID", AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_ID));
            jsonObject.put("UserToken", AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_TOKEN));
            jsonObject.put("FairID", fairId);
            jsonObject.put("ETicketCustomerID", QRCodeScanValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Extends the e-ticket details body with three more values. The selected barcode ids go under
     * PresoldBarcodeIDs as one preformatted string, DeviceType is the fixed string 2, and the
     * liability consent flag is added.
     */
    public JSONObject importETicketToPhoneParams(String fairId, String QRCodeScanValue, String
            etickets) {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("UserID", AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_ID));
            jsonObject.put("UserToken", AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_TOKEN));
            jsonObject.put("FairID", fairId);
            jsonObject.put("ETicketCustomerID", QRCodeScanValue);
            jsonObject.put("PresoldBarcodeIDs", etickets);
            jsonObject.put("DeviceType", "2");
            // The consent value is the static AppGuestMM.IS_AGREE_ON_LIABILITY_RELEASE, read when
            // this runs, so it must be set before the call. True is sent as the string 1 and false
            // as 0.
            if (AppGuestMM.IS_AGREE_ON_LIABILITY_RELEASE) {
                jsonObject.put("HasAgreedLiabilityRelease", "1");
            } else {
                jsonObject.put("HasAgreedLiabilityRelease", "0");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * The scanned QR text goes under Barcode and the id argument under FairID. The event id and
     * the liability consent travel in the same body.
     */
    public JSONObject addUserBandsParams(String id, String QRCodeScanValue, String eventId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserID", AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_ID));
            jsonObject.put("UserToken", AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_TOKEN));
            jsonObject.put("FairID", id);
            jsonObject.put("Barcode", QRCodeScanValue);
            jsonObject.put("EventID", eventId);
            // Uses the same consent encoding as the e-ticket import: the static flag is read now
            // and sent as the text 1 or 0.
            if (AppGuestMM.IS_AGREE_ON_LIABILITY_RELEASE) {
                jsonObject.put("HasAgreedLiabilityRelease", "1");
            } else {
                jsonObject.put("HasAgreedLiabilityRelease", "0");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Holds only the stored id and token plus FairID. getListOfCouponsParams and
     * getClaimRewardsStarsParams build the identical three-key object.
     */
    public JSONObject getListOfUserWristBandsParams(String id) {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("UserID", AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_ID));
            jsonObject.put("UserToken", AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_TOKEN));
            jsonObject.put("FairID", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public JSONObject getListOfCouponsParams(String id) {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("UserID", AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_ID));
            jsonObject.put("UserToken", AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_TOKEN));
            jsonObject.put("FairID", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Adds the chosen CouponID to the fair-scoped session keys.
     */
    public JSONObject getClaimCouponsParams(String id, String couponId) {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("UserID", AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_ID));
            jsonObject.put("UserToken", AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_TOKEN));
            jsonObject.put("FairID", id);
            jsonObject.put("CouponID", couponId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public JSONObject getClaimRewardsStarsParams(String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserID", AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_ID));
            jsonObject.put("UserToken", AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_TOKEN));
            jsonObject.put("FairID", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Carries only the stored id and token, and deleteAccountParams builds the identical object.
     * Because both are read at call time, this must run before those preference values are cleared
     * for the request to name the user.
     */
    public JSONObject logOutParams() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserID", AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_ID));
            jsonObject.put("UserToken", AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_TOKEN));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public JSONObject deleteAccountParams() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserID", AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_ID));
            jsonObject.put("UserToken", AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_TOKEN));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * The band id, display name and image address go under WristBandID, UserName and ImageURL. No
     * fair id is sent.
     */
    public JSONObject updateUserWristBandInfoParams(String bandId, String
            userName, String imageUrl) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserID", AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_ID));
            jsonObject.put("UserToken", AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_TOKEN));
            jsonObject.put("WristBandID", bandId);
            jsonObject.put("UserName", userName);
            jsonObject.put("ImageURL", imageUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * IsPBP is the one flag in this class sent as a JSON number rather than a string. ispbp true
     * gives IsPBP 1 and false gives 0, while the other flags here are the strings "1" and "0".
     */
    public JSONObject getFairPriceCreditMappingParams(String fairId, boolean ispbp) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserID", AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_ID));
            jsonObject.put("UserToken", AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_TOKEN));
            jsonObject.put("FairID", fairId);
            jsonObject.put("IsPBP", ispbp ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * IsAutoReload is always the string 1, so this body can only turn auto reload on; the disable
     * builder below carries no such key. The minimumReloadCredit argument is sent under
     * ReloadCredit, not under a key with "minimum" in it, and minimumAccountBalance goes under
     * MinimumBalance.
     */
    public JSONObject getUpdateAutoReloadParams(String fairId, String wristbandId, String
            reloadAmount, String minimumReloadCredit, String minimumAccountBalance) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserID", AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_ID));
            jsonObject.put("UserToken", AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_TOKEN));
            jsonObject.put("FairID", fairId);
            jsonObject.put("BandID", wristbandId);
            jsonObject.put("ReloadAmount", reloadAmount);
            jsonObject.put("ReloadCredit", minimumReloadCredit);
            jsonObject.put("IsAutoReload", "1");
            jsonObject.put("MinimumBalance", minimumAccountBalance);
            jsonObject.put("DeviceType", "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Names only the fair and the band, and carries no IsAutoReload key.
     */
    public JSONObject getDisableAutoReloadParams(String fairId, String wristbandId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserID", AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_ID));
            jsonObject.put("UserToken", AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_TOKEN));
            jsonObject.put("FairID", fairId);
            jsonObject.put("BandID", wristbandId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * The scanned code is sent as BandRFID, next to the user's free-text ReportText and the fair
     * id.
     */
    public JSONObject reportBandParams(String QRCodeScanValue, String message, String fairId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserID", AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_ID));
            jsonObject.put("UserToken", AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_TOKEN));
            jsonObject.put("BandRFID", QRCodeScanValue);
            jsonObject.put("ReportText", message);
            jsonObject.put("FairID", fairId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Names the band and fair but holds no direction, so whether the band is paused or resumed is
     * not set by this body.
     */
    public JSONObject pauseResumeBandParams(String fairId, String wristbandId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserID", AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_ID));
            jsonObject.put("UserToken", AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_TOKEN));
            jsonObject.put("BandID", wristbandId);
            jsonObject.put("FairID", fairId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * The old and new band codes go under OldBandID and NewBandID. Passing the two arguments in
     * swapped order would put each code under the other key.
     */
    public JSONObject replaceBandParams(String fairId, String oldWristBandRFID, String newWristRFIDCode) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserID", AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_ID));
            jsonObject.put("UserToken", AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_TOKEN));
            jsonObject.put("OldBandID", oldWristBandRFID);
            jsonObject.put("FairID", fairId);
            jsonObject.put("NewBandID", newWristRFIDCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Builds the same four keys as getDisableAutoReloadParams.
     */
    public JSONObject removeBandParams(String fairId, String wristBandId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserID", AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_ID));
            jsonObject.put("UserToken", AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_TOKEN));
            jsonObject.put("FairID", fairId);
            jsonObject.put("BandID", wristBandId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Sends both the band's record id and its RFID code, under UserWristbandID and
     * UserWristbandRFID.
     */
    public JSONObject checkGiftBitAvailabilityParams(String fairId, String wirstbandId, String
            wristbandRFID) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserID", AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_ID));
            jsonObject.put("UserToken", AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_TOKEN));
            jsonObject.put("FairID", fairId);
            jsonObject.put("UserWristbandID", wirstbandId);
            jsonObject.put("UserWristbandRFID", wristbandRFID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Besides the caller's band ids, email and vendor choice, the amount and fee come from
     * preferenceData under REDEMPTION_DOLLAR_AMOUNT and GIFT_CARD_FEE. Those values must be stored
     * before this call.
     */
    public JSONObject ClaimGiftBitCardParams(String fairId, String wirstbandId, String
            wristbandRFID, String email, String vendorId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserID", AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_ID));
            jsonObject.put("UserToken", AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_TOKEN));
            jsonObject.put("FairID", fairId);
            jsonObject.put("UserWristbandID", wirstbandId);
            jsonObject.put("UserWristbandRFID", wristbandRFID);
            jsonObject.put("EmailAddress", email);
            jsonObject.put("VendorSelected", vendorId);
            // Concatenating with an empty string turns whatever getValueFromKey returns into text.
            // A null result becomes the text null instead of removing the key, as a direct null
            // put would.
            jsonObject.put("RedemptionDollarAmount", "" +
                    AppGuestMM.preferenceData.getValueFromKey(PreferenceData.REDEMPTION_DOLLAR_AMOUNT));
            jsonObject.put("GiftCardFee", "" + AppGuestMM.preferenceData.getValueFromKey(PreferenceData.GIFT_CARD_FEE));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Uses the same band identifiers and stored redemption amount as the claim body, but has no
     * fair id, email, vendor or fee.
     */
    public JSONObject giftBitVendorsParams(String wirstbandId, String wristbandRFID) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserID", AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_ID));
            jsonObject.put("UserToken", AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_TOKEN));
            jsonObject.put("UserWristbandID", wirstbandId);
            jsonObject.put("UserWristbandRFID", wristbandRFID);
            jsonObject.put("RedemptionDollarAmount", "" +
                    AppGuestMM.preferenceData.getValueFromKey(PreferenceData.REDEMPTION_DOLLAR_AMOUNT));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Fair and band ids go under FairID and BandID. getAllPaymentMethodParams below builds the
     * same keys.
     */
    public JSONObject visitHistoryParams(String fairId, String wristbandId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserID", AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_ID));
            jsonObject.put("UserToken", AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_TOKEN));
            jsonObject.put("FairID", fairId);
            jsonObject.put("BandID", wristbandId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public JSONObject getAllPaymentMethodParams(String fairId, String wristbandId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserID", AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_ID));
            jsonObject.put("UserToken", AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_TOKEN));
            jsonObject.put("FairID", fairId);
            jsonObject.put("BandID", wristbandId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * The BralaVan ids go under AccountID and ProfileID, and PlanIDs carries the caller's
     * PaymentIDs string. The fee is a double turned into text by concatenation, so 2.5 is sent as
     * "2.5" and 3 as "3.0".
     */
    public JSONObject reloadWristbandParams(String fairId, String wristbandId, String
            reloadCredit, String reloadAmount, String PaymentIDs, String
                                                    bralaVanAccountID, String bralaVanProfileID, double mFees) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserID", AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_ID));
            jsonObject.put("UserToken", AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_TOKEN));
            jsonObject.put("FairID", fairId);
            jsonObject.put("BandID", wristbandId);
            jsonObject.put("ReloadCredit", reloadCredit);
            jsonObject.put("ReloadAmount", reloadAmount);
            jsonObject.put("DeviceType", "2");
            jsonObject.put("PlanIDs", PaymentIDs);
            jsonObject.put("AccountID", bralaVanAccountID);
            jsonObject.put("ProfileID", bralaVanProfileID);
            jsonObject.put("Fees", mFees + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Names a payment method by BandPaymentMethodID, with only the session keys beside it.
     */
    public JSONObject setDefaultPaymentMethodParams(String paymentMethodId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserID", AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_ID));
            jsonObject.put("UserToken", AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_TOKEN));
            jsonObject.put("BandPaymentMethodID", paymentMethodId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * In this wallet body a nonce under Nonce takes the place of the BralaVan account and profile
     * ids, and no fee is sent. ReloadAmount is the third argument here but the fourth in
     * reloadWristbandParams, so callers must mind the differing order.
     */
    public JSONObject reloadBandWithWalletParams(String fairId, String wristbandId, String
            reloadAmount, String reloadCredit, String nonce, String paymentIDs) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserID", AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_ID));
            jsonObject.put("UserToken", AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_TOKEN));
            jsonObject.put("FairID", fairId);
            jsonObject.put("BandID", wristbandId);
            jsonObject.put("ReloadAmount", reloadAmount);
            jsonObject.put("ReloadCredit", reloadCredit);
            jsonObject.put("Nonce", nonce);
            jsonObject.put("DeviceType", "2");
            jsonObject.put("PlanIDs", paymentIDs);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * The QR code argument is sent under ImageURL, and actualPrice is sent under ServiceCharge.
     * The JSON keys, not the parameter names, decide what the receiver reads. The nonce and the
     * BralaVan ids are passed through unchanged, and null ones are dropped.
     */
    public JSONObject getCreatePayByPhoneCardParams(String fairId, String wristbandQRCode, String
            reloadCredit, String reloadAmount, String paymentIDs, String mNonce, String
                                                            bralaVanAccountID, String
                                                            bralaVanProfileID, String actualPrice, String eventID) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserID", AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_ID));
            jsonObject.put("UserToken", AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_TOKEN));
            jsonObject.put("FairID", fairId);
            jsonObject.put("ImageURL", wristbandQRCode);
            jsonObject.put("ReloadCredit", reloadCredit);
            jsonObject.put("ReloadAmount", reloadAmount);
            jsonObject.put("DeviceType", "2");
            jsonObject.put("PlanIDs", paymentIDs);
            // The nonce key here is NonceForWallet, not the Nonce used by
            // reloadBandWithWalletParams.
            jsonObject.put("NonceForWallet", mNonce);
            jsonObject.put("AccountID", bralaVanAccountID);
            jsonObject.put("ProfileID", bralaVanProfileID);
            jsonObject.put("ServiceCharge", actualPrice);
            jsonObject.put("EventID", eventID);
            // Uses the same consent encoding as the other builders: the static flag is read at
            // build time and sent as the text 1 or 0.
            if (AppGuestMM.IS_AGREE_ON_LIABILITY_RELEASE) {
                jsonObject.put("HasAgreedLiabilityRelease", "1");
            } else {
                jsonObject.put("HasAgreedLiabilityRelease", "0");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * The fee arrives as text and is sent unchanged, unlike reloadWristbandParams, which formats a
     * double. WalletToken is always an empty string.
     */
    public JSONObject getConvertBandToPayByPhoneParams(String fairId, String bralaVanAccountID,
                                                       String bralaVanProfileID, String mFees,
                                                       String wristbandId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserID", AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_ID));
            jsonObject.put("UserToken", AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_TOKEN));
            jsonObject.put("Fees", mFees);
            jsonObject.put("AccountID", bralaVanAccountID);
            jsonObject.put("ProfileID", bralaVanProfileID);
            jsonObject.put("BandID", wristbandId);
            jsonObject.put("DeviceType", "2");
            jsonObject.put("FairID", fairId);
            jsonObject.put("WalletToken", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Sends the fair id plus the session keys. The order of the puts only sets insertion order and
     * does not change which keys are present.
     */
    public JSONObject getAllBralaVanPaymentMethodParams(String fairId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("FairID", fairId);
            jsonObject.put("UserID", AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_ID));
            jsonObject.put("UserToken", AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_TOKEN));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Every optional account field is checked with Utility.isEmpty and replaced by an empty string
     * when flagged. IsDefault is 1 or 0 from isDefaultAccount. The account is dereferenced
     * directly, so a null account throws a NullPointerException that the JSONException catch does
     * not handle.
     */
    public JSONObject addEditCCPaymentMethodParams(CCConsumerAccount account, String
            paymentMethodId, String accountId, String profileId, String fairId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("FairID", fairId);
            jsonObject.put("UserID", AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_ID));
            jsonObject.put("UserToken", AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_TOKEN));
            jsonObject.put("BralaVanPaymentMethodID", paymentMethodId);
            jsonObject.put("IsDefault", (account.isDefaultAccount()) ? "1" : "0");
            jsonObject.put("DeviceType", "2");
            jsonObject.put("AccountID", accountId);
            if (Utility.isEmpty(account.getAccountType())) {
                jsonObject.put("AccountType", "");
            } else {
                jsonObject.put("AccountType", account.getAccountType());
            }
            if (Utility.isEmpty(account.getAddress())) {
                jsonObject.put("Address", "");
            } else {
                jsonObject.put("Address", account.getAddress());
            }
            if (Utility.isEmpty(account.getCity())) {
                jsonObject.put("City", "");
            } else {
                jsonObject.put("City", account.getCity());
            }
            if (Utility.isEmpty(account.getCountry())) {
                // This key is lowercase, unlike every other key in the body. JSON keys are case
                // sensitive, so changing its case changes the key that is sent.
                jsonObject.put("country", "");
            } else {
                jsonObject.put("country", account.getCountry());
            }

            if (Utility.isEmpty(account.getEmail())) {
                jsonObject.put("Email", "");
            } else {
                jsonObject.put("Email", account.getEmail());
            }

            if (Utility.isEmpty(account.getExpirationDate())) {
                jsonObject.put("ExpirationDate", "");
            } else {
                jsonObject.put("ExpirationDate", account.getExpirationDate());
            }
            if (Utility.isEmpty(account.getName())) {
                jsonObject.put("Name", "");
            } else {
                jsonObject.put("Name", account.getName());
            }
            if (Utility.isEmpty(account.getPhone())) {
                jsonObject.put("Phone", "");
            } else {
                jsonObject.put("Phone", account.getPhone());
            }
            if (Utility.isEmpty(account.getPostalCode())) {
                jsonObject.put("PostalCode", "");
            } else {
                jsonObject.put("PostalCode", account.getPostalCode());
            }
            // ProfileID comes straight from the argument, not from the account object.
            jsonObject.put("ProfileID", profileId);
            if (Utility.isEmpty(account.getRegion())) {
                jsonObject.put("Region", "");
            } else {
                jsonObject.put("Region", account.getRegion());

            }
            // The account's token goes under PaymentMethodToken and is sent unchanged when
            // present.
            if (Utility.isEmpty(account.getToken())) {
                jsonObject.put("PaymentMethodToken", "");
            } else {
                jsonObject.put("PaymentMethodToken", account.getToken());

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Identifies the method by BralaVanPaymentMethodID, the same key the add/edit body uses. No
     * fair id is sent.
     */
    public JSONObject deleteBralaVanPaymentMethodParams(String paymentId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserID", AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_ID));
            jsonObject.put("UserToken", AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_TOKEN));
            jsonObject.put("BralaVanPaymentMethodID", paymentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    /**
     * Holds nothing but the stored id and token, the same object logOutParams builds.
     */
    public JSONObject getAWSCredentialsMethodParams() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserID", AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_ID));
            jsonObject.put("UserToken", AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_TOKEN));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * The base address is the BuildConfig.API_URL constant generated for the build, so it changes
     * only with a different build.
     */
    public String getMainUrl() {
        return BuildConfig.API_URL;
    }

    public String getSaveToAndroidPayURL() {
        return saveToAndroidPayURL;
    }
    /**
     * Each getter from here on returns its endpoint-name field unchanged. These return String
     * names, while the similarly named builders above return JSONObject bodies.
     */
    public String getLogin() {
        return login;
    }

    public String getAppVersionCheck() {
        return appVersionCheck;
    }

    public String getCreateAccount() {
        return createAccount;
    }

    public String getLoginWithFacebook() {
        return loginWithFacebook;
    }

    public String getLoginWithGoogle() {
        return loginWithGoogle;
    }

    /**
     * The method and the field share the name getAllFair; Java keeps methods and fields apart, and
     * this returns the field.
     */
    public String getAllFair() {
        return getAllFair;
    }

    public String getForgotPassword() {
        return forgotPassword;
    }

    public String getAddUserWristBands() {
        return addUserWristBands;
    }

    public String getListOfUserWristBands() {
        return getListOfUserWristBands;
    }

    public String getLogout() {
        return logout;
    }

    public String getDeleteAccount() {
        return deleteAccount;
    }

    public String getGetFairPriceCreditMapping() {
        return getFairPriceCreditMapping;
    }

    public String getUpdateAutoReloadSetting() {
        return updateAutoReloadSetting;
    }

    public String getDisableAutoReload() {
        return disableAutoReload;
    }

    public String getReportBand() {
        return reportBand;
    }

    public String getPauseResumeWristband() {
        return pauseResumeWristband;
    }

    public String getReplaceBand() {
        return replaceBand;
    }

    public String getRemoveBand() {
        return removeBand;
    }

    public String getGetBandTransactionHistory() {
        return getBandTransactionHistory;
    }

    public String getUpdateUserProfile() {
        return updateUserProfile;
    }

    public String getListOfCoupons() {
        return getListOfCoupons;
    }

    /**
     * Returns the singular ClaimCoupon despite the plural method name.
     */
    public String getClaimCoupons() {
        return claimCoupons;
    }

    public String getClaimRewardsStars() {
        return claimRewardsStars;
    }

    public String getUserFairList() {
        return getUserFairList;
    }

    public String getCreatePayByPhoneCard() {
        return createPayByPhoneCard;
    }

    public String getAllBralaVanPaymentMethod() {
        return allBralaVanPaymentMethod;
    }

    public String getAddEditBralaVanPaymentMethod() {
        return addEditBralaVanPaymentMethod;
    }

    public String getDeleteBralaVanPaymentMethod() {
        return deleteBralaVanPaymentMethod;
    }

    public String getReloadWristBand() {
        return reloadWristBand;
    }

    public String getCheckGiftBitAvailability() {
        return checkGiftBitAvailability;
    }

    public String getClaimGiftBitCard() {
        return claimGiftBitCard;
    }

    /**
     * Returns the value of the capitalised GiftBitVendors field.
     */
    public String getGiftBitVendors() {
        return GiftBitVendors;
    }

    public String getConvertBandToPayByPhone() {
        return convertBandToPayByPhone;
    }

    public String getETicketDetails() {
        return getETicketDetails;
    }

    public String getImportEticketToPhone() {
        return importEticketToPhone;
    }

    public String getAWSCredentials() {
        return getAWSCredentials;
    }

    public String getEventsList() {
        return getEventsList;
    }

    /**
     * Returns the GetUserDetail name, the last of the endpoint strings.
     */
    public String getUserDetail() {
        return getUserDetail;
    }
}
