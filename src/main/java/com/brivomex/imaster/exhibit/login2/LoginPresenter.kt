/*
 * Marks login presenters as a Presenter type with no added methods.
 */
package com.brivomex.imaster.exhibit.login2

import com.brivomex.imaster.baselib.base.Presenter

interface LoginPresenter  : Presenter {

}
