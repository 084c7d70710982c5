package com.talvotix.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.Reflection;
import kotlin.Unit;

import com.talvotix.db.dao.HomeDao;
import com.talvotix.db.dao.NotificationDao;
import com.talvotix.db.dao.PaymentDao;
import com.talvotix.db.dao.ProjectDao;
import com.talvotix.db.dao.ReceiptDao;
import com.talvotix.db.dao.ReferralDao;

public abstract class AppDatabase extends RoomDatabase {
   public static final AppDatabase.Companion Companion = new AppDatabase.Companion();
   private static volatile AppDatabase instance;
   /**
    * Passed as the database name when building. Changing it makes later builds open a differently
    * named database, so data stored under the old name is no longer read.
    */
   private static String databaseName = "talvotix-db";

   public abstract ReceiptDao getReceiptDao();

   public abstract ReferralDao getReferralDao();

   public abstract PaymentDao getPaymentDao();

   public abstract HomeDao getHomeDao();

   public abstract ProjectDao getProjectDao();

   public abstract NotificationDao getNotificationDao();

   public static final class Companion {
      private Companion() {
      }

      /**
       * Returns the one shared AppDatabase. Only the first call, while no instance is stored,
       * builds it; later calls return the stored instance.
       */
      public final AppDatabase getDatabase(Context context) {
         kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
         AppDatabase.Companion companion = this;
         if(companion.getInstance() == null) {
            // Builds the database on first use, locked on the class
            synchronized(Reflection.getOrCreateKotlinClass(AppDatabase.class)) {
               // The application context is passed rather than the caller's, so the static
               // instance does not hold on to an Activity or other short-lived context.
               // Checked again under the lock, so a caller that waited on it keeps the instance
               // built meanwhile.
               if(companion.getInstance() == null) {
               this.setInstance((AppDatabase)Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, companion.getDatabaseName()).fallbackToDestructiveMigration().build());
               }
               Unit unit = Unit.INSTANCE;
            }
         }

         return companion.getInstance();
      }

      public final String getDatabaseName() {
         return AppDatabase.databaseName;
      }

      public final AppDatabase getInstance() {
         return AppDatabase.instance;
      }

      /**
       * Whatever is set here is what getDatabase returns. Setting null makes the next getDatabase
       * call build a new instance.
       */
      public final void setInstance(AppDatabase database) {
         AppDatabase.instance = database;
      }
   }
}
