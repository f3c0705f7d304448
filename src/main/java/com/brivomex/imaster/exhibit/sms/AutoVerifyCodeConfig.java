/*
 * Immutable settings built through the nested Builder: the request code used when asking for SMS
 * permission, an optional signature and an optional keyword that a message must contain, and the
 * digit count of the code. The private constructor copies the fields from the builder once, so
 * later builder changes do not affect a config that is already built.
 */
package com.brivomex.imaster.exhibit.sms;

/**
 * 自动填写短信验证码的配置：请求码、短信签名、短信正文需包含的关键字、验证码位数
 */
public class AutoVerifyCodeConfig {

    private final int smsCodeType;
    private final String smsSignature;
    private final String smsBodyContains;
    private final int codeLength;

    private AutoVerifyCodeConfig(Builder builder) {
        this.smsCodeType = builder.smsCodeType;
        this.smsSignature = builder.smsSignature;
        this.smsBodyContains = builder.smsBodyContains;
        this.codeLength = builder.codeLength;
    }

    public int getSmsCodeType() {
        return smsCodeType;
    }

    public String getSmsSignature() {
        return smsSignature;
    }

    public String getSmsBodyContains() {
        return smsBodyContains;
    }

    public int getCodeLength() {
        return codeLength;
    }

    public static class Builder {
        private int smsCodeType;
        private String smsSignature;
        private String smsBodyContains;
        /**
         * Six digits unless setCodeLength is called. smsCodeType defaults to 0 and both strings to
         * null, which parseCode treats as no filter.
         */
        private int codeLength = 6;

        /** 权限请求码 */
        public Builder setSmsCodeType(int smsCodeType) {
            this.smsCodeType = smsCodeType;
            return this;
        }

        /** 短信签名，如【示例会展】 */
        public Builder setSmsSignature(String smsSignature) {
            this.smsSignature = smsSignature;
            return this;
        }

        /** 短信正文需包含的关键字 */
        public Builder setSmsBodyContains(String smsBodyContains) {
            this.smsBodyContains = smsBodyContains;
            return this;
        }

        /**
         * Used as the exact digit count in the parsing pattern, so a value of 4 matches only runs
         * of exactly four digits.
         */
        public Builder setCodeLength(int codeLength) {
            this.codeLength = codeLength;
            return this;
        }

        public AutoVerifyCodeConfig build() {
            return new AutoVerifyCodeConfig(this);
        }
    }
}
