/*
 * Holds one top-level menu entry: its id, title, sort order, learning value, an optional preview
 * count and a list of ChildrenDTO1 children. It is Serializable, so the whole entry can be passed
 * along with its children. isExpend is view state that PlayMenuPopAdapter reads to decide whether
 * the children list shows and which arrow appears.
 */
package com.briravo.zjjy.course.bean;

import java.io.Serializable;
import java.util.List;

public class ChildrenDTO implements Serializable {

    private int sort;
    /**
     * Defaults to false, so a newly built entry starts collapsed.
     */
    private boolean isExpend;
    private String id;
    private String title;
    private String learning;
    private List<ChildrenDTO1> children;
    /**
     * Declared as Integer rather than int, so it stays null when no count has been set.
     */
    private Integer previewCount;

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
    public boolean isExpend() {
        return isExpend;
    }

    public void setExpend(boolean expend) {
        isExpend = expend;
    }

    public List<ChildrenDTO1> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenDTO1> children) {
        this.children = children;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLearning() {
        return learning;
    }

    public void setLearning(String learning) {
        this.learning = learning;
    }

    public Integer getPreviewCount() {
        return previewCount;
    }

    public void setPreviewCount(Integer previewCount) {
        this.previewCount = previewCount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
