/*
 * Holds a named entry with a list of CityBean children. Each child has its own name and a list of
 * area strings, which forms a three-level tree of names.
 */
package com.pelredor.six.userside.model;

import java.util.List;

public class JsonBean {

    private String name;
    private List<CityBean> cityList;

    /**
     * Returns the same name field as getName, giving callers a second accessor for the label text.
     */
    public String getPickerViewText() {
        return name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityBean> cityList) {
        this.cityList = cityList;
    }

    public static class CityBean {

        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
