/*
 * Each test calls the view models the way the screens do and waits on their LiveData with the
 * harness's await, which idles the main looper until a value arrives. Every test gets its own
 * replacement server from AppHarness, so sent OTPs, logouts and created referrals do not carry
 * over between tests. The numbers asserted are those of the replacement's starting data for
 * customer 9876543210.
 */
package com.talvotix.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.talvotix.AppHarness;
import com.talvotix.db.entity.CreateReferralResponse;
import com.talvotix.db.entity.DemandsResponse;
import com.talvotix.db.entity.HomeDataResponse;
import com.talvotix.db.entity.HomeResponse;
import com.talvotix.db.entity.NotificationResponse;
import com.talvotix.db.entity.PaymentDetailsResponse;
import com.talvotix.db.entity.ProjectDetailResponse;
import com.talvotix.db.entity.TokenResponse;
import com.talvotix.model.CommonResponse;
import com.talvotix.viewmodel.AuthViewModel;
import com.talvotix.viewmodel.HomeViewModel;
import com.talvotix.viewmodel.ProjectViewModel;
import com.talvotix.viewmodel.ReferralValidator;

import org.junit.Test;

import java.util.HashMap;

/** The view models' calls as the screens make them, against the backend replacement. */
public class BackendApiTest extends AppHarness {

    @Test
    public void signUpVerifySetPasswordThenLogin() {
        AuthViewModel auth = new AuthViewModel();
        assertEquals("True", await(auth.signupWithMobile(map("MobileNo", "9123456780"))).getStatus());
        // The server records the OTP it sent to each number, and this reads it back.
        String code = server.sentTo("9123456780");

        // The wrong code is always different from the real one. If the sent code is 000000 the
        // test sends 111111, otherwise it sends 000000.
        CommonResponse wrongCode = await(auth.verifyOtp(map("MobileNo", "9123456780", "OTP", code.equals("000000") ? "111111" : "000000")));
        assertEquals("False", wrongCode.getStatus());
        assertFalse(wrongCode.getMessage().isEmpty());
        assertEquals("True", await(auth.verifyOtp(map("MobileNo", "9123456780", "OTP", code))).getStatus());

        // Setting a password answers with a HomeResponse like login's. The project's customer
        // mobile is the new number, and the RM number comes from the server's data.
        HomeResponse set = await(auth.setPassword(map("MobileNo", "9123456780", "Password", "Secret#1",
                "DeviceType", "android", "DeviceToken", "", "AppVersion", "1.0.8")));
        assertEquals("True", set.getStatus());
        assertEquals("9123456780", set.getResult().getProject().get(0).getCustomerMobileNo());
        assertEquals("9800000103", set.getResult().getProject().get(0).getRMMobileNo());

        // The wrong password is tried before the right one, so a refusal does not block the
        // correct login that follows.
        HomeResponse wrongPassword = await(auth.login(map("MobileNo", "9123456780", "Password", "Secret#2")));
        assertEquals("False", wrongPassword.getStatus());
        assertFalse(wrongPassword.getMessage().isEmpty());
        HomeResponse login = await(auth.login(map("MobileNo", "9123456780", "Password", "Secret#1")));
        assertEquals("True", login.getStatus());
        assertEquals("9123456780", login.getResult().getMobileNo());
    }

