/*
 * Extends the IHttpApi command contract with a map of parameter values keyed by name.
 */
package com.brivomex.imaster.exhibit.model.request;

import java.util.Map;

public interface IGetHttpApi extends IHttpApi {

    /**
     * 参数值
     */
    Map<String, String> getParams();
}
