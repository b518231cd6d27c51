/*
 * Holds a named region with child nodes for a picker. The top-level name is its picker label, and
 * each Children node holds a name and its own Children, so nesting can go to any depth.
 */
package com.briravo.zjjy.my.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class CityBean implements IPickerViewData {

    private String name;
    private List<Children> children;

    public String getName() {
        return name;
    }

    public List<Children> getChildren() {
        return children;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class Children {

        private String name;
        private List<Children> children;

        public String getName() {
            return name;
        }

        public List<Children> getChildren() {
            return children;
        }
    }
}
