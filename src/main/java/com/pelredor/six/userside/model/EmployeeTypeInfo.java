/*
 * Immutable snapshot of a worker profile. All ten fields are final and set only through the
 * constructor, with getters and no setters, and the nested Services type follows the same pattern
 * for each listed service. Several fields are declared as Object, so their runtime type depends on
 * whoever builds the instance, and readers must check it before casting.
 */
package com.pelredor.six.userside.model;

import java.util.List;

public class EmployeeTypeInfo {
    private final int appId;
    private final String workName;
    private final String avatar;
    private final Object remark;
    private final int level;
    private final double score;
    private final int orderTotal;
    /**
     * The constructor keeps the caller's list reference, not a copy, so getServices returns that
     * same list and changes made through either side show up here; final only fixes the reference,
     * not the list contents.
     */
    private final List<Services> services;
    private final Object vehicle;
    private final int days;

    /**
     * Arguments are positional and several share a type (workName and avatar, remark and vehicle,
     * and the four ints), so swapping two of them compiles silently; keep the order of the field
     * declarations.
     */
    public EmployeeTypeInfo(int appId, String workName, String avatar, Object remark, int level, double score, int orderTotal, List<Services> services, Object vehicle, int days) {
        this.appId = appId;
        this.workName = workName;
        this.avatar = avatar;
        this.remark = remark;
        this.level = level;
        this.score = score;
        this.orderTotal = orderTotal;
        this.services = services;
        this.vehicle = vehicle;
        this.days = days;
    }

    public int getAppId() {
        return appId;
    }

    public String getWorkName() {
        return workName;
    }

    public String getAvatar() {
        return avatar;
    }

    public Object getRemark() {
        return remark;
    }

    public int getLevel() {
        return level;
    }

    public double getScore() {
        return score;
    }

    public int getOrderTotal() {
        return orderTotal;
    }

    public List<Services> getServices() {
        return services;
    }

    public Object getVehicle() {
        return vehicle;
    }

    public int getDays() {
        return days;
    }

    /**
     * Immutable service entry held in the services list; being static, it needs no enclosing
     * EmployeeTypeInfo instance to be created.
     */
    public static class Services {
        private final int id;
        private final Object merchantId;
        private final int typeId;
        private final String name;
        private final String path;
        private final String title;
        private final String keywords;
        private final String description;
        private final int priority;
        private final String imagePath;
        private final String createDate;
        /**
         * Declared as Object while createDate is a String, so the two dates can come in different
         * forms and need separate handling.
         */
        private final Object modifyDate;
        private final Object bak1;
        private final Object bak2;
        private final int state;
        private final int parentId;
        private final String classCode;

        /**
         * Seventeen positional parameters (eight Strings, five ints and four Objects), so two
         * same-typed values passed in swapped order, such as path and title, compile and only show
         * up as wrong data.
         */
        public Services(int id, Object merchantId, int typeId, String name, String path, String title, String keywords, String description, int priority, String imagePath, String createDate, Object modifyDate, Object bak1, Object bak2, int state, int parentId, String classCode) {
            this.id = id;
            this.merchantId = merchantId;
            this.typeId = typeId;
            this.name = name;
            this.path = path;
            this.title = title;
            this.keywords = keywords;
            this.description = description;
            this.priority = priority;
            this.imagePath = imagePath;
            this.createDate = createDate;
            this.modifyDate = modifyDate;
            this.bak1 = bak1;
            this.bak2 = bak2;
            this.state = state;
            this.parentId = parentId;
            this.classCode = classCode;
        }

        public int getId() {
            return id;
        }

        public Object getMerchantId() {
            return merchantId;
        }

        public int getTypeId() {
            return typeId;
        }

        public String getName() {
            return name;
        }

        public String getPath() {
            return path;
        }

        public String getTitle() {
            return title;
        }

        public String getKeywords() {
            return keywords;
        }

        public String getDescription() {
            return description;
        }

        public int getPriority() {
            return priority;
        }

        public String getImagePath() {
            return imagePath;
        }

        public String getCreateDate() {
            return createDate;
        }

        public Object getModifyDate() {
            return modifyDate;
        }

        public Object getBak1() {
            return bak1;
        }

        public Object getBak2() {
            return bak2;
        }

        public int getState() {
            return state;
        }

        public int getParentId() {
            return parentId;
        }

        public String getClassCode() {
            return classCode;
        }
    }
}
