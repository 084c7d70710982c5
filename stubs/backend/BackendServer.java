/*
 * A small working replacement for the app's backend, which can't be had: the main API (one POST
 * path per NetworkService call under /ws/service.svc/), the token service (/services/oauth2/token)
 * and the referral lead service (CreateReferralLead at the token's instance address), plus a
 * generated placeholder image under /images/. It keeps its state in memory, starting from
 * backend-data.json beside it; one-time codes and new passwords are written to its console, as an
 * SMS gateway would send them. Started from main (optional port, default 8080) or start(port).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Routes each request by the last segment of its path. Token requests get a new bearer token,
 * CreateReferralLead needs one of those tokens, and every other name goes to call, which answers
 * an unknown name with a 404. Sign-up runs in order: SignUpWithMobileNo stores a six-digit code,
 * VerifyOTP consumes it and opens a ten-minute window, and SetPassword within that window stores
 * the password and opens a session. LoginwithMobileNo also opens a session, and Logout closes it.
 * HomePage answers only numbers with an open session, and any other number gets status code 600.
 */
public final class BackendServer {

    private static final String[] PROJECT_KEYS = {"View360", "Address", "ProjectLogo", "ProjectName", "ProjectID",
            "StartingPrice", "EnquiryPhoneNo", "ProjectImage", "EnquiryEmailID", "Long", "WebSiteURL", "AboutProject",
            "Lat", "ProjectConfiguration", "Location"};
    private static final String[] DETAIL_KEYS = {"AboutTitle", "AboutDescription", "IsOffer", "ProjectEnquiry", "MahaRERANo"};
    private static final String[] COMPANY_KEYS = {"TnC", "Disclaimer", "PrivacyPolicy", "TalvotixAbout", "TalvotixWebsite"};
    private static final String[] PROFILE_KEYS = {"Name", "MobileNo", "AltMobileNo", "DOB", "MaritalStatus", "Street",
            "ContactNo", "ReferalTnC", "ReferalDisclaimer"};
    private static final BigDecimal HUNDRED = BigDecimal.valueOf(100);
    private static final long TEN_MINUTES = 10 * 60 * 1000;

    /** Base address of the main API, ending in "/". */
    public final String apiUrl;
    /** Base address of the token service, ending in "/". */
    public final String tokenUrl;

    private final HttpServer server;
    private final JsonObject data;
    private final byte[] image;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> otps = new HashMap<>();
    private final Map<String, Long> otpExpiry = new HashMap<>();
    private final Map<String, Long> verifiedUntil = new HashMap<>();
    private final Map<String, String> sent = new HashMap<>();
    private final Set<String> sessions = new HashSet<>();
    private final Set<String> tokens = new HashSet<>();
    private final JsonArray leads = new JsonArray();
    private final Map<String, Map<String, String>> received = new HashMap<>();

