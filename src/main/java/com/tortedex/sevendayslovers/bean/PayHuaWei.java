/*
 * Carries nine order values as plain text, one getter and setter each, with no checks or defaults,
 * so every field starts as null. Nothing here builds, signs or sends a request. Whatever fills an
 * instance decides each value, and a key it lacks simply leaves that field null.
 */
package com.tortedex.sevendayslovers.bean;

/**
 * Order parameters for the Huawei payment SDK, parsed from the info string of huawei_recharge.
 */
public class PayHuaWei {

    /**
     * Kept as text, so no float rounding touches the amount inside this class.
     */
    private String amount;
    /**
     * Spelled with a capital ID while merchantId uses Id; a name-based mapper matches each field
     * only under its exact spelling.
     */
    private String applicationID;
    private String country;
    private String currency;
    private String merchantId;
    private String merchantName;
    private String productDesc;
    private String productName;
    /**
     * The class does not generate this id, so it stays null unless set.
     */
    private String requestId;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getApplicationID() {
        return applicationID;
    }

    public void setApplicationID(String applicationID) {
        this.applicationID = applicationID;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
