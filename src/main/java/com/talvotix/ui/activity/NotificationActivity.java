/*
 * Shows the user's notifications in a vertical list and opens a matching screen when one is
 * tapped. fetchNotifications requests notifications for the stored mobile number and hands a
 * successful response to ApiRepository to save. onSaved then asks ApiRepository to observe the
 * stored notifications, and onApiResponse binds whatever comes back. Each of these steps is keyed
 * by the name "GetAllNotifications", and callbacks carrying any other name are ignored.
 * setViewState switches between the list, empty, offline and loading layouts, and findCachedView
 * memoises the view lookups that every method uses.
 */
package com.talvotix.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talvotix.R;
import com.talvotix.db.entity.NotificationResponse;
import com.talvotix.listener.ApiCallback;
import com.talvotix.listener.ItemClickListener;
import com.talvotix.ui.adapter.NotificationAdapter;
import com.talvotix.ui.base.BaseActivity;
import com.talvotix.utils.UiUtils;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import com.talvotix.repository.ApiRepository;

public final class NotificationActivity extends BaseActivity implements ApiCallback, ItemClickListener {
    /**
     * Holds the launch intent's FROM extra. It stays empty when the extra is absent, and it can
     * become null when the extra holds no string, which is why onBackPressed checks for null.
     */
    private String fromSource = "";

