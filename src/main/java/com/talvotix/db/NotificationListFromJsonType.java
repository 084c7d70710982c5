/*
 * Keeps the NotificationDataResponse element type for notificationListFromJson, which otherwise
 * could not tell Gson what to build.
 */
package com.talvotix.db;

import com.google.gson.reflect.TypeToken;
import com.talvotix.db.entity.NotificationResponse;

import java.util.ArrayList;

public final class NotificationListFromJsonType extends TypeToken<ArrayList<NotificationResponse.NotificationDataResponse>> {
    NotificationListFromJsonType() {}
}
