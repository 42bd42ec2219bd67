/*
 * Groups spec options: a SpecGroupBean has a name, an is flag starting false and a list of
 * SpecBean, each with its own name, an int isSelect and a boolean isMeasure.
 */
package com.pelredor.android.shoppinglibrary.model;

import java.util.List;

public class SpecGroupBean {

    private String Name;
    private boolean is = false;
    /**
     * Stores the given list itself, not a copy; is stays false.
     */
    public SpecGroupBean(String name, List<SpecBean> listGuiGe) {
        Name = name;
        ListGuiGe = listGuiGe;
    }

    public boolean isIs() {
        return is;
    }

    public void setIs(boolean is) {
        this.is = is;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public List<SpecBean> getListGuiGe() {
        return ListGuiGe;
    }

    public void setListGuiGe(List<SpecBean> listGuiGe) {
        ListGuiGe = listGuiGe;
    }

    /**
     * Declared after its accessors; Java lets methods use a field declared further down the class.
     */
    private List<SpecBean> ListGuiGe;

    public static class SpecBean {
        private String Name;
        /**
         * The 1 is always replaced, since the only constructor assigns isSelect from its argument.
         */
        private int isSelect=1;
        private boolean isMeasure=false;

        public SpecBean(String name, int isSelect, boolean isMeasure) {
            this.isSelect = isSelect;
            this.isMeasure = isMeasure;
            Name = name;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public boolean isMeasure() {
            return isMeasure;
        }

        public void setMeasure(boolean measure) {
            isMeasure = measure;
        }

        public int getIsSelect() {
            return isSelect;
        }

        public void setIsSelect(int isSelect) {
            this.isSelect = isSelect;
        }
    }

}
