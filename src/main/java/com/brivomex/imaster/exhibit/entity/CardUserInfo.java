/*
 * Plain bean with a getter and setter pair for each of the six fields taken from a business card.
 * It has no checks or conversion, and every field starts as null.
 */
package com.brivomex.imaster.exhibit.entity;

/**
 * 名片识别得到的用户信息
 */
public class CardUserInfo {

    private String name;
    private String email;
    private String telephone;
    private String post;
    private String corporateName;
    private String address;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public String getCorporateName() {
        return corporateName;
    }

    public void setCorporateName(String corporateName) {
        this.corporateName = corporateName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
