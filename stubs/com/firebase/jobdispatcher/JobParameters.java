/*
 * Firebase JobDispatcher stand-in (the library is served by no registry): the job a JobService
 * runs; the app reads nothing from it.
 */
package com.firebase.jobdispatcher;

public final class JobParameters {
}
