package com.talvotix.ui.projects;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.talvotix.AppHarness;
import com.talvotix.R;
import com.talvotix.db.entity.ProjectListingResult;
import com.talvotix.ui.activity.ProjectDetailActivity;

import org.robolectric.RuntimeEnvironment;

/** The harness with the steps the project screens' tests share. */
abstract class ProjectScreens extends AppHarness {
    /** The detail screen as the project cards open it, once it shows the project. */
    static ProjectDetailActivity detail(String projectId) {
        ProjectListingResult.AllItem project = new ProjectListingResult.AllItem();
        project.setProjectID(projectId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectDetailActivity.class);
        intent.putExtra("PROJECT_CONSTRUCTION_UPDATE", project);
        ProjectDetailActivity detail = launch(ProjectDetailActivity.class, intent);
        await(() -> text(detail.findViewById(R.id.tv_about_title)).length() > 0);
        return detail;
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Taps the view and gives the screen or action it started, or null. */
    static Intent tap(View view) {
        view.performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void offline() {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
    }
}
