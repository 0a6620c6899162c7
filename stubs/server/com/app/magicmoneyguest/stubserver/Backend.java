/*
 * Answers the app's JSON operations by name from state held in this object, seeded from the data
 * document passed to the constructor. call hands the operation to run, which picks a handler; a
 * handler that throws Refusal turns the reply into Status 0 with its message, and an unknown name
 * gives null. Most handlers first find the caller through session, which accepts a UserToken only
 * if signIn stored it and the sent UserID matches that user. Users, bands, history rows and cards
 * all take their ids from the shared lastId counter. call and passJwt are synchronized, so one
 * operation changes the state at a time.
 */
package com.app.magicmoneyguest.stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the app's backend, which can't be had: the operations of the JSON service and the
 * state they keep in memory (users, sessions, bands, balances, history, cards, claims), seeded
 * from the data file. StubServer describes the reply shapes.
 */
final class Backend {

    /**
     * An operation refused with a message: the reply carries Status 0 and the message.
     */
    static final class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Refusal(String message) {
            super(message);
        }
    }

    static final class User {
        int id;
        String name = "", email = "", password = "", facebookId = "", googleId = "";
        String shouldReceiveEmailUpdates = "";
    }

    static final class Band {
        int id, fairId, userId, stars;
        String rfid, name = "", photoUrl = "", dateCreated;
        double balance, chargedAmount, reloadAmount, reloadCredit, minimumBalance;
        boolean payByPhone, lost, autoReload;
        final JSONArray addOns = new JSONArray();
        final JSONArray history = new JSONArray();
        final List<String> reports = new ArrayList<>();
    }

    private static final DateTimeFormatter DATE_FORMAT = DateTimeFormatter.ofPattern("M/d/yyyy hh:mm:ss a", Locale.US);

    private final JSONObject data;
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, User> sessions = new HashMap<>();
    private final List<Band> bands = new ArrayList<>();
    private final List<JSONObject> cards = new ArrayList<>();
    private final Set<String> usedReceipts = new HashSet<>();
    private final Set<String> importedTickets = new HashSet<>();
    private final Map<String, String> couponClaims = new HashMap<>();
    private int lastId = 0;
    private long lastClaim = 0;

    Backend(JSONObject data) {
        this.data = data;
    }

    JSONObject data() {
        return data;
    }

    /**
     * Runs one operation: {"<operation>Result": {..., "resultStatus": {"Status", "StatusMessage"}}},
     * or null when no such operation exists.
     */
    synchronized JSONObject call(String operation, JSONObject in) throws JSONException {
        JSONObject out = new JSONObject();
        int status = 1;
        String message;
        try {
            message = run(operation, in, out);
        } catch (Refusal refusal) {
            out = new JSONObject();
            status = 0;
            message = refusal.getMessage();
        }
        if (message == null) {
            return null;
        }
        out.put("resultStatus", new JSONObject().put("Status", status).put("StatusMessage", message));
        return new JSONObject().put(operation + "Result", out);
    }

    private String run(String operation, JSONObject in, JSONObject out) throws JSONException {
        switch (operation) {
            case "AppVersionCheck":
                return appVersionCheck(in, out);
            case "CreateAccount":
                return createAccount(in, out);
            case "Login":
                return login(in, out);
            case "LoginWithFacebook":
                return socialLogin(in, out, "FacebookID");
            case "LoginWithGoogle":
                return socialLogin(in, out, "GoogleID");
            case "ForgotPassword":
                return forgotPassword(in);
            case "UpdateUserProfile":
                return updateUserProfile(session(in), in, out);
            case "Logout":
                session(in);
                sessions.remove(in.optString("UserToken"));
                return "You have been logged out.";
            case "DeleteAccount":
                return deleteAccount(session(in));
            case "GetAWSCredentials":
                return awsCredentials(session(in), out);
            case "GetUserFairList":
                return fairs(session(in), in, out, true);
            case "GetAllFair":
                return fairs(session(in), in, out, false);
            case "GetEventsList":
                return events(session(in), in, out);
            case "AddUserWristBands":
                return addUserWristBands(session(in), in, out);
            case "GetListOfUserWristBands":
                return listOfUserWristBands(session(in), in, out);
            case "UpdateUserWristBandInfo":
                return updateUserWristBandInfo(session(in), in, out);
            case "PauseResumeWristband":
                return pauseResumeWristband(session(in), in);
            case "RemoveBand":
                bands.remove(bandByRfid(session(in), in.optString("BandID")));
                return "Your wristband has been removed.";
            case "ReplaceBand":
                return replaceBand(session(in), in, out);
            case "ReportBand":
                return reportBand(session(in), in);
            case "GetBandTransactionHistory":
                return bandTransactionHistory(session(in), in, out);
            case "GetFairPriceCreditMapping":
                return fairPriceCreditMapping(session(in), in, out);
            case "ReloadWristBand":
                return reloadWristBand(session(in), in);
            case "UpdateAutoReloadSetting":
                return updateAutoReloadSetting(session(in), in);
            case "DisableAutoReload":
                return disableAutoReload(session(in), in);
            case "GetListOfCoupons":
                return listOfCoupons(session(in), in, out);
            case "ClaimCoupon":
                return claimCoupon(session(in), in, out);
            case "ClaimRewardsStars":
                return claimRewardsStars(session(in), in, out);
            case "CheckGiftBitAvailability":
                return checkGiftBitAvailability(session(in), in, out);
            case "GetGiftBitVendors":
                bandById(session(in), in.optString("UserWristbandID"));
                out.put("GiftBitVendorsList", data.getJSONArray("GiftBitVendors"));
                return "";
            case "ClaimGiftBitCard":
                return claimGiftBitCard(session(in), in);
            case "CreatePayByPhoneCard":
                return createPayByPhoneCard(session(in), in);
            case "ConvertBandToPayByPhone":
                return convertBandToPayByPhone(session(in), in);
            case "GetAllBralaVanPaymentMethod":
                return allPaymentMethods(session(in), in, out);
            case "AddEditBralaVanPaymentMethod":
                return addEditPaymentMethod(session(in), in);
            case "DeleteBralaVanPaymentMethod":
                return deletePaymentMethod(session(in), in);
            case "GetETicketDetails":
                return eTicketDetails(session(in), in, out);
            case "ImportEticketToPhone":
                return importETicketToPhone(session(in), in);
            default:
                return null;
        }
    }

    // ---- account and session

    private String appVersionCheck(JSONObject in, JSONObject out) throws JSONException {
        JSONObject latest = data.getJSONObject("AppVersion");
        int build = (int) number(in.optString("BuildNumber"));
        boolean isNew = build < latest.getInt("BuildNumber");
        boolean must = build < latest.getInt("MinimumBuildNumber");
        out.put("IsNewVersionAvailable", isNew ? "1" : "0")
                .put("MustRequiredUpdate", must ? "1" : "0")
                .put("ShouldRequiredUpdate", isNew && !must ? "1" : "0")
                .put("Title", latest.getString("Title"))
                .put("Message", latest.getString("Message"))
                .put("UpdateLink", latest.getString("UpdateLink"));
        return isNew ? latest.getString("Message") : "You have the latest version.";
    }

    private String createAccount(JSONObject in, JSONObject out) throws JSONException {
        String name = in.optString("Name").trim();
        String email = validEmail(in.optString("Email"));
        if (name.isEmpty()) {
            throw new Refusal("Please enter your full name.");
        }
        checkPassword(in.optString("Password"));
        if (userByEmail(email) != null) {
            throw new Refusal("An account with this email already exists.");
        }
        User user = newUser(name, email);
        user.password = in.optString("Password");
        return signIn(user, out, "Your account has been created.");
    }

    private String login(JSONObject in, JSONObject out) throws JSONException {
        User user = userByEmail(in.optString("Email").trim());
        if (user == null || user.password.isEmpty() || !user.password.equals(in.optString("Password"))) {
            throw new Refusal("Invalid email or password.");
        }
        return signIn(user, out, "Welcome back.");
    }

    /**
     * Facebook and Google sign-ins: the account with that social id, else the one with that
     * e-mail (which then gets the id), else a new account.
     */
    private String socialLogin(JSONObject in, JSONObject out, String idKey) throws JSONException {
        String socialId = in.optString(idKey).trim();
        if (socialId.isEmpty()) {
            throw new Refusal("The sign-in could not be completed.");
        }
        String email = validEmail(in.optString("Email"));
        boolean facebook = idKey.equals("FacebookID");
        User user = null;
        for (User each : users.values()) {
            if (socialId.equals(facebook ? each.facebookId : each.googleId)) {
                user = each;
            }
        }
        if (user == null) {
            user = userByEmail(email);
        }
        if (user == null) {
            user = newUser(in.optString("Name").trim(), email);
        }
        if (facebook) {
            user.facebookId = socialId;
        } else {
            user.googleId = socialId;
        }
        return signIn(user, out, "Welcome.");
    }

    private String forgotPassword(JSONObject in) {
        String email = validEmail(in.optString("Email"));
        if (userByEmail(email) == null) {
            throw new Refusal("No account is registered with this email.");
        }
        // Unlike the message it returns, this stub sends no reset mail: it only checks that an
        // account has the address.
        return "We have sent the password reset instructions to " + email + ".";
    }

    /**
     * Only the fields sent non-empty change.
     */
    private String updateUserProfile(User user, JSONObject in, JSONObject out) throws JSONException {
        String name = in.optString("Name").trim();
        String email = in.optString("Email").trim();
        String password = in.optString("Password");
        if (!email.isEmpty()) {
            User owner = userByEmail(validEmail(email));
            if (owner != null && owner != user) {
                throw new Refusal("An account with this email already exists.");
            }
        }
        if (!password.isEmpty()) {
            checkPassword(password);
        }
        if (!name.isEmpty()) {
            user.name = name;
        }
        if (!email.isEmpty()) {
            user.email = email;
        }
        if (!password.isEmpty()) {
            user.password = password;
        }
        if (!in.optString("ShouldReceiveEmailUpdates").isEmpty()) {
            user.shouldReceiveEmailUpdates = in.optString("ShouldReceiveEmailUpdates");
        }
        out.put("getUserResult", userJson(user, in.optString("UserToken")));
        return "Your profile has been updated.";
    }

    private String deleteAccount(User user) {
        users.remove(user.id);
        sessions.values().removeIf(each -> each == user);
        bands.removeIf(band -> band.userId == user.id);
        cards.removeIf(card -> card.optInt("UserID") == user.id);
        couponClaims.keySet().removeIf(key -> key.startsWith(user.id + ":"));
        return "Your account has been deleted.";
    }

    private String awsCredentials(User user, JSONObject out) throws JSONException {
        JSONObject aws = data.getJSONObject("AWS");
        out.put("AWS_ACCESS_KEY", aws.getString("AccessKey"))
                .put("AWS_SECRET_KEY", aws.getString("SecretKey"))
                .put("AWS_BucketName", aws.getString("BucketName"));
        return "";
    }

    /**
     * The user of the sent UserID whose session the sent UserToken is.
     */
    private User session(JSONObject in) {
        User user = sessions.get(in.optString("UserToken"));
        if (user == null || !String.valueOf(user.id).equals(in.optString("UserID"))) {
            throw new Refusal("Your session has expired. Please log in again.");
        }
        return user;
    }

    /**
     * The Google Pay pass of the user's band of that RFID: a JWT "savetowallet" request holding
     * the band's event ticket object, signed with HMAC-SHA256 by the data file's key.
     */
    synchronized String passJwt(String userId, String token, String rfid) throws JSONException, GeneralSecurityException {
        Band band = bandByRfid(session(new JSONObject().put("UserID", userId).put("UserToken", token)), rfid);
        JSONObject googlePay = data.getJSONObject("GooglePay");
        String issuer = googlePay.getString("IssuerID");
        JSONObject ticket = new JSONObject()
                .put("id", issuer + "." + band.rfid)
                .put("classId", issuer + ".fair" + band.fairId)
                .put("state", "ACTIVE")
                .put("eventName", fair(band.fairId).getString("Name"))
                .put("ticketHolderName", band.name)
                .put("barcode", new JSONObject().put("type", "QR_CODE").put("value", band.rfid));
        JSONObject claims = new JSONObject()
                .put("iss", issuer)
                .put("aud", "google")
                .put("typ", "savetowallet")
                .put("iat", System.currentTimeMillis() / 1000)
                .put("payload", new JSONObject().put("eventTicketObjects", new JSONArray().put(ticket)));
        Base64.Encoder base64 = Base64.getUrlEncoder().withoutPadding();
        String unsigned = base64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                + "." + base64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(googlePay.getString("SigningKey").getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        return unsigned + "." + base64.encodeToString(mac.doFinal(unsigned.getBytes(StandardCharsets.UTF_8)));
    }

    private User newUser(String name, String email) {
        User user = new User();
        user.id = ++lastId;
        user.name = name;
        user.email = email;
        users.put(user.id, user);
        return user;
    }

    private String signIn(User user, JSONObject out, String message) throws JSONException {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user);
        out.put("getUserResult", userJson(user, token));
        return message;
    }

    private JSONObject userJson(User user, String token) throws JSONException {
        return new JSONObject()
                .put("GuestUserID", user.id)
                .put("UserToken", token)
                .put("Name", user.name)
                .put("Email", user.email)
                .put("NoofBands", bandsOf(user, 0).size())
                .put("ShouldReceiveEmailUpdates", user.shouldReceiveEmailUpdates);
    }

    private User userByEmail(String email) {
        for (User user : users.values()) {
            if (user.email.equalsIgnoreCase(email.trim())) {
                return user;
            }
        }
        return null;
    }

    private static String validEmail(String email) {
        email = email.trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new Refusal("Please enter a valid email address.");
        }
        return email;
    }

    private static void checkPassword(String password) {
        if (password.length() < 6) {
            throw new Refusal("Password must be at least 6 characters.");
        }
    }

    // ---- fairs and events

    private String fairs(User user, JSONObject in, JSONObject out, boolean onlyUsersFairs) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        JSONArray fairs = data.getJSONArray("Fairs");
        for (int i = 0; i < fairs.length(); i++) {
            JSONObject fair = fairs.getJSONObject(i);
            if (!onlyUsersFairs || !bandsOf(user, fair.getInt("ID")).isEmpty()) {
                list.add(new JSONObject()
                        .put("ID", fair.getInt("ID"))
                        .put("Name", fair.getString("Name"))
                        .put("Description", fair.getString("Description"))
                        .put("Latitude", fair.getDouble("Latitude"))
                        .put("Longitude", fair.getDouble("Longitude"))
                        .put("FairImageURL", fair.getString("FairImageURL")));
            }
        }
        out.put("getAllFairs", nearestFirst(list, in));
        return "";
    }

    private String events(User user, JSONObject in, JSONObject out) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        JSONArray fairs = data.getJSONArray("Fairs");
        for (int i = 0; i < fairs.length(); i++) {
            JSONObject fair = fairs.getJSONObject(i);
            JSONArray events = fair.getJSONArray("Events");
            for (int j = 0; j < events.length(); j++) {
                list.add(new JSONObject(events.getJSONObject(j).toString()).put("FairDetail",
                        new JSONObject().put("ID", fair.getInt("ID")).put("Name", fair.getString("Name"))));
            }
        }
        out.put("EventsList", nearestFirst(list, in));
        return "";
    }

    /**
     * Puts each item's Distance in miles from the sent Latitude/Longitude and sorts by it.
     */
    private static JSONArray nearestFirst(List<JSONObject> list, JSONObject in) throws JSONException {
        double latitude = Math.toRadians(number(in.optString("Latitude")));
        double longitude = Math.toRadians(number(in.optString("Longitude")));
        for (JSONObject item : list) {
            double itemLatitude = Math.toRadians(item.getDouble("Latitude"));
            double itemLongitude = Math.toRadians(item.getDouble("Longitude"));
            double a = Math.pow(Math.sin((itemLatitude - latitude) / 2), 2)
                    + Math.cos(latitude) * Math.cos(itemLatitude) * Math.pow(Math.sin((itemLongitude - longitude) / 2), 2);
            item.put("Distance", round2(2 * 3958.8 * Math.asin(Math.sqrt(a))));
        }
        list.sort(Comparator.comparingDouble(item -> item.optDouble("Distance")));
        return new JSONArray(list);
    }

    // ---- bands

    private String addUserWristBands(User user, JSONObject in, JSONObject out) throws JSONException {
        JSONObject fair = fair(in.optString("FairID"));
        String barcode = in.optString("Barcode").trim();
        JSONObject receipt = find(fair.getJSONArray("Receipts"), "Barcode", barcode);
        if (receipt == null) {
            throw new Refusal("This barcode is not a receipt of " + fair.getString("Name") + ".");
        }
        if (usedReceipts.contains(barcode)) {
            throw new Refusal("The wristbands of this receipt have already been added.");
        }
        checkLiabilityRelease(fair, in.optString("EventID"), in);
        usedReceipts.add(barcode);
        JSONArray added = new JSONArray();
        JSONArray receiptBands = receipt.getJSONArray("Bands");
        for (int i = 0; i < receiptBands.length(); i++) {
            JSONObject seed = receiptBands.getJSONObject(i);
            Band band = newBand(user, fair, seed.getString("BandRFID"));
            band.stars = seed.optInt("Stars");
            addCredits(band, fair, seed.optDouble("Balance", 0));
            JSONArray addOnIds = seed.getJSONArray("AddOns");
            for (int j = 0; j < addOnIds.length(); j++) {
                addAddOn(band, find(fair.getJSONArray("AddOns"), "ID", addOnIds.getString(j)));
            }
            added.put(bandJson(band));
        }
        out.put("getUserWristBandResult", added);
        return added.length() + (added.length() == 1 ? " wristband added." : " wristbands added.");
    }

    /**
     * Every band of the user at FairID, or at all fairs when FairID is no fair id (-1 or empty).
     */
    private String listOfUserWristBands(User user, JSONObject in, JSONObject out) throws JSONException {
        int fairId = (int) number(in.optString("FairID"));
        List<Band> list = bandsOf(user, fairId);
        JSONArray array = new JSONArray();
        for (Band band : list) {
            array.put(bandJson(band));
        }
        JSONObject fair = fairOrNull(fairId);
        out.put("RewardsStars", stars(list))
                .put("IsCouponsAvailable", fair != null && fair.getJSONArray("Coupons").length() > 0)
                .put("getBandInformationList", array);
        return "";
    }

    private String updateUserWristBandInfo(User user, JSONObject in, JSONObject out) throws JSONException {
        Band band = bandById(user, in.optString("WristBandID"));
        String name = in.optString("UserName").trim();
        // A photo alone (the new bands' photos) keeps the band's name.
        if (name.isEmpty() && in.optString("ImageURL").isEmpty()) {
            throw new Refusal("Please enter a name.");
        }
        if (!name.isEmpty()) {
            band.name = name;
        }
        if (!in.optString("ImageURL").isEmpty()) {
            band.photoUrl = in.optString("ImageURL");
        }
        out.put("getUserWristBandResult", bandJson(band));
        return "Your wristband has been updated.";
    }

    private String pauseResumeWristband(User user, JSONObject in) {
        Band band = bandByRfid(user, in.optString("BandID"));
        band.lost = !band.lost;
        return band.lost ? "Your wristband has been paused." : "Your wristband has been resumed.";
    }

    /**
     * Moves the band (balance, add-ons, history) to an unused new-band barcode of its fair.
     */
    private String replaceBand(User user, JSONObject in, JSONObject out) throws JSONException {
        Band band = bandByRfid(user, in.optString("OldBandID"));
        JSONObject fair = fair(band.fairId);
        String newRfid = in.optString("NewBandID").trim();
        JSONArray newBands = fair.getJSONArray("NewBandBarcodes");
        boolean isNewBand = false;
        for (int i = 0; i < newBands.length(); i++) {
            isNewBand |= newBands.getString(i).equals(newRfid);
        }
        if (!isNewBand) {
            throw new Refusal("This barcode is not a new wristband of " + fair.getString("Name") + ".");
        }
        for (Band each : bands) {
            if (each.rfid.equals(newRfid)) {
                throw new Refusal("This wristband is already in use.");
            }
        }
        band.rfid = newRfid;
        band.lost = false;
        out.put("getBandInformation", bandJson(band));
        return "Your wristband has been replaced.";
    }

    private String reportBand(User user, JSONObject in) {
        Band band = bandByRfid(user, in.optString("BandRFID"));
        String text = in.optString("ReportText").trim();
        if (text.isEmpty()) {
            throw new Refusal("Please enter your note.");
        }
        band.reports.add(text);
        return "Thank you. Your report has been sent.";
    }

    private String bandTransactionHistory(User user, JSONObject in, JSONObject out) throws JSONException {
        Band band = bandByRfid(user, in.optString("BandID"));
        JSONObject fair = fair(band.fairId);
        out.put("DayStartTime", fair.getString("DayStartTime"))
                .put("FairTimeZoneOffsetMinutes", String.valueOf(fair.getInt("TimeZoneOffsetMinutes")))
                .put("getBandScanInformation", band.history);
        return "";
    }

    private Band newBand(User user, JSONObject fair, String rfid) throws JSONException {
        Band band = new Band();
        band.id = ++lastId;
        band.fairId = fair.getInt("ID");
        band.userId = user.id;
        band.rfid = rfid;
        band.dateCreated = fairTime(fair);
        bands.add(band);
        return band;
    }

    private List<Band> bandsOf(User user, int fairId) {
        List<Band> list = new ArrayList<>();
        for (Band band : bands) {
            if (band.userId == user.id && (fairId <= 0 || band.fairId == fairId)) {
                list.add(band);
            }
        }
        return list;
    }

    private Band bandByRfid(User user, String rfid) {
        for (Band band : bandsOf(user, 0)) {
            if (band.rfid.equals(rfid)) {
                return band;
            }
        }
        throw new Refusal("This wristband was not found in your account.");
    }

    private Band bandById(User user, String id) {
        for (Band band : bandsOf(user, 0)) {
            if (String.valueOf(band.id).equals(id)) {
                return band;
            }
        }
        throw new Refusal("This wristband was not found in your account.");
    }

    private JSONObject bandJson(Band band) throws JSONException {
        int numberOfCards = 0;
        for (JSONObject card : cards) {
            if (card.optInt("UserID") == band.userId && card.optInt("FairID") == band.fairId) {
                numberOfCards++;
            }
        }
        JSONObject json = new JSONObject()
                .put("ID", band.id)
                .put("FairMasterID", band.fairId)
                .put("FairName", fair(band.fairId).getString("Name"))
                .put("GuestUserID", band.userId)
                .put("Name", band.name)
                .put("PhotoURL", band.photoUrl)
                .put("BandRFID", band.rfid)
                .put("Balance", round2(band.balance))
                .put("ChargedAmount", round2(band.chargedAmount))
                .put("IsPayByPhone", band.payByPhone)
                .put("HasLost", band.lost)
                .put("IsAutoReload", band.autoReload)
                .put("ReloadAmount", band.reloadAmount)
                .put("ReloadCredit", band.reloadCredit)
                .put("MinimumBalance", band.minimumBalance)
                .put("NumberOfCreditCard", numberOfCards)
                .put("DateCreated", band.dateCreated)
                .put("BandAddOnsSummaryList", band.addOns);
        String[] names = {"POP", "FastPass"};
        for (int type = 1; type <= 2; type++) {
            JSONObject addOn = find(band.addOns, "AddOnTypeID", String.valueOf(type));
            int remaining = addOn == null ? 0 : addOn.getInt("RemainingCount");
            json.put("Is" + names[type - 1] + "Enabled", remaining > 0)
                    .put(names[type - 1] + "TotalCount", addOn == null ? 0 : addOn.getInt("TotalCount"))
                    .put("NoDate" + names[type - 1] + "Count", remaining)
                    .put(names[type - 1] + "Date", "");
        }
        return json;
    }

    /**
     * Adds credits to the band with a "Funds Added" history row.
     */
    private void addCredits(Band band, JSONObject fair, double credits) throws JSONException {
        if (credits > 0) {
            band.balance += credits;
            addHistory(band, fair, "4", credits, "Funds Added");
        }
    }

    /**
     * Adds the counts of one add-on of the fair to the band's add-on summary.
     */
    private static void addAddOn(Band band, JSONObject addOn) throws JSONException {
        String attractionId = addOn.optString("AttractionID");
        JSONObject summary = null;
        for (int i = 0; i < band.addOns.length(); i++) {
            JSONObject each = band.addOns.getJSONObject(i);
            if (each.getInt("AddOnTypeID") == addOn.getInt("AddOnTypeID") && each.getString("AttractionID").equals(attractionId)) {
                summary = each;
            }
        }
        if (summary == null) {
            summary = new JSONObject()
                    .put("AddOnTypeID", addOn.getInt("AddOnTypeID"))
                    .put("AddOnType", addOn.getInt("AddOnTypeID"))
                    .put("AttractionID", attractionId)
                    .put("AttractionName", addOn.optString("AttractionName"))
                    .put("TotalCount", 0)
                    .put("RemainingCount", 0);
            band.addOns.put(summary);
        }
        summary.put("TotalCount", summary.getInt("TotalCount") + addOn.getInt("Count"));
        summary.put("RemainingCount", summary.getInt("RemainingCount") + addOn.getInt("Count"));
    }

    private void addHistory(Band band, JSONObject fair, String transactionStateId, double amount, String name) throws JSONException {
        band.history.put(new JSONObject()
                .put("ID", ++lastId)
                .put("AttractionID", "")
                .put("DateOfScan", fairTime(fair))
                .put("IsExhaust", false)
                .put("IsPOP", false)
                .put("IsGate", false)
                .put("IsTip", false)
                .put("OriginalTransactionAmount", round2(amount))
                .put("TransactionAmount", round2(amount))
                .put("TransactionStateID", transactionStateId)
                .put("getAttractionDetail", new JSONObject().put("Name", name))
                .put("BandScanLogTransferDetailsList", new JSONArray()));
    }

    // ---- prices, reloads and charges

    private String fairPriceCreditMapping(User user, JSONObject in, JSONObject out) throws JSONException {
        JSONObject fair = fair(in.optString("FairID"));
        out.put("getPriceCreditMappingResult", new JSONObject()
                .put("ReloadFees", fair.getDouble("ReloadFees"))
                .put("PayByPhoneFees", fair.getDouble("PayByPhoneFees"))
                .put("IsPayByPhoneFeesNoticeEnabled", fair.getBoolean("IsPayByPhoneFeesNoticeEnabled"))
                .put("LoosePerCreditPrice", fair.getDouble("LoosePerCreditPrice"))
                .put("creditPriceMappingList", priceItems(fair.getJSONArray("Plans")))
                .put("AddOnsList", priceItems(fair.getJSONArray("AddOns"))));
        return "";
    }

    private static JSONArray priceItems(JSONArray items) throws JSONException {
        JSONArray list = new JSONArray();
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            int type = item.optInt("AddOnTypeID");
            list.put(new JSONObject(item.toString())
                    .put("Credit", item.optDouble("Credit", 0))
                    .put("IsPOPEnabled", type == 1)
                    .put("IsFastPassEnabled", type == 2));
        }
        return list;
    }

    private String reloadWristBand(User user, JSONObject in) throws JSONException {
        Band band = bandByRfid(user, in.optString("BandID"));
        JSONObject fair = fair(band.fairId);
        List<JSONObject> items = planItems(fair, in.optString("PlanIDs"));
        if (items.isEmpty()) {
            throw new Refusal("Please choose the credits or add-ons to reload.");
        }
        double amount = round2(price(items) + fair.getDouble("ReloadFees"));
        charge(user, in, amount);
        band.chargedAmount += amount;
        addItems(band, fair, items);
        return "Your wristband has been reloaded.";
    }

    private String updateAutoReloadSetting(User user, JSONObject in) {
        Band band = bandByRfid(user, in.optString("BandID"));
        double credit = number(in.optString("ReloadCredit"));
        if (credit <= 0) {
            throw new Refusal("Please choose the credits to reload.");
        }
        boolean hasCard = false;
        for (JSONObject card : cards) {
            hasCard |= card.optInt("UserID") == user.id && card.optInt("FairID") == band.fairId;
        }
        if (!hasCard) {
            throw new Refusal("Please save a payment card first.");
        }
        band.autoReload = true;
        band.reloadCredit = credit;
        band.reloadAmount = number(in.optString("ReloadAmount"));
        band.minimumBalance = number(in.optString("MinimumBalance"));
        return "Auto reload is on.";
    }

    private String disableAutoReload(User user, JSONObject in) {
        Band band = bandByRfid(user, in.optString("BandID"));
        band.autoReload = false;
        band.reloadCredit = 0;
        band.reloadAmount = 0;
        band.minimumBalance = 0;
        return "Auto reload is off.";
    }

    /**
     * The sent PlanIDs ("11,21,22"), each a credit plan or add-on of the fair.
     */
    private static List<JSONObject> planItems(JSONObject fair, String planIds) throws JSONException {
        List<JSONObject> items = new ArrayList<>();
        for (String id : planIds.split(",")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            JSONObject item = find(fair.getJSONArray("Plans"), "ID", id.trim());
            if (item == null) {
                item = find(fair.getJSONArray("AddOns"), "ID", id.trim());
            }
            if (item == null) {
                throw new Refusal("This plan is not sold at " + fair.getString("Name") + ".");
            }
            items.add(item);
        }
        return items;
    }

    private static double price(List<JSONObject> items) throws JSONException {
        double price = 0;
        for (JSONObject item : items) {
            price += item.getDouble("Price");
        }
        return price;
    }

    private void addItems(Band band, JSONObject fair, List<JSONObject> items) throws JSONException {
        double credits = 0;
        for (JSONObject item : items) {
            if (item.has("AddOnTypeID")) {
                addAddOn(band, item);
            } else {
                credits += item.getDouble("Credit");
            }
        }
        addCredits(band, fair, credits);
    }

    /**
     * Charges the user's saved card of the sent AccountID through the billing stand-in.
     */
    private void charge(User user, JSONObject in, double amount) {
        JSONObject card = null;
        for (JSONObject each : cards) {
            if (each.optInt("UserID") == user.id && each.optString("AccountID").equals(in.optString("AccountID"))) {
                card = each;
            }
        }
        if (card == null) {
            throw new Refusal("Please choose one of your saved cards.");
        }
        if (!Billing.charge(card.optString("AccountID"), card.optString("ProfileID"), amount)) {
            throw new Refusal("The payment of $" + money(amount) + " was declined. Please try a different payment method.");
        }
    }

    // ---- pay by phone

    private String createPayByPhoneCard(User user, JSONObject in) throws JSONException {
        JSONObject fair = fair(in.optString("FairID"));
        checkLiabilityRelease(fair, in.optString("EventID"), in);
        List<JSONObject> items = planItems(fair, in.optString("PlanIDs"));
        double credits = number(in.optString("ReloadCredit"));
        double amount;
        if (items.isEmpty()) {
            if (credits <= 0) {
                throw new Refusal("Please choose a plan or the credits to load.");
            }
            amount = credits * fair.getDouble("LoosePerCreditPrice");
        } else {
            amount = price(items);
        }
        amount = round2(amount + fair.getDouble("PayByPhoneFees"));
        charge(user, in, amount);
        Band band = newBand(user, fair, String.format(Locale.US, "9%08d", lastId + 1));
        band.payByPhone = true;
        band.name = user.name;
        band.photoUrl = in.optString("ImageURL");
        band.chargedAmount = amount;
        if (items.isEmpty()) {
            addCredits(band, fair, credits);
        } else {
            addItems(band, fair, items);
        }
        return "Your pay by phone card is ready.";
    }

    private String convertBandToPayByPhone(User user, JSONObject in) throws JSONException {
        Band band = bandByRfid(user, in.optString("BandID"));
        if (band.payByPhone) {
            throw new Refusal("This wristband already pays by phone.");
        }
        if (band.photoUrl.isEmpty()) {
            throw new Refusal("Please add a photo to this wristband first.");
        }
        double fee = fair(band.fairId).getDouble("PayByPhoneFees");
        if (fee > 0) {
            charge(user, in, fee);
            band.chargedAmount += fee;
        }
        band.payByPhone = true;
        return "Your wristband now pays by phone.";
    }

    // ---- saved cards (kept per user and fair)

    private String allPaymentMethods(User user, JSONObject in, JSONObject out) throws JSONException {
        JSONArray list = new JSONArray();
        for (JSONObject card : cards) {
            if (card.optInt("UserID") == user.id && card.optString("FairID").equals(in.optString("FairID"))) {
                list.put(card);
            }
        }
        out.put("BralaVanPaymentMethodDetailList", list);
        return "";
    }

    /**
     * Adds a card (empty BralaVanPaymentMethodID) or edits one. The first card of a fair and a
     * card sent with IsDefault "1" become the fair's default card.
     */
    private String addEditPaymentMethod(User user, JSONObject in) throws JSONException {
        int fairId = fair(in.optString("FairID")).getInt("ID");
        String methodId = in.optString("BralaVanPaymentMethodID");
        JSONObject card;
        if (methodId.isEmpty()) {
            if (in.optString("PaymentMethodToken").isEmpty()) {
                throw new Refusal("The card could not be read. Please enter it again.");
            }
            card = new JSONObject()
                    .put("ID", String.valueOf(++lastId))
                    .put("AccountID", String.valueOf(++lastId))
                    .put("ProfileID", "P" + user.id)
                    .put("UserID", user.id)
                    .put("FairID", fairId)
                    .put("Auoptout", false)
                    .put("DateCreated", fairTime(fair(fairId)));
            cards.add(card);
        } else {
            card = card(user, methodId);
        }
        if (!in.optString("PaymentMethodToken").isEmpty()) {
            card.put("Account", in.optString("PaymentMethodToken"));
        }
        card.put("AccountType", in.optString("AccountType"))
                .put("Name", in.optString("Name"))
                .put("Email", in.optString("Email"))
                .put("Phone", in.optString("Phone"))
                .put("Address", in.optString("Address"))
                .put("City", in.optString("City"))
                .put("Region", in.optString("Region"))
                .put("Postal", in.optString("PostalCode"))
                .put("country", in.optString("country"))
                .put("Expiry", in.optString("ExpirationDate"))
                .put("DeviceType", in.optString("DeviceType"))
                .put("DateModified", fairTime(fair(fairId)));
        boolean isDefault = "1".equals(in.optString("IsDefault")) || otherCards(user, card).isEmpty();
        if (isDefault) {
            for (JSONObject each : otherCards(user, card)) {
                each.put("IsDefault", false);
            }
        }
        card.put("IsDefault", isDefault);
        return methodId.isEmpty() ? "Your card has been saved." : "Your card has been updated.";
    }

    private String deletePaymentMethod(User user, JSONObject in) throws JSONException {
        JSONObject card = card(user, in.optString("BralaVanPaymentMethodID"));
        List<JSONObject> others = otherCards(user, card);
        cards.remove(card);
        if (card.optBoolean("IsDefault") && !others.isEmpty()) {
            others.get(0).put("IsDefault", true);
        }
        return "Your card has been deleted.";
    }

    private JSONObject card(User user, String methodId) {
        for (JSONObject card : cards) {
            if (card.optInt("UserID") == user.id && card.optString("ID").equals(methodId)) {
                return card;
            }
        }
        throw new Refusal("This card was not found in your account.");
    }

    private List<JSONObject> otherCards(User user, JSONObject card) {
        List<JSONObject> others = new ArrayList<>();
        for (JSONObject each : cards) {
            if (each != card && each.optInt("UserID") == user.id && each.optInt("FairID") == card.optInt("FairID")) {
                others.add(each);
            }
        }
        return others;
    }

    // ---- coupons, stars and gift cards

    private String listOfCoupons(User user, JSONObject in, JSONObject out) throws JSONException {
        int fairId = (int) number(in.optString("FairID"));
        JSONObject fair = fairOrNull(fairId);
        JSONArray list = new JSONArray();
        if (fair != null) {
            JSONArray coupons = fair.getJSONArray("Coupons");
            for (int i = 0; i < coupons.length(); i++) {
                list.put(couponJson(user, coupons.getJSONObject(i)));
            }
        }
        out.put("RewardsStars", fair == null ? 0 : stars(bandsOf(user, fairId))).put("CouponsList", list);
        return "";
    }

    private String claimCoupon(User user, JSONObject in, JSONObject out) throws JSONException {
        JSONObject coupon = find(fair(in.optString("FairID")).getJSONArray("Coupons"), "ID", in.optString("CouponID"));
        if (coupon == null) {
            throw new Refusal("This coupon was not found.");
        }
        String key = user.id + ":" + coupon.getInt("ID");
        if (couponClaims.containsKey(key)) {
            throw new Refusal("This coupon has already been claimed.");
        }
        couponClaims.put(key, newClaimBarcode());
        out.put("CouponDetail", couponJson(user, coupon));
        return "Your coupon has been claimed.";
    }

    private JSONObject couponJson(User user, JSONObject coupon) throws JSONException {
        String barcode = couponClaims.get(user.id + ":" + coupon.getInt("ID"));
        return new JSONObject(coupon.toString()).put("IsUsed", barcode != null).put("Barcode", barcode == null ? "" : barcode);
    }

    /**
     * Redeems all the stars of the user's bands at the fair for one barcode.
     */
    private String claimRewardsStars(User user, JSONObject in, JSONObject out) throws JSONException {
        List<Band> list = bandsOf(user, fair(in.optString("FairID")).getInt("ID"));
        int stars = stars(list);
        if (stars == 0) {
            throw new Refusal("You have no stars to redeem.");
        }
        for (Band band : list) {
            band.stars = 0;
        }
        out.put("Barcode", newClaimBarcode());
        return "Your " + stars + " stars have been redeemed.";
    }

    private String checkGiftBitAvailability(User user, JSONObject in, JSONObject out) throws JSONException {
        Band band = bandById(user, in.optString("UserWristbandID"));
        JSONObject fair = fair(band.fairId);
        JSONObject giftBit = fair.getJSONObject("GiftBit");
        double redemption = redemption(band, fair);
        out.put("GiftCardFee", money(giftBit.getDouble("Fee")))
                .put("RedemptionDollarAmount", money(redemption))
                .put("IsGiftBitEnabledForFair", giftBit.getBoolean("Enabled") ? 1 : 0)
                .put("IsGiftBitValidForBand", giftBit.getBoolean("Enabled") && redemption > 0 && !band.lost ? 1 : 0);
        return "";
    }

    /**
     * Turns the whole balance into a gift card of the chosen vendor, sent to the e-mail address.
     */
    private String claimGiftBitCard(User user, JSONObject in) throws JSONException {
        Band band = bandById(user, in.optString("UserWristbandID"));
        JSONObject fair = fair(band.fairId);
        String email = validEmail(in.optString("EmailAddress"));
        JSONObject vendor = find(data.getJSONArray("GiftBitVendors"), "VendorCode", in.optString("VendorSelected"));
        if (vendor == null) {
            throw new Refusal("Please choose a gift card.");
        }
        double redemption = redemption(band, fair);
        if (!fair.getJSONObject("GiftBit").getBoolean("Enabled") || redemption <= 0 || band.lost) {
            throw new Refusal("This wristband/card can't be turned into a gift card.");
        }
        if (Math.abs(redemption - number(in.optString("RedemptionDollarAmount"))) > 0.005) {
            throw new Refusal("Your wristband/card balance has changed. Please check the new gift card amount.");
        }
        addHistory(band, fair, "8", band.balance, "Gift Card Redemption");
        band.balance = 0;
        // Unlike the message it returns, this stub sends no gift card to the address: it only
        // writes the redemption history row and zeroes the balance.
        return "Your $" + money(redemption) + " " + vendor.getString("Name") + " gift card has been sent to " + email + ".";
    }

    private static double redemption(Band band, JSONObject fair) throws JSONException {
        JSONObject giftBit = fair.getJSONObject("GiftBit");
        return Math.max(0, round2(band.balance * giftBit.getDouble("DollarsPerCredit") - giftBit.getDouble("Fee")));
    }

    private static int stars(List<Band> list) {
        int stars = 0;
        for (Band band : list) {
            stars += band.stars;
        }
        return stars;
    }

    private String newClaimBarcode() {
        return String.format(Locale.US, "%012d", 400000000000L + ++lastClaim);
    }

    // ---- e-tickets

    private String eTicketDetails(User user, JSONObject in, JSONObject out) throws JSONException {
        JSONObject fair = fair(in.optString("FairID"));
        JSONArray tickets = tickets(fair, in.optString("ETicketCustomerID"));
        JSONArray list = new JSONArray();
        for (int i = 0; i < tickets.length(); i++) {
            JSONObject ticket = tickets.getJSONObject(i);
            if (importedTickets.contains(ticket.getString("PresoldBarcodeID"))) {
                continue;
            }
            JSONObject event = find(fair.getJSONArray("Events"), "ID", ticket.getString("EventID"));
            list.put(new JSONObject()
                    .put("ETicketCustomerID", in.optString("ETicketCustomerID"))
                    .put("PresoldBarcodeID", ticket.getString("PresoldBarcodeID"))
                    .put("Barcode", ticket.getString("Barcode"))
                    .put("PlanID", ticket.getString("PlanID"))
                    .put("PlanName", planItems(fair, ticket.getString("PlanID")).get(0).getString("ItemName"))
                    .put("EventDate", ticket.getString("EventDate"))
                    .put("EventName", event.getString("Name"))
                    .put("EventStartDate", event.getString("EventStartDate"))
                    .put("EventImageURL", event.getString("EventImageURL"))
                    .put("FairName", fair.getString("Name"))
                    .put("FairImageURL", fair.getString("FairImageURL"))
                    .put("IsLiabilityReleaseEnabled", event.getBoolean("IsLiabilityReleaseEnabled"))
                    .put("LiabilityLegalText", event.getString("LiabilityLegalText")));
        }
        if (list.length() == 0) {
            throw new Refusal("Tickets already redeemed.");
        }
        out.put("ETicketDetailList", list);
        return "";
    }

    /**
     * Each chosen ticket becomes a band of the user with its plan; a ticket imports once.
     */
    private String importETicketToPhone(User user, JSONObject in) throws JSONException {
        JSONObject fair = fair(in.optString("FairID"));
        JSONArray tickets = tickets(fair, in.optString("ETicketCustomerID"));
        List<JSONObject> chosen = new ArrayList<>();
        for (String id : in.optString("PresoldBarcodeIDs").split(",")) {
            JSONObject ticket = find(tickets, "PresoldBarcodeID", id.trim());
            if (ticket == null) {
                continue;
            }
            if (importedTickets.contains(id.trim())) {
                throw new Refusal("Tickets already redeemed.");
            }
            checkLiabilityRelease(fair, ticket.getString("EventID"), in);
            chosen.add(ticket);
        }
        if (chosen.isEmpty()) {
            throw new Refusal("Please choose at least 1 ticket.");
        }
        for (JSONObject ticket : chosen) {
            importedTickets.add(ticket.getString("PresoldBarcodeID"));
            addItems(newBand(user, fair, ticket.getString("Barcode")), fair, planItems(fair, ticket.getString("PlanID")));
        }
        return chosen.size() + (chosen.size() == 1 ? " ticket has" : " tickets have") + " been added to your account.";
    }

    private static JSONArray tickets(JSONObject fair, String eTicketCustomerId) throws JSONException {
        JSONObject customer = find(fair.getJSONArray("ETickets"), "ETicketCustomerID", eTicketCustomerId.trim());
        if (customer == null) {
            throw new Refusal("No Tickets Found.");
        }
        return customer.getJSONArray("Tickets");
    }

    // ---- helpers

    /**
     * Refuses a band or ticket of an event whose liability release the guest has not agreed to.
     */
    private static void checkLiabilityRelease(JSONObject fair, String eventId, JSONObject in) throws JSONException {
        JSONObject event = find(fair.getJSONArray("Events"), "ID", eventId);
        if (event != null && event.getBoolean("IsLiabilityReleaseEnabled") && !"1".equals(in.optString("HasAgreedLiabilityRelease"))) {
            throw new Refusal("Please agree to the liability release of " + event.getString("Name") + " first.");
        }
    }

    private JSONObject fair(String id) throws JSONException {
        return fair((int) number(id));
    }

    private JSONObject fair(int id) throws JSONException {
        JSONObject fair = fairOrNull(id);
        if (fair == null) {
            throw new Refusal("This fair was not found.");
        }
        return fair;
    }

    private JSONObject fairOrNull(int id) throws JSONException {
        return find(data.getJSONArray("Fairs"), "ID", String.valueOf(id));
    }

    private static JSONObject find(JSONArray array, String key, String value) throws JSONException {
        for (int i = 0; i < array.length(); i++) {
            if (array.getJSONObject(i).optString(key).equals(value)) {
                return array.getJSONObject(i);
            }
        }
        return null;
    }

    /**
     * The fair's local time (UTC + TimeZoneOffsetMinutes) as "M/d/yyyy hh:mm:ss a".
     */
    private static String fairTime(JSONObject fair) throws JSONException {
        return LocalDateTime.now(ZoneOffset.UTC).plusMinutes(fair.getInt("TimeZoneOffsetMinutes")).format(DATE_FORMAT);
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double round2(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }
}
