package com.briravo.zjjy.pelvador;

import org.json.JSONObject;

/**
 * The chat tab and the screen that hosts it: the tab asks the screen to send, and the screen
 * decides whether the viewer may.
 */
public class ChatContract {

    public interface ChatPresenter {
        void sendChat(String text);

        void showChatView(boolean showChat, int mode);

        void showSurvey(String url, String title);

        void showSurvey(String content);

        void sendQuestion(String text);

        void onLoginReturn();

        void sendCustom(JSONObject msgInfo);
    }
}
