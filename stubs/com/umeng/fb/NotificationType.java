// Stand-in for the Umeng feedback SDK: how a reply to the player's feedback would be announced.
package com.umeng.fb;

public enum NotificationType {
    AlertDialog
}
