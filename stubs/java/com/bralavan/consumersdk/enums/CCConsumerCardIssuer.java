// Stand-in for the card-payment SDK (com.bralavan.consumersdk, a billing service that is not
// rebuilt): the card issuers.
package com.bralavan.consumersdk.enums;

public enum CCConsumerCardIssuer {
    ISSUER_NONE("NONE"),
    ISSUER_AMEX("AMEX"),
    ISSUER_VISA("VISA"),
    ISSUER_DISCOVER("DISC"),
    ISSUER_MASTERCARD("MC"),
    ISSUER_DINERS("DINERS"),
    ISSUER_JCB("JCB"),
    ISSUER_MAESTRO("MAESTRO"),
    ISSUER_OTHER("OTHER");

    /**
     * The issuer's code as the app's server keeps it (its bridge maps these codes back).
     */
    private final String code;

    CCConsumerCardIssuer(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * The issuer of a card number (digits only), by its leading digits.
     */
    public static CCConsumerCardIssuer fromCardNumber(String number) {
        if (number.startsWith("4")) {
            return ISSUER_VISA;
        } else if (number.matches("3[47].*")) {
            return ISSUER_AMEX;
        } else if (number.matches("(5[1-5]|2[2-7]).*")) {
            return ISSUER_MASTERCARD;
        } else if (number.matches("(6011|65|64[4-9]).*")) {
            return ISSUER_DISCOVER;
        } else if (number.matches("(30[0-5]|36|38).*")) {
            return ISSUER_DINERS;
        } else if (number.startsWith("35")) {
            return ISSUER_JCB;
        } else if (number.matches("(50|5[6-8]|6[37]).*")) {
            return ISSUER_MAESTRO;
        } else {
            return ISSUER_OTHER;
        }
    }
}
