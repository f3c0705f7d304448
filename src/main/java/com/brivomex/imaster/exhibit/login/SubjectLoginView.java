/*
 * View type bound to SubjectLoginPresenter that declares no methods of its own.
 */
package com.brivomex.imaster.exhibit.login;

import com.brivomex.imaster.baselib.base.BaseView;

public interface SubjectLoginView extends BaseView<SubjectLoginPresenter> {
}
