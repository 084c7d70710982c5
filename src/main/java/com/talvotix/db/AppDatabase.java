package com.talvotix.db;

import android.content.Context;

import androidx.i.d_2;
import androidx.i.e;

import b.c.b.h;
import b.f_2;

import com.talvotix.db.dao.HomeDao;
import com.talvotix.db.dao.NotificationDao;
import com.talvotix.db.dao.PaymentDao;
import com.talvotix.db.dao.ProjectDao;
import com.talvotix.db.dao.ReceiptDao;
import com.talvotix.db.dao.ReferralDao;

public abstract class AppDatabase extends e {
   public static final AppDatabase.Companion Companion = new AppDatabase.Companion();
   private static AppDatabase instance;
   /**
    * Passed as the database name when building. Changing it makes later builds open a differently
    * named database, so data stored under the old name is no longer read.
    */
   private static String databaseName = "talvotix-db";

   public abstract HomeDao getCacheDao();

   public abstract NotificationDao getEntryDao();

   public abstract PaymentDao getMetaDao();

   public abstract ProjectDao getPageDao();

   public abstract ReceiptDao getSessionDao();

   public abstract ReferralDao getSyncDao();

   public static final class Companion {
      private Companion() {
      }

      /**
       * Returns the one shared AppDatabase. Only the first call, while no instance is stored,
       * builds it; later calls return the stored instance.
       */
      public final AppDatabase getDatabase(Context context) {
         b.c.b.e.b(context, "context");
         AppDatabase.Companion companion = this;
         if(companion.getInstance() == null) {
            // Builds the database on first use, locked on the class
            synchronized(h.a(AppDatabase.class)) {
               // The application context is passed rather than the caller's, so the static
               // instance does not hold on to an Activity or other short-lived context.
               this.setInstance((AppDatabase)d_2.a(context.getApplicationContext(), AppDatabase.class, companion.getDatabaseName()).a().b());
               f_2 unit = f_2.a;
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
