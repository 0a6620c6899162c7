// Stand-in for the card-payment SDK (com.bralavan, a billing service that is not rebuilt): the
// SDK's build settings.
package com.bralavan.ccconsumersdk;

import com.bralavan.consumersdk.utils.ConsumerSdkLogger;

public final class SdkBuildConfig {

    /**
     * A release build: ConsumerSdkLogger writes no request, response or unmasked value, whatever
     * the debug flag.
     */
    public static final ConsumerSdkLogger.LogLevel logLevel = ConsumerSdkLogger.LogLevel.RELEASE;

    private SdkBuildConfig() {
    }
}
