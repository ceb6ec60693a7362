/*
 * Chat list entry holding one date string, fixed at construction, that reports type code TYPE_E.
 */
package com.belbenor.freegirlschat.freevideocall.model;

public class MsgDate implements MsgType  {
    private final String MsgDate;
    public MsgDate(String MsgDate)
    {
        this.MsgDate = MsgDate;
    }
    @Override
    public int getListItemType() {
        return TYPE_E;
    }
    public String getMsgDate()
    {
        return MsgDate;
    }
}
