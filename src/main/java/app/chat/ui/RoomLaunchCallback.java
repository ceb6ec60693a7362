/*
 * Once the ad step reports completion through onProceed, joins the call room "Videocall_" plus the
 * call fragment's room id and records the bare id in Gettersetter.
 */
package app.chat.ui;

import com.belbenor.freegirlschat.freevideocall.model.Gettersetter;

import app.chat.helpers.AdCallbacks;
import app.chat.ui.CallScreen.Holder.ClickHandler.CallStarter;

public class RoomLaunchCallback implements AdCallbacks.AdCompletionListener {
    public final CallStarter owner;

    public RoomLaunchCallback(CallStarter owner) {
        this.owner = owner;
    }

    @Override
    public final void onProceed() {
        String roomName = "Videocall_" + owner.parent.holder.screen.callFragment.roomId;
        Gettersetter.getInstance().setRoomid(owner.parent.holder.screen.callFragment.roomId);
        owner.parent.holder.screen.callFragment.joinRoom(roomName, false, false, false, 0);
    }
}
