/*
 * Holds three completion flags for an exhibition user: registration, payment and questionnaire.
 * The class has package-private access, so only code in this package can refer to it, and each
 * flag is a primitive that reads false until set.
 */
package com.brivomex.imaster.exhibit.model.response;

class ExhibitionUserCompleteState {
    private boolean completeExhibitionRegistration;
    private boolean completePaid;
    private boolean completeQuestionnaire;

    public boolean isCompleteExhibitionRegistration() {
        return completeExhibitionRegistration;
    }

    public boolean isCompletePaid() {
        return completePaid;
    }

    public boolean isCompleteQuestionnaire() {
        return completeQuestionnaire;
    }

    public void setCompleteExhibitionRegistration(boolean completeExhibitionRegistration) {
        this.completeExhibitionRegistration = completeExhibitionRegistration;
    }

    public void setCompletePaid(boolean completePaid) {
        this.completePaid = completePaid;
    }

    public void setCompleteQuestionnaire(boolean completeQuestionnaire) {
        this.completeQuestionnaire = completeQuestionnaire;
    }
}
