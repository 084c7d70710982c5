/*
 * Gives every view model factory methods for the app's repositories.
 */
package com.talvotix.viewmodel;

import androidx.lifecycle.ViewModel;

import com.talvotix.repository.AuthRepository;
import com.talvotix.repository.DashboardRepository;
import com.talvotix.repository.ProjectRepository;
import com.talvotix.repository.ReferralTokenRepository;

public class BaseViewModel extends ViewModel {
    /**
     * Each getter builds a new repository on every call and keeps no reference, so two calls never
     * return the same instance and no repository state outlives the call.
     */
    public final DashboardRepository getHomeRepository() {
        return new DashboardRepository();
    }

    public final AuthRepository getAuthRepository() {
        return new AuthRepository();
    }

    public final ProjectRepository getProjectRepository() {
        return new ProjectRepository();
    }

    public final ReferralTokenRepository getRegistrationRepository() {
        return new ReferralTokenRepository();
    }
}
