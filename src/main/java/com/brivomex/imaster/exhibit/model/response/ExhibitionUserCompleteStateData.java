/*
 * Holds six completion flags for an exhibition user, covering exhibition registration, exhibitor
 * and visitor registration, payment, the questionnaire and the visitor step. This public type is
 * the one that ExhibitionUserRegisterData references, and it has the same three flags as the
 * package-private ExhibitionUserCompleteState plus three more.
 */
package com.brivomex.imaster.exhibit.model.response;

public class ExhibitionUserCompleteStateData {
    /**
     * All six are primitive booleans, so a flag that was never set reads false; nothing here tells
     * "not done" apart from "not reported".
     */
    private boolean completeExhibitionRegistration;
    private boolean completeExhibitorRegister;
    private boolean completePaid;
    private boolean completeQuestionnaire;
    private boolean completeVisitor;
    private boolean completeVisitorRegister;


    public boolean isCompleteExhibitionRegistration() {
        return completeExhibitionRegistration;
    }

    public boolean isCompleteExhibitorRegister() {
        return completeExhibitorRegister;
    }

    public boolean isCompletePaid() {
        return completePaid;
    }

    public boolean isCompleteQuestionnaire() {
        return completeQuestionnaire;
    }

    public boolean isCompleteVisitor() {
        return completeVisitor;
    }

    public boolean isCompleteVisitorRegister() {
        return completeVisitorRegister;
    }

    public void setCompleteExhibitionRegistration(boolean completeExhibitionRegistration) {
        this.completeExhibitionRegistration = completeExhibitionRegistration;
    }

    public void setCompleteExhibitorRegister(boolean completeExhibitorRegister) {
        this.completeExhibitorRegister = completeExhibitorRegister;
    }

    public void setCompletePaid(boolean completePaid) {
        this.completePaid = completePaid;
    }

    public void setCompleteQuestionnaire(boolean completeQuestionnaire) {
        this.completeQuestionnaire = completeQuestionnaire;
    }

    public void setCompleteVisitor(boolean completeVisitor) {
        this.completeVisitor = completeVisitor;
    }

    public void setCompleteVisitorRegister(boolean completeVisitorRegister) {
        this.completeVisitorRegister = completeVisitorRegister;
    }
}
