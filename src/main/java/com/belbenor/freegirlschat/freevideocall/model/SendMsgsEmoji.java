/*
 * Outgoing emoji message entry holding one string fixed at construction, reported as TYPE_F.
 */
package com.belbenor.freegirlschat.freevideocall.model;

public class SendMsgsEmoji implements MsgType  {
    private final String SendMsgEmoji;
    public SendMsgsEmoji(String SendMsgEmoji)
    {
        this.SendMsgEmoji = SendMsgEmoji;
    }
    @Override
    public int getListItemType() {
        return TYPE_F;
    }
    public String getSendMsgEmoji()
    {
        return SendMsgEmoji;
    }
}
