/*
 * Builds QR payload text: createVisitorQR is the only way to get an instance since the constructor
 * is private, and getQRJson serializes that instance with Gson into an object holding type and
 * cardNumber.
 */
package com.brivomex.imaster.exhibit.model.response;

import android.text.TextUtils;

import com.google.gson.Gson;

/**
 * 生成二维码内容（json）：观众二维码带入场证号
 */
public class QRCreator {

    public static final String TYPE_VISITOR = "VISITOR";

    private String type;
    private String cardNumber;

    private QRCreator(String type, String cardNumber) {
        this.type = type;
        this.cardNumber = cardNumber;
    }

    public static QRCreator createVisitorQR(String cardNumber) {
        return new QRCreator(TYPE_VISITOR, cardNumber);
    }

    /**
     * @return 二维码 json，入场证号为空时返回空串
     */
    public String getQRJson() {
        // A null or empty card number yields an empty string instead of JSON, so callers must
        // check the result before encoding it.
        if (TextUtils.isEmpty(cardNumber)) {
            return "";
        }
        return new Gson().toJson(this);
    }

    public String getType() {
        return type;
    }

    public String getCardNumber() {
        return cardNumber;
    }
}
