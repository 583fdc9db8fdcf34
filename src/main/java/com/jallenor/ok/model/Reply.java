/*
 * Holds one reply entry with its type, content, author id, time, order and state, and is
 * Serializable so it can be passed as serialized data.
 */
package com.jallenor.ok.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding or changing a
 * field changes it, and data serialized before that change fails to deserialize.
 */
public class Reply implements Serializable{

    private long Id;
    private int Type;
    private String TypeName;
    private String Content;
    private int AddUserId;
    private String AddTime;
    private int OrderBy;
    /**
     * A boolean read through isState; it is false until set.
     */
    private boolean State;

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    public long getId() {
        return Id;
    }

    public void setId(long Id) {
        this.Id = Id;
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public int getAddUserId() {
        return AddUserId;
    }

    public void setAddUserId(int AddUserId) {
        this.AddUserId = AddUserId;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String AddTime) {
        this.AddTime = AddTime;
    }

    public int getOrderBy() {
        return OrderBy;
    }

    /**
     * OrderBy is only stored here; any sorting by it happens elsewhere.
     */
    public void setOrderBy(int OrderBy) {
        this.OrderBy = OrderBy;
    }

    public boolean isState() {
        return State;
    }

    public void setState(boolean State) {
        this.State = State;
    }
}
