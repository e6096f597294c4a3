/*
 * Stand-in for Huawei HMS (HMSAgent + HMS SDK: Huawei ID sign-in and Huawei pay), written for this project: only the
 * members the app calls.
 *
 * HMS can't exist here (no HMS Core, no Huawei servers): connecting fails, sign-in answers "not signed in" and pay
 * answers "not paid" (HMSAgent calls answer HMSAgent.RESULT_HMS_NOT_AVAILABLE). Only a test's own call to a
 * setAnswerForTests method changes that.
 */
package com.huawei.android.hms.agent.pay;

import android.util.Base64;

import com.huawei.hms.support.api.entity.pay.OrderRequest;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.pay.OrderResult;
import com.huawei.hms.support.api.pay.PayResultInfo;

import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Map;
import java.util.TreeMap;

/**
 * Signing of pay requests and checking of pay results with RSA (SHA256withRSA, keys and signatures in Base64).
 * The signed text is every non-empty field except the signature, as {@code key=value} pairs sorted by key and joined
 * with {@code &}.
 */
public final class PaySignUtil {

    private static final String ALGORITHM = "SHA256WithRSA";
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private PaySignUtil() {
    }

    public static String getStringForSign(PayReq request) {
        Map<String, Object> params = new TreeMap<String, Object>();
        params.put("productName", request.productName);
        params.put("productDesc", request.productDesc);
        params.put("merchantId", request.merchantId);
        params.put("applicationID", request.applicationID);
        params.put("amount", request.amount);
        params.put("requestId", request.requestId);
        params.put("country", request.country);
        params.put("currency", request.currency);
        params.put("sdkChannel", request.sdkChannel);
        params.put("urlVer", request.urlVer);
        params.put("merchantName", request.merchantName);
        params.put("serviceCatalog", request.serviceCatalog);
        params.put("extReserved", request.extReserved);
        return join(params);
    }

    public static String getStringForSign(OrderRequest request) {
        Map<String, Object> params = new TreeMap<String, Object>();
        params.put("requestId", request.getRequestId());
        params.put("time", request.getTime());
        params.put("keyType", request.getKeyType());
        params.put("merchantId", request.getMerchantId());
        return join(params);
    }

    /** Signs {@code content} with a PKCS#8 private key; null when the key or the signing is not usable. */
    public static String rsaSign(String content, String privateKey) {
        if (content == null || privateKey == null || privateKey.isEmpty()) {
            return null;
        }
        try {
            PrivateKey key = KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT)));
            Signature signature = Signature.getInstance(ALGORITHM);
            signature.initSign(key);
            signature.update(content.getBytes(UTF8));
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    /** True when the result's signature matches its fields under the X.509 public key. */
    public static boolean checkSign(PayResultInfo result, String publicKey) {
        if (result == null) {
            return false;
        }
        Map<String, Object> params = new TreeMap<String, Object>();
        params.put("returnCode", result.getReturnCode());
        params.put("errMsg", result.getErrMsg());
        params.put("orderID", result.getOrderID());
        params.put("amount", result.getAmount());
        params.put("currency", result.getCurrency());
        params.put("country", result.getCountry());
        params.put("time", result.getTime());
        params.put("requestId", result.getRequestId());
        return verify(join(params), result.getSign(), publicKey);
    }

    /** True when the order's signature matches its fields under the X.509 public key. */
    public static boolean checkSign(OrderResult result, String publicKey) {
        if (result == null) {
            return false;
        }
        Map<String, Object> params = new TreeMap<String, Object>();
        params.put("returnCode", result.getReturnCode());
        params.put("returnDesc", result.getReturnDesc());
        params.put("requestId", result.getRequestId());
        params.put("orderID", result.getOrderID());
        params.put("status", result.getStatus());
        params.put("amount", result.getAmount());
        params.put("currency", result.getCurrency());
        params.put("orderTime", result.getOrderTime());
        return verify(join(params), result.getSign(), publicKey);
    }

    private static boolean verify(String content, String sign, String publicKey) {
        if (sign == null || publicKey == null || publicKey.isEmpty()) {
            return false;
        }
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
            Signature signature = Signature.getInstance(ALGORITHM);
            signature.initVerify(key);
            signature.update(content.getBytes(UTF8));
            return signature.verify(Base64.decode(sign, Base64.DEFAULT));
        } catch (Exception e) {
            return false;
        }
    }

    private static String join(Map<String, Object> sortedParams) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, Object> entry : sortedParams.entrySet()) {
            Object value = entry.getValue();
            if (value == null || String.valueOf(value).isEmpty()) {
                continue;
            }
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(entry.getKey()).append('=').append(value);
        }
        return text.toString();
    }
}
