package com.app.magicmoneyguest.utilities;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.app.magicmoneyguest.AppGuestMM;
import com.app.magicmoneyguest.BuildConfig;
import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.model.ClsAddonsBandInfo;
import com.app.magicmoneyguest.model.ClsCCCreditCard;
import com.app.magicmoneyguest.model.ClsMyWristbands;
import com.app.magicmoneyguest.model.ClsReloadCredit;
import com.app.magicmoneyguest.network.AsyncTaskCompleteListener;
import com.app.magicmoneyguest.network.ClsNetworkResponse;
import com.app.magicmoneyguest.network.NetworkKey;
import com.app.magicmoneyguest.network.NetworkParam;
import com.app.magicmoneyguest.network.NetworkTask;
import com.bumptech.glide.Glide;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Helpers every screen shares: progress dialog, toasts, logs, checks, number and date formats,
 * barcodes, location and image helpers, the parsers of the shared reply objects, and the AWS
 * credentials the photo uploads sign with.
 */
public class Utility implements AsyncTaskCompleteListener, NetworkKey {

    private static final String TAG = "Utility";
    private static final int REQUEST_AWS_CREDENTIALS = 1;
    public static final int REQUEST_LOCATION_PERMISSION = 121;
    /**
     * The server's dates (DateOfScan, DateCreated) are the fair's local time in this form.
     */
    private static final String SERVER_DATE_FORMAT = "M/d/yyyy hh:mm:ss a";
    /**
     * The fair-day form VisitHistoryActivity compares, shows and parses with " 00:00:00" appended.
     */
    private static final String DAY_FORMAT = "M/d/yyyy";

    private static ProgressDialog progressDialog = null;

    private static volatile String awsAccessKey = "";
    private static volatile String awsSecretKey = "";
    private static volatile String awsBucketName = "";

    // ****************************************** PROGRESS, TOAST & LOG ******************************************

    /**
     * Shows a non-cancelable progress dialog, replacing any one still open. A null message shows
     * the spinner alone.
     */
    public static void showProgress(String message, Context context) {
        cancelProgress();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void cancelProgress() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        progressDialog = null;
    }

    public static boolean checkProgressOpen() {
        return progressDialog != null && progressDialog.isShowing();
    }

