/*
 * Holds one group's data, its child list and an expanded flag that callers read and flip.
 * hasChildren treats a null list and an empty list the same.
 */
package com.brivomex.imaster.exhibit.expandable;

import java.util.List;

/**
 * An expandable group item holding its data and its children.
 */
public class ExpandableGroup<T, S> extends ExpandableItem {

    private T data;
    private List<S> children;
    /**
     * The true default is always overwritten by the constructor's isExpand argument.
     */
    private boolean expanded = true;

    public ExpandableGroup(T data, List<S> children, boolean isExpand) {
        this.data = data;
        this.children = children;
        this.expanded = isExpand;
    }

    public List<S> getChildren() {
        return children;
    }

    public T getData() {
        return data;
    }

    public boolean hasChildren() {
        return (getChildren() != null && !getChildren().isEmpty());
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void toggleExpanded() {
        expanded = !expanded;
    }

}
