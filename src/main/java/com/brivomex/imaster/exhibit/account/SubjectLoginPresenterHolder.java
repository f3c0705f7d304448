/*
 * Implements SubjectLoginPresenter with no behaviour; the constructor accepts a view but does not
 * keep it.
 */
package com.brivomex.imaster.exhibit.account;

import com.brivomex.imaster.exhibit.login.SubjectLoginPresenter;
import com.brivomex.imaster.exhibit.login.SubjectLoginView;

public class SubjectLoginPresenterHolder implements SubjectLoginPresenter {

    public SubjectLoginPresenterHolder(SubjectLoginView view) {

    }
}
