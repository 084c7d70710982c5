/*
 * Gives notificationListToJson the full NotificationDataResponse list type to pass into
 * Gson.toJson.
 */
package com.talvotix.db;

import com.google.gson.reflect.TypeToken;
import com.talvotix.db.entity.NotificationResponse;

import java.util.ArrayList;

public final class NotificationListToJsonType extends TypeToken<ArrayList<NotificationResponse.NotificationDataResponse>> {
    NotificationListToJsonType() {}
}
