package io.app.utsav.data.network.models;

/**
 * Left over from the merchant app: answer type of the comment calls, which nothing makes. Only the
 * common response fields.
 */
public class CommentListData extends CommonResponse {
}
