package com.talvotix.db;

import com.google.gson.Gson;

import com.talvotix.db.entity.DemandsResponse;
import com.talvotix.db.entity.FloorPlan;
import com.talvotix.db.entity.HomeDataResponse;
import com.talvotix.db.entity.NotificationResponse;
import com.talvotix.db.entity.PaymentDetailsResponse;
import com.talvotix.db.entity.ProjectDetailResponse;
import com.talvotix.db.entity.ProjectDetailResult;
import com.talvotix.db.entity.ProjectListingResult;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Type converter to convert json type to object type and vice-versa.
 *
 */
public final class EntityListJsonConverter {

    /**
     * Converts the list of {@link HomeDataResponse.HomeProject} to json string.
     *
     * @param list home projects list
     * @return json string
     */
    public final String homeProjectListToJson(ArrayList<HomeDataResponse.HomeProject> list) {
        // The subclass captures the full generic type, so Gson serializes each element with its
        // declared fields instead of an erased raw list.
        Type listType = new HomeProjectListToJsonType().getType();
        // A new Gson per call keeps no shared state; a null list gives the JSON text "null".
        return new Gson().toJson(list, listType);
    }

    /**
     * Converts the json string to list item of type {@link HomeDataResponse.HomeProject}.
     *
     * @param value json string
     * @return {@link ArrayList<HomeDataResponse.HomeProject>}
     */
    public final ArrayList<HomeDataResponse.HomeProject> homeProjectListFromJson(String value) {
        // Gson needs the captured element type here; with a plain ArrayList class the elements
        // would come back as maps, not HomeProject objects.
        Type type = new HomeProjectListFromJsonType().getType();
        // A null or empty input yields null rather than an empty list, so callers must check;
        // malformed JSON throws JsonSyntaxException.
        return new Gson().fromJson(value, type);
    }

    /**
     * Converts the list of {@link HomeDataResponse.HomeTotalProject} to json string.
     *
     * @param list home projects list
     * @return json string
     */
    public final String homeTotalProjectListToJson(ArrayList<HomeDataResponse.HomeTotalProject> list) {
        // Same captured-type rule as homeProjectListToJson, for HomeTotalProject elements.
        Type listType = new HomeTotalProjectListToJsonType().getType();
        return new Gson().toJson(list, listType);
    }

    /**
     * Converts the json string to list item of type {@link HomeDataResponse.HomeTotalProject}.
     *
     * @param value json string
     * @return {@link ArrayList<HomeDataResponse.HomeTotalProject>}
     */
    public final ArrayList<HomeDataResponse.HomeTotalProject> homeTotalProjectListFromJson(String value) {
        // Null or empty input returns null, not an empty list.
        Type type = new HomeTotalProjectListFromJsonType().getType();
        return new Gson().fromJson(value, type);
    }

    /**
     * Converts the list of {@link ProjectListingResult.AllItem} to json string.
     *
     * @param list all items list
     * @return json string
     */
    public final String allItemListToJson(ArrayList<ProjectListingResult.AllItem> list) {
        // Captures ArrayList of AllItem so each element keeps its declared shape in the JSON.
        Type listType = new AllItemListToJsonType().getType();
        return new Gson().toJson(list, listType);
    }

    /**
     * Converts the json string to list item of type {@link ProjectListingResult.AllItem}.
     *
     * @param value json string
     * @return {@link ArrayList<ProjectListingResult.AllItem>}
     */
    public final ArrayList<ProjectListingResult.AllItem> allItemListFromJson(String value) {
        // Without the captured element type, elements would deserialize as maps instead of
        // AllItem.
        Type type = new AllItemListFromJsonType().getType();
        return new Gson().fromJson(value, type);
    }

    /**
     * Converts the list of {@link ProjectListingResult.ConstructionUpdateItem} to json string.
     *
     * @param list construction updates list
     * @return json string
     */
    public final String constructionUpdateListToJson(ArrayList<ProjectListingResult.ConstructionUpdateItem> list) {
        // Captures the element type so ConstructionUpdateItem fields are written as declared.
        Type listType = new ConstructionUpdateListToJsonType().getType();
        return new Gson().toJson(list, listType);
    }

    /**
     * Converts the json string to list item of type {@link ProjectListingResult.ConstructionUpdateItem}.
     *
     * @param value json string
     * @return {@link ArrayList<ProjectListingResult.ConstructionUpdateItem>}
     */
    public final ArrayList<ProjectListingResult.ConstructionUpdateItem> constructionUpdateListFromJson(String value) {
        // Null or empty input returns null; malformed JSON throws.
        Type type = new ConstructionUpdateListFromJsonType().getType();
        return new Gson().fromJson(value, type);
    }

