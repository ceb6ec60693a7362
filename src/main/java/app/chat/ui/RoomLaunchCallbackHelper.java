/*
 * Completion listener for the ad step before a call: onProceed stores the call fragment's room id
 * in Gettersetter and joins "Videocall_" plus that id, so roomId "5" gives "Videocall_5".
 */
package app.chat.ui;

import com.belbenor.freegirlschat.freevideocall.model.Gettersetter;

import app.chat.helpers.AdCallbacks;
import app.chat.ui.CallScreen.Holder.ClickHandler.CallStarter;

public class RoomLaunchCallbackHelper implements AdCallbacks.AdCompletionListener {
    public final CallStarter owner;

    @Override
    public final void onProceed() {
        String roomName = "Videocall_" + owner.parent.holder.screen.callFragment.roomId;
        Gettersetter.getInstance().setRoomid(owner.parent.holder.screen.callFragment.roomId);
        owner.parent.holder.screen.callFragment.joinRoom(roomName, false, false, false, 0);
    }

    public RoomLaunchCallbackHelper(final CallStarter owner) {
        this.owner = owner;
    }
}
