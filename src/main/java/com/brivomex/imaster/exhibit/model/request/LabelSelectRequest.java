/*
 * Label selection request for API.LABEL_SELECT_V2 that sends one field, showType, to choose the
 * listing context. The static constants hold the showType values that callers pass to the
 * constructor or to setShowType.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

public class LabelSelectRequest extends ExhIdRequest{

    /**
     * There is no no-argument constructor, so every instance starts with the given showType, which
     * may be null.
     */
    public LabelSelectRequest(String showType){
            this.showType=showType;
    }

    @Override
    public String getCmd() {
        return API.LABEL_SELECT_V2;
    }
    public static final String EXHIBIT_FILTER = "PRODUCT_LIST";

    public static final String EXHIBITOR_FILTER = "ACTOR_LIST";

    public static final String ACTOR_PUBLISH = "PERSON_PUBLISH";

    public static final String PRODUCT_PUBLISH = "PRODUCT_PUBLISH";

    public static final String PERSON_PUBLISH = "ACTOR_PUBLISH";
    public static final String PERSON_LIST = "PERSON_LIST";

    public static final String ACTOR_DETAILS = "ACTOR_DETAILS";
    @Expose
    private String showType;

    public String getShowType() {
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }
}
