// Stand-in for the game client's DevUtil, not the client's own: the signed-in player's staff flag is
// a plain field, false unless set.
package net.diamondden.util;

public class DevUtil {

    public static boolean staff;

    public static boolean isStaff() {
        return staff;
    }
}
