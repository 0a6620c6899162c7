// Stand-in for the card-payment SDK (com.bralavan.consumersdk, a billing service that is not
// rebuilt): the API object that tokenises cards. The stand-in calls no service: it makes the token
// on the device and charges nothing.
package com.bralavan.consumersdk;

import com.bralavan.consumersdk.utils.ConsumerSdkLogger;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CCConsumerApi {

    private static final String TAG = "CCConsumerApi";

    /**
     * The tokenising service the app names. Kept for the log only, since the stand-in reaches no
     * server.
     */
    private String endPoint;

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }

    /**
     * Turns the SDK's debug logging (ConsumerSdkLogger) on or off.
     */
    public void setDebugEnabled(boolean enabled) {
        ConsumerSdkLogger.setDebugEnabled(enabled);
    }

    /**
     * The token of a card number (digits only): "9", eleven digits derived from a SHA-256 hash of
     * the number, then its last four digits. The same card always gets the same token, and only
     * the last four digits can be read back from it.
     */
    public String generateAccountToken(String cardNumber) {
        byte[] hash;
        try {
            hash = MessageDigest.getInstance("SHA-256").digest(cardNumber.getBytes(StandardCharsets.US_ASCII));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        StringBuilder token = new StringBuilder("9");
        for (int i = 0; token.length() < 12; i++) {
            token.append((hash[i] & 0xff) % 10);
        }
        String lastFour = cardNumber.substring(cardNumber.length() - 4);
        ConsumerSdkLogger.logMessage(TAG, "Token made on the device for the card ending " + lastFour + " (in place of " + endPoint + ")");
        return token.append(lastFour).toString();
    }
}
