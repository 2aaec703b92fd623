package com.melrorel.entities;

/**
 * One status update of a dream: its text, when it was posted (milliseconds) and its author.
 */
public class StatusEntity {
    private int id;
    private long date;
    private String status;
    private int author_id;
    private String author_name;
    private ResourceEntity author_avatar;

    public void setId(int id) {
        this.id = id;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setAuthor_id(int author_id) {
        this.author_id = author_id;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public void setAuthor_avatar(ResourceEntity author_avatar) {
        this.author_avatar = author_avatar;
    }
}
