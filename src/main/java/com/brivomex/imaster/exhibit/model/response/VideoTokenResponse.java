/*
 * Holds four string values, a key id, a key secret, an expiration and a security token, with
 * getters and a toString.
 */
package com.brivomex.imaster.exhibit.model.response;

/**
 * Only getters are declared, so after construction these fields cannot be set through any method
 * of this class.
 */
public class VideoTokenResponse {

    private String accessKeyId;
    private String accessKeySecret;
    private String expiration;
    private String securityToken;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getExpiration() {
        return expiration;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    @Override
    public String toString() {
        return "VideoTokenResponse{" +
                "accessKeyId='" + accessKeyId + '\'' +
                ", accessKeySecret='" + accessKeySecret + '\'' +
                ", expiration='" + expiration + '\'' +
                ", securityToken='" + securityToken + '\'' +
                '}';
    }
}
