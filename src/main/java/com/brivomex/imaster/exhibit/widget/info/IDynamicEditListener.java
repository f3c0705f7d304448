/*
 * Contract a form row implements so a submit step can read its value, id, required flag, error
 * text and key.
 */
package com.brivomex.imaster.exhibit.widget.info;

/**
 * 动态表单里一项可填写的内容：提交时逐项取值并校验
 */
public interface IDynamicEditListener {

    /**
     * 选择项的 id（如国家/省/市 id），输入项为 null
     */
    String getContentId();

    String getContent();

    boolean isRequire();

    /**
     * 必填项为空时的提示
     */
    String getErrorTips();

    String getkeyWord();
}
