/*
 * Shows a list of phone country codes fetched from the server and returns the tapped one to the
 * caller. onCreate wires a RecyclerView to an adapter that starts empty, then loadAreaCodes posts
 * a country-list request behind a progress dialog. On success, each server item becomes an
 * AreaCodeBean whose name is the Chinese or English label, depending on the current app language.
 * Tapping a row puts the name and prefix into the result intent under selectAreaName and
 * selectAreaCode, sets RESULT_OK and closes the screen.
 */
package com.brivomex.imaster.exhibit.account.view.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivomex.imaster.exhibit.account.adapter.AreaCodeAdapter;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.model.areaCodeData;
import com.brivomex.imaster.exhibit.model.request.AreaCodeBean;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.CountryListRequest;
import com.brivomex.imaster.jingdong.R;
import com.liu.languagelib.LanguageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择手机号国际区号，结果以 selectAreaName / selectAreaCode 返回
 */
public class AreaCodeActivity extends EFBaseActivity {

    private AreaCodeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_code);
        initToolbar(com.hyphenate.easeui.R.drawable.back, getString(R.string.area_code_title), true)
                .setNavigationOnClickListener(view -> finish());

        RecyclerView recyclerView = findViewById(R.id.rv_area_code);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list so the screen can render before the request
        // completes; the loaded list arrives later through setAreaCodes.
        adapter = new AreaCodeAdapter(this, new ArrayList<>());
        adapter.setListener((v, areaCode) -> {
            Intent intent = new Intent();
            intent.putExtra("selectAreaName", areaCode.getAreaName());
            intent.putExtra("selectAreaCode", areaCode.getPrefix());
            setResult(RESULT_OK, intent);
            finish();
        });
        recyclerView.setAdapter(adapter);
        loadAreaCodes();
    }

    private void loadAreaCodes() {
        startProgressDialog(getString(R.string.dialog_loding));
        // Both callbacks stop the progress dialog started just above, so it closes whether the
        // request succeeds or fails.
        new BaseNewRequest<>(new CountryListRequest()).post(new EFDataCallback<List<areaCodeData>>(areaCodeData.class, true) {
            @Override
            public void onDataSuccess(List<areaCodeData> data) {
                stopProgressDialog();
                // The language is read once per response, so every row uses the language active
                // when the data arrives.
                boolean chinese = LanguageUtils.isChinese(AreaCodeActivity.this);
                List<AreaCodeBean> areaCodes = new ArrayList<>();
                // A null payload still refreshes the adapter, handing it an empty list.
                if (data != null) {
                    for (areaCodeData item : data) {
                        AreaCodeBean bean = new AreaCodeBean();
                        bean.setAreaName(chinese ? item.getCn() : item.getEn());
                        bean.setPrefix(item.getPrefix());
                        areaCodes.add(bean);
                    }
                }
                adapter.setAreaCodes(areaCodes).notifyDataSetChanged();
            }

            @Override
            public void onFailed(String msg) {
                stopProgressDialog();
                showToast(msg);
            }
        });
    }
}
