/*
 * Adds a new receptionist or edits an existing one, depending on whether the launch intent carries
 * an employee as JSON. onCreate parses that JSON, picks the title and prefills the three fields.
 * On save it passes the employee, or a fresh EmployeeDetailData, to ReceptionistEditPresenterImpl.
 * The activity answers the presenter through the EmployeeDetailView methods, and onEditSuccess
 * broadcasts "com.receptionist.update" and closes the screen.
 */
package com.brivomex.imaster.exhibit.mine.company.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.brivomex.imaster.baselib.utils.JsonUtils;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.model.response.EmployeeDetailData;
import com.brivomex.imaster.exhibit.staff.ReceptionistEditPresenterImpl;
import com.brivomex.imaster.exhibit.ui.employee.EmployeeDetailPresenterView;
import com.brivomex.imaster.exhibit.ui.employee.EmployeeDetailView;
import com.brivomex.imaster.exhibit.utils.broadcast.BroadcastHelper;
import com.brivomex.imaster.jingdong.R;

/**
 * 接待人员：新增（无参数）或编辑（带员工信息）
 */
public class ReceptionistEditActivity extends EFBaseActivity implements EmployeeDetailView {

    private static final String EXTRA_EMPLOYEE = "employee";

    private EditText etName;
    private EditText etPost;
    private EditText etPhoneOrEmail;
    private EmployeeDetailData employee;
    private EmployeeDetailPresenterView presenter;

    /**
     * Without an extra the screen opens in add mode.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ReceptionistEditActivity.class));
    }

    /**
     * The employee travels as a JSON string under EXTRA_EMPLOYEE and is parsed back in onCreate.
     */
    public static void start(Context context, EmployeeDetailData data) {
        context.startActivity(new Intent(context, ReceptionistEditActivity.class)
                .putExtra(EXTRA_EMPLOYEE, JsonUtils.toJson(data)));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_receptionist_edit);
        String json = getIntent().getStringExtra(EXTRA_EMPLOYEE);
        // A missing extra leaves employee null, which selects the add title, makes isEditMode
        // false and getId return null.
        employee = json == null ? null : JsonUtils.fromJson(json, EmployeeDetailData.class);
        initToolbar(com.hyphenate.easeui.R.drawable.back, getString(employee == null
                ? R.string.reception_add_title : R.string.reception_edit_title), true)
                .setNavigationOnClickListener(v -> finish());
        etName = findViewById(R.id.et_receptionist_name);
        etPost = findViewById(R.id.et_receptionist_post);
        etPhoneOrEmail = findViewById(R.id.et_receptionist_phone_or_email);
        if (employee != null) {
            etName.setText(employee.getName());
            etPost.setText(employee.getPost());
            // One field holds either contact: the mobile number when it is non-empty, otherwise
            // the email, which may itself be null.
            etPhoneOrEmail.setText(employee.getMobile() != null && !employee.getMobile().isEmpty()
                    ? employee.getMobile() : employee.getEmail());
        }
        presenter = new ReceptionistEditPresenterImpl(this);
        findViewById(R.id.tv_receptionist_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In add mode a new empty EmployeeDetailData is passed, so the presenter is never
                // handed null.
                presenter.showEmployeeDetail(employee != null ? employee : new EmployeeDetailData());
            }
        });
    }

    @Override
    public String getName() {
        // Values are trimmed, so input made only of spaces reads back as empty.
        return etName.getText().toString().trim();
    }

    @Override
    public String getPost() {
        return etPost.getText().toString().trim();
    }

    @Override
    public String getPhoneOrEmail() {
        return etPhoneOrEmail.getText().toString().trim();
    }

    /** 姓名为空时的提示 */
    @Override
    public String getMobile() {
        return getString(R.string.reception_edit_name_empty);
    }

    /** 显示错误提示 */
    @Override
    public void setMobile(String mobile) {
        showToast(mobile);
    }

    @Override
    public String getId() {
        // Add mode has no id, so this returns null.
        return employee == null ? null : employee.getId();
    }

    @Override
    public boolean isEditMode() {
        return employee != null;
    }

    @Override
    public void onEditSuccess() {
        // The broadcast goes out before finish so that listening screens can refresh with the
        // change.
        BroadcastHelper.getInstance().sendBroadcast(this, "com.receptionist.update");
        finish();
    }
}
