/*
 * Row data for a conversation list: sender name, table id, picture string and status text. All are
 * set once in the constructor and only read through getters afterward.
 */
package com.belbenor.freegirlschat.freevideocall.model;

public class MsgsList {
    private final String MsgrName;
    private int TableId;
    private String MsgPic;
    private String ActiveAgo;
    public MsgsList(String msgrName, int tableId, String msgPic, String activeAgo) {
        MsgrName = msgrName;
        TableId = tableId;
        MsgPic = msgPic;
        ActiveAgo = activeAgo;
    }
    public String getActiveAgo()
    {
        return ActiveAgo;
    }
    public String getMsgPic()
    {
        return MsgPic;
    }
    public String getMsgrName()
    {
        return MsgrName;
    }
    public int getTableId()
    {
        return TableId;
    }
}
