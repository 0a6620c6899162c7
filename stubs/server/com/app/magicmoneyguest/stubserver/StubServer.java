package com.app.magicmoneyguest.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend, which can't be had: a small working replacement on the JDK's
 * HTTP server, on 127.0.0.1, where BuildConfig's API_URL, JWT_TOKEN_API_URL and S3_ENDPOINT point
 * (pom property stubs.port, 8089 by default). State is in memory, seeded from
 * stubs/server-data.json (read relative to the working directory, the project root). Tests run it
 * in-process: start(port) (start() takes the system property stubs.port, else 8089), reset()
 * between tests (reseeds, empties the S3 store, sets billing back to unpaid), stop(); data() is
 * the live seed, read on every request.
 *
 * <p>Paths served:
 * <ul>
 * <li>POST /Master_WCF/Service1.svc/&lt;Operation&gt; with the JSON that NetworkParam builds;
 * reply {"&lt;Operation&gt;Result": {..., "resultStatus": {"Status": 1 or 0, "StatusMessage": text}}}.
 * Every operation but AppVersionCheck, CreateAccount, Login, LoginWithFacebook, LoginWithGoogle and
 * ForgotPassword needs the UserID and the UserToken of a session, else Status 0.</li>
 * <li>GET /Master_WCF/api/GooglePay/AddTicketToGooglePayByClass?UserID&amp;UserToken&amp;FairID&amp;BandRFID:
 * the band's pass JWT as a JSON string ("eyJ..."); 401 with a JSON string message when refused.</li>
 * <li>PUT /s3/&lt;bucket&gt;/&lt;key&gt; (AmazonS3Client with endpoint S3_ENDPOINT and path-style
 * access; signed with the access key of GetAWSCredentials) stores the object; GET serves it, to
 * anyone when it was put with the public-read ACL.</li>
 * </ul>
 *
 * <p>Reply shapes (beside resultStatus; booleans are JSON booleans unless noted, dates are the
 * fair's local time, UTC + FairTimeZoneOffsetMinutes, as "M/d/yyyy hh:mm:ss a", Locale.US):
 * <ul>
 * <li>User (getUserResult of CreateAccount, Login, LoginWithFacebook, LoginWithGoogle,
 * UpdateUserProfile): {"GuestUserID": int, "UserToken": string, "Name", "Email",
 * "NoofBands": int (all the user's bands), "ShouldReceiveEmailUpdates": "" until chosen, then "1"
 * or "0"}.</li>
 * <li>Band (items of GetListOfUserWristBands.getBandInformationList and
 * AddUserWristBands.getUserWristBandResult, UpdateUserWristBandInfo.getUserWristBandResult,
 * ReplaceBand.getBandInformation): {"ID": int, "FairMasterID": int, "FairName", "GuestUserID": int,
 * "Name", "PhotoURL", "BandRFID", "Balance": number, "ChargedAmount": number, "IsPayByPhone",
 * "HasLost", "IsAutoReload", "ReloadAmount": number, "ReloadCredit": number, "MinimumBalance":
 * number, "NumberOfCreditCard": int (the user's saved cards at the band's fair), "DateCreated",
 * "IsPOPEnabled", "POPTotalCount": int, "NoDatePOPCount": int, "POPDate": "", "IsFastPassEnabled",
 * "FastPassTotalCount": int, "NoDateFastPassCount": int, "FastPassDate": "",
 * "BandAddOnsSummaryList": [{"AddOnTypeID": int (1 ULR, 2 FastPass, 3 attraction), "AddOnType":
 * int, "AttractionID", "AttractionName", "TotalCount": int, "RemainingCount": int}]}.</li>
 * <li>GetListOfUserWristBands (FairID; -1 or empty means all fairs): "RewardsStars": int,
 * "IsCouponsAvailable", "getBandInformationList": [Band].</li>
 * <li>AppVersionCheck: "IsNewVersionAvailable", "MustRequiredUpdate", "ShouldRequiredUpdate" ("1"
 * or "0", from the BuildNumber sent against the data file's), "Title", "Message", "UpdateLink".</li>
 * <li>GetAWSCredentials: "AWS_ACCESS_KEY", "AWS_SECRET_KEY", "AWS_BucketName".</li>
 * <li>GetUserFairList (fairs of the user's bands), GetAllFair (all fairs): "getAllFairs": [{"ID",
 * "Name", "Description", "Latitude", "Longitude", "Distance" (miles from the Latitude/Longitude
 * sent), "FairImageURL"}], nearest first.</li>
 * <li>GetEventsList: "EventsList": [{"ID", "Name", "Address", "City", "State", "Latitude",
 * "Longitude", "Distance", "EventDuration", "EventStartDate", "EventEndDate",
 * "NotesAndInstructions", "IsLiabilityReleaseEnabled", "LiabilityLegalText", "EventImageURL",
 * "EventCoverImageURL", "FairDetail": {"ID", "Name"}}], nearest first.</li>
 * <li>GetFairPriceCreditMapping: "getPriceCreditMappingResult": {"ReloadFees", "PayByPhoneFees",
 * "IsPayByPhoneFeesNoticeEnabled", "LoosePerCreditPrice", "creditPriceMappingList" and
 * "AddOnsList": [{"ID": int, "ItemName", "Credit" (0 for add-ons), "Price", "IsPOPEnabled",
 * "IsFastPassEnabled", add-ons also "AddOnTypeID", "Count"}]}.</li>
 * <li>GetBandTransactionHistory: "DayStartTime" ("HH:mm"), "FairTimeZoneOffsetMinutes" (string,
 * e.g. "-300"), "getBandScanInformation": [{"ID", "AttractionID": "", "DateOfScan", "IsExhaust",
 * "IsPOP", "IsGate", "IsTip", "OriginalTransactionAmount", "TransactionAmount",
 * "TransactionStateID" ("4" credits added, "8" gift card redemption), "getAttractionDetail":
 * {"Name"}, "BandScanLogTransferDetailsList": []}].</li>
 * <li>GetListOfCoupons: "RewardsStars", "CouponsList": [Coupon]; ClaimCoupon: "CouponDetail":
 * Coupon = {"ID", "Title", "Description", "Credits", "IsPlan", "IsFastPassEnabled",
 * "IsPOPEnabled", "ImageURL", "IsUsed", "Barcode" (made at the claim, else "")};
 * ClaimRewardsStars: "Barcode".</li>
 * <li>CheckGiftBitAvailability: "GiftCardFee", "RedemptionDollarAmount" (strings "0.00"),
 * "IsGiftBitEnabledForFair", "IsGiftBitValidForBand" (1 or 0); GetGiftBitVendors:
 * "GiftBitVendorsList": [{"VendorCode", "Name", "ImageUrl"}].</li>
 * <li>GetAllBralaVanPaymentMethod: "BralaVanPaymentMethodDetailList": [{"ID" (the
 * BralaVanPaymentMethodID), "AccountID", "ProfileID", "Account" (the card token), "AccountType",
 * "Name", "Email", "Phone", "Address", "City", "Region", "Postal", "country", "Expiry",
 * "IsDefault", "Auoptout", "DeviceType", "DateCreated", "DateModified", "UserID": int, "FairID":
 * int}].</li>
 * <li>GetETicketDetails: "ETicketDetailList": [{"ETicketCustomerID", "PresoldBarcodeID",
 * "Barcode", "PlanID", "PlanName", "EventDate", "EventName", "EventStartDate", "EventImageURL",
 * "FairName", "FairImageURL", "IsLiabilityReleaseEnabled", "LiabilityLegalText"}] (unimported
 * tickets; else Status 0 "No Tickets Found." or "Tickets already redeemed.").</li>
 * <li>The other operations reply resultStatus alone.</li>
 * </ul>
 * Card charges (ReloadWristBand, CreatePayByPhoneCard, ConvertBandToPayByPhone with a fee) go to
 * the Billing stand-in, which answers unpaid unless a test has handed in a processor that approves.
 */
public final class StubServer {

    static final String DATA_FILE = "stubs/server-data.json";

    private static final class StoredObject {
        byte[] bytes;
        String contentType;
        boolean publicRead;
    }

    private static HttpServer server;
    private static ExecutorService executor;
    private static volatile Backend backend;
    private static final Map<String, StoredObject> objects = new HashMap<>();

    private StubServer() {
    }

    public static void start() throws IOException {
        start(Integer.getInteger("stubs.port", 8089));
    }

    /**
     * Starts the server on 127.0.0.1 and the port unless it is running already.
     */
    public static synchronized void start(int port) throws IOException {
        if (server != null) {
            return;
        }
        reset();
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stub-server");
            thread.setDaemon(true);
            return thread;
        });
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/Master_WCF/Service1.svc/", StubServer::service);
        server.createContext("/Master_WCF/api/GooglePay/AddTicketToGooglePayByClass", StubServer::googlePayPass);
        server.createContext("/s3/", StubServer::s3);
        server.setExecutor(executor);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    /**
     * Back to the data file's state: no users, sessions, bands, cards, claims or stored objects,
     * and billing unpaid.
     */
    public static synchronized void reset() throws IOException {
        try {
            backend = new Backend(new JSONObject(new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8)));
        } catch (JSONException e) {
            throw new IOException(DATA_FILE + ": " + e.getMessage(), e);
        }
        synchronized (objects) {
            objects.clear();
        }
        Billing.setProcessor(Billing.UNPAID);
    }

    /**
     * The seed data in use; changes to it (e.g. the latest AppVersion) apply to later requests.
     */
    public static JSONObject data() {
        return backend.data();
    }

    private static void service(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String operation = path.substring(path.lastIndexOf('/') + 1);
        byte[] body = exchange.getRequestBody().readAllBytes();
        JSONObject reply = null;
        try {
            String request = new String(body, StandardCharsets.UTF_8).trim();
            if ("POST".equals(exchange.getRequestMethod())) {
                reply = backend.call(operation, request.isEmpty() ? new JSONObject() : new JSONObject(request));
            }
        } catch (JSONException e) {
            send(exchange, 400, "application/json", JSONObject.quote("The request is not JSON: " + e.getMessage()));
            return;
        }
        if (reply == null) {
            send(exchange, 404, "application/json", JSONObject.quote("Endpoint not found."));
        } else {
            send(exchange, 200, "application/json; charset=utf-8", reply.toString());
        }
    }

    private static void googlePayPass(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                query.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        try {
            String jwt = backend.passJwt(query.get("UserID"), query.get("UserToken"), query.get("BandRFID"));
            send(exchange, 200, "application/json; charset=utf-8", JSONObject.quote(jwt));
        } catch (Backend.Refusal refusal) {
            send(exchange, 401, "application/json; charset=utf-8", JSONObject.quote(refusal.getMessage()));
        } catch (JSONException | GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /**
     * The S3 object store: bucket and key from the path-style request, writes signed with the
     * access key that GetAWSCredentials hands out.
     */
    private static void s3(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/s3/".length());
        byte[] body = exchange.getRequestBody().readAllBytes();
        JSONObject aws;
        try {
            aws = backend.data().getJSONObject("AWS");
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            boolean signed = authorization != null && authorization.contains(aws.getString("AccessKey"));
            if (!name.startsWith(aws.getString("BucketName") + "/")) {
                sendS3Error(exchange, 404, "NoSuchBucket");
            } else if ("PUT".equals(exchange.getRequestMethod())) {
                if (!signed) {
                    sendS3Error(exchange, 403, "AccessDenied");
                    return;
                }
                StoredObject object = new StoredObject();
                object.bytes = "STREAMING-AWS4-HMAC-SHA256-PAYLOAD".equals(exchange.getRequestHeaders().getFirst("x-amz-content-sha256"))
                        ? unchunk(body) : body;
                object.contentType = exchange.getRequestHeaders().getFirst("Content-Type");
                object.publicRead = "public-read".equals(exchange.getRequestHeaders().getFirst("x-amz-acl"));
                synchronized (objects) {
                    objects.put(name, object);
                }
                StringBuilder md5 = new StringBuilder();
                for (byte b : MessageDigest.getInstance("MD5").digest(object.bytes)) {
                    md5.append(String.format("%02x", b));
                }
                exchange.getResponseHeaders().set("ETag", "\"" + md5 + "\"");
                send(exchange, 200, null, "");
            } else {
                StoredObject object;
                synchronized (objects) {
                    object = objects.get(name);
                }
                if (object == null) {
                    sendS3Error(exchange, 404, "NoSuchKey");
                } else if (!object.publicRead && !signed) {
                    sendS3Error(exchange, 403, "AccessDenied");
                } else {
                    exchange.getResponseHeaders().set("Content-Type", object.contentType == null ? "application/octet-stream" : object.contentType);
                    exchange.sendResponseHeaders(200, "HEAD".equals(exchange.getRequestMethod()) ? -1 : object.bytes.length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write("HEAD".equals(exchange.getRequestMethod()) ? new byte[0] : object.bytes);
                    }
                }
            }
        } catch (JSONException | GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /**
     * The data of an aws-chunked body: "&lt;hex size&gt;;chunk-signature=...\r\n&lt;data&gt;\r\n", ending
     * with a chunk of size 0.
     */
    private static byte[] unchunk(byte[] body) {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        int position = 0;
        while (position < body.length) {
            int lineEnd = position;
            while (body[lineEnd] != '\r') {
                lineEnd++;
            }
            String header = new String(body, position, lineEnd - position, StandardCharsets.US_ASCII);
            int size = Integer.parseInt(header.split(";")[0].trim(), 16);
            if (size == 0) {
                break;
            }
            data.write(body, lineEnd + 2, size);
            position = lineEnd + 2 + size + 2;
        }
        return data.toByteArray();
    }

    private static void sendS3Error(HttpExchange exchange, int code, String error) throws IOException {
        send(exchange, code, "application/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + error
                + "</Code><Message>" + error + "</Message></Error>");
    }

    private static void send(HttpExchange exchange, int code, String contentType, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        if (contentType != null) {
            exchange.getResponseHeaders().set("Content-Type", contentType);
        }
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
