/*
 * Incoming text message entry that also carries an int picture value and reports TYPE_B. Both
 * values are set only in the constructor.
 */
package com.belbenor.freegirlschat.freevideocall.model;

public class ReceiveMsgs implements MsgType {
    private final String ReceiveMsgs;
    private int PicMsgs;
    public ReceiveMsgs(String ReceiveMsg, int Picmsg)
    {
        ReceiveMsgs = ReceiveMsg;
        PicMsgs = Picmsg;
    }
    @Override
    public int getListItemType() {
        return TYPE_B;
    }
    public String getReceiveMsgs()
    {
        return ReceiveMsgs;
    }
    public int getPicMsgs()
    {
        return PicMsgs;
    }
}
