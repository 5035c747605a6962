/*
 * Wraps a list of Comment objects; getComment and setComment read and replace that whole list.
 */
package io.app.utsav.data.network.models;

import java.io.Serializable;
import java.util.ArrayList;

public class CommentList implements Serializable {

    private ArrayList<Comment> commentArray;

    public ArrayList<Comment> getComment() {
        return commentArray;
    }

    public void setComment(ArrayList<Comment> comment) {
        this.commentArray = comment;
    }

}
