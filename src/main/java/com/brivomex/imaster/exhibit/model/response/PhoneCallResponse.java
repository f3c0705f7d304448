/*
 * Carries a phone-call reply: the last number, discourse text, answer count, success rate, account
 * name, a type code, a message and a function state flag. Every accessor stores or returns its
 * value unchanged.
 */
package com.brivomex.imaster.exhibit.model.response;

public class PhoneCallResponse {
    private String lastNumber;
    private String discourse;
    private int answerNumber;
    /**
     * Kept as a String rather than a number, so any formatting stays as received and must be
     * parsed before arithmetic.
     */
    private String successRate;
    private String accountName;
    /**
     * Plain int code; no values are defined or checked here, and an unset type reads as 0.
     */
    private int type;
    private String message;
    /**
     * Read through isFunctionState; false until setFunctionState(true) is called.
     */
    private boolean functionState;

    public String getAccountName() {
        return accountName;
    }

    public int getAnswerNumber() {
        return answerNumber;
    }

    public String getDiscourse() {
        return discourse;
    }

    public String getLastNumber() {
        return lastNumber;
    }

    public String getMessage() {
        return message;
    }

    public String getSuccessRate() {
        return successRate;
    }

    public int getType() {
        return type;
    }

    public boolean isFunctionState() {
        return functionState;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAnswerNumber(int answerNumber) {
        this.answerNumber = answerNumber;
    }

    public void setDiscourse(String discourse) {
        this.discourse = discourse;
    }

    public void setFunctionState(boolean functionState) {
        this.functionState = functionState;
    }

    public void setLastNumber(String lastNumber) {
        this.lastNumber = lastNumber;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccessRate(String successRate) {
        this.successRate = successRate;
    }

    public void setType(int type) {
        this.type = type;
    }
}
