/*
 * Carries an account name and its password as two plain strings, with getters and setters and no
 * validation or derived values.
 */
package com.brivomex.imaster.exhibit.model.response;

public class ImAccountData {
    private String easemobAccount;
    private String easemobPassword;

    public String getEasemobAccount() {
        return easemobAccount;
    }

    public String getEasemobPassword() {
        return easemobPassword;
    }

    public void setEasemobAccount(String easemobAccount) {
        this.easemobAccount = easemobAccount;
    }

    public void setEasemobPassword(String easemobPassword) {
        this.easemobPassword = easemobPassword;
    }
}
