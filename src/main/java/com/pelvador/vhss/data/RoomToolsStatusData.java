package com.pelvador.vhss.data;

/**
 * The state of a room's tools (chat, Q&A, documents, hands-up, layout), part of the watch info.
 * Flags are 1 (on) or 0.
 */
public class RoomToolsStatusData {
    public int is_doc;
    public int question_status;
    public int is_handsup;
    public int all_banned;
    public String question_name;
    public int private_chat_status;
    public int chat_status;
    public int qa_status;
    public int is_adi_watch_doc;
    public int is_open_switch;
    public int layout;
    public int speakerAndShowLayout;
    public String main_screen;
}
