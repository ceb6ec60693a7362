/*
 * Outgoing picture message entry holding one string fixed at construction, reported as TYPE_C.
 */
package com.belbenor.freegirlschat.freevideocall.model;

public class SendMsgsPic  implements MsgType  {
    private final String SendMsgPics;
    public SendMsgsPic(String SendMsgPic)
    {
        this.SendMsgPics = SendMsgPic;

    }
    @Override
    public int getListItemType() {
        return TYPE_C;
    }
    public String getSendMsgPics()
    {
        return SendMsgPics;
    }
}
