package com.pelvador.vhss.data;

/**
 * The "data" of the service's init config: the sign type the requests are to be signed with.
 */
public class VersionRollData {
    public String sign_type;
}
