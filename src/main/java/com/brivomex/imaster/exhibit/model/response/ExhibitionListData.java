/*
 * Declares an empty response type with no fields or methods.
 */
package com.brivomex.imaster.exhibit.model.response;

public class ExhibitionListData {
}
