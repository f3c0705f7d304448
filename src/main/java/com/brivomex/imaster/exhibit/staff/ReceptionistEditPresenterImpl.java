/*
 * Saves edits to a receptionist after validating the form. showEmployeeDetail runs validateInput,
 * then builds a ReceptionistEditRequest that takes id, account, names, telephone and head image
 * from the passed EmployeeDetailData but name, post and contact from the view, and posts it;
 * success calls view.onEditSuccess. Every validation message and request error is written through
 * view.setMobile. Strings come from getContext, whose language the constructor applies first.
 */
package com.brivomex.imaster.exhibit.staff;

import android.app.Activity;
import android.content.Context;
import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.brivomex.imaster.baselib.utils.RegexValidator;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.ReceptionistEditRequest;
import com.brivomex.imaster.exhibit.model.response.EmployeeDetailData;
import com.brivomex.imaster.exhibit.ui.employee.EmployeeDetailPresenterView;
import com.brivomex.imaster.exhibit.ui.employee.EmployeeDetailView;
import com.brivomex.imaster.jingdong.R;
import com.liu.languagelib.LanguageUtils;

public class ReceptionistEditPresenterImpl implements EmployeeDetailPresenterView {
    private EmployeeDetailView view;

    public ReceptionistEditPresenterImpl(@NonNull EmployeeDetailView view) {
        this.view = view;
        // Applied before any getString call so error messages resolve in the applied language.
        LanguageUtils.applyLanguage(getContext());
    }

    private Context getContext() {
        // An Activity view serves as its own context; otherwise the application instance is used.
        if (view != null && view instanceof Activity) {
            return (Context) view;
        }
        return App.getInstance();
    }

    @Override
    public void showEmployeeDetail(EmployeeDetailData employeeDetailData) {
        // Nothing is sent when validation fails; the view has already been updated by
        // validateInput.
        if (validateInput()) {
            ReceptionistEditRequest receptionistEditRequest = new ReceptionistEditRequest();
            receptionistEditRequest.id = employeeDetailData.getId();
            receptionistEditRequest.userAccountId = employeeDetailData.getUserAccountId();
            receptionistEditRequest.name = view.getName();
            receptionistEditRequest.firstName = employeeDetailData.getFirstName();
            receptionistEditRequest.lastName = employeeDetailData.getLastName();
            receptionistEditRequest.telephone = employeeDetailData.getTelephone();
            receptionistEditRequest.headImage = employeeDetailData.getHeadImage();
            receptionistEditRequest.post = view.getPost();
            RegexValidator regexValidator = new RegexValidator();
            receptionistEditRequest.mobile = regexValidator.isEmail(view.getPhoneOrEmail()) ? "" : view.getPhoneOrEmail();
            receptionistEditRequest.email = regexValidator.isEmail(view.getPhoneOrEmail()) ? view.getPhoneOrEmail() : "";
            new BaseNewRequest<>(receptionistEditRequest).post(new EFDataCallback<Object>(Object.class) {
                @Override
                public void onDataSuccess(Object object) {
                    if (view != null) {
                        view.onEditSuccess();
                    }
                }

                @Override
                public void onDevFailed(String msg) {
                    showError(msg);
                }

                @Override
                public void onFailed(String msg) {
                    showError(msg);
                }
            });
        }
    }

    /**
     * Checks the form and shows the first error found.
     */
    public boolean validateInput() {
        String name = view.getName();
        // An empty name stops validation before the contact is checked.
        if (TextUtils.isEmpty(name)) {
            EmployeeDetailView employeeDetailView = view;
            employeeDetailView.setMobile(employeeDetailView.getMobile());
            return false;
        }
        String phoneOrEmail = view.getPhoneOrEmail();
        RegexValidator regexValidator = new RegexValidator();
        boolean isMobile = regexValidator.isMobile(phoneOrEmail);
        boolean isEmail = regexValidator.isEmail(phoneOrEmail);
        // The contact must match either the mobile or the email pattern; a string matching neither
        // gets the phoneOrEmail error.
        if (!isMobile && !isEmail) {
            EmployeeDetailView employeeDetailView = view;
            employeeDetailView.setMobile(getContext().getString(R.string.reception_edit_phoneOrEmail_data_error));
            return false;
        }

        //编辑时，id不能为空
        if (view.isEditMode()) {
            if (TextUtils.isEmpty(view.getId())) {
                String errorMsg = getContext().getString(R.string.reception_edit_data_error);
                view.setMobile(errorMsg);
                return false;
            }
        }
        return true;
    }

    private void showError(String msg) {
        if (view != null) {
            // Server and developer failures reuse the same setMobile output as validation errors.
            view.setMobile(msg);
        }
    }
}
