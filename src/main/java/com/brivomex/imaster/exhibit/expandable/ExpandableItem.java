package com.brivomex.imaster.exhibit.expandable;

/**
 * Parent class for the various items.
 */
public abstract class ExpandableItem {

}
