/*
 * Carries three independent results, an int count, a boolean flag and a message, each with a
 * getter and setter; until set, lastNumber reads 0, functionState false and message null.
 */
package com.brivomex.imaster.exhibit.model.response;

public class InviteResponse {


    private int lastNumber;
    private boolean functionState;
    private String message;

    public int getLastNumber() {
        return lastNumber;
    }

    public String getMessage() {
        return message;
    }

    public boolean isFunctionState() {
        return functionState;
    }

    public void setFunctionState(boolean functionState) {
        this.functionState = functionState;
    }

    public void setLastNumber(int lastNumber) {
        this.lastNumber = lastNumber;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
