/*
 * Lazily created single holder for a room id and an android id, both empty strings until set.
 * getInstance creates it on the first call and returns that same object afterward.
 */
package com.belbenor.freegirlschat.freevideocall.model;

public class Gettersetter {

    public static Gettersetter instance = null;
    public String Roomid = "";
    private String androidid = "";

    public static Gettersetter getInstance() {
        if (instance == null) {
            instance = new Gettersetter();
        }
        return instance;
    }

    public String getAndroidid() {
        return this.androidid;
    }

    public void setAndroidid(String id) {
        this.androidid = id;
    }

    public String getRoomid() {
        return this.Roomid;
    }

    public void setRoomid(String Rid) {
        this.Roomid = Rid;
    }
}
