/*
 * Enumerates five label-detail display modes, each pairing a display name with an index from 1 to
 * 5; the static getName(int) looks a name up by its index.
 */
package com.pelredor.android.informationlibrary.entity;

/**
 * 标签详情类型枚举
 */
public enum ModelType {

    PuBu("瀑布流",1),
    JiuGe("九宫格",2),
    MorRen("默认",3),
    ZhengWu("整屋",4),
    DaDian("打点",5);

    private String name;
    private int index;

    // 构造方法
    private ModelType(String name, int index) {
        this.name = name;
        this.index = index;
    }

    // 按序号查找名称
    public static String getName(int index) {
        for (ModelType c : ModelType.values()) {
            if (c.getIndex() == index) {
                return c.name;
            }
        }
        // Any index outside 1 to 5 returns null, so callers must handle a missing name.
        return null;
    }

    // get set 方法
    public String getName() {
        return name;
    }
    /**
     * Enum constants are shared single instances, so these setters change the value for every user
     * of that constant.
     */
    public void setName(String name) {
        this.name = name;
    }
    public int getIndex() {
        return index;
    }
    public void setIndex(int index) {
        this.index = index;
    }

}
