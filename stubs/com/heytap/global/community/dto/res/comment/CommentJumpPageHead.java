package com.heytap.global.community.dto.res.comment;

/** Stand-in for the maker's server model (CommentJumpPageHead), with the fields the app reads and writes. */
public class CommentJumpPageHead implements java.io.Serializable {
    private CommentDto root;

    public CommentDto getRoot() {
        return root;
    }

    public void setRoot(CommentDto root) {
        this.root = root;
    }
}
