/*
 * Carries one employee's profile details as a mutable bean. Most String fields start as the empty
 * string, while the two Boolean flags start as null, so a caller can tell an unset flag from false
 * but cannot tell an unset text from an empty one. The empty constructor keeps every default, and
 * the eight-argument constructor overwrites only the first eight fields.
 */
package com.brivomex.imaster.exhibit.model.response;

public class EmployeeDetailData {

    private String id = "";
    private String name = "";
    private String mobile = "";
    /**
     * Boxed Boolean: null until set, so unboxing getAdmin() or getResigned() into a boolean throws
     * NullPointerException when no value was given.
     */
    private Boolean admin;
    private Boolean resigned;
    private String headImage = "";
    private String post = "";
    private String easemobAccount = "";
    /**
     * These four fields and userAccountId are not touched by the eight-argument constructor, so
     * after it runs they still read as the empty string.
     */
    private String email ="";//邮箱
    private String firstName = "";//名
    private String lastName = "";//姓
    private String telephone = "";//电话
    private String userAccountId = "";

    /**
     * Assigns each argument as given with no null check, so passing null replaces the empty-string
     * default; for example, a null name argument makes getName() return null.
     */
    public EmployeeDetailData(String id, String name, String mobile, Boolean admin, Boolean resigned, String headImage, String post, String easemobAccount) {
        this.id = id;
        this.name = name;
        this.mobile = mobile;
        this.admin = admin;
        this.resigned = resigned;
        this.headImage = headImage;
        this.post = post;
        this.easemobAccount = easemobAccount;
    }

    /**
     * Keeps every field initializer, so all Strings read as "" and both flags read as null until
     * set.
     */
    public EmployeeDetailData() {
    }

    public Boolean getAdmin() {
        return admin;
    }

    public String getEasemobAccount() {
        return easemobAccount;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getId() {
        return id;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getPost() {
        return post;
    }

    public Boolean getResigned() {
        return resigned;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getUserAccountId() {
        return userAccountId;
    }

    public void setAdmin(Boolean admin) {
        this.admin = admin;
    }

    public void setEasemobAccount(String easemobAccount) {
        this.easemobAccount = easemobAccount;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public void setResigned(Boolean resigned) {
        this.resigned = resigned;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setUserAccountId(String userAccountId) {
        this.userAccountId = userAccountId;
    }

    /**
     * Prints the eight fields the long constructor sets; email, firstName, lastName, telephone and
     * userAccountId are not included.
     */
    @Override
    public String toString() {
        return "EmployeeDetailData{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", mobile='" + mobile + '\'' +
                ", admin=" + admin +
                ", resigned=" + resigned +
                ", headImage='" + headImage + '\'' +
                ", post='" + post + '\'' +
                ", easemobAccount='" + easemobAccount + '\'' +
                '}';
    }
}
