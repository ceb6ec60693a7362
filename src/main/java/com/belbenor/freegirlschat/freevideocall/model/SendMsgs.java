/*
 * Outgoing text message entry that also carries an int picture value and reports TYPE_A. Both
 * values are set only in the constructor.
 */
package com.belbenor.freegirlschat.freevideocall.model;

public class SendMsgs implements MsgType {
    private final String SendMsgs;
    private int PicMsgs;
    public SendMsgs(String SendMsg, int Picmsg)
    {
        this.SendMsgs = SendMsg;
        this.PicMsgs = Picmsg;
    }
    @Override
    public int getListItemType() {
        return TYPE_A;
    }
    public  String getSendMsgs()
    {
        return SendMsgs;
    }
    public int getPicMsgs()
    {
        return PicMsgs;
    }
}
