/*
 * GET request that translates text: create fixes the text and the target language, and getParams
 * returns them with the source language set to auto.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.data.API;
import com.liu.languagelib.LanguageUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 翻译：把文字译成当前界面语言（源语言自动识别）
 */
public class TranslateRequest implements IGetHttpApi {

    private String q;
    private String from = "auto";
    private String to;

    public static TranslateRequest create(String content) {
        TranslateRequest request = new TranslateRequest();
        request.q = content;
        // Language type 1 targets zh, and every other value targets en; for example, 2 gives en.
        request.to = LanguageUtils.getLanguageType(App.getInstance()) == 1 ? "zh" : "en";
        return request;
    }

    @Override
    public String getCmd() {
        return API.TRANSLATE;
    }

    @Override
    public Map<String, String> getParams() {
        // A new map is built on each call; q is null if the request was not built through create.
        Map<String, String> params = new HashMap<>();
        params.put("q", q);
        params.put("from", from);
        params.put("to", to);
        return params;
    }
}