    @Override
    public void onItemClick(int position, View view, Object item) {
        Intent intent = null;
        NotificationResponse.NotificationDataResponse notificationNote = (NotificationResponse.NotificationDataResponse) item;

        String notificationType = notificationNote.getNotificationType();
        // Maps the tapped notification's type to a destination. Payment, demand and receipt open
        // the dashboard with TYPE 0, 1 and 2, and construction opens project status for that
        // project. A welcome note or any unlisted type leaves intent null, so nothing is started.
        switch (notificationType) {
            case "Welcome_Notification": {
                intent = null;
                break;
            }
            case "PaymentNotification": {
                intent = new Intent(this, DashboardActivity.class);
                intent.putExtra("FROM", "Notification");
                intent.putExtra("TYPE", 0);
                // The dashboard receives the project image value under the key id, and the demand
                // and receipt cases use the same pairing.
                intent.putExtra("id", notificationNote.getProjectImage());
                break;
            }
            case "Construction_Notification": {
                intent = new Intent(this, ProjectStatusActivity.class);
                intent.putExtra("PROJECT_ID", notificationNote.getProjectID());
                break;
            }
            case "Demand_Notification": {
                intent = new Intent(this, DashboardActivity.class);
                intent.putExtra("FROM", "Notification");
                intent.putExtra("TYPE", 1);
                intent.putExtra("id", notificationNote.getProjectImage());
                break;
            }
            case "Receipt_Notification": {
                intent = new Intent(this, DashboardActivity.class);
                intent.putExtra("FROM", "Notification");
                intent.putExtra("TYPE", 2);
                intent.putExtra("id", notificationNote.getProjectImage());
                break;
            }
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * 0 = empty list (optionally with a message), 1 = list shown, 2 = no internet, 3 = loading.
     */
    @Override
    public void setViewState(int state, String msg) {
        // States 0, 1 and 2 break out of the switch, so the progress bar is hidden after them.
        // State 3 returns early to keep the progress bar visible, and any other value returns
        // without touching the views.
        switch (state) {
            case 0: {
                ((RecyclerView) findCachedView(R.id.rv_notification_list)).setVisibility(View.GONE);
                ((RelativeLayout) findCachedView(R.id.rl_empty_layout)).setVisibility(View.VISIBLE);
                ((AppCompatTextView) findCachedView(R.id.tv_empty_message)).setText(getResources().getString(R.string.no_data_found));
                // The default text is set first so that a blank msg falls back to it. For example,
                // setViewState(0, "") shows no_data_found, while a non-empty server message
                // replaces it. msg must be non-null here because its length is read.
                if (msg.length() > 0)
                    ((AppCompatTextView) findCachedView(R.id.tv_empty_message)).setText(msg);
                break;
            }
            case 1: {
                ((RecyclerView) findCachedView(R.id.rv_notification_list)).setVisibility(View.VISIBLE);
                ((RelativeLayout) findCachedView(R.id.rl_empty_layout)).setVisibility(View.GONE);
                break;
            }
            case 2: {
                ((RecyclerView) findCachedView(R.id.rv_notification_list)).setVisibility(View.GONE);
                ((RelativeLayout) findCachedView(R.id.rl_empty_layout)).setVisibility(View.VISIBLE);
                ((AppCompatTextView) findCachedView(R.id.tv_empty_message)).setText(getResources().getString(R.string.no_internet));
                break;
            }
            case 3: {
                ((RecyclerView) findCachedView(R.id.rv_notification_list)).setVisibility(View.GONE);
                ((RelativeLayout) findCachedView(R.id.rl_empty_layout)).setVisibility(View.GONE);
                ((RelativeLayout) findCachedView(R.id.rl_progressbar)).setVisibility(View.VISIBLE);
                return;
            }
            default:
                return;
        }
        ((RelativeLayout) findCachedView(R.id.rl_progressbar)).setVisibility(View.GONE);
    }

    private void bindNotifications(NotificationResponse notificationResponse) {
        // Showing the list first also hides the progress bar. An empty result then switches
        // straight to the empty state with the default text.
        setViewState(1, "");
        if (notificationResponse.getResult().size() > 0) {
            RecyclerView rvNotificationList = (RecyclerView) findCachedView(R.id.rv_notification_list);
            rvNotificationList
                    .setAdapter(new NotificationAdapter((Activity) this, notificationResponse.getResult(), this));
        } else {
            setViewState(0, "");
        }
    }

    private void fetchNotifications() {
        // The loading state is entered only when a request is actually made. When offline, only a
        // snackbar with a SETTINGS action appears and the current views are left unchanged.
        if (isNetworkAvailable()) {
            setViewState(3, "");
            HashMap<String, String> params = new HashMap<>();
            params.put("MobileNo", getMobileNumber());
            homeViewModel().getNotifications(params).observe(this, new Observer<NotificationResponse>() {
                @Override
                public final void onChanged(NotificationResponse notificationResponse) {
                    NotificationResponse glResponseEntity = notificationResponse;
                    // A null emission is ignored, so the loading state stays in place. A status of
                    // exactly "True" is saved, and the list is bound later through onSaved and
                    // onApiResponse rather than here. Any other status shows the server's message
                    // as the empty state.
                    if (glResponseEntity != null) {
                        if (Intrinsics.areEqual(glResponseEntity.getStatus(), "True")) {
                            ApiRepository.INSTANCE.saveNotification(glResponseEntity, getDatabase(), NotificationActivity.this, "GetAllNotifications");
                        } else {
                            setViewState(0, glResponseEntity.getMessage());
                        }
                    }
                }

            });
        } else {
            UiUtils.ACTIONS.showSnackbar((Activity) this,
                    findViewById(android.R.id.content),
                    getString(R.string.no_internet),
                    "SETTINGS");
        }
    }

    @Override
    public void onApiResponse(Object response, String apiName) {
        // A missing or wrongly typed response shows the empty state when online and the
        // no-internet state when offline.
        if (Intrinsics.areEqual(apiName, "GetAllNotifications")) {
            if (response != null && response instanceof NotificationResponse) {
                UiUtils.ACTIONS.logDebug(apiName, new Gson().toJson(response));
                bindNotifications((NotificationResponse)response);
            } else {
                setViewState(isNetworkAvailable() ? 0 : 2, "");
            }
        }
    }

    @Override
    public void onSaved(String apiName) {
        if (Intrinsics.areEqual(apiName, "GetAllNotifications")) {
            UiUtils.ACTIONS.logDebug(apiName, "Data inserted successfully");
            // The stored notifications are observed only after the save has been reported, so
            // reading never runs ahead of the save.
            ApiRepository.INSTANCE.observeNotifications(getDatabase(), this, this, apiName);
        }
    }

    @Override
    public void onConnectionChanged(boolean isConnected) {
        // This is the only call to fetchNotifications, so a network request starts only when a
        // connection is reported. A lost connection does nothing.
        if (isConnected) {
            fetchNotifications();
        }
    }

    private HashMap viewCache;

    @Override
    public View findCachedView(int id) {
        // The map is created on first use. A null lookup is stored but still counts as a miss, so
        // that id is searched again on the next call, for example when it was first asked for
        // before setContentView.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onBackPressed() {
        // When the screen was opened from a cloud message (compared case-insensitively), back
        // starts the dashboard as the root of a new, cleared task and finishes this screen instead
        // of returning to the previous one.
        if (fromSource != null && StringsKt.equals(fromSource, "FCMCloudMessage", true)) {
            Intent intent = new Intent(this, DashboardActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        ((AppCompatTextView) findCachedView(R.id.tv_toolbar_name)).setText(getResources().getString(R.string.notification));
        ((AppCompatImageView) findCachedView(R.id.iv_call)).setVisibility(View.GONE);
        ((AppCompatImageView) findCachedView(R.id.iv_notification)).setVisibility(View.GONE);
        ((AppCompatImageView) findCachedView(R.id.iv_toolbar_back)).setVisibility(View.VISIBLE);
        if (getIntent().hasExtra("FROM"))
            fromSource = getIntent().getStringExtra("FROM");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        RecyclerView notifyList = (RecyclerView) findCachedView(R.id.rv_notification_list);
        setLayoutManager(notifyList, layoutManager);
        ((RecyclerView) findCachedView(R.id.rv_notification_list))
                .addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // onCreate never starts a network fetch. When offline it observes stored data under the
        // same name that onApiResponse expects.
        if (!isNetworkAvailable()) {
            UiUtils.ACTIONS.showSnackbar((Activity) this,
                    findViewById(android.R.id.content),
                    getString(R.string.no_internet),
                    "SETTINGS");
            // offline: show the notifications stored earlier
            ApiRepository.INSTANCE.observeNotifications(getDatabase(), this, this, "GetAllNotifications");
        }
        ((AppCompatImageView) findCachedView(R.id.iv_toolbar_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                finish();
            }
        });
    }
}
