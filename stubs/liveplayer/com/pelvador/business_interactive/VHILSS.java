// Stand-in for the live library's native interactive room engine
// (com.pelvador.business_interactive.VHILSS): a small replacement written from InterActiveFlash's
// calls. It keeps the room's state (entered, local stream published, definition) and sends no
// media.
package com.pelvador.business_interactive;

import android.content.Context;

import com.pelvador.vhallrtc.client.Room;
import com.pelvador.vhallrtc.client.Stream;
import com.pelvador.vhallrtc.client.VHRenderView;

public class VHILSS {

    public Room mRoom = new Room();
    public Stream mLocalStream;
    private boolean entered;
    private int definition;

    public VHILSS(Context context, boolean flag, RoomCallback roomCallback) {
    }

    public void enterRoom(String token, String attributes) {
        entered = true;
    }

    public void publish(String streamId, String joinId) {
        if (entered && mLocalStream == null) {
            mLocalStream = new Stream();
        }
    }

    public void unpublish() {
        mLocalStream = null;
    }

    public void leaveRoom() {
        mLocalStream = null;
        entered = false;
    }

    public void setLocalView(VHRenderView view, Stream.PelvadorStreamType streamType, String data) {
    }

    public void setLocalView(VHRenderView view, int type, String data) {
    }

    public void setDefinition(int definition) {
        this.definition = definition;
    }

    public Stream getLocalStream() {
        return mLocalStream;
    }

    public void destory() {
        leaveRoom();
    }
}
