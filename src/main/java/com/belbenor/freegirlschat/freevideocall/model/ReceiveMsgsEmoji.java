/*
 * Incoming emoji message entry holding one string fixed at construction, reported as type TYPE_G.
 */
package com.belbenor.freegirlschat.freevideocall.model;

public class ReceiveMsgsEmoji implements MsgType  {
    private final String ReceiveMsgEmoji;
    public ReceiveMsgsEmoji(String ReceiveMsgEmoji)
    {
        this.ReceiveMsgEmoji = ReceiveMsgEmoji;
    }
    @Override
    public int getListItemType() {
        return TYPE_G;
    }
    public String getReceiveMsgEmoji()
    {
        return ReceiveMsgEmoji;
    }
}
