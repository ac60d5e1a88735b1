/*
 * Holds one record of eleven values, set only by the constructor and read back unchanged through
 * getters; with no setters, a changed record needs a new instance.
 */
package com.torneno.playnado.model;

public class UserWorkModel {


    private String id, work_id, title, message, url, end_time, bot_tag, bot_stasus, date;
    /**
     * task and time are kept as ints while end_time and date stay strings; nothing here parses or
     * checks them.
     */
    private int task, time;


    /**
     * Argument order differs from field order: task and time come between message and url, so
     * positional callers must follow this order.
     */
    public UserWorkModel(String id, String work_id, String title, String message, int task, int time, String url, String end_time, String bot_tag, String bot_stasus, String date) {
        this.id = id;
        this.work_id = work_id;
        this.title = title;
        this.message = message;
        this.task = task;
        this.time = time;
        this.url = url;
        this.end_time = end_time;
        this.bot_tag = bot_tag;
        this.bot_stasus = bot_stasus;
        this.date = date;

    }

    public String getId() {
        return id;
    }

    public String getWork_id() {
        return work_id;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getBot_tag() {
        return bot_tag;
    }

    public String getBot_stasus() {
        return bot_stasus;
    }

    public int getTask() {
        return task;
    }

    public int getTime() {
        return time;
    }

    public String getDate() {
        return date;
    }
}
