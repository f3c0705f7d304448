/*
 * Holds a virtual phone number, a subsId string and a customer pool flag as plain properties with
 * a toString.
 */
package com.brivomex.imaster.exhibit.model.response;

public class VirtualPhoneResponse {

    private String virtualPhone;
    private String subsId;
    /**
     * A primitive boolean, so it reads false until set and cannot express an absent value.
     */
    private boolean customerPoolFlag;

    public String getSubsId() {
        return subsId;
    }

    public String getVirtualPhone() {
        return virtualPhone;
    }

    public boolean isCustomerPoolFlag() {
        return customerPoolFlag;
    }

    public void setCustomerPoolFlag(boolean customerPoolFlag) {
        this.customerPoolFlag = customerPoolFlag;
    }

    public void setSubsId(String subsId) {
        this.subsId = subsId;
    }

    public void setVirtualPhone(String virtualPhone) {
        this.virtualPhone = virtualPhone;
    }

    /**
     * Prints the two strings in quotes and the flag bare, so a null string shows as 'null' in
     * quotes.
     */
    @Override
    public String toString() {
        return "VirtualPhoneResponse{" +
                "virtualPhone='" + virtualPhone + '\'' +
                ", subsId='" + subsId + '\'' +
                ", customerPoolFlag=" + customerPoolFlag +
                '}';
    }
}
