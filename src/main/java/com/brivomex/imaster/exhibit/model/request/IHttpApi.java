/*
 * Smallest contract for a request: getCmd names the API command that the request targets.
 */
package com.brivomex.imaster.exhibit.model.request;

public interface IHttpApi {

    String getCmd();

}
