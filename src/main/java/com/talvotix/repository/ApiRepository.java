/*
 * Connects a set of DAOs to one ApiCallback. Each observe method looks up one DAO on the given
 * AppDatabase and asks it for a LiveData query. It then attaches a small observer that passes
 * every emission to the matching on...Loaded callback. Each save method wraps the response in a
 * save task, runs its insert on RxJava's computation scheduler and delivers onSaved on the Android
 * main thread. No state is kept between calls: every call builds fresh observer, task and listener
 * objects carrying the dbListener and apiName it was given. apiName is never read here, only
 * handed back, so one ApiCallback can tell which call a callback answers.
 */
package com.talvotix.repository;

import io.reactivex.functions.Consumer;
import io.reactivex.Maybe;

import android.annotation.SuppressLint;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.talvotix.db.AppDatabase;
import com.talvotix.db.dao.HomeDao;
import com.talvotix.db.dao.NotificationDao;
import com.talvotix.db.dao.PaymentDao;
import com.talvotix.db.dao.ProjectDao;
import com.talvotix.db.dao.ReceiptDao;
import com.talvotix.db.dao.ReferralDao;
import com.talvotix.db.entity.DemandsResponse;
import com.talvotix.db.entity.HomeResponse;
import com.talvotix.db.entity.NotificationResponse;
import com.talvotix.db.entity.PaymentDetailsResponse;
import com.talvotix.db.entity.ProjectDetailResponse;
import com.talvotix.db.entity.ProjectListingResponse;
import com.talvotix.listener.ApiCallback;

import java.util.concurrent.Callable;

/**
 * Holds only the shared Observers instance; all entry points are on Observers.
 */
public class ApiRepository {

    /**
     * Built through the marker constructor with null.
     */
    public static final Observers INSTANCE = new Observers(null);

    /**
     * Observe methods attach LiveData observers to DAO queries; save methods pass an insert task
     * to an async chain and report back through onSaved.
     */
    public static final class Observers {

        /**
         * The public marker overload below is the only path to this constructor.
         */
        private Observers() {
        }

        // Marker-parameter constructor used to create the shared instance.
        public Observers(DefaultConstructorMarker marker) {
            // The marker argument is ignored; construction does nothing beyond this delegation.
            this();
        }

        /**
         * database is not passed to Intrinsics.checkParameterIsNotNull. If it or its DAO is null, nothing is registered and
         * dbListener never hears back. Calling twice adds a second observer, so each change is
         * delivered twice.
         */
        public final void observeProjectListing(AppDatabase database, LifecycleOwner lifecycleOwner, ApiCallback dbListener, String apiName) {
            // Each check throws, naming the parameter, when its argument is null, so a bad call
            // fails before any DAO is looked up or any observer is registered.
            Intrinsics.checkParameterIsNotNull(lifecycleOwner, "lifecycleOwner");
            Intrinsics.checkParameterIsNotNull(dbListener, "dbListener");
            Intrinsics.checkParameterIsNotNull(apiName, "apiName");
            LiveData<ProjectListingResponse> liveData = null;
            // getProjectDao supplies the ProjectDao; ProjectListingSaveTask writes through the
            // same getter, so reads and writes share one DAO.
            ProjectDao projectDao = database != null ? database.getProjectDao() : null;
            if (projectDao != null) {
                // Nothing is cached on this object, so each call asks the DAO again and registers
                // its own observer.
                liveData = projectDao.observeProjectListing();
            }
            if (liveData != null) {
                // LiveData delivers only while lifecycleOwner is at least started and drops the
                // observer when the owner is destroyed.
                liveData.observe(lifecycleOwner, (Observer) new ProjectListingObserver(dbListener, apiName));
            }
        }

        /**
         * projectId is the load key.
         */
        public final void observeProjectDetail(AppDatabase database, LifecycleOwner lifecycleOwner, ApiCallback dbListener, String apiName, String projectId) {
            // Also throws on a null projectId, so the key that reaches findById is never null.
            Intrinsics.checkParameterIsNotNull(lifecycleOwner, "lifecycleOwner");
            Intrinsics.checkParameterIsNotNull(dbListener, "dbListener");
            Intrinsics.checkParameterIsNotNull(apiName, "apiName");
            Intrinsics.checkParameterIsNotNull(projectId, "projectId");
            LiveData<ProjectDetailResponse> liveData = null;
            // getReferralDao supplies the ReferralDao, the same getter ProjectDetailSaveTask writes
            // through.
            ReferralDao referralDao = database != null ? database.getReferralDao() : null;
            if (referralDao != null) {
                // Only rows matching projectId are watched. Watching another project takes another
                // call, and the earlier observer stays in place while its owner lives.
                liveData = referralDao.findById(projectId);
            }
            if (liveData != null) {
                liveData.observe(lifecycleOwner, (Observer) new ProjectDetailObserver(dbListener, apiName));
            }
        }

