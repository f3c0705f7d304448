/*
 * Opens EFWebViewActivity on the invitation page: before calling the parent's onCreate it sets the
 * url extra to the invitation address plus the current exhibition id, and sets a title extra only
 * when none was passed.
 */
package com.brivomex.imaster.exhibit.mine.invitationcard;

import android.os.Bundle;

import com.brivomex.imaster.exhibit.common.EFWebViewActivity;
import com.brivomex.imaster.exhibit.data.API;
import com.brivomex.imaster.exhibit.data.UserHelper;

/**
 * 邀请函：展商的电子邀请函网页
 */
public class InvitationCardActivity extends EFWebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("url", API.INVITATION_CARD_URL + "?exhibitionId=" + UserHelper.getInstance().getExhibitionId());
        if (getIntent().getStringExtra("title") == null) {
            getIntent().putExtra("title", "邀请函");
        }
        super.onCreate(savedInstanceState);
    }
}
