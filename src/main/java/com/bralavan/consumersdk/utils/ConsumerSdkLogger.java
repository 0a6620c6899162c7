/*
 * Static helpers that turn Google Wallet objects, API responses and HTTP request and response data
 * into Logcat debug text. Two static flags gate the output. debugEnabled, set through
 * setDebugEnabled, gates the wallet, key and message loggers. isDebugBuild also requires the build
 * log level to be DEBUG, and it gates the payment token, real-versus-masked strings, HTTP details
 * and hashtable dumps. logException writes regardless of either flag. The private helpers
 * cartToString and tokenizationParamsToString supply nested text to the wallet request loggers,
 * while joinHeaderValues, appendUrl, appendHeaders and appendBody assemble the separator-framed
 * HTTP blocks.
 */
package com.bralavan.consumersdk.utils;

import android.text.TextUtils;
import android.util.Log;

import com.bralavan.ccconsumersdk.SdkBuildConfig;
import com.bralavan.consumersdk.domain.response.CCConsumerApiPublicKeyResponse;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.wallet.Cart;
import com.google.android.gms.wallet.FullWallet;
import com.google.android.gms.wallet.FullWalletRequest;
import com.google.android.gms.wallet.LineItem;
import com.google.android.gms.wallet.MaskedWallet;
import com.google.android.gms.wallet.MaskedWalletRequest;
import com.google.android.gms.wallet.PaymentMethodTokenizationParameters;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * <p>CC Consumer SDK logging class.</p>
 *
 * <p>Debug output depends on the build's log level and on the debug flag set through
 * {@link #setDebugEnabled(boolean)}.</p>
 */
@SuppressWarnings("WeakerAccess")
public class ConsumerSdkLogger {

    /**
     * Build log level, read from SdkBuildConfig when the class initializes. isDebugBuild compares
     * it with DEBUG, so a RELEASE build suppresses the stricter output no matter what
     * setDebugEnabled is given.
     */
    private static LogLevel buildType = SdkBuildConfig.logLevel;
    /**
     * Runtime switch that starts false. While it stays false, every logging method except
     * logException writes nothing, and the isDebugBuild-gated ones are silenced too.
     */
    private static boolean debugEnabled = false;

    /**
     * Only DEBUG lets isDebugBuild return true; RELEASE keeps it false even when debugging is
     * switched on at runtime.
     */
    public enum LogLevel {
        DEBUG,
        RELEASE
    }

    /**
     * Renders a cart as JSON-like text for nesting inside wallet request logs: version code, each
     * line item, then total price and currency. Every line item is written under the same "Line
     * Item:" key, so a cart with two items yields two such entries before "totalPrice". A null
     * cart gives "{null}".
     */
    private static String cartToString(Cart cart) {
        StringBuilder builder = new StringBuilder();

        if (cart != null) {
            builder.append("{\"versionCode\" : \"").append(cart.getVersionCode()).append("\",\n");

            // A null line item list is skipped, leaving just the version code, total price and
            // currency code.
            if (cart.getLineItems() != null) {
                for (LineItem item : cart.getLineItems()) {
                    StringBuilder lineBuilder = new StringBuilder();
                    lineBuilder.append("{\"versionCode \": \"").append(item.getVersionCode()).append("\"\n").append("\t\"currencyCode\" : \"")
                            .append(item.getCurrencyCode()).append("\",\n").append("\t\"description\" : \"").append(item.getDescription())
                            .append("\",\n").append("\t\"totalPrice\" : \"").append(item.getTotalPrice()).append("\",\n")
                            .append("\t\"unitPrice\" : \"").append(item.getUnitPrice()).append("\",\n")
                            .append("\t\"role\" : \"").append(item.getRole()).append("\"\n")
                            .append("\t}");
                    builder.append("\t\"Line Item:\" : ").append(lineBuilder).append(",\n");
                }
            }

            builder.append("\"totalPrice\" : \"").append(cart.getTotalPrice()).append("\",\n")
                    .append("\"currencyCode\" : \"").append(cart.getCurrencyCode()).append("\"\n}");
        } else {
            // This null marker has braces, unlike the plain "null" from
            // tokenizationParamsToString, so the two helpers print null differently.
            builder.append("{null}");
        }

        return builder.toString();
    }

    /**
     * Renders the tokenization type, then each parameter key with the value looked up again by
     * that key, then the version code. A null argument gives "null", which logMaskedWalletRequest
     * prints in place of the nested block.
     */
    private static String tokenizationParamsToString(PaymentMethodTokenizationParameters params) {
        StringBuilder builder = new StringBuilder();

        if (params != null) {
            builder.append("{ \"paymentMethodTokenizationType\" : \"").append(params.getPaymentMethodTokenizationType()).append("\"\n").append("\t\"params\" : {\n");

            for (String key : params.getParameters().keySet()) {
                builder.append("\t\"").append(key).append("\" : \"").append(params.getParameters().get(key)).append("\"\n");
            }

            builder.append("\t},\n\t\"versionCode\" : \"").append(params.getVersionCode()).append("\"\n}");
        } else {
            builder.append("null");
        }

        return builder.toString();
    }

    /**
     * Reflection dump used to build text rather than to log. For each non-null argument it writes
     * the class name and every field declared directly on that class (inherited fields are not
     * included), with each value quoted through append. Null arguments add "null", and blocks are
     * joined with no separator. For example, an object with a single field x = 1 followed by null
     * gives "pkg.A" : {, a line with "x" : "1", then }null. Null or empty varargs return "".
     */
    public static String objectToString(Object... objects) {
        StringBuilder objBuilder = new StringBuilder();

        if (objects != null && objects.length > 0) {
            for (Object object : objects) {
                String objectString = "null";

                if (object != null) {
                    objBuilder.append("\"").append(object.getClass().getName()).append("\" : {\n");

                    Field[] fields = object.getClass().getDeclaredFields();
                    for (int i = 0; i < fields.length; i++) {
                        Field field = fields[i];
                        // Opens private fields for reading. A field that still cannot be read
                        // prints a stack trace and is left out of the output entirely.
                        field.setAccessible(true);
                        try {
                            objBuilder.append("\t").append("\"").append(field.getName()).append("\" : ").append("\"").append(field.get(object)).append("\"");

                            // A comma follows every field except the one at the last index, so the
                            // block closes without a trailing comma.
                            if (i<fields.length-1) {
                                objBuilder.append(",");
                            }

                            objBuilder.append("\n");
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                    }

                    // The closing brace replaces the "null" default only for non-null objects.
                    objectString = "}";
                }

                objBuilder.append(objectString);
            }
        }

        return objBuilder.toString();
    }

    /**
     * Flattens a multi-valued header map into one string per header name by appending each value
     * followed by ";". For example, ["a=1", "b=2"] becomes "a=1;b=2;", and an empty value list
     * becomes "". This lets appendHeaders print response headers in the same way as request
     * headers.
     */
    private static Map<String, String> joinHeaderValues(final Map<String, List<String>> headerFields) {
        Map<String, String> retVal = new HashMap<String, String>();

        for (Map.Entry<String, List<String>> headerEntrySet : headerFields.entrySet()) {
            String key = headerEntrySet.getKey();
            StringBuilder builderVal = new StringBuilder();
            for (String value : headerEntrySet.getValue()) {
                builderVal.append(value).append(";");
            }
            retVal.put(key, builderVal.toString());
        }

        return retVal;
    }

    /**
     * -1 is treated as "no error" and produces no output. Any code not in the switch leaves
     * message null, so the log line reads "Message: null". For example, 409 logs "[Error Google
     * Api]::[Code: 409][Message: Buyer Account Error.]".
     */
    public static void logGoogleApiError(String tag, int errorCode) {
        if (errorCode != -1 && debugEnabled) {
            String message = null;

            switch (errorCode) {
                case 404:
                    message = "Invalid Parameters.";
                    break;
                case 411:
                    message = "Authentication Failure.";
                    break;
                case 409:
                    message = "Buyer Account Error.";
                    break;
                case 405:
                    message = "Merchant Account Error";
                    break;
                case 406:
                    message = "You have exceeded your spending limit.";
                    break;
                case 402:
                    message = "Service Unavailable";
                    break;
                case 412:
                    message = "Unsupported Api Version";
                    break;
                case 413:
                    message = "Unknown";
                    break;
                }
            Log.d(tag, "[Error Google Api]::[Code: " + errorCode + "][Message: " + message + "]");
        }
    }

    /**
     * Gated only by debugEnabled, so the public key is logged in RELEASE builds as well. response
     * must be non-null.
     */
    public static void logPublicKey(String tag, CCConsumerApiPublicKeyResponse response) {
        if (debugEnabled) {
            Log.d(tag, "[Retrieved public key ]::[" + response.getPublicKey() + "]");
        }
    }

    /**
     * Logs the code and message of a Google Play Services connection attempt when debugEnabled is
     * set; result must be non-null.
     */
    public static void logConnectionResult(String tag, ConnectionResult result) {
        if (debugEnabled) {
            Log.d(tag, "[Result from connecting to Google Play Services]::[Error code: " + result.getErrorCode() + "][Message: " + result.getErrorMessage() + "]");
        }
    }

    /**
     * Transaction ids, email and payment descriptions need only debugEnabled. The payment token is
     * added only when isDebugBuild also holds.
     */
    public static void logFullWallet(String tag, FullWallet fullWallet) {
        if (debugEnabled) {
            StringBuilder builder = new StringBuilder();
            builder.append("\n\"googleTransactionId\" : \"")
                    .append(fullWallet.getGoogleTransactionId())
                    .append("\",\n\"merchantTransactionId\" : \"")
                    .append(fullWallet.getMerchantTransactionId())
                    .append("\",\n\"email\" : \"")
                    .append(fullWallet.getEmail())
                    .append("\",\n\"paymentDescriptions\" : ")
                    .append(Arrays.toString(fullWallet.getPaymentDescriptions()))
                    .append(",\n");
            // The token uses the stricter gate of the two. In that case getPaymentMethodToken() is
            // dereferenced directly, so it must be non-null whenever this branch runs.
            if (isDebugBuild()) {
                builder.append("\"token\" : ")
                        .append(fullWallet.getPaymentMethodToken().getToken());
            }

            builder.append("\n");

            Log.d(tag, "[Full Wallet]::[" + builder.toString() + "]");
        }
    }

    /**
     * The cart is nested through cartToString, so a request without a cart prints "{null}" for it.
     */
    public static void logFullWalletRequest(String tag, FullWalletRequest request) {
        if (debugEnabled) {
            StringBuilder builder = new StringBuilder();
            builder.append("\n\"googleTransactionId\" : \"")
                    .append(request.getGoogleTransactionId())
                    .append("\",\n\"merchantTransactionId\" : \"")
                    .append(request.getMerchantTransactionId())
                    .append("\",\n\"cart\" : ").append(cartToString(request.getCart()))
                    .append(",\n\"versionCode\" : \"").append(request.getVersionCode()).append("\",\n");

            Log.d(tag, "[Full Wallet Request]::[" + builder.toString() + "]");
        }
    }

    /**
     * Logs only identifiers, email and descriptions, all under the debugEnabled gate; no token is
     * part of this output.
     */
    public static void logMaskedWallet(String tag, MaskedWallet maskedWallet) {
        if (debugEnabled) {
            StringBuilder builder = new StringBuilder();

            builder.append("\n\"googleTransactionId\" : \"")
                    .append(maskedWallet.getGoogleTransactionId())
                    .append("\",\n\"merchantTransactionId\" : \"")
                    .append(maskedWallet.getMerchantTransactionId())
                    .append("\",\n\"email\" : \"")
                    .append(maskedWallet.getEmail())
                    .append("\",\n\"paymentDescriptions\" : ")
                    .append(Arrays.toString(maskedWallet.getPaymentDescriptions()))
                    .append("\n");

            Log.d(tag, "[Masked Wallet]::[" + builder.toString() + "]");
        }
    }

    /**
     * Dumps the card-type flags, the allowed networks as their toString text, the cart and the
     * tokenization parameters (through the two helpers), then prices, merchant fields, version and
     * the phone-number flag.
     */
    public static void logMaskedWalletRequest(String tag, MaskedWalletRequest request) {
        if (debugEnabled) {
            StringBuilder builder = new StringBuilder();
            builder.append("\n\"allowDebitCard\" : \"")
                    .append(request.allowDebitCard())
                    .append("\",\n\"allowPrepaidCard\" : \"")
                    .append(request.allowPrepaidCard())
                    .append("\",\n\"allowedCardNetworks\" : \"")
                    .append(request.getAllowedCardNetworks())
                    .append("\",\n\"cart\" : ").append(cartToString(request.getCart()))
                    .append(",\n\"currencyCode\" : \"")
                    .append(request.getCurrencyCode())
                    .append("\",\n\"estimatedTotalPrice\" : \"")
                    .append(request.getEstimatedTotalPrice())
                    .append("\",\n\"merchantName\" : \"")
                    .append(request.getMerchantName())
                    .append("\",\n\"merchantTransactionId\" : \"")
                    .append(request.getMerchantTransactionId())
                    .append("\",\n\"paymentMethodTokenizationParameters\" : ")
                    .append(tokenizationParamsToString(request.getPaymentMethodTokenizationParameters()))
                    .append(",\n\"versionCode\" : \"")
                    .append(request.getVersionCode()).append("\"")
                    .append(",\n\"isPhoneNumberRequired\" : \"").append(request.isPhoneNumberRequired()).append("\"\n");

            Log.d(tag, "[Masked Wallet Request]::[" + builder.toString() + "]");
        }
    }

    /**
     * Writes the message as given at debug level, only while debugEnabled is set.
     */
    public static void logMessage(String tag, String message) {
        if (debugEnabled) {
            Log.d(tag, message);
        }
    }

    /**
     * The only method with no gate: it logs at error level with the stack trace even in RELEASE
     * builds with debugging off.
     */
    public static void logException(String tag, String message, Exception ex) {
        Log.e(tag, message, ex);
    }

    /**
     * Logs a masked string next to its real value, in debug builds only.
     *
     * @param tag
     * @param real
     * @param masked
     */
    public static void logMaskedString(String tag, String real, String masked) {
        // Prints the real value next to its masked form, so it needs both a DEBUG build and the
        // runtime flag.
        if (isDebugBuild()) {
            Log.d(tag, "[Masked String]::[" + masked + "]::[Real String]::[" + real + "]");
        }
    }

    /**
     * Passes a null body, so a request log never includes a body section; headers may be null,
     * which leaves out the header section.
     */
    public static void logRequest(String tag, String requestName, String path, Map<String, String> headers) {
        logRequestDetails(tag, requestName, path, headers, null);
    }

    /**
     * Layout is a separator, the URL line, then an optional header section and an optional body
     * section, each opened by its own separator. requestName must be non-null because concat is
     * called on it. For example, "Login" produces labels like "HTTP Login Request URL :: ...".
     */
    private static void logRequestDetails(String tag, String requestName, String path, Map<String, String> headers, final String body) {
        if (isDebugBuild()) {
            StringBuilder logStringBuilder = new StringBuilder();
            String logMessage = requestName.concat(" Request");

            logStringBuilder.append("\n-------------------------------------------------------\n");
            appendUrl(path, logMessage, logStringBuilder);

            if (headers != null) {
                logStringBuilder.append("-------------------------------------------------------").append("\n");
                appendHeaders(logMessage, headers, logStringBuilder);
            }

            if (body != null) {
                logStringBuilder.append("-------------------------------------------------------").append("\n");
                appendBody(logMessage, body, logStringBuilder);
            }

            // TextUtils.isEmpty is true for both null and "", so either falls back to the
            // "CONSUMER SDK" tag.
            if (TextUtils.isEmpty(tag)) {
                tag = "CONSUMER SDK";
            }
            Log.d(tag, logStringBuilder.toString());
        }
    }

    private static void appendBody(String logMessage, String body, StringBuilder logStringBuilder) {
        logStringBuilder.append("HTTP ").append(logMessage).append(" Body ::\n    ").append(body);
    }

    /**
     * Public entry for response logging; the raw multi-valued headers are joined inside
     * logResponseDetails before printing.
     */
    public static void logResponse(String tag, String requestName, Map<String, List<String>> headers, int responseCode, String responseMessage, String responseBody) {
        logResponseDetails(tag, requestName, headers, responseCode, responseMessage, responseBody);
    }

    /**
     * Writes each entry as key::value on its own line between separators, in the Hashtable's own
     * iteration order. hashtable must be non-null.
     */
    public static void logHashtable(String tag, Hashtable<String, String> hashtable) {
        if (isDebugBuild()) {
            StringBuilder builder = new StringBuilder("-------------------------------------------------------\n");
            for (String key : hashtable.keySet()) {
                builder.append(key).append("::").append(hashtable.get(key)).append("\n");
            }
            builder.append("-------------------------------------------------------");
            Log.d(tag, builder.toString());
        }
    }

    /**
     * The section title is written even when headers is null; both callers pass a non-null map,
     * since logResponseDetails hands over the non-null result of joinHeaderValues.
     */
    private static void appendHeaders(String logMessage, Map<String, String> headers, StringBuilder logStringBuilder) {
        logStringBuilder.append("HTTP ").append(logMessage).append(" Headers ::").append("\n");

        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                logStringBuilder.append("    ").append(header.getKey()).append(" : ").append(header.getValue()).append("\n");
            }
        }
    }

    /**
     * The flag is static, so the value applies process-wide to every later call on every thread
     * that reads it.
     */
    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    /**
     * Both conditions must hold: a DEBUG build with the flag off returns false, and so does a
     * RELEASE build with the flag on.
     */
    private static boolean isDebugBuild() {
        return buildType == LogLevel.DEBUG && debugEnabled;
    }

    private static void appendUrl(String path, String logMessage, StringBuilder logStringBuilder) {
        logStringBuilder.append("HTTP ").append(logMessage).append(" URL :: ").append(path).append("\n");
    }

    /**
     * Order is separator, optional headers, separator, code, message, body, then a closing
     * separator. The label already ends in " Response", so requestName "Login" with code 200
     * prints "HTTP Login Response Response Code :: 200".
     */
    private static void logResponseDetails(String tag, String requestName, Map<String, List<String>> headers, int responseCode, String responseMessage, String responseBody) {
        if (isDebugBuild()) {
            StringBuilder logStringBuilder = new StringBuilder();
            String logMessage = requestName.concat(" Response");

            logStringBuilder.append("\n-------------------------------------------------------\n");

            if (headers != null) {
                // Joined first because appendHeaders accepts only one string per header name.
                appendHeaders(logMessage, joinHeaderValues(headers), logStringBuilder);
            }

            logStringBuilder.append("-------------------------------------------------------").append("\n");

            logStringBuilder.append("HTTP ").append(logMessage).append(" Response Code :: ").append(responseCode).append("\n");
            logStringBuilder.append("HTTP ").append(logMessage).append(" Response Message :: ").append(responseMessage).append("\n");

            logStringBuilder.append("HTTP ").append(logMessage).append(" Response Body :: ").append(responseBody).append("\n");

            logStringBuilder.append("-------------------------------------------------------").append("\n");
            if (TextUtils.isEmpty(tag)) {
                tag = "CONSUMER SDK";
            }
            Log.d(tag, logStringBuilder.toString());
        }
    }
}
