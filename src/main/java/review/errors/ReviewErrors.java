/*
 * Fills two static maps at class load, keyed by the same boxed Integer codes. messages maps each
 * code to guidance text and names maps it to a constant-style name. The codes -1, -2 and -100
 * appear in both maps, so HashMap.get returns null for any other code.
 */
package review.errors;

import java.util.HashMap;

// This object contains the various error codes that can be returned when launching the in-app
// review flow.
public abstract class ReviewErrors {

    public static final HashMap messages;
    public static final HashMap names;

    static {
        HashMap messageMap = new HashMap();
        messages = messageMap;
        HashMap nameMap = new HashMap();
        names = nameMap;
        Integer playStoreNotFound = -1;
        messageMap.put(playStoreNotFound, "The Play Store app is either not installed or not the official version.");
        Integer invalidRequest = -2;
        messageMap.put(invalidRequest, "Call first requestReviewFlow to get the ReviewInfo.");
        Integer internalError = -100;
        messageMap.put(internalError, "Retry with an exponential backoff. Consider filing a bug if fails consistently.");
        nameMap.put(playStoreNotFound, "PLAY_STORE_NOT_FOUND");
        nameMap.put(invalidRequest, "INVALID_REQUEST");
        nameMap.put(internalError, "INTERNAL_ERROR");
    }
}