        /**
         * Same flow as observeProjectListing, but on the HomeDao's findAll, with HomeObserver
         * forwarding to onHomeLoaded. A null database or DAO again registers nothing.
         */
        public final void observeHome(AppDatabase database, LifecycleOwner lifecycleOwner, ApiCallback dbListener, String apiName) {
            Intrinsics.checkParameterIsNotNull(lifecycleOwner, "lifecycleOwner");
            Intrinsics.checkParameterIsNotNull(dbListener, "dbListener");
            Intrinsics.checkParameterIsNotNull(apiName, "apiName");
            LiveData<HomeResponse> liveData = null;
            // getHomeDao is the same getter HomeSaveTask writes through.
            HomeDao homeDao = database != null ? database.getHomeDao() : null;
            if (homeDao != null) {
                liveData = homeDao.findAll();
            }
            if (liveData != null) {
                liveData.observe(lifecycleOwner, (Observer) new HomeObserver(dbListener, apiName));
            }
        }

        /**
         * Same flow for notifications: findAll on the NotificationDao, delivered through
         * NotificationObserver to onNotificationsLoaded. Calling again adds another observer, so
         * each change arrives once per call.
         */
        public final void observeNotifications(AppDatabase database, LifecycleOwner lifecycleOwner, ApiCallback dbListener, String apiName) {
            Intrinsics.checkParameterIsNotNull(lifecycleOwner, "lifecycleOwner");
            Intrinsics.checkParameterIsNotNull(dbListener, "dbListener");
            Intrinsics.checkParameterIsNotNull(apiName, "apiName");
            LiveData<NotificationResponse> liveData = null;
            // getNotificationDao is the same getter NotificationSaveTask writes through.
            NotificationDao notificationDao = database != null ? database.getNotificationDao() : null;
            if (notificationDao != null) {
                liveData = notificationDao.findAll();
            }
            if (liveData != null) {
                liveData.observe(lifecycleOwner, (Observer) new NotificationObserver(dbListener, apiName));
            }
        }

        /**
         * customerNo is the load key, as in observePaymentDetails.
         */
        public final void observeDemands(AppDatabase database, LifecycleOwner lifecycleOwner, ApiCallback dbListener, String apiName, String customerNo) {
            Intrinsics.checkParameterIsNotNull(lifecycleOwner, "lifecycleOwner");
            Intrinsics.checkParameterIsNotNull(dbListener, "dbListener");
            Intrinsics.checkParameterIsNotNull(apiName, "apiName");
            Intrinsics.checkParameterIsNotNull(customerNo, "customerNo");
            LiveData<DemandsResponse> liveData = null;
            // getReceiptDao supplies the ReceiptDao, the same getter DemandsSaveTask writes
            // through.
            ReceiptDao receiptDao = database != null ? database.getReceiptDao() : null;
            if (receiptDao != null) {
                // customerNo selects the rows watched, and whatever the query emits, null
                // included, goes on to onDemandsLoaded.
                liveData = receiptDao.findById(customerNo);
            }
            if (liveData != null) {
                liveData.observe(lifecycleOwner, (Observer) new DemandsObserver(dbListener, apiName));
            }
        }

        /**
         * Same flow as observeDemands, but on the PaymentDao keyed by customerNo and forwarded
         * through PaymentDetailsObserver to onPaymentDetailsLoaded.
         */
        public final void observePaymentDetails(AppDatabase database, LifecycleOwner lifecycleOwner, ApiCallback dbListener, String apiName, String customerNo) {
            Intrinsics.checkParameterIsNotNull(lifecycleOwner, "lifecycleOwner");
            Intrinsics.checkParameterIsNotNull(dbListener, "dbListener");
            Intrinsics.checkParameterIsNotNull(apiName, "apiName");
            Intrinsics.checkParameterIsNotNull(customerNo, "customerNo");
            LiveData<PaymentDetailsResponse> liveData = null;
            // getPaymentDao supplies the PaymentDao, the same getter PaymentDetailsSaveTask writes
            // through.
            PaymentDao paymentDao = database != null ? database.getPaymentDao() : null;
            if (paymentDao != null) {
                liveData = paymentDao.findById(customerNo);
            }
            if (liveData != null) {
                liveData.observe(lifecycleOwner, (Observer) new PaymentDetailsObserver(dbListener, apiName));
            }
        }