    /**
     * An empty or null message shows nothing.
     */
    public static void toast(String message, Context context) {
        if (!isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Logs only in debug builds, since requests and replies carry the session token.
     */
    public static void log(String tag, String message) {
        if (BuildConfig.DEBUG) {
            Log.d(tag, "" + message);
        }
    }

    // ****************************************** CHECKS ******************************************

    /**
     * True for null and for a value whose text is empty. Takes any object because callers pass
     * Strings, Uris and the card type.
     */
    public static boolean isEmpty(Object value) {
        return value == null || value.toString().length() == 0;
    }

    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean checkInternetConnection(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    // ****************************************** NUMBERS ******************************************

    /**
     * Two decimals in the device's locale, so the separator may be a comma.
     */
    public static String convertTwoDecimalPoint(double value) {
        return String.format("%.2f", value);
    }

    public static double roundDoubleValue(double value, int places) {
        return BigDecimal.valueOf(value).setScale(places, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * The number with thousands separators, e.g. 1250 as "1,250".
     */
    public static String getFormattedNumbers(int number) {
        return String.format("%,d", number);
    }

    // ****************************************** KEYBOARD ******************************************

    public static void showKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    // ****************************************** BARCODES ******************************************

    /**
     * A Code 128 barcode of R.integer.barcode_width x barcode_height; isLarge doubles both, for a
     * barcode that fills the screen.
     */
    public static Bitmap generateCode128Barcode(Context context, String barcode, boolean isLarge) {
        int scale = isLarge ? 2 : 1;
        return createBarcodeBitmap(barcode, BarcodeFormat.CODE_128,
                scale * context.getResources().getInteger(R.integer.barcode_width),
                scale * context.getResources().getInteger(R.integer.barcode_height));
    }

    /**
     * A square QR code, R.integer.barcode_width on each side.
     */
    public static Bitmap generateQRCode(Context context, String text) {
        int size = context.getResources().getInteger(R.integer.barcode_width);
        return createBarcodeBitmap(text, BarcodeFormat.QR_CODE, size, size);
    }

    /**
     * Null when the text can't be encoded.
     */
    private static Bitmap createBarcodeBitmap(String text, BarcodeFormat format, int width, int height) {
        try {
            BitMatrix bitMatrix = new MultiFormatWriter().encode(text, format, width, height);
            int matrixWidth = bitMatrix.getWidth();
            int matrixHeight = bitMatrix.getHeight();
            int[] pixels = new int[matrixWidth * matrixHeight];
            for (int y = 0; y < matrixHeight; y++) {
                for (int x = 0; x < matrixWidth; x++) {
                    pixels[y * matrixWidth + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // ****************************************** LOCATION ******************************************

    public static boolean isGooglePlayServicesAvailable(Activity activity) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS;
    }

    /**
     * Precise fixes every ten seconds; the screens stop the updates after the first fix.
     */
    public static LocationRequest createLocationRequest() {
        return LocationRequest.create().setInterval(10 * 1000).setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    public static boolean checkLocationPermission(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for fine and coarse location under request code 121; the screens' results read both
     * grants.
     */
    public static void requestLocationPermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION_PERMISSION);
    }

    public static boolean isGPSEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    // ****************************************** IMAGES ******************************************

    public static void mkDir(String parentDir, String name) {
        File dir = new File(parentDir, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * A JPEG copy of the image at path in the cache folder, scaled down by powers of two while it
     * stays at least width x height. The caller uploads and deletes it; null when the image can't
     * be read or written.
     */
    public static File resizeBitMapImage(Context context, String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        while (width > 0 && height > 0 && options.outWidth / (sampleSize * 2) >= width
                && options.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        File file = new File(context.getCacheDir(), "resized_" + new File(path).getName());
        try (FileOutputStream outputStream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Shows the image at path (a local file or a URL), with the placeholder until it loads.
     */
    public static void setProfilePicture(Activity activity, String path, ImageView imageView, int placeholderRes) {
        Glide.with(activity).load(path).placeholder(placeholderRes).into(imageView);
    }

    // ****************************************** FAIR TIME ******************************************

    /**
     * Minutes as "HH:mm", e.g. 300 as "05:00"; VisitHistoryActivity stores it with its sign as the
     * fair's offset from GMT.
     */
    public static String convertToHours(int minutes) {
        return String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60);
    }

    /**
     * The time of date in the given pattern, read as UTC: the fair-day windows of
     * VisitHistoryActivity are built in UTC from the fair's wall-clock hours, so the fair-local
     * scan times are read the same way. 0 when date doesn't match the pattern.
     */
    public static long getMillis(String date, String pattern) {
        try {
            return utcFormat(pattern).parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The fair's current day ("M/d/yyyy"): a fair day starts at dayStartHour, so before that hour
     * it is still the previous day. With withTime, the fair's current date and time instead
     * ("M/d/yyyy hh:mm:ss a").
     */
    public static String getTodayDateAsPerFairTime(int dayStartHour, boolean withTime) {
        TimeZone fairTimeZone = getFairTimeZone();
        Calendar calendar = Calendar.getInstance(fairTimeZone);
        SimpleDateFormat format = new SimpleDateFormat(withTime ? SERVER_DATE_FORMAT : DAY_FORMAT, Locale.US);
        format.setTimeZone(fairTimeZone);
        if (!withTime && calendar.get(Calendar.HOUR_OF_DAY) < dayStartHour) {
            calendar.add(Calendar.DATE, -1);
        }
        return format.format(calendar.getTime());
    }

    /**
     * The fair day ("M/d/yyyy") of a fair-local server date, e.g. a band's DateCreated. "" when the
     * date can't be read.
     */
    public static String getRequestedDateAsPerFairTime(int dayStartHour, String serverDate) {
        try {
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            calendar.setTime(utcFormat(SERVER_DATE_FORMAT).parse(serverDate));
            if (calendar.get(Calendar.HOUR_OF_DAY) < dayStartHour) {
                calendar.add(Calendar.DATE, -1);
            }
            return utcFormat(DAY_FORMAT).format(calendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The day ("M/d/yyyy") days after date (before it when negative).
     */
    public static String incrementDecrementDays(String date, int days) {
        try {
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            calendar.setTime(utcFormat(DAY_FORMAT).parse(date));
            calendar.add(Calendar.DATE, days);
            return utcFormat(DAY_FORMAT).format(calendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }
    }

    /**
     * A fair-local server date in the device's time zone, same form; the date as given when it
     * can't be read.
     */
    public static String getConvertedDateBasedOnTimeZone(String serverDate) {
        try {
            SimpleDateFormat fairFormat = new SimpleDateFormat(SERVER_DATE_FORMAT, Locale.US);
            fairFormat.setTimeZone(getFairTimeZone());
            Date date = fairFormat.parse(serverDate);
            return new SimpleDateFormat(SERVER_DATE_FORMAT, Locale.US).format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return serverDate;
        }
    }

    /**
     * The time of a date in the server's form, as "hh:mm AM"; the text as given when it can't be
     * read.
     */
    public static String timeCalculator(String dateTime) {
        try {
            Date date = new SimpleDateFormat(SERVER_DATE_FORMAT, Locale.US).parse(dateTime);
            return new SimpleDateFormat("hh:mm a", Locale.US).format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return dateTime;
        }
    }

    /**
     * GMT shifted by the offset VisitHistoryActivity stored ("-05:00"); GMT itself before that.
     */
    private static TimeZone getFairTimeZone() {
        return TimeZone.getTimeZone("GMT" + AppGuestMM.preferenceData.getValueFromKey(PreferenceData.FAIR_TIME_ZONE_OFFSET_MINUTES));
    }

    private static SimpleDateFormat utcFormat(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    // ****************************************** PARSERS ******************************************

    /**
     * Stores the session of a login or sign-up reply's getUserResult: every request builder reads
     * USER_ID and USER_TOKEN, the drawer shows NAME and EMAIL. Runs on the worker thread.
     */
    public static void parsingLoginResponse(JSONObject getUserResult) {
        AppGuestMM.preferenceData.setValue(PreferenceData.USER_ID, getUserResult.optString(GUEST_USER_ID));
        AppGuestMM.preferenceData.setValue(PreferenceData.USER_TOKEN, getUserResult.optString(USER_TOKEN));
        AppGuestMM.preferenceData.setValue(PreferenceData.EMAIL, getUserResult.optString(EMAIL));
        AppGuestMM.preferenceData.setValue(PreferenceData.NAME, getUserResult.optString(NAME));
        AppGuestMM.preferenceData.setValueInt(PreferenceData.NO_OF_BANDS, getUserResult.optInt(NO_OF_BANDS));
    }

    /**
     * One band of the band lists and band replies, with its add-ons summary.
     */
    public static ClsMyWristbands parsingMyWristBandResponse(JSONObject jsonObject) {
        ClsMyWristbands clsMyWristbands = new ClsMyWristbands();
        clsMyWristbands.setID(jsonObject.optInt(ID));
        clsMyWristbands.setFairMasterID(jsonObject.optInt(FAIR_MASTER_ID));
        clsMyWristbands.setFairName(jsonObject.optString(FAIR_NAME));
        clsMyWristbands.setGuestUserID(jsonObject.optInt(GUEST_USER_ID));
        clsMyWristbands.setName(jsonObject.optString(NAME));
        clsMyWristbands.setPhotoURL(jsonObject.optString(PHOTO_URL));
        clsMyWristbands.setBandRFID(jsonObject.optString(BAND_RFID));
        clsMyWristbands.setBalance(jsonObject.optDouble(BALANCE));
        clsMyWristbands.setChargedAmount(jsonObject.optDouble(CHARGED_AMOUNT));
        clsMyWristbands.setPayByPhone(jsonObject.optBoolean(IS_PAY_BY_PHONE));
        clsMyWristbands.setHasLost(jsonObject.optBoolean(HAS_LOST));
        clsMyWristbands.setAutoReload(jsonObject.optBoolean(IS_AUTO_RELOAD));
        clsMyWristbands.setReloadAmount(jsonObject.optDouble(RELOAD_AMOUNT));
        clsMyWristbands.setReloadCredit(jsonObject.optDouble(RELOAD_CREDIT));
        clsMyWristbands.setNumberOfCreditCard(jsonObject.optInt(NUMBER_OF_CREDIT_CARD));
        clsMyWristbands.setDateCreated(jsonObject.optString(DATE_CREATED));
        clsMyWristbands.setPOPEnabled(jsonObject.optBoolean(IS_POP_ENABLED));
        clsMyWristbands.setPOPTotalCount(jsonObject.optInt(POP_TOTAL_COUNT));
        clsMyWristbands.setNoDatePOPCount(jsonObject.optInt(NO_DATE_POP_COUNT));
        clsMyWristbands.setPOPDate(jsonObject.optString(POP_DATE));
        clsMyWristbands.setFastPassEnabled(jsonObject.optBoolean(IS_FAST_PASS_ENABLED));
        clsMyWristbands.setFastPassTotalCount(jsonObject.optInt(FAST_PASS_TOTAL_COUNT));
        clsMyWristbands.setNoDateFastPassCount(jsonObject.optInt(NO_DATE_FAST_PASS_COUNT));
        clsMyWristbands.setFastPassDate(jsonObject.optString(FAST_PASS_DATE));
        ArrayList<ClsAddonsBandInfo> clsAddonsBandInfoArrayList = new ArrayList<>();
        JSONArray jsonArrayAddons = jsonObject.optJSONArray(BAND_ADD_ONS_SUMMARY_LIST);
        if (jsonArrayAddons != null) {
            for (int i = 0; i < jsonArrayAddons.length(); i++) {
                JSONObject jsonObjectAddon = jsonArrayAddons.optJSONObject(i);
                ClsAddonsBandInfo clsAddonsBandInfo = new ClsAddonsBandInfo();
                clsAddonsBandInfo.setAddOnTypeID(jsonObjectAddon.optInt(ADD_ON_TYPE_ID));
                clsAddonsBandInfo.setAddOnType(jsonObjectAddon.optString(ADD_ON_TYPE));
                clsAddonsBandInfo.setAttractionName(jsonObjectAddon.optString(ATTRACTION_NAME));
                clsAddonsBandInfo.setTotalCount(jsonObjectAddon.optInt(TOTAL_COUNT));
                clsAddonsBandInfo.setRemainingCount(jsonObjectAddon.optInt(REMAINING_COUNT));
                clsAddonsBandInfoArrayList.add(clsAddonsBandInfo);
            }
        }
        clsMyWristbands.setClsAddonsBandInfoArrayList(clsAddonsBandInfoArrayList);
        return clsMyWristbands;
    }

    /**
     * One reload plan or add-on of GetFairPriceCreditMapping, unselected.
     */
    public static ClsReloadCredit parseReloadCreditObject(JSONObject jsonObject) {
        ClsReloadCredit clsReloadCredit = new ClsReloadCredit();
        clsReloadCredit.setId(jsonObject.optInt(ID));
        clsReloadCredit.setItemName(jsonObject.optString(ITEM_NAME));
        clsReloadCredit.setCredit(jsonObject.optDouble(CREDIT));
        clsReloadCredit.setPrice(jsonObject.optDouble(PRICE));
        clsReloadCredit.setPOPEnabled(jsonObject.optBoolean(IS_POP_ENABLED));
        clsReloadCredit.setFastPassEnabled(jsonObject.optBoolean(IS_FAST_PASS_ENABLED));
        clsReloadCredit.setSelected(false);
        return clsReloadCredit;
    }

    /**
     * One saved card of GetAllBralaVanPaymentMethod.
     */
    public static ClsCCCreditCard parseBralaVanAllPaymentMethod(JSONObject jsonObject) {
        ClsCCCreditCard clsCCCreditCard = new ClsCCCreditCard();
        clsCCCreditCard.setID(jsonObject.optString(ID));
        clsCCCreditCard.setAccount(jsonObject.optString(ACCOUNT));
        clsCCCreditCard.setAccountID(jsonObject.optString(ACCOUNT_ID));
        clsCCCreditCard.setProfileID(jsonObject.optString(PROFILE_ID));
        clsCCCreditCard.setAccountType(jsonObject.optString(ACCOUNT_TYPE));
        clsCCCreditCard.setName(jsonObject.optString(NAME));
        clsCCCreditCard.setEmail(jsonObject.optString(EMAIL));
        clsCCCreditCard.setPhone(jsonObject.optString(PHONE));
        clsCCCreditCard.setAddress(jsonObject.optString(ADDRESS));
        clsCCCreditCard.setCity(jsonObject.optString(CITY));
        clsCCCreditCard.setRegion(jsonObject.optString(REGION));
        clsCCCreditCard.setPostal(jsonObject.optString(POSTAL));
        clsCCCreditCard.setCountry(jsonObject.optString(COUNTRY));
        clsCCCreditCard.setExpiry(jsonObject.optString(EXPIRY));
        clsCCCreditCard.setIsDefault(jsonObject.optBoolean(IS_DEFAULT));
        clsCCCreditCard.setAuoptout(jsonObject.optBoolean(AU_OPT_OUT));
        clsCCCreditCard.setDeviceType(jsonObject.optString(DEVICE_TYPE));
        clsCCCreditCard.setDateCreated(jsonObject.optString(DATE_CREATED));
        clsCCCreditCard.setDateModified(jsonObject.optString(DATE_MODIFIED));
        clsCCCreditCard.setUserID(jsonObject.optString(USER_ID));
        return clsCCCreditCard;
    }

    // ****************************************** GOOGLE PAY ******************************************

    /**
     * Hands the band's pass JWT to Google Pay's save link.
     */
    public static void addEventPassToGPay(Activity activity, String jwt) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(new NetworkParam().getSaveToAndroidPayURL() + jwt)));
    }

    // ****************************************** AWS CREDENTIALS ******************************************

    public static String getAWSAccessKey() {
        return awsAccessKey;
    }

    public static String getAWSSecretKey() {
        return awsSecretKey;
    }

    public static String getAWSBucketName() {
        return awsBucketName;
    }

    /**
     * Fetches the AWS credentials the photo uploads sign with (GetAWSCredentials) and keeps them
     * for the getters above. Called from the application context, so this object takes the
     * result.
     */
    public void callGetAwsTokenWebService(Context context) {
        NetworkTask networkTask = new NetworkTask(context);
        networkTask.setmCallback(this);
        networkTask.setGet(false);
        NetworkParam networkParam = new NetworkParam();
        networkTask.setRequest(networkParam.getAWSCredentialsMethodParams().toString());
        networkTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, networkParam.getMainUrl() +
                networkParam.getAWSCredentials(), String.valueOf(REQUEST_AWS_CREDENTIALS));
    }

    @Override
    public ClsNetworkResponse doBackGround(ClsNetworkResponse clsNetworkResponse) {
        if (clsNetworkResponse == null || !clsNetworkResponse.isSuccess() || clsNetworkResponse.getResult_String() == null) {
            return clsNetworkResponse;
        }
        try {
            JSONObject jsonObject = new JSONObject(clsNetworkResponse.getResult_String()).getJSONObject(GET_AWS_CREDENTIALS_RESULT);
            JSONObject resultStatus = jsonObject.getJSONObject(RESULT_STATUS);
            if (resultStatus.optInt(STATUS) == 1) {
                awsAccessKey = jsonObject.optString(AWS_ACCESS_KEY);
                awsSecretKey = jsonObject.optString(AWS_SECRET_KEY);
                awsBucketName = jsonObject.optString(AWS_BUCKET_NAME);
                clsNetworkResponse.setSuccess(true);
            } else {
                clsNetworkResponse.setDispMessage(resultStatus.optString(STATUS_MESSAGE));
                clsNetworkResponse.setSuccess(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            clsNetworkResponse.setDispMessage(e.toString());
            clsNetworkResponse.setSuccess(false);
        }
        return clsNetworkResponse;
    }

    /**
     * A background refresh: a failure is only logged, and the keys of the last success stay.
     */
    @Override
    public void onTaskComplete(ClsNetworkResponse clsNetworkResponse) {
        if (clsNetworkResponse != null && !clsNetworkResponse.isSuccess()) {
            log(TAG, "AWS credentials not refreshed: " + clsNetworkResponse.getDispMessage());
        }
    }
}