    public static void main(String[] args) throws IOException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend API at " + backend.apiUrl + ", token service at " + backend.tokenUrl);
    }

    /** Starts a server on the loopback address; port 0 picks a free one. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    private BackendServer(int port) throws IOException {
        data = JsonParser.parseReader(new InputStreamReader(BackendServer.class.getResourceAsStream("backend-data.json"),
                StandardCharsets.UTF_8)).getAsJsonObject();
        BufferedImage picture = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) picture.setRGB(x, y, 0xC8C8C8);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", png);
        image = png.toByteArray();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/ws/service.svc/", this::handle);
        server.createContext("/services/oauth2/token", this::handle);
        server.createContext("/CreateReferralLead", this::handle);
        server.createContext("/images/", exchange -> send(exchange, 200, "image/png", image));
        server.start();
        String root = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        apiUrl = root + "ws/service.svc/";
        tokenUrl = root + "services/oauth2/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The last one-time code or password sent to this mobile number, or null. */
    public synchronized String sentTo(String mobileNo) {
        return sent.get(mobileNo);
    }

    /** The fields of the last request of this call (e.g. "SetPassword"), or null. */
    public synchronized Map<String, String> lastRequest(String call) {
        return received.get(call);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String call = path.substring(path.lastIndexOf('/') + 1);
        Map<String, String> in = params(exchange);
        String root = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        System.out.println(call + " " + in);
        received.put(call, in);
        JsonObject out;
        if (call.equals("token")) {
            out = token(root);
        } else if (call.equals("CreateReferralLead")) {
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            if (auth == null || !tokens.contains(auth.substring(auth.indexOf(' ') + 1))) {
                send(exchange, 401, "text/plain", "Session expired or invalid".getBytes(StandardCharsets.UTF_8));
                return;
            }
            out = referralLead(in);
        } else {
            out = call(call, in, root);
        }
        if (out == null) {
            send(exchange, 404, "text/plain", ("No such call: " + call).getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject call(String call, Map<String, String> in, String root) {
        String mobileNo = in.getOrDefault("MobileNo", "");
        JsonObject customer = customer(mobileNo);
        long now = System.currentTimeMillis();
        switch (call) {
            case "SignUpWithMobileNo":
                if (customer == null) return reply(false, "This mobile number is not registered with any booking.");
                String otp = String.format("%06d", random.nextInt(1000000));
                otps.put(mobileNo, otp);
                otpExpiry.put(mobileNo, now + TEN_MINUTES);
                deliver(mobileNo, otp, "one-time code");
                JsonObject booking = customer.getAsJsonArray("Bookings").get(0).getAsJsonObject();
                JsonObject signup = reply(true, "A one-time code has been sent to your mobile number.");
                JsonObject result = pick(customer, "MobileNo", "EmailID", "MaritalStatus", "DOB", "AltMobileNo", "Name");
                copy(booking, result, "CustomerID", "CustomerNo");
                signup.add("result", result);
                return signup;
            case "VerifyOTP":
                if (customer == null || !in.getOrDefault("OTP", "").equals(otps.get(mobileNo)) || otpExpiry.get(mobileNo) < now) {
                    return reply(false, "The code is wrong or has expired.");
                }
                otps.remove(mobileNo);
                verifiedUntil.put(mobileNo, now + TEN_MINUTES);
                return reply(true, "Your mobile number is verified.");
            case "SetPassword":
                if (customer == null || verifiedUntil.getOrDefault(mobileNo, 0L) < now) {
                    return home(reply(false, "Please verify your mobile number first."), null, root);
                }
                verifiedUntil.remove(mobileNo);
                customer.addProperty("Password", in.getOrDefault("Password", ""));
                sessions.add(mobileNo);
                return home(reply(true, "Your password has been set."), customer, root);
            case "LoginwithMobileNo":
                if (customer == null || !customer.has("Password")) {
                    return home(reply(false, "This mobile number is not signed up yet."), null, root);
                }
                if (!string(customer, "Password").equals(in.get("Password"))) {
                    return home(reply(false, "The password is wrong."), null, root);
                }
                sessions.add(mobileNo);
                return home(reply(true, "Logged in."), customer, root);
            case "UpdatePassword":
                if (customer == null || !string(customer, "Password").equals(in.get("OldPassword"))) {
                    return reply(false, "The old password is wrong.");
                }
                customer.addProperty("Password", in.getOrDefault("Password", ""));
                return reply(true, "Your password has been changed.");
            case "ForgotPassword":
                if (customer == null) return reply(false, "This mobile number is not registered with any booking.");
                String password = UUID.randomUUID().toString().substring(0, 8);
                customer.addProperty("Password", password);
                deliver(mobileNo, password, "new password");
                return reply(true, "A new password has been sent to your mobile number.");
            case "Logout":
                if (customer == null) return reply(false, "This mobile number is not registered with any booking.");
                sessions.remove(mobileNo);
                return reply(true, "Logged out.");
            case "HomePage":
                if (!sessions.contains(mobileNo)) {
                    JsonObject expired = reply(false, "Your session has ended. Please log in again.");
                    expired.addProperty("statusCode", "600");
                    return expired;
                }
                return home(reply(true, ""), customer, root);
            case "GetPaymentDetails":
            case "GeDemandReports":
                JsonObject ownBooking = booking(customer, in.getOrDefault("CustomerNo", ""));
                if (ownBooking == null) return reply(false, "No booking found for this customer number.");
                return call.equals("GetPaymentDetails") ? paymentPlan(ownBooking) : demands(ownBooking);
            case "GetAllNotifications":
                if (customer == null) return reply(false, "No notifications found.");
                JsonObject notifications = reply(true, "");
                JsonArray list = new JsonArray();
                for (JsonElement element : customer.getAsJsonArray("Notifications")) {
                    JsonObject n = element.getAsJsonObject();
                    JsonObject item = pick(n, "NotificationID", "IsCounterRead", "ProjectID", "NotificationType", "Message",
                            "MessageDate", "Title");
                    // The app reads the customer number from ProjectImage for payment, demand and receipt notices.
                    item.addProperty("ProjectImage", n.has("CustomerNo") ? string(n, "CustomerNo")
                            : n.has("ProjectID") ? root + "images/project-" + string(n, "ProjectID") + ".png" : "");
                    list.add(item);
                }
                notifications.add("result", list);
                return notifications;
            case "ProjectListing":
                JsonObject listing = reply(true, "");
                JsonArray all = new JsonArray();
                for (JsonElement project : data.getAsJsonArray("Projects")) all.add(listItem(project.getAsJsonObject(), root));
                JsonObject listingResult = new JsonObject();
                listingResult.add("All", all);
                listing.add("result", listingResult);
                return listing;
            case "ProjectDetails":
                JsonObject project = project(in.getOrDefault("ProjectID", ""));
                JsonObject details = new JsonObject();
                details.addProperty("status", project == null ? "False" : "True");
                if (project == null) return details;
                JsonObject detail = listItem(project, root);
                copy(project, detail, DETAIL_KEYS);
                copy(data.getAsJsonObject("Company"), detail, COMPANY_KEYS);
                JsonArray amenities = new JsonArray();
                for (JsonElement a : project.getAsJsonArray("Amenities")) {
                    JsonObject amenity = pick(a.getAsJsonObject(), "AmenitiesID", "Title");
                    amenity.addProperty("IconPath", root + "images/amenity-" + string(amenity, "AmenitiesID") + ".png");
                    amenities.add(amenity);
                }
                detail.add("Amenities", amenities);
                details.add("result", detail);
                details.add("Gallery", media(project.getAsJsonArray("Gallery"), root, "gallery"));
                JsonObject plans = new JsonObject();
                plans.add("2D", media(project.getAsJsonObject("FloorPlan").getAsJsonArray("2D"), root, "plan-2d"));
                plans.add("3D", media(project.getAsJsonObject("FloorPlan").getAsJsonArray("3D"), root, "plan-3d"));
                details.add("FloorPlan", plans);
                return details;
            default:
                return null;
        }
    }

    /**
     * Issues a new token for any request, without looking at grant_type or client_id, and the
     * token never expires. An OAuth 2.0 token endpoint instead answers an unsupported grant type
     * or an unknown client with an error.
     */
    private JsonObject token(String root) {
        String accessToken = UUID.randomUUID().toString().replace("-", "");
        tokens.add(accessToken);
        JsonObject out = new JsonObject();
        out.addProperty("access_token", accessToken);
        out.addProperty("instance_url", root);
        out.addProperty("token_type", "Bearer");
        out.addProperty("issued_at", Long.toString(System.currentTimeMillis()));
        return out;
    }

    private JsonObject referralLead(Map<String, String> in) {
        JsonObject out = new JsonObject();
        for (JsonElement lead : leads) {
            if (string(lead.getAsJsonObject(), "mobilenumber").equals(in.get("mobileNumber"))
                    && string(lead.getAsJsonObject(), "projectName").equals(in.get("projectName"))) {
                out.addProperty("message", "This person has already been referred for this project.");
                return out;
            }
        }
        JsonObject lead = new JsonObject();
        lead.addProperty("sfdcId", "00Q" + (1000 + leads.size()));
        lead.addProperty("projectName", in.getOrDefault("projectName", ""));
        lead.addProperty("mobilenumber", in.getOrDefault("mobileNumber", ""));
        lead.addProperty("lastName", in.getOrDefault("lastName", ""));
        lead.addProperty("firstName", in.getOrDefault("firstName", ""));
        lead.addProperty("emailId", in.getOrDefault("emailId", ""));
        lead.addProperty("CustomerCode", in.getOrDefault("SAPCustomerCode", ""));
        leads.add(lead);
        out.addProperty("message", "Thank you! Your referral has been registered.");
        out.add("l", lead);
        return out;
    }

    /** Adds the customer's profile, bookings and the projects on sale to a HomeResponse. */
    private JsonObject home(JsonObject out, JsonObject customer, String root) {
        out.addProperty("statusCode", out.get("status").getAsString().equals("True") ? "200" : "");
        if (customer == null) return out;
        JsonObject result = pick(customer, PROFILE_KEYS);
        JsonArray bookings = new JsonArray();
        for (JsonElement element : customer.getAsJsonArray("Bookings")) {
            JsonObject booking = element.getAsJsonObject();
            JsonObject project = project(string(booking, "ProjectID"));
            JsonObject item = pick(booking, "CustomerID", "CustomerNo", "ProjectID", "Floor", "MaterialDescription", "RMName",
                    "RMMobileNo", "RMEmailID");
            item.addProperty("CustomerName", string(customer, "Name"));
            item.addProperty("CustomerMobileNo", string(customer, "MobileNo"));
            item.addProperty("CustomerEmailID", string(customer, "EmailID"));
            copy(project, item, "ProjectName", "ProjectDisplayName", "CityName");
            item.addProperty("Image", root + "images/project-" + string(project, "ProjectID") + ".png");
            item.add("ConstructionUpdate", updates(project, root));
            item.add("PaymentDetails", paymentSummary(booking));
            bookings.add(item);
        }
        result.add("Project", bookings);
        JsonArray onSale = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("Projects")) {
            JsonObject project = element.getAsJsonObject();
            JsonObject item = pick(project, "ProjectID", "ProjectName", "StartingPrice", "ProjectConfiguration", "Location",
                    "SFDC_ID");
            item.addProperty("Latitude", string(project, "Lat"));
            item.addProperty("Longitude", string(project, "Long"));
            item.addProperty("Image", root + "images/project-" + string(project, "ProjectID") + ".png");
            item.addProperty("ProjectLogo", root + "images/logo-" + string(project, "ProjectID") + ".png");
            onSale.add(item);
        }
        result.add("TotalProject", onSale);
        out.add("result", result);
        return out;
    }

    /** Paid so far (receipts), due now (demands less receipts) and their shares of the agreement value. */
    private JsonObject paymentSummary(JsonObject booking) {
        BigDecimal agreement = new BigDecimal(string(booking, "AgreementValue"));
        BigDecimal paid = BigDecimal.ZERO;
        for (JsonElement receipt : booking.getAsJsonArray("Receipts")) paid = paid.add(amount(receipt.getAsJsonObject(), "Amount"));
        BigDecimal demanded = BigDecimal.ZERO;
        String stage = "";
        for (JsonElement demand : booking.getAsJsonArray("Demands")) {
            demanded = demanded.add(demandTotal(demand.getAsJsonObject()));
            stage = string(demand.getAsJsonObject(), "Title");
        }
        BigDecimal due = demanded.subtract(paid).max(BigDecimal.ZERO);
        JsonObject out = new JsonObject();
        out.addProperty("AgreementValue", agreement.toPlainString());
        out.addProperty("NextPayment", due.toPlainString());
        out.addProperty("TotalPaid", paid.toPlainString());
        out.addProperty("Percentage", paid.multiply(HUNDRED).divide(agreement, 2, RoundingMode.HALF_UP).toPlainString());
        out.addProperty("ExcavationName", stage);
        out.addProperty("Excavation_Percentage", due.multiply(HUNDRED).divide(agreement, 2, RoundingMode.HALF_UP).toPlainString());
        return out;
    }

    private JsonObject paymentPlan(JsonObject booking) {
        BigDecimal agreement = new BigDecimal(string(booking, "AgreementValue"));
        BigDecimal billed = BigDecimal.ZERO;
        BigDecimal percentage = BigDecimal.ZERO;
        JsonArray rows = new JsonArray();
        for (JsonElement element : booking.getAsJsonArray("PaymentPlan")) {
            BigDecimal share = amount(element.getAsJsonObject(), "PErcentage");
            BigDecimal amount = agreement.multiply(share).divide(HUNDRED, 0, RoundingMode.HALF_UP);
            JsonObject row = pick(element.getAsJsonObject(), "Title", "PErcentage");
            row.addProperty("BillingAmount", amount.toPlainString());
            row.addProperty("AgreementValue", agreement.toPlainString());
            rows.add(row);
            billed = billed.add(amount);
            percentage = percentage.add(share);
        }
        JsonObject total = new JsonObject();
        total.addProperty("SubTotal", billed.toPlainString());
        total.addProperty("Percentage", percentage.toPlainString());
        return table(rows, total, "No payment plan has been set for this booking.");
    }

    private JsonObject demands(JsonObject booking) {
        BigDecimal base = BigDecimal.ZERO;
        BigDecimal taxes = BigDecimal.ZERO;
        BigDecimal tds = BigDecimal.ZERO;
        BigDecimal sum = BigDecimal.ZERO;
        JsonArray rows = new JsonArray();
        for (JsonElement element : booking.getAsJsonArray("Demands")) {
            JsonObject demand = element.getAsJsonObject();
            JsonObject row = pick(demand, "Title", "InvoiceNo", "BaseAmount", "Taxes", "TDS");
            row.addProperty("Total", demandTotal(demand).toPlainString());
            rows.add(row);
            base = base.add(amount(demand, "BaseAmount"));
            taxes = taxes.add(amount(demand, "Taxes"));
            tds = tds.add(amount(demand, "TDS"));
            sum = sum.add(demandTotal(demand));
        }
        JsonObject total = new JsonObject();
        total.addProperty("BaseAmount", base.toPlainString());
        total.addProperty("Taxes", taxes.toPlainString());
        total.addProperty("TDS", tds.toPlainString());
        total.addProperty("Subtotal", sum.toPlainString());
        return table(rows, total, "No demands have been raised for this booking.");
    }

    /** Rows with their one total row; no rows means an empty result and no total row. */
    private static JsonObject table(JsonArray rows, JsonObject total, String emptyMessage) {
        JsonObject out = reply(true, rows.size() == 0 ? emptyMessage : "");
        out.add("result", rows);
        JsonArray totals = new JsonArray();
        if (rows.size() > 0) totals.add(total);
        out.add("Total", totals);
        return out;
    }

    /** Base amount plus taxes, less the tax deducted at source. */
    private static BigDecimal demandTotal(JsonObject demand) {
        return amount(demand, "BaseAmount").add(amount(demand, "Taxes")).subtract(amount(demand, "TDS"));
    }

    private JsonObject listItem(JsonObject project, String root) {
        String id = string(project, "ProjectID");
        JsonObject item = pick(project, PROJECT_KEYS);
        item.addProperty("ProjectImage", root + "images/project-" + id + ".png");
        item.addProperty("ProjectLogo", root + "images/logo-" + id + ".png");
        item.add("ConstructionUpdate", updates(project, root));
        return item;
    }

    private static JsonArray updates(JsonObject project, String root) {
        JsonArray out = new JsonArray();
        int number = 0;
        for (JsonElement element : project.getAsJsonArray("ConstructionUpdate")) {
            JsonObject update = element.getAsJsonObject();
            JsonObject item = pick(update, "CreatedDate", "Title");
            item.addProperty("ProjectID", string(project, "ProjectID"));
            JsonArray images = new JsonArray();
            number++;
            for (int i = 1; i <= update.get("Images").getAsInt(); i++) {
                JsonObject image = new JsonObject();
                image.addProperty("ConstructionImage", root + "images/update-" + string(project, "ProjectID") + "-" + number + "-" + i + ".png");
                images.add(image);
            }
            item.add("ImageList", images);
            out.add(item);
        }
        return out;
    }

    private static JsonArray media(JsonArray items, String root, String kind) {
        JsonArray out = new JsonArray();
        for (JsonElement element : items) {
            JsonObject item = pick(element.getAsJsonObject(), "ProjectMediaResourceChildID", "TagName");
            String name = kind + "-" + string(item, "ProjectMediaResourceChildID") + ".png";
            item.addProperty("FilePath", root + "images/" + name);
            item.addProperty("FileName", name);
            item.addProperty("MediaType", "Image");
            out.add(item);
        }
        return out;
    }

    private JsonObject customer(String mobileNo) {
        for (JsonElement customer : data.getAsJsonArray("Customers")) {
            if (string(customer.getAsJsonObject(), "MobileNo").equals(mobileNo)) return customer.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject booking(JsonObject customer, String customerNo) {
        if (customer == null) return null;
        for (JsonElement booking : customer.getAsJsonArray("Bookings")) {
            if (string(booking.getAsJsonObject(), "CustomerNo").equals(customerNo)) return booking.getAsJsonObject();
        }
        return null;
    }

    private JsonObject project(String projectId) {
        for (JsonElement project : data.getAsJsonArray("Projects")) {
            if (string(project.getAsJsonObject(), "ProjectID").equals(projectId)) return project.getAsJsonObject();
        }
        return null;
    }

    private void deliver(String mobileNo, String secret, String what) {
        sent.put(mobileNo, secret);
        System.out.println("SMS to " + mobileNo + ": your Talvotix " + what + " is " + secret);
    }

    private static JsonObject reply(boolean ok, String message) {
        JsonObject out = new JsonObject();
        out.addProperty("status", ok ? "True" : "False");
        out.addProperty("message", message);
        return out;
    }

    /** A new object with the given keys; a missing key becomes "" (the app never gets a null string). */
    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject out = new JsonObject();
        copy(from, out, keys);
        return out;
    }

    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String key : keys) to.addProperty(key, string(from, key));
    }

    private static String string(JsonObject from, String key) {
        return from.has(key) ? from.get(key).getAsString() : "";
    }

    private static BigDecimal amount(JsonObject from, String key) {
        return new BigDecimal(string(from, key));
    }

    /** Fields of a JSON body or a form body. */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> out = new HashMap<>();
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : body.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    out.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
                }
            }
        } else if (!body.isEmpty()) {
            for (Map.Entry<String, JsonElement> field : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                out.put(field.getKey(), field.getValue().getAsString());
            }
        }
        return out;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
