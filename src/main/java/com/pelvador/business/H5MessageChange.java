package com.pelvador.business;

/**
 * Conversions between the service's message fields and the library's.
 */
public class H5MessageChange {

    private static final String[][] ROLES = {{"1", "host"}, {"2", "user"}, {"3", "assistant"}, {"4", "guest"}};

    /** The role of a role name ("1" gives "host"); anything else as it is. */
    public static String changeRoleNameToRole(String roleName) {
        for (String[] pair : ROLES) {
            if (pair[0].equals(roleName)) {
                return pair[1];
            }
        }
        return roleName;
    }
}
