// Stand-in for the card-payment SDK (com.bralavan.consumersdk, a billing service that is not
// rebuilt): a saved card. It holds the card's token, never its number.
package com.bralavan.consumersdk.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.bralavan.consumersdk.enums.CCConsumerCardIssuer;

public class CCConsumerAccount implements Parcelable {

    private boolean defaultAccount;
    private String profileId;
    private String accountId;
    private CCConsumerCardIssuer accountType;
    private boolean accountUpdaterOptOut;
    private String name;
    private String address;
    private String city;
    private String region;
    private String postalCode;
    private String country;
    private String email;
    private String phone;
    private String driverLicense;
    private boolean governmentIssued;
    private String ssnL4;
    /**
     * Four digits, month then year (MMYY).
     */
    private String expirationDate;
    /**
     * The card's token; its last four digits are the card's.
     */
    private String token;

    public CCConsumerAccount() {
    }

    private CCConsumerAccount(Parcel in) {
        defaultAccount = in.readInt() == 1;
        profileId = in.readString();
        accountId = in.readString();
        String issuer = in.readString();
        accountType = issuer == null ? null : CCConsumerCardIssuer.valueOf(issuer);
        accountUpdaterOptOut = in.readInt() == 1;
        name = in.readString();
        address = in.readString();
        city = in.readString();
        region = in.readString();
        postalCode = in.readString();
        country = in.readString();
        email = in.readString();
        phone = in.readString();
        driverLicense = in.readString();
        governmentIssued = in.readInt() == 1;
        ssnL4 = in.readString();
        expirationDate = in.readString();
        token = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(defaultAccount ? 1 : 0);
        dest.writeString(profileId);
        dest.writeString(accountId);
        dest.writeString(accountType == null ? null : accountType.name());
        dest.writeInt(accountUpdaterOptOut ? 1 : 0);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(city);
        dest.writeString(region);
        dest.writeString(postalCode);
        dest.writeString(country);
        dest.writeString(email);
        dest.writeString(phone);
        dest.writeString(driverLicense);
        dest.writeInt(governmentIssued ? 1 : 0);
        dest.writeString(ssnL4);
        dest.writeString(expirationDate);
        dest.writeString(token);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CCConsumerAccount> CREATOR = new Creator<CCConsumerAccount>() {
        @Override
        public CCConsumerAccount createFromParcel(Parcel source) {
            return new CCConsumerAccount(source);
        }

        @Override
        public CCConsumerAccount[] newArray(int size) {
            return new CCConsumerAccount[size];
        }
    };

    public boolean isDefaultAccount() {
        return defaultAccount;
    }

    public void setDefaultAccount(boolean defaultAccount) {
        this.defaultAccount = defaultAccount;
    }

    public String getProfileId() {
        return profileId;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    /**
     * The issuer's code (VISA, MC, AMEX...), as the app sends it to its server; null when unset.
     */
    public String getAccountType() {
        return accountType == null ? null : accountType.getCode();
    }

    public void setAccountType(CCConsumerCardIssuer accountType) {
        this.accountType = accountType;
    }

    public void setAccountUpdaterOptOut(boolean accountUpdaterOptOut) {
        this.accountUpdaterOptOut = accountUpdaterOptOut;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setDriverLicense(String driverLicense) {
        this.driverLicense = driverLicense;
    }

    public void setGovernmentIssued(boolean governmentIssued) {
        this.governmentIssued = governmentIssued;
    }

    public void setSsnL4(String ssnL4) {
        this.ssnL4 = ssnL4;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
