/*
 * Incoming picture message entry holding one string fixed at construction, reported as type
 * TYPE_D.
 */
package com.belbenor.freegirlschat.freevideocall.model;

public class ReceiveMsgsPic implements MsgType  {
    private final String ReceiveMsgPics;
    public ReceiveMsgsPic(String ReceiveMsgPic)
    {
        this.ReceiveMsgPics = ReceiveMsgPic;
    }
    @Override
    public int getListItemType() {
        return TYPE_D;
    }
    public String getReceiveMsgPics()
    {
        return ReceiveMsgPics;
    }
}
