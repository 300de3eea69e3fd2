/*
 * Captures the notification manager, push payload, context and app config for a callback that
 * takes two bitmaps. The index fixed at construction picks either the plain notification path or
 * the conversation notification path. Both paths receive the same four captured values followed by
 * the two bitmaps in argument order.
 */
package io.intercom.android.sdk.push;

import android.content.Context;
import android.graphics.Bitmap;

import io.intercom.android.sdk.identity.AppConfig;

import kotlin.jvm.functions.Function2;

public final class SystemNotificationBitmapFunction implements Function2 {
    public final int caseIndex;
    public final SystemNotificationManager notificationManager;
    public final PushPayload payload;
    public final Context context;
    public final AppConfig config;

    public SystemNotificationBitmapFunction(SystemNotificationManager systemNotificationManager, PushPayload pushPayload, Context context, AppConfig appConfig, int i) {
        this.caseIndex = i;
        this.notificationManager = systemNotificationManager;
        this.payload = pushPayload;
        this.context = context;
        this.config = appConfig;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Index 0 shows a plain notification; every other index shows the conversation
        // notification, and both cast each argument to Bitmap.
        switch (this.caseIndex) {
            case 0:
                Bitmap bitmap = (Bitmap) obj;
                Bitmap bitmap2 = (Bitmap) obj2;
                return SystemNotificationManager.access$showNotification(this.notificationManager, this.payload, this.context, this.config, bitmap, bitmap2);
            default:
                Bitmap bitmap3 = (Bitmap) obj;
                Bitmap bitmap4 = (Bitmap) obj2;
                return SystemNotificationManager.access$showConversationNotification(this.notificationManager, this.payload, this.context, this.config, bitmap3, bitmap4);
        }
    }
}
