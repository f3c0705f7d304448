/*
 * Builds an ExpandableGroup from the same arguments and holds it as a raw type, so getData and
 * getChild cast back to T and S unchecked.
 */
package com.brivomex.imaster.exhibit.expandable;

import java.util.List;

/**
 * A helper wrapper class around {@link ExpandableGroup}.
 */
public class ExpandableGroupWrapper<T, S> {

    private ExpandableGroup group;

    public ExpandableGroupWrapper(T data, List<S> children, boolean isExpand) {
        group = new ExpandableGroup<>(data, children, isExpand);
    }

    public T getData() {
        return (T) group.getData();
    }

    public ExpandableGroup getGroup() {
        return group;
    }

    /**
     * 展开状态（即分组本身）
     */
    public ExpandableGroup getExpandState() {
        return group;
    }

    /**
     * Throws if the group's child list is null or childIndex falls outside it.
     */
    public S getChild(int childIndex) {
        return (S) group.getChildren().get(childIndex);
    }

}
