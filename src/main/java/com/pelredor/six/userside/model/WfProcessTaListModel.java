/*
 * Holds a type code, a type name, a creation time string and a boolean flag. These share the type,
 * typeName and createTime names with the process records, but there is no id.
 */
package com.pelredor.six.userside.model;

public class WfProcessTaListModel {

    private int type;
    private String typeName;
    private String createTime;
    /**
     * A boolean despite its name. Its getter is isProcessType, and it defaults to false.
     */
    private boolean processType;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isProcessType() {
        return processType;
    }

    public void setProcessType(boolean processType) {
        this.processType = processType;
    }
}
