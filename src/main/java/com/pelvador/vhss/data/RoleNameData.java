package com.pelvador.vhss.data;

/**
 * The "data" of a webinar's role names: what the host, the guests and the assistants are called
 * in its room.
 */
public class RoleNameData {
    public String host_name;
    public String guest_name;
    public String assistant_name;
}
