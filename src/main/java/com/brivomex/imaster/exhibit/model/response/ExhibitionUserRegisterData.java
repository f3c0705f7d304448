/*
 * Describes one user's registration for an exhibition: identifying ids, language and subject
 * fields, and four nested objects for completion state, user info, exhibitor employee and visitor
 * data. The class only stores and returns these references, with no logic that ties subjectType to
 * the exhibitorEmployee or visitor fields.
 */
package com.brivomex.imaster.exhibit.model.response;

public class ExhibitionUserRegisterData {
    private String id;

    private String exhibitionId;
    private String languageType;
    /**
     * Plain strings with no validation; this class does not fix their allowed values.
     */
    private String subjectId;
    private String subjectType;
    private String userAccountId;
    private String projectId;
    /**
     * Nested objects are held by reference and are null until set, so callers must null-check
     * before reading them; for example, getExhibitionUserCompleteState().isCompletePaid() throws
     * when no state was supplied.
     */
    private ExhibitionUserCompleteStateData exhibitionUserCompleteState;
    private UserInfoData userInfo;
    //参展商数据
    private ExhibitorEmployeeData exhibitorEmployee;
    private VisitorData visitor;                        //观众的数据


    public String getExhibitionId() {
        return exhibitionId;
    }

    public ExhibitionUserCompleteStateData getExhibitionUserCompleteState() {
        return exhibitionUserCompleteState;
    }

    public ExhibitorEmployeeData getExhibitorEmployee() {
        return exhibitorEmployee;
    }

    public String getId() {
        return id;
    }

    public String getLanguageType() {
        return languageType;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectType() {
        return subjectType;
    }

    public String getUserAccountId() {
        return userAccountId;
    }

    public UserInfoData getUserInfo() {
        return userInfo;
    }

    public VisitorData getVisitor() {
        return visitor;
    }

    public void setExhibitionId(String exhibitionId) {
        this.exhibitionId = exhibitionId;
    }

    public void setExhibitionUserCompleteState(ExhibitionUserCompleteStateData exhibitionUserCompleteState) {
        this.exhibitionUserCompleteState = exhibitionUserCompleteState;
    }

    public void setExhibitorEmployee(ExhibitorEmployeeData exhibitorEmployee) {
        this.exhibitorEmployee = exhibitorEmployee;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLanguageType(String languageType) {
        this.languageType = languageType;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectType(String subjectType) {
        this.subjectType = subjectType;
    }

    public void setUserAccountId(String userAccountId) {
        this.userAccountId = userAccountId;
    }

    public void setUserInfo(UserInfoData userInfo) {
        this.userInfo = userInfo;
    }

    public void setVisitor(VisitorData visitor) {
        this.visitor = visitor;
    }
}