    @Test
    public void dashboardCallsReturnTheStartingDataUntilLogout() {
        AuthViewModel auth = new AuthViewModel();
        HomeViewModel home = new HomeViewModel();
        ProjectViewModel projects = new ProjectViewModel();
        assertEquals("True", await(auth.login(map("MobileNo", "9876543210", "Password", "Talvotix@123"))).getStatus());

        // The home call also carries device fields, as the screens send them. An empty device
        // token is accepted.
        HomeDataResponse data = await(home.getHomeData(map("MobileNo", "9876543210", "DeviceType", "android",
                "DeviceToken", "", "AppVersion", "1.0.8"))).getResult();
        assertEquals(2, data.getProject().size());
        HomeDataResponse.HomeProject flat = data.getProject().get(0);
        assertEquals("C10001", flat.getCustomerNo());
        assertEquals("1326000", flat.getPaymentDetails().getNextPayment());
        assertEquals("20.80", flat.getPaymentDetails().getPercentage());
        assertEquals(3, data.getTotalProject().size());

        assertEquals(3, await(projects.getProjectListing(map("MobileNo", "9876543210"))).getProjectListingResult().getAllProjects().size());
        ProjectDetailResponse detail = await(projects.getProjectDetails(map("ProjectID", "101")));
        assertEquals("101", detail.getResult().getProjectID());
        assertEquals(12, detail.getResult().getAmenities().size());
        assertEquals(5, detail.getGallery().size());
        assertEquals(2, detail.getFloorPlan().getThreeD().size());

        PaymentDetailsResponse plan = await(home.getPaymentDetails(map("MobileNo", "9876543210", "CustomerNo", "C10001")));
        assertEquals(9, plan.getResult().size());
        assertEquals("8500000", plan.getTotal().get(0).getSubTotal());
        DemandsResponse demands = await(home.getDemands(map("MobileNo", "9876543210", "CustomerNo", "C10001")));
        assertEquals("1326000", demands.getResult().get(2).getTotal());
        assertEquals("3094000", demands.getTotal().get(0).getSubtotal());
        // The same demands call with a different customer number, C20001, answers with status
        // False instead of data.
        assertEquals("False", await(home.getDemands(map("MobileNo", "9876543210", "CustomerNo", "C20001"))).getStatus());

        NotificationResponse notifications = await(home.getNotifications(map("MobileNo", "9876543210")));
        assertEquals(5, notifications.getResult().size());
        assertEquals("PaymentNotification", notifications.getResult().get(1).getNotificationType());
        assertEquals("C10001", notifications.getResult().get(1).getProjectImage());

        assertEquals("True", await(auth.logoutUser(map("MobileNo", "9876543210"))).getStatus());
        // After logout the home call gets status code 600 from the server, not a normal reply.
        assertEquals("600", await(home.getHomeData(map("MobileNo", "9876543210"))).getStatusCode());
    }

    @Test
    public void referralLeadNeedsATokenAndIsRefusedTwice() {
        ReferralValidator referrals = new ReferralValidator();
        // The token comes from the separate token URL. The Authorization header is the token type,
        // a space, then the access token.
        TokenResponse token = await(referrals.getAccessToken(map("grant_type", "password"), server.tokenUrl));
        HashMap<String, String> headers = map("Authorization", token.getToken_type() + " " + token.getAccess_token());
        HashMap<String, String> lead = map("firstName", "Meera", "lastName", "Iyer", "mobileNumber", "9000011111",
                "emailId", "meera@example.com", "projectName", "a0P5g000001Grn101", "SAPCustomerCode", "C10001");

        // The HTTP error's body text is what the screen shows.
        assertEquals("Session expired or invalid", await(referrals.createReferral(lead, token.getInstance_url(), map())).getMessage());
        // With the header, the first submission of this lead returns a non-null L. Submitting the
        // identical lead again returns no L and a non-empty message.
        assertNotNull(await(referrals.createReferral(lead, token.getInstance_url(), headers)).getL());
        CreateReferralResponse again = await(referrals.createReferral(lead, token.getInstance_url(), headers));
        assertNull(again.getL());
        assertFalse(again.getMessage().isEmpty());
    }

    @Test
    public void anUnreachableServerGivesTheTimeOutMessage() {
        // The server is stopped before the call, so the request cannot connect. The view model
        // then answers with its fixed time-out message and an empty status.
        server.stop();
        HomeResponse login = await(new AuthViewModel().login(map("MobileNo", "9876543210", "Password", "Talvotix@123")));
        assertEquals("Sorry! Time out. Please try again later.", login.getMessage());
        assertEquals("", login.getStatus());
    }
}
