/*
 * Typed response whose payload is a list of ExhibitorCircleData; all behaviour comes from
 * BaseResponse.
 */
package com.brivomex.imaster.exhibit.model.response;

import java.util.List;

public class ExhibitorResponse extends BaseResponse<List<ExhibitorCircleData>>{
}