    /**
     * Gallery items go through the same captured-type round trip as the other lists.
     */
    public final String galleryListToJson(ArrayList<ProjectDetailResponse.GalleryItem> list) {
        Type listType = new GalleryListToJsonType().getType();
        return new Gson().toJson(list, listType);
    }

    /**
     * Returns null for null or empty input, not an empty list.
     */
    public final ArrayList<ProjectDetailResponse.GalleryItem> galleryListFromJson(String value) {
        Type type = new GalleryListFromJsonType().getType();
        return new Gson().fromJson(value, type);
    }

    /**
     * Floor plan DItem lists use a dedicated token type so the element type survives erasure.
     */
    public final String floorPlanItemListToJson(ArrayList<FloorPlan.DItem> list) {
        Type listType = new FloorPlanItemListToJsonType().getType();
        return new Gson().toJson(list, listType);
    }

    /**
     * Reading must use the same element type as writing, or fields will not match.
     */
    public final ArrayList<FloorPlan.DItem> floorPlanItemListFromJson(String value) {
        Type type = new FloorPlanItemListFromJsonType().getType();
        return new Gson().fromJson(value, type);
    }

    /**
     * Amenities lists are written with their element type captured by the token subclass.
     */
    public final String amenitiesListToJson(ArrayList<ProjectDetailResult.AmenitiesItem> list) {
        Type listType = new AmenitiesItemListToJsonType().getType();
        return new Gson().toJson(list, listType);
    }

    /**
     * Null or empty input returns null rather than an empty list.
     */
    public final ArrayList<ProjectDetailResult.AmenitiesItem> amenitiesListFromJson(String value) {
        Type type = new AmenitiesItemListFromJsonType().getType();
        return new Gson().fromJson(value, type);
    }

    /**
     * Payment detail rows are kept apart from payment totals; each has its own token type.
     */
    public final String paymentDetailsListToJson(ArrayList<PaymentDetailsResponse.PaymentDetailsDataResponse> list) {
        Type listType = new PaymentDetailsListToJsonType().getType();
        return new Gson().toJson(list, listType);
    }

    /**
     * Must pair with paymentDetailsListToJson; a totals JSON read here would lose mismatched
     * fields.
     */
    public final ArrayList<PaymentDetailsResponse.PaymentDetailsDataResponse> paymentDetailsListFromJson(String value) {
        Type type = new PaymentDetailsListFromJsonType().getType();
        return new Gson().fromJson(value, type);
    }

    /**
     * Totals use PaymentDetailsTotalResponse, not the detail row type.
     */
    public final String paymentTotalListToJson(ArrayList<PaymentDetailsResponse.PaymentDetailsTotalResponse> list) {
        Type listType = new PaymentTotalListToJsonType().getType();
        return new Gson().toJson(list, listType);
    }

    /**
     * Null or empty input returns null.
     */
    public final ArrayList<PaymentDetailsResponse.PaymentDetailsTotalResponse> paymentTotalListFromJson(String value) {
        Type type = new PaymentTotalListFromJsonType().getType();
        return new Gson().fromJson(value, type);
    }

    /**
     * Demand rows and demand totals are separate types with separate tokens.
     */
    public final String demandsListToJson(ArrayList<DemandsResponse.DemandsDataResponse> list) {
        Type listType = new DemandsDataListToJsonType().getType();
        return new Gson().toJson(list, listType);
    }

    /**
     * Returns null for null or empty input; malformed JSON throws.
     */
    public final ArrayList<DemandsResponse.DemandsDataResponse> demandsListFromJson(String value) {
        Type type = new DemandsDataListFromJsonType().getType();
        return new Gson().fromJson(value, type);
    }

    /**
     * Writes demand totals with their declared element type.
     */
    public final String demandsTotalListToJson(ArrayList<DemandsResponse.DemandsTotalResponse> list) {
        Type listType = new DemandsTotalListToJsonType().getType();
        return new Gson().toJson(list, listType);
    }

    /**
     * Must read JSON written by demandsTotalListToJson for the fields to line up.
     */
    public final ArrayList<DemandsResponse.DemandsTotalResponse> demandsTotalListFromJson(String value) {
        Type type = new DemandsTotalListFromJsonType().getType();
        return new Gson().fromJson(value, type);
    }

    /**
     * Notification rows are written with their element type captured.
     */
    public final String notificationListToJson(ArrayList<NotificationResponse.NotificationDataResponse> list) {
        Type listType = new NotificationListToJsonType().getType();
        return new Gson().toJson(list, listType);
    }

    /**
     * Null or empty input returns null, not an empty list.
     */
    public final ArrayList<NotificationResponse.NotificationDataResponse> notificationListFromJson(String value) {
        Type type = new NotificationListFromJsonType().getType();
        return new Gson().fromJson(value, type);
    }

}
