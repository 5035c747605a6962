/*
 * Carries one comment's text, its creation and update times, a preformatted creation time and the
 * commenting user, with plain get/set access and Java serialisation support.
 */
package io.app.utsav.data.network.models;

import java.io.Serializable;

/**
 * Java serialisation also walks the user field, so a non-null ReusableUser must itself be
 * Serializable or writing throws NotSerializableException.
 */
public class Comment extends CommonResponse implements Serializable {
    private String comment;
    private String createdAt;
    private String formatedCreatedAt;
    private String updatedAt;
    private ReusableUser user;
    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getFormatedCreatedAt() {
        return formatedCreatedAt;
    }

    public void setFormatedCreatedAt(String formatedCreatedAt) {
        this.formatedCreatedAt = formatedCreatedAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public ReusableUser getUser() {
        return user;
    }

    public void setUser(ReusableUser user) {
        this.user = user;
    }
}