        /**
         * CheckResult is suppressed because the chain's return value is dropped. database may be
         * null; the task then inserts nothing and returns null instead of Unit.INSTANCE.
         */
        @SuppressLint({"CheckResult"})
        public final void saveHome(HomeResponse homeResponse, AppDatabase database, ApiCallback dbListener, String apiName) {
            // Only the response, listener and name are checked; database may be null because the
            // task tolerates it.
            Intrinsics.checkParameterIsNotNull(homeResponse, "homeResponse");
            Intrinsics.checkParameterIsNotNull(dbListener, "dbListener");
            // Maybe.fromCallable treats the task's null result as an empty completion, so with no
            // database or DAO the consumer never runs and onSaved is not called. Only a success
            // consumer is passed, so an exception from insert goes to RxJavaPlugins' error
            // handler, and onSaved is skipped. The returned Disposable is dropped, so nothing here
            // cancels the insert once it is scheduled.
            Intrinsics.checkParameterIsNotNull(apiName, "apiName");
            // The insert happens in HomeSaveTask.call(); HomeSaveListener then reports onSaved
            // with apiName.
            Maybe.fromCallable((Callable) new HomeSaveTask(database, homeResponse)).subscribeOn(io.reactivex.schedulers.Schedulers.computation()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((Consumer) new HomeSaveListener(dbListener, apiName));
        }

        /**
         * The insert runs on the computation scheduler and onSaved is called on the main thread,
         * with the same null-database and exception outcomes as saveHome.
         */
        @SuppressLint({"CheckResult"})
        public final void saveProjectListing(ProjectListingResponse projectListingResponse, AppDatabase database, ApiCallback dbListener, String apiName) {
            Intrinsics.checkParameterIsNotNull(projectListingResponse, "projectListingResponse");
            Intrinsics.checkParameterIsNotNull(dbListener, "dbListener");
            Intrinsics.checkParameterIsNotNull(apiName, "apiName");
            // Same shape as saveHome; only the task and listener types differ.
            Maybe.fromCallable((Callable) new ProjectListingSaveTask(database, projectListingResponse)).subscribeOn(io.reactivex.schedulers.Schedulers.computation()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((Consumer) new ProjectListingSaveListener(dbListener, apiName));
        }

        /**
         * Writes through getReferralDao, the DAO that observeProjectDetail reads by projectId.
         */
        @SuppressLint({"CheckResult"})
        public final void saveProjectDetail(ProjectDetailResponse projectDetailResponse, AppDatabase database, ApiCallback dbListener, String apiName) {
            Intrinsics.checkParameterIsNotNull(projectDetailResponse, "projectDetailResponse");
            Intrinsics.checkParameterIsNotNull(dbListener, "dbListener");
            Intrinsics.checkParameterIsNotNull(apiName, "apiName");
            // Each call builds its own task and listener, so overlapping saves run independently
            // and each success yields its own onSaved with its own apiName. No order between them
            // is enforced.
            Maybe.fromCallable((Callable) new ProjectDetailSaveTask(database, projectDetailResponse)).subscribeOn(io.reactivex.schedulers.Schedulers.computation()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((Consumer) new ProjectDetailSaveListener(dbListener, apiName));
        }

        /**
         * Writes through getPaymentDao, the DAO that observePaymentDetails reads by customerNo.
         * onSaved arrives on the main thread only after insert returns a non-null result.
         */
        @SuppressLint({"CheckResult"})
        public final void savePaymentDetails(PaymentDetailsResponse paymentDetailsResponse, AppDatabase database, ApiCallback dbListener, String apiName) {
            Intrinsics.checkParameterIsNotNull(paymentDetailsResponse, "paymentDetailsResponse");
            Intrinsics.checkParameterIsNotNull(dbListener, "dbListener");
            Intrinsics.checkParameterIsNotNull(apiName, "apiName");
            Maybe.fromCallable((Callable) new PaymentDetailsSaveTask(database, paymentDetailsResponse)).subscribeOn(io.reactivex.schedulers.Schedulers.computation()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((Consumer) new PaymentDetailsSaveListener(dbListener, apiName));
        }

        /**
         * Writes through getNotificationDao, the DAO that observeNotifications reads with findAll.
         */
        @SuppressLint({"CheckResult"})
        public final void saveNotification(NotificationResponse notificationResponse, AppDatabase database, ApiCallback dbListener, String apiName) {
            Intrinsics.checkParameterIsNotNull(notificationResponse, "notificationResponse");
            Intrinsics.checkParameterIsNotNull(dbListener, "dbListener");
            Intrinsics.checkParameterIsNotNull(apiName, "apiName");
            Maybe.fromCallable((Callable) new NotificationSaveTask(database, notificationResponse)).subscribeOn(io.reactivex.schedulers.Schedulers.computation()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((Consumer) new NotificationSaveListener(dbListener, apiName));
        }

        /**
         * Writes through getReceiptDao, the DAO that observeDemands reads by customerNo, so a
         * DemandsResponse is stored there and not through the PaymentDao.
         */
        @SuppressLint({"CheckResult"})
        public final void saveDemands(DemandsResponse demandsResponse, AppDatabase database, ApiCallback dbListener, String apiName) {
            Intrinsics.checkParameterIsNotNull(demandsResponse, "demandsResponse");
            Intrinsics.checkParameterIsNotNull(dbListener, "dbListener");
            Intrinsics.checkParameterIsNotNull(apiName, "apiName");
            // onSaved receives only apiName, not the response or the Unit result. A caller saving
            // several kinds under one ApiCallback tells them apart by the name it passed.
            Maybe.fromCallable((Callable) new DemandsSaveTask(database, demandsResponse)).subscribeOn(io.reactivex.schedulers.Schedulers.computation()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((Consumer) new DemandsSaveListener(dbListener, apiName));
        }
    }
}
